// Stand-in for PagedDragDropGrid (ca.lanteria.mobile.pageddragdropgrid): told which page the grid turned to
package ca.lanteria.mobile.pageddragdropgrid;

public interface OnPageChangedListener {
    void onPageChanged(PagedDragDropGrid sender, int newPageNumber);
}
