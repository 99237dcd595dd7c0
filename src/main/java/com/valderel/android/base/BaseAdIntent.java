/*
 * Turns a tapped ad into navigation: each goAdInent entry point logs an analytics event, then
 * opens one screen chosen from the ad's fields. An ad whose hastrans is "1" always opens the
 * transfer page. Otherwise its integer type picks the screen: a news detail, a VIP purchase, the
 * invitation page, a database search, a token-carrying web page or the collection list, and any
 * other type falls back to a web view of the link. Several branches also queue a statistics record
 * on App.app.adStatisticsModel. Types 6 and 7 additionally send a signed click report through
 * clickAds, and type 7 reads its destination from the ad link, parsed by strConoverHas.
 */
package com.valderel.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valderel.android.firebaseanaly_instance.AnalyticsStaticInnerSingleton;
import com.valderel.android.modle.ADModel;
import com.valderel.android.ui.ad_transfer_page.AdTransferPageAct;
import com.valderel.android.ui.collect_instruction.CollectionInstructionListAct;
import com.valderel.android.ui.danbiao_databse.CommonDBSearchBaseAct;
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct;
import com.valderel.android.ui.invitation.InvitionAct;
import com.valderel.android.ui.login_regist.login.LoginUtil;
import com.valderel.android.ui.new_core.news_detail.NewDetailAct;
import com.valderel.android.ui.order_core.vip_combo.VipMembersAct;
import com.valderel.android.util.LogUtil;
import com.valderel.android.util.RxDeviceTool;
import com.valderel.android.util.SHA;
import com.valderel.android.util.StringUtils;
import com.valderel.android.web.CommonWebAct;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Every member is static and reads the current user from App.app at call time, so behaviour
 * depends on who is logged in when the tap happens.
 */
public class BaseAdIntent {
    /** A detail-page ad: opened as the banner ad it carries the same fields as. */
    public static void goAdInent(Context context, String timeType, ADModel.DataBean.DbDetailAdBean ad) {
        // The Gson round trip writes the detail ad as JSON and reads it back as a banner ad, so
        // only fields whose JSON names match carry over. Title is passed as null, and that null
        // reaches the analytics call.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        goAdInent(context, timeType, gson.fromJson(gson.toJson(ad), ADModel.DataBean.BannerAdBean.class), null);
    }

    /**
     * Unlike the three-argument overload, this one marks its intents with FLAG_ACTIVITY_NEW_TASK,
     * except for types 8 and 9. It also queues a statistic for type 2, takes commonId from the
     * link rather than the bean, and forwards timeType to the fallback web page.
     */
    public static void goAdInent(Context context, String timeType, ADModel.DataBean.BannerAdBean bannerAdBean,String title){
        // A null ad is ignored before anything is logged or started.
        if(bannerAdBean==null) return;
        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("ad_img",title,""+bannerAdBean.getAdid());
        // The null check comes first, so an ad without a hastrans value goes to the type switch
        // instead of throwing.
        if(bannerAdBean.getHastrans()!=null&&bannerAdBean.getHastrans().equals("1")){
            Intent sendIntent = new Intent(context, AdTransferPageAct.class);
            sendIntent.putExtra("adtitle",bannerAdBean.getAdtitle());
            sendIntent.putExtra("adid",String.valueOf(bannerAdBean.getAdid()));
            // The whole bean travels as an extra, which compiles only because BannerAdBean is
            // Serializable or Parcelable.
            sendIntent.putExtra("bean", bannerAdBean);
            // NEW_TASK lets the start succeed when context is not an Activity, such as the
            // application context.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(sendIntent);
        }else {
            if(bannerAdBean.getType()==2){
                Intent detailIntent =new Intent(context,NewDetailAct.class);
                // Statistics record: ad id, placement id, user id, client name and access time in
                // whole seconds, e.g. a clock reading of 12345 ms is stored as "12".
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("ad_id", String.valueOf(bannerAdBean.getAdid()));
                map1.put("adp_id", String.valueOf(bannerAdBean.getAc_id()));
                // getUserInfo() is dereferenced without a check, so a user info object must exist
                // whenever an ad of type 2, 5, 6 or 7 is tapped.
                map1.put("uid", App.app.getUserInfo().getUid());
                map1.put("client", "Android");
                map1.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                // Type 2 records through addBgl, while types 5, 6 and 7 use addLal; both receive
                // the same set of keys.
                App.app.adStatisticsModel.addBgl(map1);
                detailIntent.putExtra("aid",bannerAdBean.getArid());
                detailIntent.putExtra("adid",bannerAdBean.getAdid());
                detailIntent.putExtra("acid",bannerAdBean.getAc_id());
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(detailIntent);
            }
            else if(bannerAdBean.getType()==5){
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("ad_id", String.valueOf(bannerAdBean.getAdid()));
                map1.put("adp_id", String.valueOf(bannerAdBean.getAc_id()));
                map1.put("uid", App.app.getUserInfo().getUid());
                map1.put("client", "Android");
                map1.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                App.app.adStatisticsModel.addLal(map1);
                Intent detailIntent =new Intent(context,VipMembersAct.class);
                detailIntent.putExtra("vip_grade",App.app.getUserInfo().getVip_grade());
                detailIntent.putExtra("adid",bannerAdBean.getAdid());
                detailIntent.putExtra("goods_id",bannerAdBean.getGoods_id());
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(detailIntent);
            }else if(bannerAdBean.getType()==6){
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("ad_id", String.valueOf(bannerAdBean.getAdid()));
                map1.put("adp_id", String.valueOf(bannerAdBean.getAc_id()));
                map1.put("uid", App.app.getUserInfo().getUid());
                map1.put("client", "Android");
                map1.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                App.app.adStatisticsModel.addLal(map1);
                // Besides the queued statistic, type 6 reports the click to the server at once
                // through clickAds.
                clickAds(String.valueOf(bannerAdBean.getAdid()));
                Intent detailIntent =new Intent(context,InvitionAct.class);
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(detailIntent);
            }
            else if(bannerAdBean.getType()==7){
                // The click report and the statistic both go out before the link is parsed, so
                // they happen even when the link leads to no screen.
                clickAds(String.valueOf(bannerAdBean.getAdid()));
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("ad_id", String.valueOf(bannerAdBean.getAdid()));
                map1.put("adp_id", String.valueOf(bannerAdBean.getAc_id()));
                map1.put("uid", App.app.getUserInfo().getUid());
                map1.put("client", "Android");
                map1.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                App.app.adStatisticsModel.addLal(map1);
                // The link is read as a query string. For example,
                // "href=a&title=T&type=3&side_href=s" makes the next branch open
                // HealthInsuranceDataBaseAct with href "s" and allhref "a".
                HashMap<String ,String> lmap=strConoverHas(bannerAdBean.getLink());
                // Without a usable side_href, the else-if opens the generic search using href
                // itself. If href, title or type is missing, neither branch runs and no screen
                // opens.
                if(lmap.get("side_href")!=null&&!lmap.get("side_href").equals("")&&lmap.get("href")!=null&&lmap.get("title")!=null&&lmap.get("type")!=null){
                    Intent intent = new Intent(context, HealthInsuranceDataBaseAct.class);
                    intent.putExtra("href",lmap.get("side_href"));
                    intent.putExtra("title",lmap.get("title"));
                    intent.putExtra("allhref",lmap.get("href"));
                    intent.putExtra("type",lmap.get("type"));
                    // commonId is optional in the link; when absent, the extra is a null String.
                    intent.putExtra("commonId",lmap.get("commonId"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else if(lmap.get("href")!=null&&lmap.get("title")!=null&&lmap.get("type")!=null){
                    Intent intent =new Intent(context.getApplicationContext(), CommonDBSearchBaseAct.class);
                    intent.putExtra("href",lmap.get("href"));
                    intent.putExtra("title",lmap.get("title"));
                    intent.putExtra("type",lmap.get("type"));
                    intent.putExtra("commonId",lmap.get("commonId"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }else if(bannerAdBean.getType()==8){
                // Types 8 and 9 need a logged-in user; otherwise the login check runs and nothing
                // opens. The cast requires context to be an Activity in that case.
                if(!LoginUtil.isLogin()){
                    LoginUtil.checkLogin(((Activity) context));
                    return;
                }
                Intent intent = new Intent(context, CommonWebAct.class);
                // Parameters are appended after a "?", so a link "/page" becomes
                // "/page?client=Android&accesstoken=<token>".
                intent.putExtra("url",bannerAdBean.getLink()+"?client=Android&accesstoken="+App.app.getUserInfo().getAccesstoken());
                intent.putExtra("title",bannerAdBean.getAdtitle());
                intent.putExtra("adid",bannerAdBean.getAdid());
                intent.putExtra("acid",bannerAdBean.getAc_id());
                // Only this branch passes show_rightlael, and it passes false; the fallback web
                // page omits the extra.
                intent.putExtra("show_rightlael",false);
                context.startActivity(intent);
            }else if(bannerAdBean.getType()==9){
                if(!LoginUtil.isLogin()){
                    LoginUtil.checkLogin(((Activity) context));
                    return;
                }
                Intent intent = new Intent(context, CollectionInstructionListAct.class);
                context.startActivity(intent);
            }
            else {
                Intent sendIntent = new Intent(context, CommonWebAct.class);
                sendIntent.putExtra("url",bannerAdBean.getLink());
                sendIntent.putExtra("title",bannerAdBean.getAdtitle());
                sendIntent.putExtra("adid",bannerAdBean.getAdid());
                sendIntent.putExtra("acid",bannerAdBean.getAc_id());
                sendIntent.putExtra("time_type", timeType);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(sendIntent);
            }
        }
    }


    // Reports an ad click with a signed request (timestamp + random string).
    private static void clickAds(String adid){
        HashMap<String ,Object> map = new HashMap<>();
        // SHA.arithmetic signs the seconds timestamp together with a fresh random string, and all
        // three values travel with the request.
        String randomStr = SHA.getRandomString();
        String timeStamps = String.valueOf(System.currentTimeMillis() / 1000);
        String sha1String = SHA.arithmetic(timeStamps, randomStr);
        map.put("timeStamp", timeStamps);
        map.put("randStr", randomStr);
        map.put("signature", sha1String);
        // accesstoken and uid are added only when user info and that value exist, so a click from
        // a signed-out user still goes out without them.
        if(App.app.getUserInfo()!=null&&App.app.getUserInfo().getAccesstoken()!=null)
            map.put("accesstoken", App.app.getUserInfo().getAccesstoken());
        map.put("client", "Android");
        map.put("version", RxDeviceTool.getAppVersionName(App.app));
        map.put("adid",adid);
        if(App.app.getUserInfo()!=null&&App.app.getUserInfo().getUid()!=null)
            map.put("uid", App.app.getUserInfo().getUid());
        // Fire-and-forget GET: onError does nothing, and a response is only decrypted with
        // SHA.decrypt and logged, so callers never learn the outcome.
        OkHttpUtils.get()
                .url(new StringBuffer("https://api.example/").append("member/clickAds").toString())
                .params(StringUtils.transform(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("response--->"+ SHA.decrypt(response));
                    }
                });
    }


    // Parses "key=value&key=value" into a map; pairs without a value are skipped.
    public static HashMap<String ,String> strConoverHas(String baseLink){
        // A null link yields an empty map, never null, so callers can call get on the result
        // directly.
        HashMap<String,String> map = new HashMap<>();
        if(baseLink!=null){
            String[] keyStrs = baseLink.split("&");
            for(int i=0;keyStrs.length>i;i++){
                // Splitting on "=" keeps only the first two parts: "a=b=c" stores a→b, while "a="
                // and "a" store nothing because split drops trailing empty strings. With "x=1&x=2"
                // the later pair wins, giving x→2.
                String[] keys=keyStrs[i].split("=");
                if(keys.length>1)
                    map.put(keys[0],keys[1]);
            }
        }
        return  map;
    }






    /**
     * Overload without a time type: it sets no NEW_TASK flag on any intent and adds adpid to the
     * transfer page. It also takes commonId from the bean and queues no statistic for type 2.
     */
    public static void goAdInent(Context context, ADModel.DataBean.BannerAdBean bannerAdBean,String title){
        if(bannerAdBean==null) return;
        // The analytics label wraps title in a fixed prefix and suffix; a null title becomes the
        // text "null" inside it.
        AnalyticsStaticInnerSingleton.getInstance().addMatomoAnalytics("ad_img",
                "APP_ "+title+"_广告","" + bannerAdBean.getAdid());
        if(bannerAdBean.getHastrans()!=null&&bannerAdBean.getHastrans().equals("1")){
            Intent sendIntent = new Intent(context, AdTransferPageAct.class);
            sendIntent.putExtra("adtitle",bannerAdBean.getAdtitle());
            sendIntent.putExtra("adid",String.valueOf(bannerAdBean.getAdid()));
            // Unlike the four-argument overload, the transfer page here also receives the
            // placement id as adpid.
            sendIntent.putExtra("adpid", String.valueOf(bannerAdBean.getAc_id()));
            sendIntent.putExtra("bean", bannerAdBean);
            context.startActivity(sendIntent);
        }else {
            // Type 2 opens the article here without queuing any statistic.
            if(bannerAdBean.getType()==2){
                Intent detailIntent =new Intent(context, NewDetailAct.class);
                detailIntent.putExtra("aid",bannerAdBean.getArid());
                detailIntent.putExtra("adid",bannerAdBean.getAdid());
                detailIntent.putExtra("acid",bannerAdBean.getAc_id());
                context.startActivity(detailIntent);
            }
            else if(bannerAdBean.getType()==5){
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("ad_id", String.valueOf(bannerAdBean.getAdid()));
                map1.put("adp_id", String.valueOf(bannerAdBean.getAc_id()));
                map1.put("uid", App.app.getUserInfo().getUid());
                map1.put("client", "Android");
                map1.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                App.app.adStatisticsModel.addLal(map1);
                Intent detailIntent =new Intent(context,VipMembersAct.class);
                detailIntent.putExtra("vip_grade",App.app.getUserInfo().getVip_grade());
                detailIntent.putExtra("adid",bannerAdBean.getAdid());
                detailIntent.putExtra("goods_id",bannerAdBean.getGoods_id());
                context.startActivity(detailIntent);
            }else if(bannerAdBean.getType()==6){
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("ad_id", String.valueOf(bannerAdBean.getAdid()));
                map1.put("adp_id", String.valueOf(bannerAdBean.getAc_id()));
                map1.put("uid", App.app.getUserInfo().getUid());
                map1.put("client", "Android");
                map1.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                App.app.adStatisticsModel.addLal(map1);
                clickAds(String.valueOf(bannerAdBean.getAdid()));
                context.startActivity(new Intent(context, InvitionAct.class));
            }
            else if(bannerAdBean.getType()==7){
                clickAds(String.valueOf(bannerAdBean.getAdid()));
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("ad_id", String.valueOf(bannerAdBean.getAdid()));
                map1.put("adp_id", String.valueOf(bannerAdBean.getAc_id()));
                map1.put("uid", App.app.getUserInfo().getUid());
                map1.put("client", "Android");
                map1.put("access_time", String.valueOf(System.currentTimeMillis() / 1000));
                App.app.adStatisticsModel.addLal(map1);
                HashMap<String ,String> lmap=strConoverHas(bannerAdBean.getLink());
                if(lmap.get("side_href")!=null&&!lmap.get("side_href").equals("")&&lmap.get("href")!=null&&lmap.get("title")!=null&&lmap.get("type")!=null){
                    Intent intent = new Intent(context, HealthInsuranceDataBaseAct.class);
                    intent.putExtra("href",lmap.get("side_href"));
                    intent.putExtra("title",lmap.get("title"));
                    intent.putExtra("allhref",lmap.get("href"));
                    intent.putExtra("type",lmap.get("type"));
                    // Here commonId comes from the bean rather than from the parsed link.
                    intent.putExtra("commonId",bannerAdBean.getCommonId());
                    context.startActivity(intent);
                }else if(lmap.get("href")!=null&&lmap.get("title")!=null&&lmap.get("type")!=null){
                    Intent intent =new Intent(context.getApplicationContext(), CommonDBSearchBaseAct.class);
                    intent.putExtra("href",lmap.get("href"));
                    intent.putExtra("title",lmap.get("title"));
                    intent.putExtra("type",lmap.get("type"));
                    intent.putExtra("commonId",bannerAdBean.getCommonId());
                    context.startActivity(intent);
                }
            }else if(bannerAdBean.getType()==8){
                if(!LoginUtil.isLogin()){
                    LoginUtil.checkLogin(((Activity) context));
                    return;
                }
                Intent intent = new Intent(context, CommonWebAct.class);
                intent.putExtra("url",bannerAdBean.getLink()+"?client=Android&accesstoken="+App.app.getUserInfo().getAccesstoken());
                intent.putExtra("title",bannerAdBean.getAdtitle());
                intent.putExtra("adid",bannerAdBean.getAdid());
                intent.putExtra("acid",bannerAdBean.getAc_id());
                intent.putExtra("show_rightlael",false);
                context.startActivity(intent);
            }else if(bannerAdBean.getType()==9){
                if(!LoginUtil.isLogin()){
                    LoginUtil.checkLogin(((Activity) context));
                    return;
                }
                Intent intent = new Intent(context, CollectionInstructionListAct.class);
                context.startActivity(intent);
            }
            else {
                Intent sendIntent = new Intent(context, CommonWebAct.class);
                sendIntent.putExtra("url",bannerAdBean.getLink());
                sendIntent.putExtra("title",bannerAdBean.getAdtitle());
                sendIntent.putExtra("adid",bannerAdBean.getAdid());
                sendIntent.putExtra("acid",bannerAdBean.getAc_id());
                context.startActivity(sendIntent);
            }
        }
    }
}
