/*
 * Binds a list of CustomLevel objects to rows of the custom_level layout for SelectCustom's level
 * grid. Each row shows a rating badge, the name, the creator or publish state, and the score,
 * ranking and record. Its thumb button starts the level through CustomLevelClickListener. The list
 * is held by reference, so that listener reads the same list the adapter displays.
 */
package com.nornelio.boxtopplebase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nornelio.boxtopplebase.level.CustomLevel;

import java.util.ArrayList;

public class CustomLevelAdapter extends BaseAdapter {
    /**
     * This is a raw list, so every read is cast to CustomLevel. CustomLevelClickListener reads it
     * directly by index.
     */
    ArrayList  levels;
    private LayoutInflater inflater;
    /**
     * These view fields only point at the row bound most recently. getView reuses them as scratch
     * references, and they hold no per-row state.
     */
    private TextView nameView;
    private TextView creatorView;
    private TextView recordView;
    private TextView scoreView;
    private TextView rankingView;
    private Button ratingButton;
    private Button thumbButton;
    final SelectCustom custom;

    public CustomLevelAdapter(final SelectCustom custom, final Context context, final ArrayList levelList) {
		this.custom = custom;
		levels = levelList;
		inflater = LayoutInflater.from(context);
    }

	public int getCount() {
		return levels.size();
	}

	public Object getItem(final int position) {
		return levels.get(position);
	}

	/**
	 * The position doubles as the id, so an id stays valid only while the list order is unchanged.
	 */
	public long getItemId(final int position) {
		return position;
	}

	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View v = convertView;
		// A recycled row is reused as it is. Every field below must therefore be set on each call,
		// to overwrite values left from the previous level.
		if (v == null) {
			v = inflater.inflate(LayoutIds.custom_level, null);
		}
		
		// level thumb
        thumbButton = (Button) v.findViewById(ViewIds.level_thumb);
        // A new listener is attached on every bind, so a recycled row launches the level now at
        // its position, not the one it first showed.
        thumbButton.setOnClickListener(new CustomLevelClickListener(this,position));
        
		// rating
		ratingButton = (Button) v.findViewById(ViewIds.level_rating);
        ratingButton.setTypeface(SelectCustom.gameTypeface);
		float rating = ((CustomLevel)levels.get(position)).getRating();
		ratingButton.setText("" + rating);
		// Each band's upper bound is inclusive: 0.5 gives rating1, 2.5 gives rating3 and 4.2 gives
		// rating5. Any negative rating gets rating0, and "-" replaces the number set just above.
		if (rating < 0) {
			ratingButton.setBackgroundResource(Drawable.level_rating0);
			ratingButton.setText("-");
		} else if (rating <= 1){
			ratingButton.setBackgroundResource(Drawable.level_rating1);
		} else if (rating <= 2) {
			ratingButton.setBackgroundResource(Drawable.level_rating2);
		} else if (rating <= 3) {
			ratingButton.setBackgroundResource(Drawable.level_rating3);
		} else if (rating <= 4) {
			ratingButton.setBackgroundResource(Drawable.level_rating4);
		} else {
			ratingButton.setBackgroundResource(Drawable.level_rating5);
		}
		
		// name, creator
        nameView = (TextView) v.findViewById(ViewIds.level_name);
        nameView.setTypeface(SelectCustom.gameTypeface);
        nameView.setText(((CustomLevel)levels.get(position)).getName());
        creatorView = (TextView) v.findViewById(ViewIds.level_creator);
        creatorView.setTypeface(SelectCustom.gameTypeface);
        
        // When SelectCustom's currentPage is 4, the creator line shows whether the level is
        // published or a draft instead of its author.
        if (custom.currentPage == 4) {
        	if (((CustomLevel)levels.get(position)).isFeatured()) {
        		creatorView.setText(custom.getText(StringIds.custom_published));	
        	} else {
        		creatorView.setText(custom.getText(StringIds.custom_draft));
        	}
        } else {
        	creatorView.setText(((CustomLevel)levels.get(position)).getAuthor());
        }
		
		// score, ranking, record
        scoreView = (TextView) v.findViewById(ViewIds.level_score);
        scoreView.setTypeface(SelectCustom.gameTypeface);
        scoreView.setText(((CustomLevel)levels.get(position)).getScore());
        rankingView = (TextView) v.findViewById(ViewIds.level_ranking);
        rankingView.setTypeface(SelectCustom.gameTypeface);
        rankingView.setText(((CustomLevel)levels.get(position)).getRanking());
        recordView = (TextView) v.findViewById(ViewIds.level_record);
        recordView.setTypeface(SelectCustom.gameTypeface);
        recordView.setText(((CustomLevel)levels.get(position)).getRecord());
		
		return v;
	}

}
