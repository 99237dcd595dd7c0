// Part of the backend stand-in (FakeServer): orders, VIP plans, payment, invoices, the trial form; points, invitations and instruction leaflets.
package com.valderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Data: vip.json (plans, privileges, pay types, each user's orders by uid, invoices by order_no),
 * score.json (tasks, exchange items, each user's points log), invite.json (invitations, rankings),
 * instruction.json (uploaded leaflets). A user's points are users.json "score".
 * Orders stay unpaid (status 1) until a test calls FakeServer.markPaid(order_no); status 2 done, 3 cancelled.
 * has_invoice: 1 a paid order may ask for one, 3 asked (开票中), 2 issued.
 */
class OrderApi {

    /** Seconds an unpaid order may still be paid. */
    private static final int PAY_SECONDS = 30 * 60;
    private static int serial;

    static void register(FakeServer s) {
        // ---- VIP plans (VipMembersAct, AuthorityIntroduced_Act, OrderPerssionAct, VipIntroduceActivity) ----
        // ApiStores.onPayInfo: OrderPayInfoModel
        s.on("order/payInfo", c -> {
            c.need();
            return Call.ok(vip(s).get("payInfo"));
        });
        // ApiStores.vipIntroduceInfo: VipIntroduceInfoModel (data: [{title, lists: [{title}]}])
        s.on("order/vipInfo", c -> Call.ok(vip(s).get("vipInfo")));
        // ApiStores.upadid(adid): the ad click count
        s.on("member/clickAds", c -> Call.ok());
        // ApiStores.save (viptrial/save): the trial application is kept; it grants nothing
        s.on("viptrial/save", c -> {
            JsonObject u = c.need();
            JsonObject form = new JsonObject();
            for (String k : c.params.keySet()) {
                if (!k.equals("accesstoken") && !k.equals("timeStamp") && !k.equals("randStr") && !k.equals("signature")) {
                    form.addProperty(k, c.param(k));
                }
            }
            u.add("pg_trial_form", form);
            return Call.done("提交成功");
        });

        // ---- orders and payment (OrderCreatAct, PayAct, OrderAct/OrderFragment, OrderDetailAct) ----
        // ApiStores.getOrderPaytype: PayTypeModel
        s.on("order/paytype", c -> Call.ok(vip(s).get("paytype")));
        // ApiStores.onCreateOrder(goods_id, channel): CreateOrderModel {order_no, resttime}
        s.on("order/createOrder", c -> {
            JsonObject u = c.need();
            JsonObject plan = null;
            for (JsonElement e : vip(s).getAsJsonObject("payInfo").getAsJsonObject("access_primary").getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(c.param("goods_id"))) {
                    plan = e.getAsJsonObject();
                }
            }
            if (plan == null) {
                return Call.fail(201, "商品不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("order_no", "PG" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++serial));
            for (String f : new String[]{"title", "buy_type", "unit", "productid"}) {
                o.add(f, plan.get(f));
            }
            o.addProperty("real_price", plan.get("real_price").getAsString());
            o.addProperty("grade_image", "${api}static/icon.png");
            o.addProperty("renew_type", 0);
            o.addProperty("has_invoice", 0);
            o.addProperty("status", 1);
            o.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            o.addProperty("created", System.currentTimeMillis());
            o.addProperty("goods_id", c.param("goods_id"));
            o.addProperty("channel", c.param("channel"));
            for (String f : new String[]{"operatetime", "pay_type", "starttime", "endtime"}) {
                o.addProperty(f, "");
            }
            orders(s, u).add(o);
            JsonObject data = new JsonObject();
            data.add("order_no", o.get("order_no"));
            data.addProperty("resttime", PAY_SECONDS);
            return Call.ok(data);
        });
        // ApiStores.getOrderInfo(order_no): OrderDetailModel {res: order}
        s.on("order/orderInfo", c -> {
            JsonObject o = order(s, c);
            JsonObject data = new JsonObject();
            data.add("res", shown(s, o));
            return Call.ok(data);
        });
        // ApiStores.wxTopay(order_no, pay_type "2" WeChat / else Alipay): what the payment SDK is handed
        s.on("order/wxTopay", c -> {
            JsonObject o = shown(s, order(s, c));
            if (o.get("status").getAsInt() != 1) {
                return Call.fail(201, "订单状态已变更，无法支付");
            }
            if (c.param("pay_type").equals("2")) {
                JsonObject wx = new JsonObject();
                // The WeChat parameters here are fixed strings or built from the order number
                // alone, and no order is placed with WeChat Pay. WeChat Pay's app payment needs a
                // prepayid from its unified order API, a random nonce, and a sign computed over
                // all the fields with the merchant key.
                wx.addProperty("appid", "wx-standin");
                wx.addProperty("partnerid", "1000000001");
                wx.addProperty("prepayid", "prepay-" + o.get("order_no").getAsString());
                wx.addProperty("noncestr", "pg");
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("new_sign", FakeServer.md5(o.get("order_no").getAsString()));
                return Call.ok(wx);
            }
            // The Alipay order string carries only the trade number and amount. Alipay's app
            // payment order string also holds the app id, the business content and a signature.
            return Call.ok("out_trade_no=" + o.get("order_no").getAsString() + "&total_amount=" + o.get("real_price").getAsString());
        });
        // ApiStores.getOrder(status "0" all / 1 unpaid / 2 done / 3 cancelled, page): OrderModel {res, count}
        s.on("order", c -> {
            JsonObject u = c.need();
            int status = c.intParam("status", 0);
            JsonArray list = new JsonArray();
            JsonArray all = orders(s, u);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = shown(s, all.get(i).getAsJsonObject());
                if (status == 0 || o.get("status").getAsInt() == status) {
                    list.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("res", c.page(list));
            data.addProperty("count", list.size());
            return Call.ok(data);
        });
        // ApiStores.orderCancel(order_no): only an unpaid order
        s.on("order/orderCancel", c -> {
            JsonObject o = order(s, c);
            if (shown(s, o).get("status").getAsInt() != 1) {
                return Call.fail(201, "该订单不能取消");
            }
            o.addProperty("status", 3);
            o.addProperty("operatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return Call.done("取消成功");
        });
        // ApiStores.delOrder(order_no)
        s.on("order/delOrder", c -> {
            JsonObject o = order(s, c);
            orders(s, c.need()).remove(o);
            return Call.done("删除成功");
        });
        // ApiStores.invoiceInfo(order_no): InvoiceModel, the invoice asked for that order
        s.on("order/invoiceInfo", c -> {
            JsonObject o = order(s, c);
            JsonElement inv = vip(s).getAsJsonObject("invoices").get(o.get("order_no").getAsString());
            return inv == null ? Call.fail(201, "暂无发票信息") : Call.ok(inv);
        });
        // ApiStores.addInvoice(order_no, invoice_type, is_paper, name, number, ...): only for a paid order
        s.on("order/addInvoice", c -> {
            JsonObject o = order(s, c);
            if (shown(s, o).get("status").getAsInt() != 2) {
                return Call.fail(201, "订单未支付，不能开发票");
            }
            JsonObject inv = new JsonObject();
            for (String f : new String[]{"name", "number", "real_name", "mobile", "email", "address", "bank",
                    "company_bank", "company_address", "company_tel"}) {
                inv.addProperty(f, c.param(f));
            }
            inv.addProperty("invoice_type", c.intParam("invoice_type", 1));
            inv.addProperty("is_paper", c.intParam("is_paper", 0));
            inv.addProperty("status", 1);
            vip(s).getAsJsonObject("invoices").add(o.get("order_no").getAsString(), inv);
            o.addProperty("has_invoice", 3);
            return Call.done("提交成功");
        });

        // ---- points (IntegralAct, IntegralListFragment, IntergralDetailFragment, PointsForAct, IntegralConversionAct) ----
        // ApiStores.onScore (Scorev1): PiontsForModel {base, scoreList}
        s.on("Scorev1", c -> {
            JsonObject u = c.need();
            JsonObject data = new JsonObject();
            JsonObject base = score(s).getAsJsonObject("base").deepCopy();
            base.addProperty("score", u.get("score").getAsString());
            data.add("base", base);
            JsonArray tasks = score(s).getAsJsonArray("scoreList").deepCopy();
            for (JsonElement g : tasks) {
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("list")) {
                    if (t.getAsJsonObject().get("motion").getAsString().equals("signin") && u.has("pg_signed")) {
                        t.getAsJsonObject().addProperty("is_complete", 1);
                        t.getAsJsonObject().addProperty("complete_count", 1);
                        t.getAsJsonObject().addProperty("signin_date", 1);
                    }
                }
            }
            data.add("scoreList", tasks);
            return Call.ok(data);
        });
        // ApiStores.getScoreUseList: InternalModel {base {score, exchange_rule, help_url, vip_grade}, scoreList}
        s.on("scorev1/getScoreUseList", c -> {
            JsonObject u = c.need();
            JsonObject base = score(s).getAsJsonObject("useBase").deepCopy();
            base.addProperty("score", points(u));
            base.addProperty("vip_grade", u.get("vip_grade").getAsInt());
            JsonObject data = new JsonObject();
            data.add("base", base);
            data.add("scoreList", score(s).get("useList"));
            return Call.ok(data);
        });
        // ApiStores.setSignin: once a day, +5 ({"points", "totle_date"})
        s.on("scorev1/setSignin", c -> {
            JsonObject u = c.need();
            if (u.has("pg_signed")) {
                return Call.fail(201, "今天已经签到过了");
            }
            u.addProperty("pg_signed", 1);
            addPoints(s, u, 5, "每日签到");
            JsonObject data = new JsonObject();
            data.addProperty("points", 5);
            data.addProperty("totle_date", 1);
            return Call.ok(data);
        });
        // ApiStores.setSharescore(motion): +2 for a share
        s.on("Scorev1/setSharescore", c -> {
            addPoints(s, c.need(), 2, "分享资讯");
            return Call.done("分享成功，积分+2");
        });
        // ApiStores.getScoreList(page, pageSize): IntegralListModel {list, score, count}, newest first
        s.on("Scorev1/getScoreList", c -> {
            JsonObject u = c.need();
            JsonArray log = userList(score(s).getAsJsonObject("log"), u);
            JsonObject data = new JsonObject();
            data.add("list", c.page(log));
            data.addProperty("score", u.get("score").getAsString());
            data.addProperty("count", log.size());
            return Call.ok(data);
        });
        // ApiStores.getScoreChangeLog(page, pageSize): ScoreChangeLog {logList, base {score}}
        s.on("scorev1/getScoreChangeLog", c -> {
            JsonObject u = c.need();
            JsonObject data = new JsonObject();
            data.add("logList", c.page(userList(score(s).getAsJsonObject("changeLog"), u)));
            JsonObject base = new JsonObject();
            base.addProperty("score", u.get("score").getAsString());
            data.add("base", base);
            return Call.ok(data);
        });
        // ApiStores.exchangeScore(num, motion): {"data": {"mysocre"}}; records the exchange (membership is not changed here)
        s.on("Scorev1/exchangeScore", c -> {
            JsonObject u = c.need();
            JsonObject item = null;
            for (JsonElement e : score(s).getAsJsonArray("useList")) {
                if (e.getAsJsonObject().get("motion").getAsString().equals(c.param("motion"))) {
                    item = e.getAsJsonObject();
                }
            }
            int num = Math.max(1, c.intParam("num", 1));
            if (item == null) {
                return Call.fail(201, "兑换项目不存在");
            }
            int cost = item.get("point").getAsInt() * num;
            if (points(u) < cost) {
                return Call.fail(201, "积分不足");
            }
            addPoints(s, u, -cost, item.get("title").getAsString());
            JsonObject change = new JsonObject();
            change.add("title", item.get("title"));
            change.addProperty("time_add", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            change.addProperty("time_end", "");
            change.addProperty("vip_daystr", item.get("price").getAsString());
            change.addProperty("status_str", "待生效");
            change.addProperty("is_intime", 1);
            userList(score(s).getAsJsonObject("changeLog"), u).add(change);
            JsonObject data = new JsonObject();
            data.addProperty("mysocre", String.valueOf(points(u)));
            return Call.ok(data);
        });

        // ---- invitations (InvitionAct, InvitionListFragment, InvitionRankFragment) ----
        // ApiStores.onInviter(page, pageSize): InvitionModel {base, page, count, res}
        s.on("scorev1/getInviter", c -> {
            JsonObject u = c.need();
            JsonObject base = invite(s).getAsJsonObject("base").deepCopy();
            base.addProperty("invite_code", "VAL" + u.get("uid").getAsString());
            JsonArray list = userList(invite(s).getAsJsonObject("invited"), u);
            JsonObject data = new JsonObject();
            data.add("base", base);
            data.addProperty("page", Math.max(1, c.intParam("page", 1)));
            data.addProperty("count", list.size());
            data.add("res", c.page(list));
            return Call.ok(data);
        });
        // ApiStores.onInviterMonth / getInviterTotal: InviterRankModel {res, owner}
        s.on("Scorev1/getInvitermonth", c -> Call.ok(rank(invite(s).getAsJsonArray("month"), c.need())));
        s.on("Scorev1/getInvitertotal", c -> Call.ok(rank(invite(s).getAsJsonArray("total"), c.need())));
        // ApiStores.inviterPercentage: InvitionRankModel {top, percentage}
        s.on("scorev1/inviterPercentage", c -> {
            c.need();
            return Call.ok(invite(s).get("percentage"));
        });

        for (String img : new String[]{"img/invite1.png", "img/invite2.png", "img/leaflet501.png", "img/leaflet503.png"}) {
            s.plain(img, c -> PNG);
        }

        // ---- instruction leaflets (CollectionInstructionListAct, its fragments, UploadInstructionAct) ----
        // ApiStores.getInstructionList(type "-1" all / status, page, pageSize): InstructionListModel
        s.on("upload_instruction/index", c -> {
            JsonObject u = c.need();
            int type = c.intParam("type", -1);
            JsonArray list = new JsonArray();
            JsonArray all = leaflets(s).getAsJsonArray("list");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject l = all.get(i).getAsJsonObject();
                if (l.get("uid").getAsString().equals(u.get("uid").getAsString()) && (type == -1 || l.get("status").getAsInt() == type)) {
                    list.add(l);
                }
            }
            JsonObject data = new JsonObject();
            data.add("res", c.page(list));
            data.addProperty("count", list.size());
            data.add("upload_msg", leaflets(s).get("upload_msg"));
            data.addProperty("upload_status", true);
            return Call.ok(data);
        });
        // ApiStores.getInstructionDetail(id): InstructionDetailModel
        s.on("upload_instruction/detail", c -> Call.ok(leaflet(s, c)));
        // ApiStores.addInstruction(product_name, ..., file_path, image_path): a new leaflet, under review (status 0)
        s.on("upload_instruction/add", c -> {
            JsonObject u = c.need();
            if (c.param("product_name").isEmpty() || c.param("company_name").isEmpty()) {
                return Call.fail(201, "请填写完整信息");
            }
            JsonObject l = new JsonObject();
            JsonArray all = leaflets(s).getAsJsonArray("list");
            l.addProperty("id", String.valueOf(600 + all.size()));
            l.addProperty("uid", u.get("uid").getAsString());
            l.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            keepLeaflet(c, l);
            all.add(l);
            return Call.done("提交成功，等待审核");
        });
        // ApiStores.editInstruction(id, ...): changes it and sends it back to review
        s.on("upload_instruction/edit", c -> {
            JsonObject l = leaflet(s, c);
            keepLeaflet(c, l);
            return Call.done("修改成功，等待审核");
        });
        // ApiStores.uploadFiles(type, parts): one {url} per file part
        s.on("upload_instruction/upload", c -> {
            c.need();
            JsonArray out = new JsonArray();
            int n = c.body.split("filename=", -1).length - 1;
            for (int i = 0; i < Math.max(1, n); i++) {
                JsonObject f = new JsonObject();
                f.addProperty("url", "${api}" + (c.param("type").equals("2") ? "file/" : "img/") + "upload" + (++serial) + (c.param("type").equals("2") ? ".pdf" : ".png"));
                out.add(f);
            }
            return Call.ok(out);
        });
    }

    /** A 1x1 PNG for the invitation posters and leaflet photos the data names. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static JsonObject vip(FakeServer s) {
        return s.data("vip").getAsJsonObject();
    }

    private static JsonObject score(FakeServer s) {
        return s.data("score").getAsJsonObject();
    }

    private static JsonObject invite(FakeServer s) {
        return s.data("invite").getAsJsonObject();
    }

    private static JsonObject leaflets(FakeServer s) {
        return s.data("instruction").getAsJsonObject();
    }

    /** The user's list in a {uid: [...]} table (made empty when absent). */
    private static JsonArray userList(JsonObject table, JsonObject u) {
        String uid = u.get("uid").getAsString();
        if (!table.has(uid)) {
            table.add(uid, new JsonArray());
        }
        return table.getAsJsonArray(uid);
    }

    private static JsonArray orders(FakeServer s, JsonObject u) {
        return userList(vip(s).getAsJsonObject("orders"), u);
    }

    /** The user's order named by order_no, or answers 201 at once. */
    private static JsonObject order(FakeServer s, Call c) {
        for (JsonElement e : orders(s, c.need())) {
            if (e.getAsJsonObject().get("order_no").getAsString().equals(c.param("order_no"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Call.Answer(Call.fail(201, "订单不存在"));
    }

    /** The order as sent: paid (markPaid) shows status 2, an unpaid one its seconds left (resttime). */
    private static JsonObject shown(FakeServer s, JsonObject o) {
        JsonObject out = o.deepCopy();
        if (o.get("status").getAsInt() == 1 && s.isPaid(o.get("order_no").getAsString())) {
            out.addProperty("status", 2);
            out.addProperty("pay_type", "微信支付");
        }
        if (out.get("status").getAsInt() == 2 && out.get("has_invoice").getAsInt() == 0) {
            out.addProperty("has_invoice", 1);
        }
        long created = o.has("created") ? o.get("created").getAsLong() : System.currentTimeMillis();
        out.addProperty("resttime", out.get("status").getAsInt() == 1
                ? Math.max(0, PAY_SECONDS - (int) ((System.currentTimeMillis() - created) / 1000)) : 0);
        out.addProperty("username", "");
        return out;
    }

    private static int points(JsonObject u) {
        try {
            return Integer.parseInt(u.get("score").getAsString());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static void addPoints(FakeServer s, JsonObject u, int n, String title) {
        u.addProperty("score", String.valueOf(points(u) + n));
        JsonObject entry = new JsonObject();
        entry.addProperty("title", title);
        entry.addProperty("time_add", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        entry.addProperty("points", (n >= 0 ? "+" : "") + n);
        JsonArray log = userList(score(s).getAsJsonObject("log"), u);
        JsonArray newest = new JsonArray();
        newest.add(entry);
        newest.addAll(log);
        score(s).getAsJsonObject("log").add(u.get("uid").getAsString(), newest);
    }

    /** {res: the ranking, owner: the user's own line or null}. */
    private static JsonObject rank(JsonArray list, JsonObject u) {
        JsonObject data = new JsonObject();
        data.add("res", list);
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("username").getAsString().equals(u.get("username").getAsString())) {
                data.add("owner", e);
            }
        }
        return data;
    }

    /** The user's leaflet named by id, or answers 201 at once. */
    private static JsonObject leaflet(FakeServer s, Call c) {
        JsonObject u = c.need();
        for (JsonElement e : leaflets(s).getAsJsonArray("list")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("id").getAsString().equals(c.param("id")) && l.get("uid").getAsString().equals(u.get("uid").getAsString())) {
                return l;
            }
        }
        throw new Call.Answer(Call.fail(201, "说明书不存在"));
    }

    /** Keeps the posted fields; file_path / image_path are JSON arrays of {url[, title]} ("" for none). */
    private static void keepLeaflet(Call c, JsonObject l) {
        for (String f : new String[]{"product_name", "common_name", "company_name", "approval_num", "approval_date", "modified_date"}) {
            l.addProperty(f, c.param(f));
        }
        for (String f : new String[]{"file_path", "image_path"}) {
            l.add(f, c.param(f).trim().startsWith("[") ? JsonParser.parseString(c.param(f)) : new JsonArray());
        }
        l.addProperty("status", 0);
        l.addProperty("reason", "");
        l.addProperty("update_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }
}
