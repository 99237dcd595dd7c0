/*
 * Feeds a paged drag-and-drop launcher grid with the shortcuts the database marks for the home
 * screen. It lays them out six per page, as two rows of three. The constructor loads the shortcuts
 * with show_in_desktop = 1 in home_index order, splits them into Page objects, and appends an add
 * tile if any shortcut is hidden. The grid calls view to build each tile, and calls swapItems, the
 * page-move methods and deleteItem as the user drags. Each of these edits the in-memory pages and
 * writes the new home_index or show_in_desktop through ShortCutDao, using the slot number page * 6
 * + index.
 */
package com.valderel.android.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ca.lanteria.mobile.pageddragdropgrid.PagedDragDropGrid;
import ca.lanteria.mobile.pageddragdropgrid.PagedDragDropGridAdapter;

import com.valderel.android.R;
import com.valderel.android.db.ShortCutDao;
import com.valderel.android.pages.DBFilter.FilterActivity;
import com.valderel.android.pages.home.hometab.HomeFragment;
import com.valderel.android.pop.PickShortCutPopupWindow;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.ShortCutFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomePagedDragDropGridAdapter implements PagedDragDropGridAdapter {

    /**
     * Can hold one page more than pageCount, when the add tile needs a page of its own.
     */
    List<Page> pages = new ArrayList<Page>();
    /**
     * Counts the pages built from real shortcuts and is fixed at construction. Later moves and
     * deletes don't change it, though it bounds moveItemToNextPage and getLastIndex.
     */
    private int pageCount = 0;
    private int itemCount = 0;
    private Context context;
    private PagedDragDropGrid gridview;
    private ArrayList<ShortCut> shortCuts;
    private ShortCutDao shortCutDao;
    private HomeFragment fragment;


    public HomePagedDragDropGridAdapter(Context context, PagedDragDropGrid gridview, HomeFragment fragment) {
        this.context = context;
        this.gridview = gridview;
        shortCutDao = new ShortCutDao(context);
        shortCuts = shortCutDao.find("where show_in_desktop = ? order by home_index asc", new String[]{"1"});
        itemCount = shortCuts.size();
        // Ceiling of itemCount / 6, with at least one page so that pages.get(pages.size() - 1)
        // below always has a page to read. For example, 13 items give 13 / 6 = 2 with remainder 1,
        // so 3 pages; 12 items give exactly 2 pages; 0 items give 1 empty page.
        if (itemCount == 0) {
            pageCount = 1;
        } else if (itemCount % 6 == 0) {
            pageCount = itemCount / 6;
        } else {
            pageCount = itemCount / 6 + 1;
        }
        // Distribute the items across the pages
        for (int i = 0; i < pageCount; i++) {
            final Page page = new Page();
            final List<ShortCut> items = new ArrayList<ShortCut>();
            // Page i gets whatever ShortCutFilter returns for index i, copied into a fresh list so
            // that later edits to the page don't touch shortCuts.
            items.addAll(ShortCutFilter.getArrayList(i, shortCuts));
            page.setShortCuts(items);
            pages.add(page);
        }
        this.fragment = fragment;
        // 查询数据库中有没有标志为不在桌面显示的图标，如果有就将增加按钮追加至最后一页，多余6个则新增加一页
        shortCutDao = new ShortCutDao(context);
        // 数据库中存在不在桌面显示的图标
        Page page = pages.get(pages.size() - 1);
        // The add tile is shown only while at least one shortcut is hidden from the desktop. It is
        // a synthetic ShortCut with the add flag set, named by the R.string.add text.
        if (shortCutDao.find("where show_in_desktop = ?", new String[]{"0"}).size() != 0) {
            // 如果最后一页图标总数小于6，则直接添加至最后一个图标后面
            if (page.getShortCuts().size() < 6) {
                // With no desktop shortcuts at all, this makes the add tile the only item on page
                // 0.
                page.getShortCuts().add(new ShortCut(context.getString(R.string.add), "add_short_cut", true));
            } else {
                // 如果最后一页已满6个图标，则新增加一页
                Page page1 = new Page();
                List<ShortCut> shortCuts = new ArrayList<ShortCut>();
                shortCuts.add(new ShortCut(context.getString(R.string.add), "add_short_cut", true));
                page1.setShortCuts(shortCuts);
                pages.add(page1);
            }
        }
    }

    @Override
    public int pageCount() {
        return pages.size();
    }

    @Override
    public int rowCount() {
        // Two rows times three columns gives the six slots per page that every page * 6 + index
        // calculation in this class relies on.
        return 2;
    }

    @Override
    public int columnCount() {
        return 3;
    }

    @Override
    public int itemCountInPage(int page) {
        return itemsInPage(page).size();
    }

    /**
     * Get items on a page
     */
    private List<ShortCut> itemsInPage(int page) {
        // Returns an empty list for a page index past the end, so itemCountInPage reports 0 there
        // instead of throwing.
        return pages.size() > page ? pages.get(page).getShortCuts() : Collections.<ShortCut>emptyList();
    }

    /**
     * Get a page with a certain index
     */
    private Page getPage(int pageIndex) {
        return pages.get(pageIndex);
    }

    /**
     * Creates the view for an item on the grid
     */
    @Override
    public View view(int page, int index) {
        LinearLayout itemView = new LinearLayout(context);
        itemView.setOrientation(LinearLayout.VERTICAL);
        final ImageView iv = new ImageView(context);
        final ShortCut shortCut = getShortCut(page, index);
        // The icon resource id is resolved by reflection on each call, and is 0 if the stored
        // drawable name isn't found.
        iv.setImageResource(shortCut.getLargeIcon());
        // 设置边距
        iv.setPadding(15, 15, 15, 15);
        itemView.addView(iv);

        TextView tv = new TextView(context);
        tv.setTag("text");
        tv.setText(shortCut.getName());
        tv.setTextColor(Color.BLACK);
        tv.setGravity(0x31);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        itemView.setClickable(true);
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false for the add tile keeps the grid from starting a drag on it.
                // Every other tile hands the long press to the grid, which needs the tile view
                // itself.
                return shortCut.getName().equals(context.getString(R.string.add)) ? false : gridview.onLongClick(v);
            }
        }); // Delegate to the grid so it knows the proper view
        itemView.addView(tv);

        // The id defaults to the icon's resource id. The add tile's id is replaced further down
        // with R.id.home_launcher_item_add.
        itemView.setId(shortCut.getLargeIcon());
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tiles are told apart by comparing the name with the R.string.add text. A normal
                // tile opens FilterActivity with the whole ShortCut as a Serializable extra. The
                // add tile opens PickShortCutPopupWindow, passing getLastIndex() as the position.
                if (!shortCut.getName().equals(context.getString(R.string.add))) {
                    // 设置跳转过去需要传递的参数

                    Intent intent = new Intent(context, FilterActivity.class);
                    intent.putExtra("ShortCut", shortCut);
                    context.startActivity(intent);
                } else {

                    // 弹出添加对话框，并设置对话框关闭时的监听，使得HomeFragment重新刷新界面
                    final PickShortCutPopupWindow popWindow = new PickShortCutPopupWindow(context);
                    // 设置popWindow的消失时候的监听，并刷新HomeFragment
                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Closing the popup rebuilds the home screen, so shortcuts picked
                            // there show up.
                            fragment.refresh();
                        }
                    });


                    // 显示新增界面PopWindow
                    popWindow.showAtLocation(v, Gravity.CENTER, 0, 0, getLastIndex());
                }
            }
        });

        if (shortCut.getName().equals(context.getString(R.string.add))) {
            itemView.setId(R.id.home_launcher_item_add);
        }

        return itemView;
    }

    /**
     * Get the value for a certain item on a certain page
     */
    private ShortCut getShortCut(int page, int index) {
        final List<ShortCut> items = itemsInPage(page);

        // An index past the page's size throws IndexOutOfBoundsException.
        return items.get(index);
    }

    /**
     * Swaps the position of two items on a certain page.
     */
    @Override
    public void swapItems(int pageIndex, int itemIndexA, int itemIndexB) {
        Log.i("swap index", itemIndexA + ":" + itemIndexB);
        // 交换两个Item的显示位置
        getPage(pageIndex).swapShortCuts(itemIndexA, itemIndexB);
        // Reads happen after the swap, so a is the item now in slot A. For example, swapping slots
        // 0 and 2 on page 1 writes home_index 6 for a and 8 for b.
        ShortCut a = getPage(pageIndex).getShortCuts().get(itemIndexA);
        ShortCut b = getPage(pageIndex).getShortCuts().get(itemIndexB);

        // 交换两个Item的homeIndex标识。
        shortCutDao.update(a, "home_index = ?", pageIndex * 6 + itemIndexA);
        shortCutDao.update(b, "home_index = ?", pageIndex * 6 + itemIndexB);
        LogUtil.i("item a and item b", a.getName() + "==" + b.getName());
    }

    @Override
    public void moveItemToPreviousPage(int pageIndex, int itemIndex) {
        LogUtil.i("move to previous", pageIndex + " item:" + itemIndex);
        // The dragged item and the left page's item at index 5 trade places. The dragged item
        // lands at slot leftPage * 6 + 5, and the displaced one takes the dragged item's slot.
        int leftPage = pageIndex - 1;
        // 确定将要交换的页存在
        if (leftPage >= 0) {
            // 得到源页与目标页对象
            Page start = getPage(pageIndex);
            Page land = getPage(leftPage);
            // 得到需要移动的对象
            ShortCut startItem = start.removeShortCut(itemIndex);
            // Index 5 is the sixth slot, so this needs the left page to hold six items.
            ShortCut landItem = land.removeShortCut(5);
            LogUtil.i("start", "start===" + start.getShortCuts().size() + " name:" + startItem.getName() + " land" + land.getShortCuts().size() + " name:" + landItem.getName());
            start.getShortCuts().add(itemIndex, landItem);
            land.getShortCuts().add(5, startItem);
            // For example, dragging item 2 of page 1 writes home_index 5 for it and 8 for the item
            // coming back from page 0.
            shortCutDao.update(startItem, "home_index = ?", leftPage * 6 + 5);
            shortCutDao.update(landItem, "home_index = ?", pageIndex * 6 + itemIndex);
        }
    }

    /**
     * Move an item on a page to the next page
     */
    @Override
    public void moveItemToNextPage(int pageIndex, int itemIndex) {
        // The bound is pageCount, not pages.size(), so a trailing page holding only the add button
        // is never a target. The displaced item takes the dragged item's slot, which is valid after
        // the removal.
        int rightpage = pageIndex + 1;
        // 确定将要交换的页存在
        if (rightpage < pageCount) {
            // 得到源页与目标页对象
            Page start = getPage(pageIndex);
            Page land = getPage(rightpage);
            // 得到需要移动的对象
            ShortCut startItem = start.removeShortCut(itemIndex);
            ShortCut landItem = land.removeShortCut(0);
            start.getShortCuts().add(itemIndex, landItem);
            land.getShortCuts().add(0, startItem);
            // 交换两个Item的homeIndex标识。
            // 两个items没有删除操作
            shortCutDao.update(startItem, "home_index = ?", rightpage * 6);
            // For example, dragging item 3 of page 0 gives it home_index 6 and gives the first
            // item of page 1 home_index 3.
            shortCutDao.update(landItem, "home_index = ?", pageIndex * 6 + itemIndex);
        }
        printLayout();
    }

    /**
     * Delete an item on a page
     */
    @Override
    public void deleteItem(int pageIndex, int itemIndex) {
        // The item is read before removal so that the DAO can still be given it to hide.
        ShortCut shortCut = getPage(pageIndex).getShortCuts().get(itemIndex);
        // 删除Page中的ShortCut对象
        getPage(pageIndex).deleteShortCut(itemIndex);
        // 在数据库里面不再显示这个图标，show_in_desktop设置为0
        shortCutDao.update(shortCut, "show_in_desktop =?", 0);

        // The in-memory pages are left one item short. The refresh is what brings the grid back in
        // line with the database.
        fragment.refresh();
    }

    @Override
    public Object getItemAt(int page, int index) {
        // Unlike itemCountInPage, an out-of-range page or index throws here.
        return getPage(page).getShortCuts().get(index);
    }

    /**
     * Returns the precedence of the delete drop zone
     */
    @Override
    public int deleteDropZoneLocation() {
        return 2;
    }

    /**
     * Whether to show or hide the remove drop zone
     */
    @Override
    public boolean showRemoveDropZone() {
        return true; //return a boolean to show or hide the delete drop zone whenever you start to move an item
    }

    /**
     * Override the default page width or return 0 to use default width
     */
    @Override
    public int getPageWidth(int page) {
        return 0; // return 0 to use the default value
    }

    public int getLastIndex() {
        // Sums the sizes of the first pageCount pages only. An add tile placed on the last of
        // those pages is counted, but a page appended after them holding only the add tile is not.
        int i = 0;
        for (int k = 0; k < pageCount; k++) {
            i += getPage(k).getShortCuts().size();
        }
        return i;
    }

    /**
     * Whether the zoom animations when changing pages are disabled
     */
    @Override
    public boolean disableZoomAnimationsOnChangePage() {
        return true;
    }

    /**
     * Number of items on a page, 0 if the page doesn't exist
     */
    @Override
    public int getPageChildCount(int page) {
        Page p = null;
        try {
            // Any exception from getPage, such as an out-of-range index, is swallowed, so the
            // method returns 0 for a page that doesn't exist.
            p = getPage(page);
        } catch (Exception e) {
        }
        return p == null ? 0 : p.getShortCuts().size();
    }

    @Override
    public void printLayout() {
        // Logs every item's name, add tile included, in page order.
        for (Page page : pages) {
            for (ShortCut item : page.getShortCuts()) {
                Log.d("Item", item.getName());
            }
        }
    }

    @Override
    public void notifyAllThingsDone() {
        /**
         * 调用此函数时，事件都完成了，需要调用一下fragment的refresh,刷新gridview
         */

        fragment.refresh();
    }

}
