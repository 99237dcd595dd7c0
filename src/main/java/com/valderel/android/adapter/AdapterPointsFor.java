/*
 * Binds a points-task list with two row types. Type 0 rows are section titles; for the sign-in
 * section they also show a step view of per-day points and a sign-in button. Type 1 rows are
 * single tasks with a progress bar, an icon looked up by the task's motion name and an action
 * button. Both types pass a button tap through a double-click check with a 1000 window, then hand
 * the motion string to the registered OnShareOrSign. The call is skipped when no callback is set.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.BaseMultiAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.PiontsForModel;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.wight.stepview.StepsView1;

public class AdapterPointsFor extends BaseMultiAdapter<PiontsForModel.DataBean.ScoreListBean.ListBean> {
    private OnShareOrSign onShareOrSign;

    public AdapterPointsFor(Context context) {
        super(context);
        // View type 0 maps to the section-title layout and 1 to the task layout. onBindItemHolder
        // branches on the item's own getItemType, so any value other than 0 is bound as a task.
        addItemType(0, R.layout.item_title
        );
        addItemType(1, R.layout.item_points);
    }

    public void setOnShareOrSign(OnShareOrSign onShareOrSign) {
        this.onShareOrSign = onShareOrSign;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        PiontsForModel.DataBean.ScoreListBean.ListBean model = getDataList().get(position);

        if (model.getItemType() == 0) {
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            StepsView1 stepsView = (StepsView1) holder.getView(R.id.steps_view);
            TextView tv_points = (TextView) holder.getView(R.id.tv_points);
            tvTitle.setText(model.getTitle());
            // Only a title row whose motion is "signin" shows the step view and the button. The
            // null check runs first, so a missing motion simply hides both.
            if (model.getMotion () != null &&model.getMotion().equals("signin") ) {
                stepsView.setLabels(new String[7]);
                // is_complete 0 means not yet signed in: the button is enabled and the step view
                // is told so. Any other value disables the button.
                if(model.getIs_complete()==0){
                    tv_points.setEnabled(true);
                    stepsView.setIs_singin(false);
                }else {
                    tv_points.setEnabled(false);
                    stepsView.setIs_singin(true);
                }
                // point holds comma-separated per-step values, e.g. "5,10,15" gives three labels.
                // signin_date sets how far the steps are marked completed.
                stepsView.setLabelsIntergral(model.getPoint().split(","));
                stepsView.setCompletedPosition(model.getSignin_date());
                tv_points.setText(model.getButton_title());
                tv_points.setVisibility(View.VISIBLE);
                stepsView.setVisibility(View.VISIBLE);
                tv_points.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are forwarded only when isFastDoubleClick, keyed by this view's id,
                        // does not report a fast repeat within the 1000 window.
                        if (!FalseClickListener.INSTANCE.isFastDoubleClick(tv_points.getId(), 1000)) {
                            if (onShareOrSign != null)
                                onShareOrSign.onShareOrSign(model.getMotion());
                        }
                    }
                });



            }else {
                stepsView.setVisibility(View.GONE);
                tv_points.setVisibility(View.GONE);
            }
        } else {
            // motion is captured once so the click listener sends the value bound with this row.
            String motion = model.getMotion();
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvDescription = (TextView) holder.getView(R.id.tv_description);
            TextView tv_points = (TextView) holder.getView(R.id.tv_points);
            ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
            TextView tvPointsPrecent = (TextView) holder.getView(R.id.tv_points_precent);
            ProgressBar progressBar = (ProgressBar) holder.getView(R.id.npb_progress);
            tvTitle.setText(model.getTitle());
            tvDescription.setText(model.getDesc());
            // The three time-based motions get a 分 unit and all others 次, e.g. complete_count 3
            // and count "10" on a count task gives "3/10 次".
            switch (model.getMotion()) {
                case "readtime":
                case "searchtime":
                case "searchcount":
                    tvPointsPrecent.setText(new StringBuffer().append(model.getComplete_count())
                            .append("/")
                            .append(model.getCount()).append(" 分")
                    );
                    break;
                default:
                    tvPointsPrecent.setText(new StringBuffer().append(model.getComplete_count())
                            .append("/")
                            .append(model.getCount()).append(" 次")
                    );
                    break;
            }

            // count arrives as a string and must parse as an integer to size the bar.
            progressBar.setMax(Integer.parseInt(model.getCount()));
            progressBar.setProgress(model.getComplete_count());
            // The button and icon are re-enabled on every bind because a recycled row may have
            // been disabled by a completed sign-in task.
            tv_points.setEnabled(true);
            ivHead.setEnabled(true);
            // The icon name is "icon_" plus the motion, e.g. "readtime" looks up icon_readtime.
            ivHead.setImageResource(getImageResourceId("icon_" + model.getMotion()));
            // An unfinished task shows its button title, or the point value when that title is
            // null or empty. A finished task shows the button title, and only sign-in is then
            // disabled.
            if (model.getIs_complete() == 0) {
                if (model.getButton_title() != null && !model.getButton_title().equals(""))
                    tv_points.setText(model.getButton_title());
                else tv_points.setText(model.getPoint());
            } else {
                tv_points.setText(model.getButton_title());
                if (model.getMotion().equals("signin")) {
                    tv_points.setEnabled(false);
                    ivHead.setEnabled(false);
                }

            }
            tv_points.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FalseClickListener.INSTANCE.isFastDoubleClick(tv_points.getId(), 1000)) {
                        if (onShareOrSign != null)
                            onShareOrSign.onShareOrSign(motion);
                    }
                }
            });

        }


    }

    // falls back to the sign-in icon when no drawable matches the name
    private int getImageResourceId(String resourceName) {
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        // getIdentifier returns 0 when the app package has no drawable of that name, which
        // triggers the fallback.
        int rId = mContext.getResources().getIdentifier(resourceName, "drawable", appInfo.packageName);
        if (rId == 0) {
            return mContext.getResources().getIdentifier("icon_signin", "drawable", appInfo.packageName);
        } else {
            return rId;
        }
    }

    public interface OnShareOrSign {
        void onShareOrSign(String tag);
    }


}
