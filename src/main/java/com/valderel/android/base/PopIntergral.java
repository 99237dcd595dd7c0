/*
 * Shows an alert pop-up with a circular background whose image is picked by the given type, and
 * dismisses it after four seconds.
 */
package com.valderel.android.base;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.valderel.android.R;
import com.valderel.android.wight.popwindow.PopWindow;

/**
 * 积分提示
 */

public class PopIntergral {

    public PopWindow showIntegral(Activity context, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_alert_integral, null);
        final PopWindow mPopIntegral = new PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        ImageView iv_integral = (ImageView) view.findViewById(R.id.iv_integral);
        // Types 10, 25 and 65 select the readdb icons and 2, 3 and 5 the readnew icons; any other
        // value keeps the layout's own image.
        if(type ==10){
            iv_integral.setImageResource(R.drawable.icon_readdb_first);
        }else if(type==25){
            iv_integral.setImageResource(R.drawable.icon_readdb_second);
        }else if(type ==65){
            iv_integral.setImageResource(R.drawable.icon_readdb_thire);
        }else if(type==2){
            iv_integral.setImageResource(R.drawable.icon_readnew_first);
        }else if(type ==3){
            iv_integral.setImageResource(R.drawable.icon_readnew_second);
        }else if(type==5){
            iv_integral.setImageResource(R.drawable.icon_readnew_thire);
        }

        mPopIntegral.show();
        // The Handler posts to the calling thread's looper and dismisses after 4*1000 = 4000 ms,
        // even if the caller has already dismissed the returned pop-up.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mPopIntegral.dismiss();
            }
        }, 4*1000);
        return mPopIntegral;
    }


}
