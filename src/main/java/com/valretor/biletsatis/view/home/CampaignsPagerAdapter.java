/*
 * Pages of the campaigns and announcements kept in the Firebase Realtime Database: load() reads
 * them, keeps the ones whose dates include now, and sorts them by their order. A tap on a page is
 * reported with the page's position.
 */
package com.valretor.biletsatis.view.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.campaignsandannouncements.CampaignAndAnnouncementModel;
import com.valretor.biletsatis.view.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CampaignsPagerAdapter extends PagerAdapter {

    /**
     * The database path that load listens on and release detaches from.
     */
    public static final String PATH = "campaigns_and_announcements";

    private final Context context;
    /**
     * Rebuilt in place on each database update; the pager reads it through getCount and
     * instantiateItem.
     */
    private final List<CampaignAndAnnouncementModel> campaigns = new ArrayList<>();
    private BaseAdapter.OnItemClickListener onItemClickListener;
    /**
     * The listener load attached. It is null before load and after release.
     */
    private ValueEventListener campaignsListener;

    @Inject
    public CampaignsPagerAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(BaseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Throws for positions outside the current list.
     */
    public CampaignAndAnnouncementModel getItem(int position) {
        return campaigns.get(position);
    }

    /**
     * addValueEventListener delivers the current data and then every change, so onDataChange runs
     * on start and again on each update under PATH.
     */
    public void load() {
        campaignsListener = FirebaseDatabase.getInstance().getReference(PATH).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Read once per update, so every campaign is compared with the same instant.
                long now = System.currentTimeMillis();
                campaigns.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    CampaignAndAnnouncementModel campaign = child.getValue(CampaignAndAnnouncementModel.class);
                    // A null date leaves that side open, and both bounds are inclusive. For
                    // example, with startDate 1000 and endDate 2000, a now of 2000 keeps the
                    // campaign and a now of 2001 drops it.
                    if ((campaign.startDate == null || campaign.startDate <= now)
                            && (campaign.endDate == null || now <= campaign.endDate)) {
                        campaigns.add(campaign);
                    }
                }
                // Sorts by ascending order, with a null order treated as Integer.MAX_VALUE so it
                // sorts last; orders 2, null, 1 become 1, 2, null. Collections.sort is stable, so
                // equal orders keep the database's child order.
                Collections.sort(campaigns, (a, b) -> Integer.compare(
                        a.order == null ? Integer.MAX_VALUE : a.order, b.order == null ? Integer.MAX_VALUE : b.order));
                // Tells the pager and any registered observer, such as the campaigns screen
                // waiting to select a page.
                notifyDataSetChanged();
            }

            // Errors are ignored, so the list keeps its last content.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /** Stops the updates that load asked for, when the screen that shows them is destroyed. */
    public void release() {
        // Makes release do nothing before load or when it is called a second time.
        if (campaignsListener != null) {
            FirebaseDatabase.getInstance().getReference(PATH).removeEventListener(campaignsListener);
            campaignsListener = null;
        }
    }

    @Override
    public int getCount() {
        return campaigns.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, as instantiateItem returns the page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CampaignAndAnnouncementModel campaign = campaigns.get(position);
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_campaign, container, false);
        ((TextView) page.findViewById(R.id.tv_title)).setText(campaign.title);
        ((TextView) page.findViewById(R.id.tv_description)).setText(campaign.description);
        // The image is loaded only for a non-empty URL; otherwise the layout's ImageView is left
        // as it is.
        if (!TextUtils.isEmpty(campaign.imageUrl)) {
            Picasso.with(context).load(campaign.imageUrl).into((ImageView) page.findViewById(R.id.iv_image));
        }
        // The captured position stays right, because getItemPosition makes the pager rebuild every
        // page after each data change.
        page.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the ViewPager destroy and recreate every page after notifyDataSetChanged, so no
        // page keeps a stale campaign or position after the list is rebuilt and re-sorted.
        return POSITION_NONE;
    }
}
