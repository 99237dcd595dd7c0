/*
 * Shows the remark entries of the registration timeline model in item_remarke rows, each with its
 * cleaned remark text and its registration time. The list base adapter supplies the data list and
 * calls getLayoutId and onBindItemHolder for each row.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.RegistDataBaseTimeModel;

public class AdapterRegistDataBaseTiemRemark extends ListBaseAdapter<RegistDataBaseTimeModel.DataBean.Res.AppendBean.BeizhuBean> {


    public AdapterRegistDataBaseTiemRemark(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_remarke;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final RegistDataBaseTimeModel.DataBean.Res.AppendBean.BeizhuBean  item = getDataList().get(position);
        TextView tv_conrent = (TextView)holder.getView(R.id.tv_content);
        String res = item.getBeizhu();
        // Spaces and line breaks are stripped first, so only the </br> tags produce line breaks.
        // For example "a b\n</br>c" becomes "ab</br>c", which then shows "ab" and "c" on two
        // lines.
        if (res!=null){
            res =res.replace(" ","");
            res =res.replace("\r","");
            res =res.replace("\n","");
            res =res.replace("</br>","\n");
            res =res.replace("</Br>","\n");
            tv_conrent.setText(res);
        }

        TextView tv_time = (TextView)holder.getView(R.id.tv_time);

        tv_time.setText(item.getRegtime());
    }
}
