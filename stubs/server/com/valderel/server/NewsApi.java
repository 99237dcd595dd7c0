// Part of the backend stand-in (FakeServer): news, comments, favourite news, messages and subscriptions.
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Data: news.json (categories, news, hot words, comments, messages, subscriptions). Favourites and praises are kept on the user. */
class NewsApi {

    static void register(FakeServer s) {
        // ApiStores.loadCategoryList: CateGoryModel
        s.on("news/getCategoryList", c -> {
            JsonObject data = new JsonObject();
            data.add("categoryList", news(s).get("categories"));
            return Call.ok(data);
        });
        // ApiStores.loadNewsList(cate_id, pageSize, page): NewsModel {res, count};
        // ApiStores.geSearchWords({searchwords, cate_id, page, pageSize}): SearchwordsModel {res:{newsLists, categoryLists}, count}
        s.on("news", c -> {
            JsonArray news = news(s).getAsJsonArray("news");
            JsonObject data = new JsonObject();
            if (c.params.containsKey("searchwords")) {
                JsonArray found = Call.filter(news, c.param("searchwords"), "title", "description", "keywords");
                JsonArray cats = new JsonArray();
                for (JsonElement cat : news(s).getAsJsonArray("categories")) {
                    JsonObject o = new JsonObject();
                    String cid = cat.getAsJsonObject().get("cid").getAsString();
                    o.addProperty("cate_id", cid);
                    o.addProperty("name", cat.getAsJsonObject().get("cate_name").getAsString());
                    o.addProperty("all_count", Call.byField(found, "cate_id", cid).size());
                    cats.add(o);
                }
                JsonArray inCat = c.param("cate_id").isEmpty() || "0".equals(c.param("cate_id")) ? found : Call.byField(found, "cate_id", c.param("cate_id"));
                JsonObject res = new JsonObject();
                res.add("newsLists", c.page(inCat));
                res.add("categoryLists", cats);
                data.add("res", res);
                data.addProperty("count", inCat.size());
            } else {
                JsonArray inCat = Call.byField(news, "cate_id", c.param("cate_id"));
                data.add("res", c.page(inCat));
                data.addProperty("count", inCat.size());
            }
            return Call.ok(data);
        });
        // ApiStores.getHotsearchLists: NewSearchModel {hotList:[{searchword}]}
        s.on("news/getHotsearchLists", c -> {
            JsonArray hot = new JsonArray();
            for (JsonElement w : news(s).getAsJsonArray("hot")) {
                JsonObject o = new JsonObject();
                o.addProperty("searchword", w.getAsString());
                hot.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("hotList", hot);
            return Call.ok(data);
        });
        // ApiStores.getDetail(aid): NewDetailModel {newsinfo, otherNews}; 11028 when there is no such article
        s.on("news/getDetail", c -> {
            JsonObject n = find(news(s).getAsJsonArray("news"), "id", c.param("aid"));
            if (n == null) {
                return Call.fail(11028, "文章不存在");
            }
            JsonObject info = n.deepCopy();
            JsonObject u = c.user();
            info.addProperty("is_fav", u != null && has(u, "pf_favs", c.param("aid")) ? "1" : "0");
            info.addProperty("is_praise", u != null && has(u, "pf_praised", "a" + c.param("aid")) ? 1 : 0);
            JsonArray other = new JsonArray();
            for (JsonElement e : Call.byField(news(s).getAsJsonArray("news"), "cate_id", n.get("cate_id").getAsString())) {
                if (!e.getAsJsonObject().get("id").getAsString().equals(c.param("aid"))) {
                    other.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("newsinfo", info);
            data.add("otherNews", other);
            return Call.ok(data);
        });
        // ApiStores.getComment(aid, pageSize, page): CommentBean {commentList, count}, first-level comments
        s.on("news/getComment", c -> {
            JsonArray top = new JsonArray();
            for (JsonElement e : Call.byField(comments(s), "aid", c.param("aid"))) {
                if ("0".equals(e.getAsJsonObject().get("pid").getAsString())) {
                    JsonObject o = comment(s, c, e.getAsJsonObject());
                    o.addProperty("count_comment", Call.byField(comments(s), "pid", o.get("id").getAsString()).size());
                    top.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("commentList", c.page(top));
            data.addProperty("count", top.size());
            return Call.ok(data);
        });
        // ApiStores.getCommentDetail(aid, comment_pid, ..): CommentDatailBean; ApiStores.getCommentList(comment_pid, cid, ..): NewsCommentDetailBean
        FakeServer.Handler replies = c -> {
            JsonObject parent = find(comments(s), "id", c.param("comment_pid"));
            if (parent == null) {
                return Call.fail(11028, "评论不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : Call.byField(comments(s), "pid", c.param("comment_pid"))) {
                list.add(comment(s, c, e.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("commentLists", comment(s, c, parent));
            data.add("commentList", c.page(list));
            data.addProperty("countList", list.size());
            return Call.ok(data);
        };
        s.on("news/getCommentchild", replies);
        s.on("member/getCommentList", replies);
        // ApiStores.onCommentArticle(aid, content) / onCommentuser(aid, comment_pid, content): kept; CommentSuFaBean
        s.on("news/commentArticle", c -> {
            JsonObject u = c.need();
            if (c.param("content").trim().isEmpty()) {
                return Call.fail(201, "评论内容不能为空");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(100 + comments(s).size()));
            o.addProperty("aid", c.param("aid"));
            o.addProperty("pid", c.param("comment_pid").isEmpty() ? "0" : c.param("comment_pid"));
            o.addProperty("uid", u.get("uid").getAsString());
            o.addProperty("nickname", u.has("username") ? u.get("username").getAsString() : "");
            o.addProperty("head_img", "static/icon.png");
            o.addProperty("ip_area", "本地");
            o.addProperty("content", java.net.URLDecoder.decode(c.param("content"), "UTF-8"));
            o.addProperty("addtime", "2026-12-16 08:00");
            o.addProperty("praise_num", "0");
            comments(s).add(o);
            return points("评论成功");
        });
        // ApiStores.onPraiseComment(accesstoken, comment_pid): one praise per user and comment
        s.on("news/praiseComment", c -> {
            JsonObject u = c.need();
            JsonObject o = find(comments(s), "id", c.param("comment_pid"));
            if (o == null) {
                return Call.fail(11028, "评论不存在");
            }
            if (!add(u, "pf_praised", "c" + c.param("comment_pid"))) {
                return Call.fail(201, "已点赞");
            }
            o.addProperty("praise_num", String.valueOf(o.get("praise_num").getAsInt() + 1));
            return points("点赞成功");
        });
        // ApiStores.praiseArticle(aid)
        s.on("news/praiseArticle", c -> {
            JsonObject u = c.need();
            JsonObject n = find(news(s).getAsJsonArray("news"), "id", c.param("aid"));
            if (n == null) {
                return Call.fail(11028, "文章不存在");
            }
            if (!add(u, "pf_praised", "a" + c.param("aid"))) {
                return Call.fail(201, "已点赞");
            }
            n.addProperty("praise_count", String.valueOf(n.get("praise_count").getAsInt() + 1));
            return points("点赞成功");
        });
        // ApiStores.setFavnews(art_id) / OnCancelFavnews(favid = art_id) / onFavoritenew(page, pageSize): SubscribeNewModel
        s.on("news/setFavnews", c -> {
            add(c.need(), "pf_favs", c.param("art_id"));
            return Call.done("收藏成功");
        });
        s.on("member/cancelFavnews", c -> {
            JsonArray favs = list(c.need(), "pf_favs");
            for (int i = 0; i < favs.size(); i++) {
                if (favs.get(i).getAsString().equals(c.param("favid"))) {
                    favs.remove(i);
                    return Call.done("取消成功");
                }
            }
            return Call.fail(201, "未收藏");
        });
        s.on("member/getFavoritenews", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : list(c.need(), "pf_favs")) {
                JsonObject n = find(news(s).getAsJsonArray("news"), "id", id.getAsString());
                if (n != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("art_id", id.getAsString());
                    o.addProperty("favid", id.getAsString());
                    o.addProperty("news_title", n.get("title").getAsString());
                    o.addProperty("pic_title", n.get("pic_title").getAsString());
                    o.addProperty("tag_name", n.get("tag_name").getAsString());
                    o.addProperty("create_time", n.get("create_time").getAsString());
                    out.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("newsLists", c.page(out));
            data.addProperty("count", out.size());
            return Call.ok(data);
        });
        // ApiStores.onPublicMsg(page, pageSize): SystemMessageModel {res, noread, count}
        s.on("member/getPublicMsg", c -> {
            c.need();
            JsonArray all = news(s).getAsJsonArray("messages");
            JsonObject data = new JsonObject();
            data.add("res", c.page(all));
            data.addProperty("noread", Call.byField(all, "is_read", "0").size());
            data.addProperty("count", all.size());
            return Call.ok(data);
        });
        // ApiStores.onInformation(page, pageSize): InformationModel, replies to the user's comments
        s.on("member/getInformation", c -> {
            JsonObject u = c.need();
            JsonArray out = new JsonArray();
            for (JsonElement e : comments(s)) {
                JsonObject r = e.getAsJsonObject();
                JsonObject parent = find(comments(s), "id", r.get("pid").getAsString());
                if (parent != null && parent.get("uid").getAsString().equals(u.get("uid").getAsString())) {
                    JsonObject o = r.deepCopy();
                    JsonObject n = find(news(s).getAsJsonArray("news"), "id", r.get("aid").getAsString());
                    o.addProperty("art_title", n == null ? "" : n.get("title").getAsString());
                    o.addProperty("isview", 0);
                    out.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("commentList", c.page(out));
            data.addProperty("noview", String.valueOf(out.size()));
            data.addProperty("countList", out.size());
            return Call.ok(data);
        });
        // ApiStores.getMessageDetail / getMessageDetailSec(msgid): MessageDetailModel; marks it read
        FakeServer.Handler message = c -> {
            JsonObject m = find(news(s).getAsJsonArray("messages"), "id", c.param("msgid"));
            if (m == null) {
                return Call.fail(11028, "消息不存在");
            }
            m.addProperty("is_read", 1);
            return Call.ok(m);
        };
        s.on("member/messageDetail", message);
        s.on("member/messageDetailSec", message);
        s.on("member/messageDelete", c -> {
            JsonArray all = news(s).getAsJsonArray("messages");
            JsonObject m = find(all, "id", c.param("msgid"));
            if (m != null) {
                all.remove(m);
            }
            return Call.done("删除成功");
        });
        s.on("member/newsDelete", c -> Call.done("删除成功"));
        s.on("member/msgread", c -> {
            for (JsonElement e : news(s).getAsJsonArray("messages")) {
                e.getAsJsonObject().addProperty("is_read", 1);
            }
            return Call.ok();
        });
        s.on("member/newsread", c -> Call.ok());
        // subscriptions: rss/wherecat (SubscriBeTitle), rss/where (SubscribeConditionModel {res, count}, keywords filter),
        // /rss and rss/zhuce (SubscribeStatusModel), rss/delrsswhere, rss/dblist (SubscribeDBListModel), rss/zhuceshouli
        s.on("rss/wherecat", c -> Call.ok(news(s).get("rssDb")));
        s.on("rss/where", c -> {
            c.need();
            JsonArray found = Call.filter(news(s).getAsJsonArray("rss"), c.param("keywords"), "keywords", "subscribe_title");
            if (!c.param("dbname").isEmpty()) {
                found = Call.byField(found, "dbname", c.param("dbname"));
            }
            JsonObject data = new JsonObject();
            data.add("res", c.page(found));
            data.addProperty("count", found.size());
            return Call.ok(data);
        });
        FakeServer.Handler status = c -> {
            c.need();
            JsonArray all = news(s).getAsJsonArray("rssStatus");
            JsonObject data = new JsonObject();
            data.add("res", c.page(all));
            data.addProperty("count", all.size());
            return Call.ok(data);
        };
        s.on("rss", status);
        s.on("rss/zhuce", status);
        s.on("rss/delrsswhere", c -> {
            c.need();
            JsonArray all = news(s).getAsJsonArray("rss");
            JsonObject o = find(all, "id", c.param("id"));
            if (o == null) {
                return Call.fail(201, "订阅不存在");
            }
            all.remove(o);
            return Call.done("删除成功");
        });
        // the databases one may subscribe to; rule 0 (open) for a member, else the record's rule (2: become a member) and tips
        s.on("rss/dblist", c -> {
            JsonObject u = c.user();
            JsonArray dbs = news(s).getAsJsonArray("rssDb").deepCopy();
            if (u != null && u.has("is_vip") && u.get("is_vip").getAsInt() == 1) {
                for (JsonElement e : dbs) {
                    e.getAsJsonObject().addProperty("rule", 0);
                }
            }
            JsonObject data = new JsonObject();
            data.add("rssdblist", dbs);
            data.add("area", news(s).get("area"));
            return Call.ok(data);
        });
        s.on("rss/zhuceshouli", c -> Call.ok(news(s).get("shouli")));
        // ApiStores.OnZhuCeInput({keywords, ..}): SubscribeConfirmationModel, the titles holding the keywords
        s.on("rss/zhuceinput", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Call.filter(news(s).getAsJsonArray("rssStatus"), c.param("keywords"), "title")) {
                out.add(e.getAsJsonObject().get("title").getAsString());
            }
            return Call.ok(out);
        });
        // ApiStores.loadSysPushInfo(id) (DBPushListAct): SysPushModel {res}, the database updates of a push
        s.on("member/dynamicmsg", c -> {
            JsonObject data = new JsonObject();
            data.add("res", Call.byField(news(s).getAsJsonArray("dynamic"), "id", c.param("id")));
            return Call.ok(data);
        });
        // ApiStores.onFavoritedb / OnCancelFavdb(favid): the user's favourite records (SubscribeModel {res})
        s.on("member/getFavoritedb", c -> {
            c.need();
            JsonObject data = new JsonObject();
            data.add("res", c.page(news(s).getAsJsonArray("favdb")));
            return Call.ok(data);
        });
        s.on("member/cancelFavdb", c -> {
            c.need();
            JsonObject o = find(news(s).getAsJsonArray("favdb"), "favid", c.param("favid"));
            if (o == null) {
                return Call.fail(201, "未收藏");
            }
            news(s).getAsJsonArray("favdb").remove(o);
            return Call.done("取消成功");
        });
        // ApiStores.tongzhivip(id) (OpenVipAct) and noLongerRemind: acknowledged
        s.on("member/userchange", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("content", "<p>您的VIP订单" + c.param("id") + "待支付</p>");
            data.addProperty("push_type", 2);
            return Call.ok(data);
        });
        s.on("member/noLongerRemind", c -> Call.ok());
        // a new subscription is a member's right: 11048 (a permission code) for the others
        s.on("rss/addwhere", c -> {
            JsonObject u = c.need();
            if (!u.has("is_vip") || u.get("is_vip").getAsInt() != 1) {
                return Call.fail(11048, "开通会员后可新增订阅");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(100 + news(s).getAsJsonArray("rss").size()));
            for (String f : new String[]{"dbname", "keywords", "area", "category", "subscribe_title", "send_title", "send_email", "send_notice"}) {
                o.addProperty(f, c.param(f));
            }
            o.addProperty("head_title", c.param("dbname"));
            o.addProperty("addtime", "2026-12-16");
            news(s).getAsJsonArray("rss").add(o);
            return Call.done("订阅成功");
        });
    }

    /** CommentSuFaBean: {"code":200,"msg":msg,"data":{"isadd_point":0}} (no points in the stand-in). */
    private static JsonObject points(String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("isadd_point", 0);
        JsonObject r = Call.done(msg);
        r.add("data", data);
        return r;
    }

    private static JsonObject news(FakeServer s) {
        return s.data("news").getAsJsonObject();
    }

    private static JsonArray comments(FakeServer s) {
        return news(s).getAsJsonArray("comments");
    }

    /**
     * A comment as the beans read it: is_praise for the asking user; is_master 1 for a comment or a reply to one,
     * else 0 with the replied reply's nickname and content (aply_nickname, aply_content).
     */
    private static JsonObject comment(FakeServer s, Call c, JsonObject e) {
        JsonObject o = e.deepCopy();
        JsonObject u = c.user();
        o.addProperty("is_praise", u != null && has(u, "pf_praised", "c" + e.get("id").getAsString()) ? 1 : 0);
        JsonObject parent = find(comments(s), "id", e.get("pid").getAsString());
        boolean master = parent == null || "0".equals(parent.get("pid").getAsString());
        o.addProperty("is_master", master ? 1 : 0);
        o.addProperty("aply_nickname", master ? "" : parent.get("nickname").getAsString());
        o.addProperty("aply_content", master ? "" : parent.get("content").getAsString());
        return o;
    }

    static JsonObject find(JsonArray items, String field, String value) {
        JsonArray found = Call.byField(items, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray list(JsonObject u, String name) {
        if (!u.has(name)) {
            u.add(name, new JsonArray());
        }
        return u.getAsJsonArray(name);
    }

    private static boolean has(JsonObject u, String name, String value) {
        for (JsonElement e : list(u, name)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the value to the user's list; false when it is there already. */
    private static boolean add(JsonObject u, String name, String value) {
        if (has(u, name, value)) {
            return false;
        }
        list(u, name).add(value);
        return true;
    }
}
