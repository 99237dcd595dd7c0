package com.valderel.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class NetWorkReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
       ConnectivityManager connectivityManager= (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A null active network and an unavailable one are both reported as a disconnect.
        if (info==null||!info.isAvailable()){
            Toast.makeText(context, "网络已经断开", Toast.LENGTH_SHORT).show();

        }else {
            // Connection types other than mobile and Wi-Fi show no toast.
            if (info.getType()== ConnectivityManager.TYPE_MOBILE){
                Toast.makeText(context, "链接mobile", Toast.LENGTH_LONG).show();
            }else if (info.getType()==ConnectivityManager.TYPE_WIFI){
                Toast.makeText(context, "链接wifi", Toast.LENGTH_LONG).show();
            }
        }

    }
}
