package com.valderel.android.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.CommonAdapter;
import com.valderel.android.adapter.ViewHolder;
import com.valderel.android.db.ShortCutDao;
import com.valderel.android.shortcut.ShortCut;

import java.util.ArrayList;

public class PickShortCutPopupWindow extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {
    ArrayList<ShortCut> shortCuts;
    private Context mContext;
    private ShortCutDao shortCutDao;
    private ListView listView;
    /**
     * Desktop slot given to the picked shortcut. Only the five-argument showAtLocation sets it, so
     * it stays 0 if the inherited showAtLocation is used.
     */
    private int index;

    public PickShortCutPopupWindow(Context context) {
        shortCutDao = new ShortCutDao(context);


        View view = LayoutInflater.from(context).inflate(R.layout.pop_short_cut_pick, null);
        view.setOnClickListener(this);
        setContentView(view);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Transparent background; with outside touch and focus enabled, the popup can be closed by
        // touching outside it or with the back key.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setFocusable(true);
        initViews(view);
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.lv_short_cut_pick);
        // Loads only rows whose show_in_desktop is "0", meaning shortcuts not yet on the desktop.
        shortCuts = shortCutDao.find("where show_in_desktop = ?", new String[]{"0"});
        if (shortCuts != null) {
            // On an empty result the list is hidden and the placeholder text is shown, but the
            // adapter is still attached. On a null result neither happens.
            if (shortCuts.size() < 1) {
                listView.setVisibility(View.GONE);
                view.findViewById(R.id.tv_short_cut_pick).setVisibility(View.VISIBLE);
            }
            ListAdapter adapter = new ListAdapter(mContext, shortCuts, R.layout.item_left_menu);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Two separate updates. The first marks the shortcut as shown, and the second stores the
        // slot as home_index; for example, showAtLocation(..., 3) puts it in slot 3.
        shortCutDao.update(shortCuts.get(position), "show_in_desktop = ?", 1);
        shortCutDao.update(shortCuts.get(position), "home_index = ?", index);
        dismiss();
    }

    public void showAtLocation(View parent, int gravity, int x, int y, int index) {
        this.index = index;
        super.showAtLocation(parent, gravity, x, y);
    }

    class ListAdapter extends CommonAdapter<ShortCut> {

        /**
         * @param mContext   上下文
         * @param mData      数据
         * @param layoutRes  布局id
         */
        public ListAdapter(Context mContext, ArrayList<ShortCut> mData, int layoutRes) {
            super(mContext, mData, layoutRes);
        }

        @Override
        public void setView(ViewHolder holder, int position, ShortCut data) {
            TextView tvSubName = (TextView) holder.getView(R.id.tv_name_item_db_list);
            tvSubName.setText(data.getName());
            // Puts the shortcut's small icon resource at the left of its name.
            tvSubName.setCompoundDrawablesWithIntrinsicBounds(PickShortCutPopupWindow.this.mContext.getResources().getDrawable(data.getSmallIcon()), null, null, null);
            holder.setTextView(R.id.tv_name_item_db_list, data.getName());
        }
    }
}
