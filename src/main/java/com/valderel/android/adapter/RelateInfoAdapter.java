/*
 * Adapter for related-info entries that shows a name and a secondary source text per row, filling
 * gaps from the owning database bean.
 */
package com.valderel.android.adapter;

import android.content.Context;

import com.valderel.android.R;
import com.valderel.android.bean.DBDetail;
import com.valderel.android.bean.DBListBean;

import java.util.ArrayList;
import java.util.List;

public class RelateInfoAdapter extends CommonAdapter<DBDetail.RelatedInfoEntity> {
    private DBListBean mBean;
    public RelateInfoAdapter(Context context, List<DBDetail.RelatedInfoEntity> datas, int layoutId,DBListBean bean) {
        super(context, (ArrayList<DBDetail.RelatedInfoEntity>) datas, layoutId);
        this.mBean = bean;
    }

    @Override
    public void setView(ViewHolder holder, int pos, DBDetail.RelatedInfoEntity t) {
        String name = t.getName();
        String name_ext = t.getName_ext();
        // A null name falls back to the bean's display name, so the bean must be non-null whenever
        // an entry lacks a name; a null extension shows as empty text.
        if(name == null){
            name =mBean.getDisplayName();
        }
        if(name_ext == null){
            name_ext = "";
        }
      holder.setTextView(R.id.tv_name_item_db_list,name).setTextView(R.id.tv_source_item_db_list,name_ext);
    }
}
