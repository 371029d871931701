package com.nornelio.boxtopplebase;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.prefs.GameSettings;

import com.nornelio.boxtopplebase.core.AppConfig;
import com.nornelio.boxtopplebase.core.Logger;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Controls the playing of mp3 and ogg music throughout the game.
 * Provides a central location for theme setting.
 * 
 *
 */
public class MusicManager {

	private static final String LOG_TAG = "[GameMusic]";
	
	private static final int MUSIC_NONE = 0;
	private static final int MUSIC_GAME = 1;


	/** contains a reference to the audio manager for mainting global volume. */
	private static AudioManager audioManager = null;

	/** player level set by device. */
	private static float volume = 0f;
	

	/** map of the players created for each music track. */
	private static HashMap players = new HashMap(); 
	
	/** indicates if this music should play at all. */
	private static boolean enabled = true;
	
	/** track number of current music (-1 for paused). */
	private static int currentTrack = -1;
	/** track number of the previously played music. */
	private static int previousTrack = -1;

	
	/**
	 * Initializes the location of background mp3s.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 */
	public static void init(Context context){
		// Volume is half the music stream's current/max ratio: 10 of 15 gives about 0.33. It is
		// applied only to players created afterwards.
		Logger.logInfo(LOG_TAG, "initMusics()");
		if(audioManager == null){
			audioManager =  (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		}

		enabled = GameSettings.isGameMusic(context, AppConfig.getPackageName());
		enabled = false;
		
		// lets get the current volume 
		volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// the max volume for the stream
		volume = volume/audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		//half the volume
		volume = volume / 2;
	}
	

	/**
	 * Plays the specified theme (mp3 resource).
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 * @param music resource id value to load/play
	 */
	private static void playTrack(Context context, int music){
		playTrackForced(context, music, false);
	}
	
	/**
	 * Plays the specified theme (mp3 resource).
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 * @param music resource id value to load/play
	 * @param forceFile indicates if the theme music should be switched even if another track is playing
	 */
	private static void playTrackForced(Context context, int music, boolean forceFile){
		// Unless forced, nothing happens while a track is playing. playTrack never forces.
		if(!forceFile && currentTrack > -1){
			//only run if force or one is not already playing
			return;
		}
		// MUSIC_NONE resumes the previous track. With no previous track (-1) nothing changes,
		// because currentTrack is also -1 here.
		if(music == MUSIC_NONE){
			music = previousTrack;
		}
		
		if(currentTrack != music){
			//make sure another is not playing before switching tracks
			if(currentTrack != -1){
				previousTrack = currentTrack;
				pauseAll();
			}
			//set new theme music
			currentTrack = music;
			MediaPlayer player = ((MediaPlayer)players.get(music));
			// Players are created once per track and kept until releaseAll. Only MUSIC_GAME can be
			// created.
			if(player == null){
				//add player to list if null
				if(music == MUSIC_GAME){
					player = MediaPlayer.create(context, RawIds.none);
				}else{
					Logger.logError(LOG_TAG, "unsupported music [" + music  + "]");
					return;
				}
				if(player == null){
					Logger.logError(LOG_TAG, "player not created successfully");
					// No track plays, so a later call tries again.
					currentTrack = -1;
					return;
				}
				players.put(music, player);
				// Volume is set only when a player is created.
				player.setVolume(volume, volume);
				try {
					player.setLooping(true);
					player.start();
				}catch(Exception ex){
					Logger.logError(LOG_TAG, "exception: " + ex.getMessage());
				}
			}else{
				//restart the loop again
				if(!player.isPlaying()){
					player.start();
				}
			}
		}
	}

	
	/**
	 * pauses all processing of music.
	 */
	public static void pauseAll(){
		// Players are kept so they can resume. previousTrack records what was playing for a later
		// MUSIC_NONE call.
		Iterator i = players.values().iterator();
		while(i.hasNext()){
			MediaPlayer player = ((MediaPlayer)i.next());
			if(player.isPlaying()){
				player.pause();
			}
		}
		if(currentTrack != -1){
			previousTrack = currentTrack;
		}
		currentTrack = -1;
	}
	
	
	/**
	 * Indicates if all music playing from this this clas.
	 * 
	 * @param isEnabled indicates if all music should play.
	 */
	public static void setEnabled(boolean isEnabled){
		// Gates only later play calls. A track already playing keeps playing.
		enabled = isEnabled;
	}
	
	/**
	 * Releases all content from the player list and frees resources.
	 * Should be called on exit.
	 */
	public static void releaseAll(){
		Iterator i = players.values().iterator();
		MediaPlayer player = null;
		while(i.hasNext()){
			player = ((MediaPlayer)i.next());
			try {
				if(player != null){
					if(player.isPlaying()){
						player.stop();
					}
					player.release();
				}
			} catch (Exception ex) {
				Logger.logError(LOG_TAG, "exception: " + ex.getMessage());
			}
		}
		// A later play call creates new players. previousTrack is kept, so MUSIC_NONE can still
		// restart it.
		players.clear();
		if(currentTrack != -1){
			previousTrack = currentTrack;
		}
		currentTrack = -1;
		
	}

	
	
	/**
	 * Plays the menu theme.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 */
	public static void playMenuMusic(Context context){
		if(enabled){
			playTrack(context, MUSIC_NONE);
		}
	}

	/**
	 * Plays the essential music for games on this device.
	 * 
	 * @param context context of the application (needed to load objects for box2d)
	 */
	public static void playGameMusic(Context context){
		if(enabled){
			playTrack(context, MUSIC_GAME);
		}
	}

	
	/**
	 * Convenience method to determine if all audio is enabled.
	 * 
	 * @return true if audio should be played
	 */
	public static boolean isEnabled(){
		return enabled;
	}

}
