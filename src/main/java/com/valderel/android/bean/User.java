/*
 * Holds the signed-in user's profile in public fields and keeps it in preferences under fixed
 * "user.*" keys. currentUser builds an instance from those keys, save writes all seven fields back
 * and resumes push, and logout deletes the same keys and stops push. updateVIPState asks the
 * server for the VIP end date. On success processResult works out a new vip value, reloads the
 * stored user through currentUser, sets the value and saves it, so the change reaches preferences
 * only through save.
 */
package com.valderel.android.bean;

import android.content.Context;

import com.valderel.android.base.App;
import com.valderel.android.utils.JPushManager;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.PreferenceUtils;
import com.valderel.android.utils.RequestManager;
import com.valderel.android.utils.StringUtil;

import java.util.HashMap;
import java.util.Locale;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class User {

    public  String username;
    public  String mobile;
    public  String email;
    /**
     * isVip treats 11 as non-VIP and any other value as VIP; processResult writes 4 for an active
     * membership.
     */
    public  int vip;
    public  String picture;
    public  String access_token;
    public  String uid;

    public User(){}
    /**
     * save, logout and currentUser share these keys, so renaming one leaves earlier stored values
     * unread.
     */
    private  static String namekey = "user.name";
    private static String emmailkey = "user.email";
    private static String mobilekey = "user.mobile";
    private static String vipkey = "user.vip";
    private static  String access_token_key = "user.access_token";
    private static  String picturekey = "user.picture";
    private static  String uidKey = "user.uid";

    /**
     * Returns this so a caller can chain save(), as processResult does.
     */
    public User setVip(int vip) {
        this.vip = vip;
        return this;
    }

    /**
     * Overwrites all seven stored keys with this instance's values, so save a fully loaded
     * instance (for example from currentUser) to avoid replacing fields with blanks.
     */
    public void save(){
        PreferenceUtils i = PreferenceUtils.i();
        i.setString(namekey,this.username);
        i.setString(emmailkey,this.email);
        i.setString(mobilekey,this.mobile);
        i.setString(picturekey,this.picture);
        i.setString(access_token_key,this.access_token);
        i.setInteger(vipkey,this.vip);
        i.setString(uidKey,this.uid);
        Context app = App.getContext();
        JPushManager.i().resumePush(app);
    }

    /**
     * Clears only the stored keys; this object's fields keep their values.
     */
    public void logout(){
        PreferenceUtils i = PreferenceUtils.i();
        i.delete(namekey);
        i.delete(emmailkey);
        i.delete(mobilekey);
        i.delete(vipkey);
        i.delete(access_token_key);
        i.delete(picturekey);
        i.delete(uidKey);
        Context app = App.getContext();
        JPushManager.i().stopPush(app);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("username:"+username)
                .append("\nmobile:"+mobile)
                .append("\nemail:"+email)
                .append("\nVIP:"+vip+"  \nisVIP:"+isVip())
                .append("\npicture:"+picture)
                ;
        return sb.toString();
    }

    /**
     * Builds a new instance on each call with no caching, so edits to it take effect only after
     * save().
     */
    public static   User currentUser(){
        PreferenceUtils i = PreferenceUtils.i();
        User user = new User();
        user.username = i.getString(namekey);
        user.email = i.getString(emmailkey);
        user.picture = i.getString(picturekey);
        user.access_token = i.getString(access_token_key);
        user.vip = i.getInteger(vipkey);
        user.mobile = i.getString(mobilekey);
        user.uid =i.getString(uidKey);
        return user;
    }


    /**
     * Example: vip 4 gives true, vip 11 gives false, and vip 0 also gives true.
     */
    public boolean isVip() {
        return vip != 11;
    }

    /**
     * Sends an empty parameter map and does nothing on error, so a failed request leaves the
     * stored VIP state as it was.
     */
    public static  void updateVIPState(Context context){
        RequestManager requestManager = new RequestManager(context, null);
        String url = "https://db.pharmadata.example/api/index.php/User/User/TokenGetViptrial";
        requestManager.plainRequest(url, new HashMap<String, String>(), new RequestManager.StateRequestListener<String>() {
            @Override
            public void onSuccess(String resp, String url) {
                processResult(resp);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private static void processResult(String resp) {
        // This default is only saved when type is 1 and an end date is present.
        int vipState = 11;
        LogUtil.d("response",resp);
        try {
            JSONObject json = new JSONObject(resp);
            int type = json.getInt("type");
            // Any other type leaves the stored user unchanged.
            if (type == 1){
                JSONObject user = new JSONObject(json.getString("data"));
                String end = user.getString("member_vipendtime");
                // An empty end date returns before saving, so the stored vip value stays.
                if(StringUtil.isEmpty(end)){
                    return;
                }
                // VIP stays valid through the whole end day
                DateTime endDate = new DateTime(end);
                // Example: an end value of a bare day parses as that day's midnight, and plus one
                // day gives the next midnight, so the gap turns negative only after the end day is
                // over.
                endDate =  endDate.plusDays(1);
                long endTime =  endDate.toCalendar(Locale.getDefault()).getTimeInMillis();
                long gap = endTime - System.currentTimeMillis();
                if (gap < 0){
                    vipState = 11;
                }else{
                    vipState = 4;
                }

                User currentUser = User.currentUser();
                currentUser.setVip(vipState).save();

            }
        } catch (Exception e) {
            // A parse failure or a missing "data" or "member_vipendtime" key lands here and skips
            // the save.
            e.printStackTrace();
        }
    }

}
