package android.sound;

import android.content.Context;
import com.nornelio.boxtopplebase.core.Logger;
import android.media.AudioManager;
import android.media.SoundPool;
import android.prefs.GameSettings;

import java.util.HashMap;

/**
 * Static holder for one shared SoundPool; soundIds maps caller ids to the sample ids that
 * SoundPool.load returned.
 */
public class SoundManager {
  
  private static final String TAG = "[SoundManager]";
  
  private static HashMap soundIds = null;
  private static AudioManager audioManager = null;
  private static SoundPool soundPool = null;
  
  private static boolean enabled = true;
  /**
   * Fraction of the music stream's maximum, from 0 to 1, set by initSounds. Example: stream
   * volume 6 of max 15 gives 0.4.
   */
  private static float volume = 0.0f;
  
  public static int play(int id) {
    return playSound(id, volume, 0);
  }
  
  /**
   * loop 0 plays once and -1 repeats until stopped. Returns 0 when disabled or before initSounds.
   */
  private static int playSound(int id, float vol, int loop) {
    if (!enabled || soundPool == null)
      return 0;
    else
      return soundPool.play((Integer)soundIds.get(id), vol, vol, 1, loop, 1.0f);
  }
  
  /**
   * Does nothing before initSounds creates the pool. A repeated id replaces the earlier mapping.
   */
  public static void addSound(Context ctx, int id, int resId) {
    Logger.logDebug(TAG, "addSound("+id+", "+resId+")");
    if (soundPool != null)
      soundIds.put(id, soundPool.load(ctx, resId, 1));
  }
  
  /**
   * Each resource is created only on the first call. Later calls only refresh enabled and volume.
   */
  public static void initSounds(Context ctx, String packageName, int max) {
    Logger.logDebug(TAG, "initSounds("+packageName+", "+max+")");
    
    if (audioManager == null)
      audioManager = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
    if (soundPool == null)
      soundPool = new SoundPool(max, AudioManager.STREAM_MUSIC, 0);
    if (soundIds == null)
      soundIds = new HashMap();
    
    enabled = GameSettings.isGameSound(ctx, packageName);
    volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    volume = volume /
      audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
  }
  
  public static void setEnabled(boolean enable) { enabled = enable; }
  public static boolean isEnabled() { return enabled; }
  
  public static int playLooped(int id) {
    return playSound(id, volume, -1);
  }
  
  // Plays looped at zero volume, regardless of the enabled flag
  public static int playSilently(int id) {
    if (soundPool == null)
      return 0;
    else
      return soundPool.play((Integer)soundIds.get(id), 0, 0, 1, -1, 1.0f);
  }
  
  /**
   * Takes the stream id returned by play, not the id passed to addSound.
   */
  public static void stopSound(int id) {
    if (soundPool != null)
      soundPool.stop(id);
  }
  
}
