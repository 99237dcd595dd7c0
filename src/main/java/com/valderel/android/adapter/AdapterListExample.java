/*
 * Shows example rows of four text views whose size follows a chosen level. The factor is 0.86 +
 * level × 0.06, so level 0 gives 0.86 and level 3 gives 1.04. The first bind records base sizes by
 * dividing the layout's pixel sizes by the current factor. Later binds multiply the base by the
 * factor and set the result in sp.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.util.DensityUtil;
import com.valderel.android.util.LogUtil;

public class AdapterListExample extends ListBaseAdapter<String> {


    private float textSizef;
    private float textsize;
    private float textsize1;

    public AdapterListExample(Context context, int textsize_size) {
        super(context);
       textSizef=0.86f+textsize_size*0.06f;

    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_exaple;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView name00 = holder.getView(R.id.tv_txt1);
        TextView name01 = holder.getView(R.id.tv_txt2);
        TextView name02 = holder.getView(R.id.tv_txt3);
        TextView name03 = holder.getView(R.id.tv_txt4);

        // textsize is zero only until the first bind, which measures but does not resize, so that
        // row keeps its layout size. name02 and name03 reuse the base measured from name01.
        if (textsize==0){
            textsize=(name00.getTextSize()) / textSizef;
            textsize1=(name01.getTextSize()) / textSizef;
            LogUtil.e("textsize-->"+textsize+"--text_real-->"+name00.getTextSize());
        }
        else
                   if (textSizef==0){
       }else {
            LogUtil.e("textsize-->"+textsize+"--text_real-->"+name00.getTextSize());
           name00.setTextSize(DensityUtil.px2sp(mContext,textsize * textSizef));
           name01.setTextSize(DensityUtil.px2sp(mContext,textsize1 * textSizef));
           name02.setTextSize(DensityUtil.px2sp(mContext,textsize1 * textSizef));
           name03.setTextSize(DensityUtil.px2sp(mContext,textsize1 * textSizef));
       }
    }

    /**
     * Changing the level after the first bind rescales from the stored base rather than measuring
     * again. Rows take the new size when they are next bound.
     */
    public void setTextSizef(int size){
        textSizef=0.86f+size*0.06f;
    }
}
