package ca.lanteria.mobile.pageddragdropgrid;

import android.view.View;

/**
 * Adapter to allow information to be showed in the view
 */
public interface PagedDragDropGridAdapter {
	
	/**
	 * Location constant: top
	 */
	int TOP = 1;
	/**
	 * Location constant: bottom
	 */
	int BOTTOM = 2;
	/**
	 * Location constant: automatic
	 */
	int AUTOMATIC = -1;

	/**
	 * Get the location of the delete drop zone.
	 * 
	 * @return The delete drop zone location
	 */
	int deleteDropZoneLocation();
	
	/**
	 * Interested if the removal drop zone is shown
	 * 
	 * @return True if the delete drop zone is shown
	 */
	boolean showRemoveDropZone();
	/**
	 * Get the count of rows
	 * 
	 * @return The count of rows
	 */
	int rowCount();
	
	/**
	 * Get the count of columns
	 * @return The count of columns
	 */
	int columnCount();
	
	/**
	 * Check if we should do the zoom animation
	 * 
	 * @return True to disable zoom
	 */
	boolean disableZoomAnimationsOnChangePage();

	/**
	 * Get the count of pages
	 * 
	 * @return number of pages
	 */
	int pageCount();

	/**
	 * Item view
	 * 
	 * @param pageNum
	 *            Index of the page
	 * @param position
	 *            Index of the item
	 * @return The view
	 */
	View view(int pageNum, int position);

	/**
	 * Get the width of a given page
	 * @param pageNum
	 *            Index of the page
	 * @return The width
	 */
	int getPageWidth(int pageNum);

	/**
	 * Tell the number of child in the page
	 * 
	 * @param pageNum
	 *            Index of the page
	 * @return number of children into the page
	 */
	int getPageChildCount(int pageNum);

	/**
	 * Item count in the given page
	 * 
	 * @param pageNum
	 *            Index of the page
	 * @return Item count
	 */
	int itemCountInPage(int pageNum);

	/**
	 * Swap items in the page
	 * @param pageNum
	 *            Index of the page
	 * @param oldPosition Old item position
	 * @param newPosition New item position
	 */
	void swapItems(int pageNum, int oldPosition, int newPosition);

	/**
	 * Get the item in index location for the page with pageNum index
	 * @param pageNum
	 *            Index of the page
	 * @param position
	 *            Index of the position
	 * @return The item, or null
	 */
	Object getItemAt(int pageNum, int position);

	/**
	 * Delete item from the page
	 * @param pageNum
	 *            Index of the page
	 * @param position
	 *            Index of the position
	 */
	void deleteItem(int pageNum, int position);
	/**
	 * Move an item to the next page
	 * @param pageNum
	 *            Index of the page
	 * @param position
	 *            Index of the position
	 */
	void moveItemToNextPage(int pageNum, int position);
	/**
	 * Move an item to the previous page
	 * @param pageNum
	 *            Index of the page
	 * @param position
	 *            Index of the position
	 */
	void moveItemToPreviousPage(int pageNum, int position);
	/**
	 * Indicates the view there is no more body processing to execute
	 */
	void notifyAllThingsDone();

	void printLayout();
}
