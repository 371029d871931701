/*
 * Builds one row per pack known to PackManager for the list on SelectLevel, using the row position
 * directly as the pack index. Each row shows the pack's image, title, points, earned stars against
 * the maximum, and name. A lock overlay is shown unless the pack is unlocked or the easter egg is
 * active. The summary table is hidden for packs with a negative id, which PackClickListener treats
 * as the entry for custom levels.
 */
package com.nornelio.boxtopplebase;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.nornelio.boxtopplebase.level.PackManager;

public class PackAdapter extends BaseAdapter
{
    private Activity activity;
    private ImageView thumbView;
    private TextView titleView;
    private TextView scoreView;
    private TextView starsView;
    private TextView rankingView;
    private LinearLayout lockedLayout;

    private TableLayout summaryTable;

    public PackAdapter(SelectLevel level, Activity activity)
    {
        super();
        this.level = level;
        this.activity = activity;
    }

    public int getCount()
    {
        return PackManager.getPackCount();
    }

    public Object getItem(int paramInt)
    {
        // The item and its id are both just the position, since rows are looked up through
        // PackManager by index.
        return paramInt;
    }

    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        View localView;

        // A recycled row is refilled in place, so every view in it must be set on each call to
        // clear its old state.
        if (paramView == null)
            localView = this.activity.getLayoutInflater().inflate(LayoutIds.select_pack, null);
        else
            localView = paramView;

        thumbView = (ImageView)localView.findViewById(ViewIds.pack_thumb);
        thumbView.setImageResource(PackManager.getPack(paramInt).getPackImage());

        titleView = (TextView)localView.findViewById(ViewIds.pack_title);
        titleView.setText(PackManager.getPack(paramInt).getTitleRes());
        titleView.setTypeface(SelectLevel.font);

        scoreView = (TextView)localView.findViewById(ViewIds.pack_score);
        scoreView.setText("" + PackManager.getPack(paramInt).getPoints());
        scoreView.setTypeface(SelectLevel.font);

        starsView = (TextView)localView.findViewById(ViewIds.pack_stars);
        // The maximum is 3 stars per level. For example, a pack with 20 levels and 34 stars earned
        // shows "34/60".
        starsView.setText(PackManager.getPack(paramInt).getStars() + "/" + 3 * PackManager.getPack(paramInt).getLevelCount());
        starsView.setTypeface(SelectLevel.font);

        this.rankingView = (TextView)localView.findViewById(ViewIds.pack_ranking);
        this.rankingView.setText(PackManager.getPack(paramInt).getName());
        this.rankingView.setTypeface(SelectLevel.font);

        this.lockedLayout = (LinearLayout)localView.findViewById(ViewIds.pack_locked);

        // When level.easterEggUnlocked is set, every pack shows as unlocked, which matches the
        // check in PackClickListener.
        if (this.level.easterEggUnlocked || PackManager.isUnlocked(paramInt))
            lockedLayout.setVisibility(View.GONE);
        else
            lockedLayout.setVisibility(View.VISIBLE);

        summaryTable = (TableLayout)localView.findViewById(ViewIds.container_summary);

        // A negative id marks the custom-levels entry, which has no stats to summarise.
        if (PackManager.getPack(paramInt).getId() < 0)
            summaryTable.setVisibility(View.GONE);
        else
            summaryTable.setVisibility(View.VISIBLE);

        return localView;
    }

    final SelectLevel level;
}
