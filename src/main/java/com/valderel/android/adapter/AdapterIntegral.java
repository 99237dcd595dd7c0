/*
 * Binds each reward row of a points list to item_intergral: its title, its description, a
 * "current/required 分" label, and a progress bar comparing the user's points with the row's cost.
 * The user's points live in one adapter-wide field, so setUserIntergral must be called before rows
 * bind for the bars to show the right value. Tapping the redeem text reports the row position to
 * the registered OnShareOrSign callback.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.InternalModel;
import com.valderel.android.util.FalseClickListener;

public class AdapterIntegral extends ListBaseAdapter<InternalModel.DataBean.ScoreListBean> {

    private OnShareOrSign onShareOrSign;
    /**
     * Every row shares this value; it stays zero until setUserIntergral is called.
     */
    private int mUserIntergral;
    public AdapterIntegral(Context context) {
        super(context);
    }

    public void setOnShareOrSign(OnShareOrSign onShareOrSign) {
        this.onShareOrSign = onShareOrSign;
    }

    public void setUserIntergral(int mUserIntergral) {
        this.mUserIntergral = mUserIntergral;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_intergral;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
     final   InternalModel.DataBean.ScoreListBean bean = getDataList().get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_points= holder.getView(R.id.tv_points);
      final   TextView tv_pointfor = holder.getView(R.id.tv_pointfor);
        TextView tv_points_precent = holder.getView(R.id.tv_points_precent);
        ProgressBar npb_progress = (ProgressBar) holder.getView(R.id.npb_progress);
        tv_points_precent.setText(new StringBuffer().append( mUserIntergral).append("/").append(bean.getPoint()).append("分"));
        // getPoint must hold a plain integer string, or parseInt throws. With 120 points and a
        // cost of "500", the label reads 120/500分 and the bar fills to 120 of 500.
        npb_progress.setMax(Integer.parseInt(bean.getPoint()));
        npb_progress.setProgress(Integer.parseInt(String.valueOf(mUserIntergral)));
        tv_title.setText(bean.getTitle());
        tv_points.setText(bean.getDesc()) ;
        tv_pointfor.setText("立即兑换");
         tv_pointfor.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Taps that the debounce helper flags as repeats within 1000 ms are ignored. The
                 // callback is skipped when none is registered, and it receives the position
                 // captured at bind time.
                 if (!FalseClickListener.INSTANCE.isFastDoubleClick(tv_pointfor.getId(),1000L)){
                     if (onShareOrSign!=null)
                         onShareOrSign.onShareOrSign(position);
                 }
             }
         });
    }
    public interface OnShareOrSign{
        void onShareOrSign(int p);
    }
}
