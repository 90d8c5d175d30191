/*
 * Makes smooth scrolls of a RecyclerView end with the target item centred rather than just brought
 * into view, and speeds the scroll up for long jumps. Callers that know the starting item pass it
 * as lastPosition. The plain override passes the target twice, which gives a distance of 0 and the
 * base speed.
 */
package com.velrenia.sixmiaotutor.ui.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动时把目标条目停在 RecyclerView 中间的 LinearLayoutManager（用于日期条）
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScrollToPosition(recyclerView, state, position, position);
    }

    /**
     * 从 lastPosition 平滑滚动到 position，并让 position 居中。
     * 相隔越远滚动越快，使远距离跳转也能很快完成。
     */
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int lastPosition, int position) {
        // A negative target is ignored instead of being handed to the scroller.
        if (position < 0) {
            return;
        }
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(),
                Math.abs(position - lastPosition));
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        //滚过一英寸所用的毫秒数，越小越快
        private static final float MILLISECONDS_PER_INCH = 25f;

        private final int distance;

        CenterSmoothScroller(Context context, int distance) {
            super(context);
            this.distance = distance;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Moves the item's centre onto the box's centre, whatever the snap preference. For
            // example, with a box of 0..1000 and a view at 100..200, this gives 500 - 150 = 350.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            float speed = MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            //相隔超过 5 项时按距离加速
            if (distance > 5) {
                // For example, items 20 apart get 5/20 of the base time per pixel, which is four
                // times as fast.
                speed = speed * 5 / distance;
            }
            return speed;
        }
    }
}
