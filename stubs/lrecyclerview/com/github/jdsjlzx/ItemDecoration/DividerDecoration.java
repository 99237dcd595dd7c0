// Stand-in for LRecyclerView (com.github.jdsjlzx): draws a coloured line under each row of the wrapped adapter
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int leftPadding;
    private final int rightPadding;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int leftPadding, int rightPadding, int color) {
        this.height = height;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        paint.setColor(color);
    }

    /** Rows an LRecyclerViewAdapter adds (header, footer, refresh, load-more) get no line. */
    private boolean isListRow(View view, RecyclerView parent) {
        return !(parent.getAdapter() instanceof LRecyclerViewAdapter)
                || !LRecyclerViewAdapter.isOwnType(parent.getChildViewHolder(view).getItemViewType());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isListRow(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isListRow(child, parent)) {
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                c.drawRect(parent.getPaddingLeft() + leftPadding, top,
                        parent.getWidth() - parent.getPaddingRight() - rightPadding, top + height, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int height;
        private int leftPadding;
        private int rightPadding;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** Line height from a dimension resource. */
        public Builder setHeight(int dimenRes) {
            height = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setLeftPadding(int dimenRes) {
            leftPadding = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setRightPadding(int dimenRes) {
            rightPadding = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = context.getResources().getColor(colorRes);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, leftPadding, rightPadding, color);
        }
    }
}
