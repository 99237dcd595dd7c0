/*
 * Binds each field of a database record as a label and value pair. When the constructor's type is
 * 2 and the field name is "applicationdocsurl", the value becomes a link text that opens the URL
 * in either PdfAct or CommonWebAct, picked by its file extension. Because rows are recycled, every
 * bind first resets the value view's colour, click listener and clickability.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.wuxiaolong.androidutils.library.LogUtil;
import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.FDADataBase_DetailModel;
import com.valderel.android.ui.danbiao_databse.preview.PdfAct;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.web.CommonWebAct;

public class AdapterFDADataBaseDetail extends ListBaseAdapter<FDADataBase_DetailModel.DataBean> {

    /**
     * Only type 2 turns the document URL field into a link; other types show every value as plain
     * text.
     */
    private int type;

    public  AdapterFDADataBaseDetail(Context context,int type){
        super(context);
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_database_detail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final FDADataBase_DetailModel.DataBean dataBean = getDataList().get(position);

        TextView tv_name=holder.getView(R.id.tv_name);
        final TextView tv_vaule = holder.getView(R.id.tv_vaule);
        // The first time a view is bound, its layout colours are kept in the tag. Later binds
        // restore them, so a recycled view that was tinted as a link goes back to normal.
        if (tv_vaule.getTag() == null) {
            tv_vaule.setTag(tv_vaule.getTextColors());
        }
        tv_vaule.setTextColor((ColorStateList) tv_vaule.getTag());
        // Clears any click handler left from a link row so a plain value cannot open a document.
        tv_vaule.setOnClickListener(null);
        tv_vaule.setClickable(false);
        tv_name.setText(dataBean.getCname());
        tv_vaule.setText(dataBean.getDrup());
        // A null or blank value (after trim) goes to the else branch and shows empty text.
        if(dataBean.getDrup()!=null&&!dataBean.getDrup().trim().equals("")){
            if(type==2){
                // getName() must not be null here, since equals is called on it.
                if(dataBean.getName().equals("applicationdocsurl")){
                    tv_vaule.setText("查看");
                    tv_vaule.setTextColor(mContext.getResources().getColor(R.color.c_ed));
                    tv_vaule.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent;
                            // The match is case sensitive: a URL ending in one of these extensions
                            // opens PdfAct with a fixed title, and any other URL opens the web
                            // screen; both get time_type "db" and the URL.
                            if (dataBean.getDrup().endsWith(".word")||
                                    dataBean.getDrup().endsWith(".doc")||
                                    dataBean.getDrup().endsWith(".excel")||
                                    dataBean.getDrup().endsWith(".xls")||
                                    dataBean.getDrup().endsWith(".jpg")||
                                    dataBean.getDrup().endsWith(".bmp")||
                                    dataBean.getDrup().endsWith(".ppt")||
                                    dataBean.getDrup().endsWith(".pps")||
                                    dataBean.getDrup().endsWith(".gif")||
                                    dataBean.getDrup().endsWith(".jpeg")||
                                    dataBean.getDrup().endsWith(".pdf")) {
                                intent = new Intent(mContext, PdfAct.class);
                                intent.putExtra("title","药品注册与受理数据库");
                                intent.putExtra("time_type","db");
                            } else {
                                intent = new Intent(mContext, CommonWebAct.class);
                                intent.putExtra("time_type","db");
                            }
                            intent.putExtra("url",dataBean.getDrup());
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    tv_vaule.setText(dataBean.getDrup());
                }
                // Logs the record as JSON; a serialisation failure only prints the stack trace and
                // does not stop the bind.
                try {
                    LogUtil.e("dataBean:"+JsonUtils.objectToJson(dataBean));
                } catch (JsonUtils.JsonException e) {
                    e.printStackTrace();
                }
            }else {
                tv_vaule.setText(dataBean.getDrup());
            }

        }else {
               tv_vaule.setText("");
           tv_vaule.setFocusable(false);
        }
    }
}
