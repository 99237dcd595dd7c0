/*
 * Shows "name&value" strings as two text columns and scales both to a user-chosen text size step.
 * The first bind measures the layout's own size to derive a base size; later binds apply base
 * times the step factor.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.LogUtil;

public class AdapterDetailExample2 extends ListBaseAdapter<String> {
    /**
     * Base text size in pixels: the layout's size divided by the factor at first measure; 0 until
     * then.
     */
    private float textsize;
    /**
     * Scale factor 0.86 + 0.06 * step; step 0 gives 0.86 and step 2 gives 0.98.
     */
    private float textSizef;
    public  AdapterDetailExample2(Context context, int i){
        super(context);
        textSizef=0.86f+(i*0.06f);
    }

    /**
     * Changes only the factor; rows take the new size when they are next bound.
     */
    public void setTextSizef(int i) {
        textSizef = 0.86f+(i*0.06f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_exaple2;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        String test=getDataList().get(position);
        // Each item must contain '&', since split[1] is read below; text after a second '&' is
        // dropped.
        String[] split = test.split("&");

        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_vaule = holder.getView(R.id.tv_vaule);
        tv_name.setText(split[0]);
        tv_vaule.setText(split[1]);
        // The first bind records the base size and leaves this row at its layout size; from then
        // on both views get base * factor converted back to sp.
        if (textsize==0) {
            textsize=tv_name.getTextSize()/(textSizef);

            LogUtil.e("textsize--->"+tv_name.getTextSize());
        } else if(textSizef!=0) {
            tv_name.setTextSize(DensityUtil.px2sp(mContext,textsize*(textSizef)));
            tv_vaule.setTextSize(DensityUtil.px2sp(mContext,textsize*(textSizef)));
        }

    }
}
