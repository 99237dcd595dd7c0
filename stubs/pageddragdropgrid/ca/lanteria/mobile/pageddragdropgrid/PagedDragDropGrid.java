// Stand-in for PagedDragDropGrid (ca.lanteria.mobile.pageddragdropgrid): shows one page of the adapter's items as a grid and turns pages on a sideways fling; dragging items is not done here
package ca.lanteria.mobile.pageddragdropgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

public class PagedDragDropGrid extends FrameLayout implements View.OnLongClickListener {
    private final GridLayout grid;
    private final GestureDetector detector;
    private PagedDragDropGridAdapter adapter;
    private OnPageChangedListener pageChangedListener;
    private int page;

    public PagedDragDropGrid(Context context) {
        this(context, null);
    }

    public PagedDragDropGrid(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedDragDropGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        grid = new GridLayout(context);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY) || adapter == null) {
                    return false;
                }
                int next = page + (velocityX < 0 ? 1 : -1);
                if (next < 0 || next >= adapter.pageCount()) {
                    return false;
                }
                // The new page replaces the old one at once, with no sideways scroll. The
                // library's grid slides between pages.
                showPage(next);
                if (pageChangedListener != null) {
                    pageChangedListener.onPageChanged(PagedDragDropGrid.this, next);
                }
                return true;
            }
        });
    }

    public void setAdapter(PagedDragDropGridAdapter adapter) {
        this.adapter = adapter;
        showPage(0);
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        pageChangedListener = listener;
    }

    public void notifyDataSetChanged() {
        showPage(page);
    }

    /** A long press would pick the item up; items are not moved here. */
    @Override
    public boolean onLongClick(View v) {
        return true;
    }

    private void showPage(int pageNum) {
        grid.removeAllViews();
        if (adapter == null) {
            return;
        }
        page = Math.max(0, Math.min(pageNum, adapter.pageCount() - 1));
        grid.setColumnCount(Math.max(1, adapter.columnCount()));
        for (int i = 0; i < adapter.itemCountInPage(page); i++) {
            View item = adapter.view(page, i);
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = 0;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            grid.addView(item, params);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }
}
