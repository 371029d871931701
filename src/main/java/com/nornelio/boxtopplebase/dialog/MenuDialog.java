/*
 * Builds the in-game menu dialog. The constructor inflates the layout over a transparent window
 * and attaches a shared numbered button handler to each of the six buttons. updateButtons then
 * sets, for each showing, which buttons appear, whether the dialog can be cancelled, and which
 * sound image is shown. Until updateButtons runs, every button keeps the visibility that the
 * layout gives it.
 */
package com.nornelio.boxtopplebase.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import android.dialogs.FifthButtonHandler;
import android.dialogs.FirstButtonHandler;
import android.dialogs.SecondButtonHandler;
import android.dialogs.SeventhButtonHandler;
import android.dialogs.SixthButtonHandler;
import android.dialogs.ThirdButtonHandler;
import android.dialogs.BaseDialog;
import android.prefs.GameSettings;
import com.nornelio.boxtopplebase.ColorIds;
import com.nornelio.boxtopplebase.Drawable;
import com.nornelio.boxtopplebase.LayoutIds;
import com.nornelio.boxtopplebase.ViewIds;
import com.nornelio.boxtopplebase.core.AppConfig;

public class MenuDialog extends BaseDialog {
	private Button backButton = null;
	private Button playButton = null;
	private Button againButton = null;
	private Button soundButton = null;
	private Button infoButton = null;
	private Button nextButton = null;

	public MenuDialog(Context context, Typeface typeface) {
		super(context, false);

		this.setContentView(LayoutIds.dialog_menu);
		this.getWindow().setBackgroundDrawableResource(ColorIds.transparent);

		// Handler numbers do not follow the order of the buttons: info uses the fifth handler,
		// play the sixth and next the seventh. Code that maps handler numbers to actions must
		// follow this pairing.
		backButton = (Button)this.findViewById(ViewIds.button_back);	
		backButton.setOnClickListener(new FirstButtonHandler(this));			

		againButton = (Button)this.findViewById(ViewIds.button_again);	
		againButton.setOnClickListener(new SecondButtonHandler(this));		

		soundButton = (Button)this.findViewById(ViewIds.button_sound);	
		soundButton.setOnClickListener(new ThirdButtonHandler(this));			

		infoButton = (Button)this.findViewById(ViewIds.button_info);	
		infoButton.setOnClickListener(new FifthButtonHandler(this));			

		playButton = (Button)this.findViewById(ViewIds.button_play);	
		playButton.setOnClickListener(new SixthButtonHandler(this));			

		nextButton = (Button)this.findViewById(ViewIds.button_next);	
		nextButton.setOnClickListener(new SeventhButtonHandler(this));					
	}

	/**
	 * Applies one display state. cancelable sets whether the dialog can be cancelled. Each boolean
	 * shows its button when true and sets it to GONE when false, so it takes no space rather than
	 * just hiding. For example, back=true and play=false shows back while play leaves no gap. The
	 * context is used only to read the stored sound setting.
	 */
	public void updateButtons(Context context, boolean cancelable, boolean back, boolean play, boolean again, boolean next, boolean sound, boolean info) {    
		setCancelable(cancelable);

		if (backButton != null) { 
			if (back) backButton.setVisibility(View.VISIBLE);
			else backButton.setVisibility(View.GONE);
		}

		if (playButton != null) { 
			if (play) playButton.setVisibility(View.VISIBLE);
			else playButton.setVisibility(View.GONE);		
		}

		if (againButton != null) {
			if (again) againButton.setVisibility(View.VISIBLE);
			else againButton.setVisibility(View.GONE);
		}

		if (nextButton != null) {
			if (next) nextButton.setVisibility(View.VISIBLE);
			else nextButton.setVisibility(View.GONE);
		}

		if (soundButton != null) {
			if (sound) soundButton.setVisibility(View.VISIBLE);
			else soundButton.setVisibility(View.GONE);
			// The sound button's image follows the stored sound setting for this app's package. It
			// is refreshed even when the button is hidden, so it is correct whenever the button is
			// shown again.
			if (GameSettings.isGameSound(context, AppConfig.getPackageName())) soundButton.setBackgroundResource(Drawable.button_soundon);
			else soundButton.setBackgroundResource(Drawable.button_soundoff);
		}

		if (infoButton != null) {
			if (info) infoButton.setVisibility(View.VISIBLE);
			else infoButton.setVisibility(View.GONE);
		}
	}

}
