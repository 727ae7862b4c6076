/*
 * A generic RecyclerView adapter base that holds a list of items of type T, exposes them by
 * position and notifies the RecyclerView after every bulk change. The list starts null, so the
 * item count is 0 until setItemList installs one; clear and addAll then modify that installed list
 * in place. Holder creation and binding are left empty for concrete adapters. These can call the
 * enter and slide animations for the first five rows while binding, and a click listener hook from
 * their holders.
 */
package com.valretor.biletsatis.view;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.valretor.biletsatis.view.util.AndroidUtils;

import java.util.Collection;
import java.util.List;

public class BaseAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K>{

    /**
     * Null until setItemList is called. setItemList stores the caller's list object itself, so the
     * caller's later changes show up here without a notify call.
     */
    protected List<T> itemList;
    private static final int ANIMATED_ITEMS_COUNT = 6;
    /**
     * Highest position that has already run the enter animation; -1 means none has.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Held for subclasses to call; this class never invokes it.
     */
    public OnItemClickListener onItemClickListener;
    public final Context context;

    public BaseAdapter(Context context) {
        this.context = context;
        // Fetched once from the given context so subclasses can inflate row layouts.
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public LayoutInflater layoutInflater;

    public void clear() {
        // Empties the installed list in place and redraws every row.
        this.itemList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> itemList) {
        // Rejects null before appending, then refreshes the whole list rather than just the
        // inserted range.
        this.validateCollection(itemList);
        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void validateCollection(Collection<T> itemList) {
        // Only null is rejected; an empty collection is accepted.
        if (itemList == null) {
            throw new IllegalArgumentException("The list cannot be null");
        }
    }

    public T getItem(int position) {
        return itemList.get(position);
    }

    public int getScreenWidth(Context c)
    {
        // Reads the default display's size in pixels on every call; getScreenHeight does the same
        // and returns the y value.
        Display d= ((WindowManager)c.getSystemService(c.WINDOW_SERVICE)).getDefaultDisplay();
        Point p=new Point();
        d.getSize(p);
        return p.x;
    }

    public int getScreenHeight(Context c)
    {
        Display d= ((WindowManager)c.getSystemService(c.WINDOW_SERVICE)).getDefaultDisplay();
        Point p=new Point();
        d.getSize(p);
        return p.y;
    }

    public List<T> getItemList() {
        return itemList;
    }

    public void setItemList(Collection<T> itemList) {
        this.validateCollection(itemList);
        // The collection is cast, not copied, so it must actually be a List.
        this.itemList = (List<T>) itemList;
        this.notifyDataSetChanged();
    }


    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null, so concrete adapters have to override it to supply their holders.
        return null;
    }


    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows.
        return this.itemList != null ? this.itemList.size() : 0;
    }


    public void runEnterAnimation(View view, int position) {
        // Only positions 0 to 4 animate, and each at most once. Example: after positions 0 to 3
        // have run, binding 2 again is skipped because 2 is not above 3.
        if (position >= 5) {
            return;
        }

        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;

            // Starts a full screen height below its place and decelerates into position over 700
            // ms.
            view.setTranslationY(AndroidUtils.getScreenMetrics(context).heightPixels);
            view.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(3.f))
                    .setDuration(700)
                    .start();
        }
    }

    /**
     * There is no once-only check, so rebinding positions 0 to 4 replays the slide in from one
     * screen width to the right.
     */
    public void runSlideInFromRightAnimation(View view, int position) {
        if (position >= 5) {
            return;
        }

        view.setTranslationX(AndroidUtils.getScreenMetrics(context).widthPixels);
        view.animate()
                .translationX(0)
                .setInterpolator(new DecelerateInterpolator(3.f))
                .setDuration(700)
                .start();

    }

    public void runSlideOutFromLeftAnimation(View view, int position) {
        if (position >= 5) {
            return;
        }

        view.setTranslationX(AndroidUtils.getScreenMetrics(context).widthPixels);
        // Starts one screen width to the right and eases to an x offset of 100 pixels rather than
        // 0.
        view.animate().translationX(100).setInterpolator(new DecelerateInterpolator(3.f)).setDuration(700).start();

    }

}
