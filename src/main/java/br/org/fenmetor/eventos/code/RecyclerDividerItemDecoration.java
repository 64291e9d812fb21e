/*
 * Draws one divider drawable under each child of a RecyclerView that is currently attached, inset
 * on both sides by a margin given in dp. Drawing happens in onDrawOver, after the items, and no
 * item offsets are added, so each divider covers whatever lies just below its child rather than
 * taking space of its own.
 */
package br.org.fenmetor.eventos.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import br.org.fenmetor.eventos.R;

public class RecyclerDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int padding = 0;

    public RecyclerDividerItemDecoration(Context context, int margin) {
        // Converts the dp margin to pixels for the screen density, so 16 dp at density 2.0 gives a
        // 32 px inset on each side.
        this.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, context.getResources().getDisplayMetrics());

        mDivider = ContextCompat.getDrawable(context, R.drawable.recycler_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // The divider starts right below the child's bottom margin, and its height is the
            // drawable's intrinsic height, so the drawable has to declare a height to be seen.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
