/*
 * Supplies one page of level cells for a grid on SelectLevel, reading the selected pack and
 * current page from the shared SelectLevel instance. Each page holds 18 levels, and toLevelIndex
 * turns a grid position into a level index within the pack. getView fills a recycled or newly
 * inflated cell with the pack's thumbnail, a star image, a two-digit level number, the level name
 * and a lock overlay. Taps are handled by a LevelClickListener attached to each cell's button,
 * because the grid's own item handling is turned off.
 */
package com.nornelio.boxtopplebase;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelio.boxtopplebase.level.Level;

public class LevelAdapter extends BaseAdapter
{
    private Activity activity;
    /**
     * index and levelItem are scratch values, overwritten on every getView call.
     */
    private int index = 0;
    private Level levelItem = null;

    private TextView rankingView;
    private TextView numberView;
    private ImageView starsView;
    private LinearLayout lockedView;
    private Button thumbButton;

    public LevelAdapter(SelectLevel level, Activity  activity)
    {
        super();

        this.level = level;
        this.activity = activity;
    }

    public boolean areAllItemsEnabled()
    {
        return false;
    }

    public int getCount()
    {
        int i;

        // When no pack is selected, the grid is empty.
        if (this.level.selectedPack == null)
            i = 0;
        else
        {
            // Asks the pack how many of its levels fall on the current page, using a page size of
            // 18, which must match toLevelIndex.
            i = this.level.selectedPack.getLevelsOnPage(this.level.levelPageIndex, 18);
        }

        return i;
    }

    public Object getItem(int paramInt)
    {
        return null;
    }

    public long getItemId(int paramInt)
    {
        return 0L;
    }

    public View getView(int position, View view, ViewGroup convertView)
    {
        View newView;

        // A non-null view is a recycled cell and is refilled rather than inflated again.
        if (view == null)
            newView = this.activity.getLayoutInflater().inflate(LayoutIds.select_level, null);
        else
            newView = view;

        index = toLevelIndex(position);
        this.levelItem = this.level.selectedPack.getLevel(this.index);

        thumbButton = (Button)newView.findViewById(ViewIds.level_thumb);

        // A new listener is attached on every bind because a recycled cell may now stand for a
        // different position.
        thumbButton.setOnClickListener(new LevelClickListener(this, position));

        thumbButton.setBackgroundResource(level.selectedPack.getLevelImage());
        thumbButton.setTypeface(SelectLevel.font);

        starsView = (ImageView)newView.findViewById(ViewIds.level_stars);

        starsView.setImageResource(level.selectedPack.getStarCount(this.levelItem.getStars()));

        numberView = (TextView)newView.findViewById(ViewIds.level_number);

        numberView.setTextColor(level.selectedPack.getColor());
        numberView.setTypeface(SelectLevel.font);

        // The number is zero-padded to two digits. Index 4 shows "05", and index 9 shows "10".
        if (this.index < 9)
            numberView.setText("0" + (1 + this.index));
        else
            numberView.setText("" + (1 + this.index));

        rankingView = (TextView)newView.findViewById(ViewIds.level_ranking);

        rankingView.setText(this.levelItem.getName());
        rankingView.setTypeface(SelectLevel.font);

        lockedView = (LinearLayout)newView.findViewById(ViewIds.level_locked);

        if (level.selectedPack.isLevelUnlocked(this.index))
            lockedView.setVisibility(View.GONE);
        else
            lockedView.setVisibility(View.VISIBLE);

        return newView;
    }

    final int toLevelIndex(int position)
    {
        // For example, on page 2, position 5 maps to 18 * 2 + 5 = 41.
        return 18 * this.level.levelPageIndex + position;
    }

    /**
     * Disabling every item keeps the grid from treating cells as selectable. Clicks reach the
     * thumb button's own listener instead.
     */
    public boolean isEnabled(int position)
    {
        return false;
    }

    final SelectLevel level;
}
