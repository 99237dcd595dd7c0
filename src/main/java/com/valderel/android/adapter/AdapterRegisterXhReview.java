/*
 * Shows each XuHaoBean in a register_xh_item_review row, with its shenpingbumen as the title and
 * its xuhao and pdh joined by a slash in the xh view.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.RegistDataBaseTimeModel;

public class AdapterRegisterXhReview extends ListBaseAdapter<RegistDataBaseTimeModel.DataBean.Res.DrupMenuBean.XuHaoBean> {
    public AdapterRegisterXhReview(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_xh_item_review;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tv_name =  (TextView)holder.getView(R.id.title);
        TextView tv_xuhao =  (TextView)holder.getView(R.id.xh);
        TextView tv_pdh =  (TextView)holder.getView(R.id.xh_pdh);
        // Both views are made visible again on every bind, because an earlier bind of the same
        // reused holder may have hidden them.
        tv_pdh.setVisibility(View.VISIBLE);
        tv_xuhao.setVisibility(View.VISIBLE);
        RegistDataBaseTimeModel.DataBean.Res.DrupMenuBean.XuHaoBean item = getDataList().get(position);
        tv_name.setText(item.getShenpingbumen());
        StringBuilder xuhao = new StringBuilder("");
        // If both values are blank, both views are hidden and the text is left empty. If only one
        // is present, the result is "A/" or "/B". If both are present, the result is "A/B": xuhao
        // "12" and pdh "3" give "12/3". The pdh view is only shown or hidden here and is never
        // given text.
        if (item.getXuhao()==null||item.getPdh()==null||item.getXuhao().equals("")||item.getPdh().equals("")){
            if ((item.getXuhao()==null||item.getXuhao().equals(""))&&(item.getPdh()==null||item.getPdh().equals(""))){
                tv_pdh.setVisibility(View.GONE);
                tv_xuhao.setVisibility(View.GONE);

            }else{
                if (item.getXuhao()!=null&&!item.getXuhao().equals(""))
                xuhao.append(item.getXuhao());
                xuhao.append(("/"));
                if (item.getPdh()!=null&&!item.getPdh().equals(""))
                xuhao.append(item.getPdh());

            }
        }else{
            xuhao.append(item.getXuhao());
            xuhao.append(("/"));
            xuhao.append(item.getPdh());
        }
        tv_xuhao.setText(xuhao.toString());
    }
}
