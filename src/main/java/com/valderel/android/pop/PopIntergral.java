/*
 * Shows a short-lived alert whose image is picked by the integer argument and which closes itself
 * after 4000 ms. For one value it may also schedule a follow-up PopScoringShow pop-up, depending
 * on a status, a timestamp and a flag read from shared preferences.
 */
package com.valderel.android.pop;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.valderel.android.R;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.TimeUtil;
import com.valderel.android.wight.popwindow.PopWindow;

public class PopIntergral {

    /**
     * The values 10, 25, 65, 2, 3 and 5 each select a drawable, and any other value keeps the
     * layout's own image.
     */
    public PopWindow showIntegral(final Activity context, int data2) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_alert_integral, null);
        PopWindow.Builder builder = new PopWindow.Builder(context);
        final PopWindow mPopIntegral = builder
                .setStyle(PopWindow.PopWindowStyle.PopAlert)

                .setView(inflate)
                .setIsShowCircleBackground(true)
                .create();
        ImageView iv_integral = (ImageView) inflate.findViewById(R.id.iv_integral);
        if (data2 == 10) {
            iv_integral.setImageResource(R.drawable.icon_readdb_first);
        } else if (data2 == 25) {
            iv_integral.setImageResource(R.drawable.icon_readdb_second);

        } else if (data2 == 65) {
            iv_integral.setImageResource(R.drawable.icon_readdb_thire);
            // The follow-up is considered only while the activity is not finishing and "brand_en"
            // is true.
            int brand_type = SharePrenceHelper.getIntData("srcoing_status");
            long sourcing_time = SharePrenceHelper.getLongData("srcoing_time");
            // Current time in seconds since the epoch, compared with the stored "srcoing_time"
            // through TimeUtil.getDistanceTime.
            long current_times = System.currentTimeMillis() / 1000;
            if (!context.isFinishing() && SharePrenceHelper.getBooleanData("brand_en")) {
                // Status 0 always qualifies. Statuses 1, 2 and 3 qualify only when the distance
                // exceeds 43200 (12*60*60), 21600 (6*60*60) and 10080 respectively. For example,
                // status 2 with a distance of 30000 qualifies.
                if (brand_type == 0 || (brand_type == 1 && TimeUtil.getDistanceTime(sourcing_time, current_times) > 12 * 60 * 60)
                        || (brand_type == 3 && TimeUtil.getDistanceTime(sourcing_time, current_times) > 10080)
                        || (brand_type == 2 && TimeUtil.getDistanceTime(sourcing_time, current_times) > 6 * 60 * 60)) {
                    // Runs 7000 ms later on the looper of the calling thread, and any exception
                    // from PopScoringShow is caught there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                new PopScoringShow().popshow(context);
                            } catch (Exception error) {
                                error.toString();
                            }
                        }
                    }, 7000);
                }
            }
        } else if (data2 == 2) {
            iv_integral.setImageResource(R.drawable.icon_readnew_first);

        } else if (data2 == 3) {
            iv_integral.setImageResource(R.drawable.icon_readnew_second);
        } else if (data2 == 5) {
            iv_integral.setImageResource(R.drawable.icon_readnew_thire);
        }
        // The window is shown only if the activity is not finishing, but it is created and
        // returned either way.
        if (!context.isFinishing()) {
            mPopIntegral.show();
            // Dismisses the alert after 4000 ms, unless the activity has started finishing by
            // then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!context.isFinishing()) {
                        mPopIntegral.dismiss();
                    }
                }
            }, 4000);
        }

        return mPopIntegral;
    }
}
