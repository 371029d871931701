/*
 * Shows the end-of-level result. The constructor binds the score, detail, star and button views
 * and wires back, again, share and next to shared numbered handlers. showResult fills these views
 * for one outcome. A result of zero or more is a finished level, which shows the score, stars, an
 * improvement note and a next-star hint; a negative result is a failure, which shows a reason
 * instead. When ads are enabled, the ad area is rebuilt on each call, with a house ad button
 * handled by ResultHouseAdListener.
 */
package com.nornelio.boxtopplebase.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.dialogs.BaseDialog;
import android.dialogs.FirstButtonHandler;
import android.dialogs.FourthButtonHandler;
import android.dialogs.SecondButtonHandler;
import android.dialogs.ThirdButtonHandler;
import com.nornelio.boxtopplebase.ColorIds;
import com.nornelio.boxtopplebase.DimenIds;
import com.nornelio.boxtopplebase.Drawable;
import com.nornelio.boxtopplebase.LayoutIds;
import com.nornelio.boxtopplebase.StringIds;
import com.nornelio.boxtopplebase.ViewIds;
import com.nornelio.boxtopplebase.core.AppConfig;

public class ResultDialog extends BaseDialog {	
	/**
	 * showResult checks this for null and skips all ad work when it is null.
	 */
	private FrameLayout adContainer = null;
	/**
	 * Created on the first call that shows ads and reused after that. Its size and its toast
	 * typeface are therefore fixed by that first call.
	 */
	private Button houseAdButton = null;
	private TextView scoreView = null;
	private TextView improvedView = null;
	private TextView nextStarView = null;
	private ImageView starImage = null;
	private Button backButton = null;
	private Button againButton = null;
	private Button shareButton = null;
	private Button nextButton = null;	

	public ResultDialog(Context context, Typeface typeface, Typeface detailsTypeface) {
		super(context, false);

		this.setContentView(LayoutIds.dialog_result);
		this.getWindow().setBackgroundDrawableResource(ColorIds.transparent);

		adContainer = (FrameLayout)findViewById(ViewIds.ad);

		starImage = (ImageView)findViewById(ViewIds.result_star);
		scoreView = (TextView)findViewById(ViewIds.result_score);	
		scoreView.setTypeface(typeface);
		// The details typeface is optional; without it, both detail views keep the layout font.
		// The score view always gets typeface.
		if (detailsTypeface != null) {
			improvedView = (TextView)findViewById(ViewIds.result_improved);	
			improvedView.setTypeface(detailsTypeface);
			nextStarView = (TextView)findViewById(ViewIds.result_next_star);	
			nextStarView.setTypeface(detailsTypeface);
		}
		else {
			improvedView = (TextView)findViewById(ViewIds.result_improved);	
			nextStarView = (TextView)findViewById(ViewIds.result_next_star);	
		}

		// Next uses the third handler and share the fourth, so the handler numbers do not follow
		// button order.
		backButton = (Button)this.findViewById(ViewIds.button_back);	
		backButton.setOnClickListener(new FirstButtonHandler(this));			

		againButton = (Button)this.findViewById(ViewIds.button_again);	
		againButton.setOnClickListener(new SecondButtonHandler(this));					

		shareButton = (Button)this.findViewById(ViewIds.button_share);	
		shareButton.setOnClickListener(new FourthButtonHandler(this));					

		nextButton = (Button)this.findViewById(ViewIds.button_next);	
		nextButton.setOnClickListener(new ThirdButtonHandler(this));		
	}

	public void showResult(Context context, int score, int stars, int result, int improved, int nextStar, com.google.ads.AdView adView, boolean adVisible, boolean doubleAdSize, Typeface detailsTypeface) {  
		if (adContainer != null) {
			if (AppConfig.isAdsVisible() == false) adContainer.setVisibility(View.GONE);
			else {
				adContainer.setVisibility(View.VISIBLE);
				// Clearing first keeps repeated calls from stacking views. The house ad always
				// goes in before the ad view, which is added only when one is given.
				adContainer.removeAllViews();
				if (houseAdButton == null) {
					houseAdButton = new Button(context); 
					houseAdButton.setOnClickListener(new ResultHouseAdListener(this, detailsTypeface));

					// doubleAdSize chooses the larger rectangle image and size over the banner
					// ones. Both sizes come from dimension resources, in pixels.
					if (doubleAdSize == true) {
						houseAdButton.setBackgroundResource(Drawable.house_ad_mrect);			
						android.widget.LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(DimenIds.ad_mrect_width), context.getResources().getDimensionPixelSize(DimenIds.ad_mrect_height));
						houseAdButton.setLayoutParams(layout);
					}
					else {
						houseAdButton.setBackgroundResource(Drawable.house_ad);			
						android.widget.LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(DimenIds.ad_banner_width), context.getResources().getDimensionPixelSize(DimenIds.ad_banner_height));
						houseAdButton.setLayoutParams(layout);
					}
				}
				adContainer.addView(houseAdButton);
				if (adView != null) adContainer.addView(adView);
			}
		}

		if (result >= 0) {

			// Negative scores are shown as 0: a score of -5 displays 0, while 120 displays 120.
			if (scoreView != null) scoreView.setText("" + Math.max(0, score));
			if (improvedView != null) {
				// 1 shows the improved note, 2 shows the record note, and any other value hides
				// the note.
				switch (improved) {
				case 1:
					improvedView.setVisibility(View.VISIBLE);
					improvedView.setText(StringIds.result_improved);
					break;
				case 2:
					improvedView.setVisibility(View.VISIBLE);
					improvedView.setText(StringIds.result_record);
					break;
				default:
					improvedView.setVisibility(View.GONE);

				}
			}

			if (starImage != null) {
				starImage.setVisibility(View.VISIBLE);
				// Counts 1 to 3 pick their star image; 0 or any out-of-range count shows the
				// zero-star image.
				switch (stars) {
				case 1:
					starImage.setImageResource(com.nornelio.boxtopplebase.Drawable.star_count1_result);
					break;
				case 2:
					starImage.setImageResource(com.nornelio.boxtopplebase.Drawable.star_count2_result);
					break;
				case 3:
					starImage.setImageResource(com.nornelio.boxtopplebase.Drawable.star_count3_result);
					break;
				default:
					starImage.setImageResource(com.nornelio.boxtopplebase.Drawable.star_count0_result);
				}
			}

			if (nextStarView != null) {
				// Three stars hides the hint. Otherwise, a negative nextStar shows a fixed hint
				// text, and any other value fills the hint's format string; for example, 50 puts
				// 50 into the placeholder. Both texts are parsed as HTML.
				if (stars == 3) nextStarView.setVisibility(View.GONE);
				else {
					nextStarView.setVisibility(View.VISIBLE);
					if (nextStar < 0) nextStarView.setText(Html.fromHtml(context.getText(StringIds.result_next_star_ad).toString())); 
					else nextStarView.setText(Html.fromHtml(String.format(context.getText(StringIds.result_next_star).toString(), nextStar)));
				}
			}

			if (nextButton != null && shareButton != null) {
				// Result 1 shows share and next, and 2 hides both. Other non-negative values, such
				// as 0, leave the two buttons as the last call set them.
				switch (result) {
				case 1:
					shareButton.setVisibility(View.VISIBLE);
					nextButton.setVisibility(View.VISIBLE);
					break;
				case 2:
					shareButton.setVisibility(View.GONE);
					nextButton.setVisibility(View.GONE);
					break;
				}
			}
		}
		else {			
			if (scoreView != null) scoreView.setText(StringIds.result_failed);	

			if (improvedView != null) {
				improvedView.setVisibility(View.VISIBLE);
				// -1 and -2 pick their failure reason. Any other negative value makes the note
				// visible but keeps its previous text.
				switch (result) {
				case -1:
					improvedView.setText(StringIds.result_failed_key);
					break;
				case -2:
					improvedView.setText(StringIds.result_failed_lose);
					break;
				}
			}

			// A failure removes the stars, the hint, share and next; back and again are left as
			// they were.
			if (starImage != null) starImage.setVisibility(View.GONE);
			if (nextStarView != null) nextStarView.setVisibility(View.GONE);

			if (nextButton != null && shareButton != null) {
				shareButton.setVisibility(View.GONE);
				nextButton.setVisibility(View.GONE);
			}
		}
	}

}
