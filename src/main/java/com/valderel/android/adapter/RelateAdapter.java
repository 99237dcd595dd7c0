/*
 * Adapter for related-database entries that shows each entry's database name and hides the source
 * text view that the shared row layout also contains.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;

import com.valderel.android.R;
import com.valderel.android.bean.DBDetail;

import java.util.ArrayList;
import java.util.List;

public class RelateAdapter extends CommonAdapter<DBDetail.RelatedDbEntity> {
    public RelateAdapter(Context context, List<DBDetail.RelatedDbEntity> datas, int layoutId) {
        // The cast requires the caller's list to actually be an ArrayList; any other List type
        // throws ClassCastException.
        super(context, (ArrayList<DBDetail.RelatedDbEntity>) datas, layoutId);
    }

    @Override
    public void setView(ViewHolder holder, int pos, DBDetail.RelatedDbEntity t) {
        holder.setTextView(R.id.tv_name_item_db_list, t.getDbname());
        holder.getView(R.id.tv_source_item_db_list).setVisibility(View.GONE);
    }
}
