// Part of the backend stand-in (FakeServer): the mine tab, settings, feedback, help and scan endpoints.
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Data: mine.json (help articles, feedback threads, positions, recognised drugs). */
class MineApi {

    static void register(FakeServer s) {
        // "member" as UserApi answers it, plus data.baseinfo (the share link MinePresenter keeps)
        s.on("member", c -> {
            JsonObject reply = (JsonObject) UserApi.member(s, c);
            reply.getAsJsonObject("data").add("baseinfo", mine(s).get("baseinfo"));
            return reply;
        });
        // ApiStores.onVipTrial (GuidePresenter, MainPresenter): no trial for anyone
        s.on("viptrial", c -> Call.fail(201, "暂无试用资格"));
        // ApiStores.setSignin (MinePresenter): {"data":{"points","totle_date"}}, once a day
        s.on("scorev1/setSignin", c -> {
            JsonObject u = c.need();
            if (u.has("is_signin") && u.get("is_signin").getAsInt() == 1) {
                return Call.fail(201, "今日已签到");
            }
            u.addProperty("is_signin", 1);
            u.addProperty("totle_date", (u.has("totle_date") ? u.get("totle_date").getAsInt() : 0) + 1);
            int points = mine(s).get("signinPoints").getAsInt();
            u.addProperty("score", String.valueOf(Integer.parseInt(u.get("score").getAsString()) + points));
            JsonObject data = new JsonObject();
            data.addProperty("points", points);
            data.addProperty("totle_date", u.get("totle_date").getAsInt());
            return Call.ok(data);
        });
        // ApiStores.setLinginOut (SetAct): forgets the accesstoken
        s.on("user/logout", c -> {
            c.need();
            s.tokens.remove(c.param("accesstoken"));
            return Call.done("退出成功");
        });
        // ApiStores.setSharescore (SetAct, after a share)
        s.on("Scorev1/setSharescore", c -> {
            c.need();
            return Call.done("分享成功");
        });
        // ApiStores.setSpecialPushSwitch (SetAct): keeps the switch
        s.on("user/setspecialpushswitch", c -> {
            c.need().addProperty("special_push_switch", c.intParam("special_push_switch", 0));
            return Call.done("设置成功");
        });
        // ApiStores.onPosition (UserDataPresenter): {"data":[positions]}
        s.on("user/getposition", c -> Call.ok(mine(s).get("positions")));
        // ApiStores.getHelplist (HelpeAct): HelpBean {"data":{"res":[...]}}
        s.on("member/getHelplist", c -> {
            JsonObject data = new JsonObject();
            data.add("res", mine(s).get("helplist"));
            return Call.ok(data);
        });
        // ApiStores.getHelplistChild(art_cat_id) (HelpeSecondAct): HelpSecondBean {"data":{"list":[...]}}
        s.on("member/getHelplistchild", c -> {
            JsonObject data = new JsonObject();
            data.add("list", Call.byField(mine(s).getAsJsonArray("helpchild"), "art_cat_id", c.param("art_cat_id")));
            return Call.ok(data);
        });
        // ApiStores.getHelplistDetail(art_id) (HelpDetail_Act): HelpDetailModel {"data":{"title","content"}}
        s.on("member/getHelplistDetail", c -> {
            JsonArray found = Call.byField(mine(s).getAsJsonArray("helpdetail"), "art_id", c.param("art_id"));
            return found.size() == 0 ? Call.fail(201, "文章不存在") : Call.ok(found.get(0));
        });
        // ApiStores.OnFeedBack (FeedBackAct, FeedBackListAct): FeedBackModel {"data":[threads]};
        // fb_id: that thread; an admin without fb_id: every thread, paged; a user: their own thread
        s.on("member/getFeedback", c -> {
            JsonObject u = c.need();
            JsonArray threads = mine(s).getAsJsonArray("feedback");
            if (!c.param("fb_id").isEmpty()) {
                return Call.ok(Call.byField(threads, "fb_id", c.param("fb_id")));
            }
            if (u.get("is_admin").getAsInt() == 1) {
                return Call.ok(c.page(threads));
            }
            return Call.ok(Call.byField(threads, "uid", u.get("uid").getAsString()));
        });
        // ApiStores.OnSendFeedback(content, fb_id) (FeedBackAct): adds the message to the thread
        s.on("member/sendFeedback", c -> {
            JsonObject u = c.need();
            if (c.param("content").trim().isEmpty()) {
                return Call.fail(201, "反馈消息不能为空");
            }
            chat(s, u, c.param("fb_id"), c.param("content"), 1);
            return Call.done("发送成功");
        });
        // ApiStores.sendFeedbackimg(imgs, fb_id) (FeedBackAct, multipart): adds an image message
        s.on("member/sendFeedbackimg", c -> {
            JsonObject u = c.need();
            if (!c.body.contains("filename=")) {
                return Call.fail(201, "请选择图片");
            }
            chat(s, u, part(c.body, "fb_id"), "${api}static/icon.png", 2);
            return Call.done("发送成功");
        });
        // ApiStores.upDrugPicture (ScanPresenter, multipart "upfile"): ScanPictureResultModel;
        // an empty picture is not recognised
        s.on("identify/identify", c -> {
            Matcher m = Pattern.compile("filename=\"[^\"]*\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n").matcher(c.body);
            if (!m.find()) {
                return Call.fail(201, "请上传图片");
            }
            String rest = c.body.substring(m.end());
            boolean empty = rest.startsWith("\r\n--") || rest.startsWith("--");
            JsonObject data = empty ? new JsonObject() : mine(s).getAsJsonArray("identify").get(0).getAsJsonObject();
            return Call.ok(data);
        });
    }

    private static JsonObject mine(FakeServer s) {
        return s.data("mine").getAsJsonObject();
    }

    /** Appends a message (type 1 text, 2 an image URL) to the thread fb_id, or to the user's own thread (made when missing). */
    private static void chat(FakeServer s, JsonObject u, String fbId, String content, int type) {
        JsonArray threads = mine(s).getAsJsonArray("feedback");
        JsonArray found = fbId.isEmpty() ? Call.byField(threads, "uid", u.get("uid").getAsString()) : Call.byField(threads, "fb_id", fbId);
        JsonObject thread;
        if (found.size() == 0) {
            thread = new JsonObject();
            thread.addProperty("fb_id", String.valueOf(500 + threads.size() + 1));
            thread.addProperty("uid", u.get("uid").getAsString());
            thread.addProperty("nickname", u.get("username").getAsString());
            thread.addProperty("apply_state", "0");
            thread.add("chat", new JsonArray());
            threads.add(thread);
        } else {
            thread = found.get(0).getAsJsonObject();
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        msg.addProperty("with", "");
        msg.addProperty("content", content);
        msg.addProperty("height", "");
        msg.addProperty("head_img", u.get("head_img").getAsString());
        msg.addProperty("is_member", u.get("is_admin").getAsInt() == 1 ? 0 : 1);
        msg.addProperty("type", type);
        thread.getAsJsonArray("chat").add(msg);
    }

    /** A text part of a multipart body. */
    private static String part(String body, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").matcher(body);
        return m.find() ? m.group(1) : "";
    }
}
