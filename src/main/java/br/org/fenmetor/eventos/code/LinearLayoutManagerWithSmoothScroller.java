/*
 * A LinearLayoutManager, vertical and not reversed unless told otherwise, whose
 * smoothScrollToPosition animates until the target item's top lines up with the top of the list
 * instead of stopping once the item is merely visible. Each call creates a new inner scroller that
 * asks the enclosing manager which way to move.
 */
package br.org.fenmetor.eventos.code;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * Linear layout manager com suporte a scroll
 *
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller takes the RecyclerView's context, which LinearSmoothScroller uses to
        // convert its scroll speed for the screen's display metrics.
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the outer manager, which derives the direction from its orientation and
            // reverseLayout, so the scroller can head toward a target that is not laid out yet.
            return LinearLayoutManagerWithSmoothScroller.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target with the start edge, the top in a vertical list,
            // even when the target lies below the visible items.
            return SNAP_TO_START;
        }
    }
}
