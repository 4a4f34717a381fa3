/*
 * Runs posted UI work, chosen by code, on a target with one value. Code 13 fills the Discover
 * exhibition list and scrolls to its initial position. Code 12 paints a check-in dialog title with
 * a gradient, using the value as the context for colours. Any other code throws.
 */
package com.ixvonix.lib;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.ItemExhibitionInfo;

import java.util.List;

/** Work posted to the UI thread; code selects the job. */
public final class PostRunnable implements Runnable {
    public final int code;
    public final Object target;
    public final Object value;

    public PostRunnable(int code, Object target, Object value) {
        this.code = code;
        this.target = target;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (code) {
            case 13: {
                // Discover: the exhibition arrived; show it centred on its first picture.
                DiscoverFragment fragment = (DiscoverFragment) target;
                // The fragment's view can be gone by the time this runs; then nothing is shown.
                if (fragment.binding == null || fragment.getView() == null) {
                    return;
                }
                List<ItemExhibitionInfo> items = (List<ItemExhibitionInfo>) value;
                for (int i = 0; i < items.size(); i++) {
                    ItemExhibitionInfo item = items.get(i);
                    boolean wallpaper = item.getTaskInfo().isWallPaper();
                    // Each item's background depends on where it sits relative to
                    // INITIAL_POSITION, in a wallpaper or normal variant; if that position were 2,
                    // items 0 and 1 get left, item 2 middle and items 3 onward right.
                    item.setForegroundResId(i == DiscoverFragment.INITIAL_POSITION
                            ? (wallpaper ? R.drawable.bg_wallpaper_item_middle : R.drawable.bg_normal_item_middle)
                            : i < DiscoverFragment.INITIAL_POSITION
                            ? (wallpaper ? R.drawable.bg_wallpaper_item_left : R.drawable.bg_normal_item_left)
                            : (wallpaper ? R.drawable.bg_wallpaper_item_right : R.drawable.bg_normal_item_right));
                }
                // Items are set before scrolling so that the position scrolled to exists in the
                // adapter.
                fragment.getExhibitionAdapter().setItems(items);
                fragment.binding.rvExhibition.scrollToPosition(DiscoverFragment.INITIAL_POSITION);
                DiscoverFragment.refreshRewardState(fragment);
                return;
            }
            case 12: {
                // Check-in reward: the laid-out title is painted in a gradient across its width.
                android.widget.TextView title = ((com.norsalix.art.activity.fragment.CheckInRewardDialog) target).tvTitle;
                android.content.Context context = (android.content.Context) value;
                // The gradient spans from x 0 to the title's current width, so it fits only once
                // the title has been laid out.
                title.getPaint().setShader(new android.graphics.LinearGradient(0, 0, title.getWidth(), 0,
                        context.getColor(R.color.check_in_title_start), context.getColor(R.color.check_in_title_end),
                        android.graphics.Shader.TileMode.CLAMP));
                // A new shader on the paint does not redraw the view, so the title is invalidated.
                title.invalidate();
                return;
            }
            default:
                throw new IllegalArgumentException("PostRunnable code " + code);
        }
    }
}
