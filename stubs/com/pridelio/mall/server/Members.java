// Replacement of the mall backend: the users, the member centre, the seller entry and the mi-fans upgrade of MallServer.
package com.pridelio.mall.server;

import static com.pridelio.mall.server.MallServer.DAY;
import static com.pridelio.mall.server.MallServer.money;
import static com.pridelio.mall.server.MallServer.page;
import static com.pridelio.mall.server.MallServer.str;
import static com.pridelio.mall.server.MallServer.time;

import com.alibaba.fastjson.JSONObject;
import com.pridelio.mall.server.MallServer.Fail;
import com.pridelio.mall.server.MallServer.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The signed-in user's members are the users they referred. A normal member without a paid order
 * stays bound for 7 days from registering (unlockDateNum counts the days left); a purchase or the
 * mi-fans level keeps the binding. Remarks are the signed-in user's own notes on members.
 */
class Members {
    static final int BIND_DAYS = 7;

    private final MallServer s;
    /** The other users by id, oldest registration last. */
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> remarks = new LinkedHashMap<>();
    private final Map<String, JSONObject> applications = new LinkedHashMap<>();
    private double upgradeFee;
    /** The mi-fans upgrade payment the app prepared, or null. */
    private JSONObject upgrade;

    Members(MallServer s) {
        this.s = s;
    }

    void load(JSONObject seed) {
        users.clear();
        remarks.clear();
        applications.clear();
        upgrade = null;
        upgradeFee = seed.getDoubleValue("upgradeFee");
        for (JSONObject m : Catalogue.objects(seed, "members")) {
            JSONObject user = new JSONObject(true);
            user.put("id", m.getString("uid"));
            user.put("userId", m.getString("uid"));
            user.put("nickName", m.getString("nickName"));
            user.put("phone", m.getString("phone"));
            user.put("avatar", Catalogue.IMG + "avatar/" + m.getString("uid") + ".png");
            user.put("groupType", m.getIntValue("groupType"));
            user.put("microShop", m.getIntValue("groupType") == 3 ? 1 : 0);
            user.put("referrerUid", s.userId());
            user.put("registerTime", s.loadedAt - m.getLongValue("registeredDaysAgo") * DAY);
            if (m.containsKey("levelUpDaysAgo")) user.put("levelUpTime", s.loadedAt - m.getLongValue("levelUpDaysAgo") * DAY);
            if (m.containsKey("address")) user.put("address", m.getString("address"));
            users.put(m.getString("uid"), user);
            if (m.containsKey("remark")) remarks.put(m.getString("uid"), m.getString("remark"));
        }
    }

    void addRoutes() {
        s.routes.put("/app/api/customer/center/v1/next/list", this::memberList);
        s.routes.put("/app/api/customer/center/v1/next/detail", b -> detail(member(str(b, "uid"))));
        s.routes.put("/app/api/customer/center/v1/update/remark", b -> {
            remarks.put(member(str(b, "uid")).getString("userId"), str(b, "remark"));
            return "";
        });
        s.routes.put("/app/api/customer/center/v1/next/detail/orderList", b -> page(payHistory(member(str(b, "uid"))), b));

        s.routes.put("/api/user/v1/sellerAdmission/isApply", b -> applications.containsKey(s.userId())
                ? applications.get(s.userId()).getString("state") : "0");
        s.routes.put("/api/user/v1/sellerAdmission/apply", this::apply);

        s.routes.put("/api/mall/micro/giftList", b -> giftList());
        s.routes.put("/api/mall/micro/ifHasNoPayOrder", b -> {
            notMiFan();
            return "";
        });
        s.routes.put("/api/pay/v1/micro/pay", b -> prepareUpgrade(b, false));
        s.routes.put("/api/pay/v1/micro/wxPay", b -> prepareUpgrade(b, true));
    }

    /** Any user by id: the signed-in one or another. */
    JSONObject user(String uid) {
        if (s.userId().equals(uid)) return s.user();
        JSONObject user = users.get(uid);
        if (user == null) throw new Fail(404, "用户不存在");
        return user;
    }

    /** A user the signed-in user referred. */
    private JSONObject member(String uid) {
        JSONObject user = users.get(uid);
        if (user == null || !s.userId().equals(user.getString("referrerUid"))) throw new Fail(404, "会员不存在");
        return user;
    }

    private int unlockDateNum(JSONObject member) {
        if (member.getIntValue("groupType") != 0 || !s.orders.paidOrders(member.getString("userId")).isEmpty()) return 0;
        long days = (s.catalogue.now() - member.getLongValue("registerTime")) / DAY;
        return (int) Math.max(0, BIND_DAYS - days);
    }

    private String remark(JSONObject member) {
        String remark = remarks.get(member.getString("userId"));
        return remark == null ? "" : remark;
    }

    /**
     * The users uid referred, newest first, of the group ("" all, "0" normal, "3" mi-fans) and
     * matching phoneOrName in the phone, nickname or remark; otherResult counts each group of the matching ones.
     */
    private Reply memberList(JSONObject req) {
        String uid = str(req, "uid");
        String group = str(req, "groupType");
        String key = str(req, "phoneOrName").toLowerCase(Locale.ROOT);
        List<JSONObject> referred = new ArrayList<>();
        for (JSONObject u : users.values()) if (uid.equals(u.getString("referrerUid"))) referred.add(u);
        referred.sort((a, b) -> Long.compare(b.getLongValue("registerTime"), a.getLongValue("registerTime")));
        List<JSONObject> rows = new ArrayList<>();
        int matching = 0;
        int normal = 0;
        for (JSONObject u : referred) {
            if (!(u.getString("phone") + " " + u.getString("nickName") + " " + remark(u)).toLowerCase(Locale.ROOT).contains(key)) continue;
            matching++;
            if (u.getIntValue("groupType") == 0) normal++;
            if (!group.isEmpty() && !group.equals(u.getString("groupType"))) continue;
            JSONObject row = new JSONObject(true);
            row.put("uid", u.getString("userId"));
            row.put("userPhoneOrName", u.getString("nickName"));
            row.put("remark", remark(u));
            row.put("registerDate", time(u.getLongValue("registerTime")));
            row.put("levelUpDate", u.containsKey("levelUpTime") ? time(u.getLongValue("levelUpTime")) : "");
            row.put("groupType", u.getIntValue("groupType"));
            row.put("unlockDateNum", unlockDateNum(u));
            rows.add(row);
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("all", matching);
        counts.put("normal", normal);
        counts.put("mifen", matching - normal);
        return new Reply(page(rows, req), counts);
    }

    private JSONObject detail(JSONObject member) {
        boolean normal = member.getIntValue("groupType") == 0;
        JSONObject d = new JSONObject(true);
        d.put("remark", remark(member));
        d.put("phone", member.getString("phone"));
        d.put("nickName", member.getString("nickName"));
        d.put("vipLevel", normal ? "普通会员" : "米粉");
        d.put("upLevelType", normal ? "" : "购买升级");
        d.put("registerDate", time(member.getLongValue("registerTime")));
        d.put("upLevelDate", member.containsKey("levelUpTime") ? time(member.getLongValue("levelUpTime")) : "");
        d.put("unlockDateNum", unlockDateNum(member));
        return d;
    }

    /** The member's paid orders as MemberPayHistory, newest first. */
    private List<JSONObject> payHistory(JSONObject member) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : s.orders.paidOrders(member.getString("userId"))) {
            JSONObject row = new JSONObject(true);
            row.put("payTime", time(o.getLongValue("payTime")));
            row.put("orderNo", o.getString("orderNo"));
            row.put("orderPayAmount", money(s.orders.paidAmount(o)));
            rows.add(row);
        }
        return rows;
    }

    // ---- seller entry ----

    /** One application a user; isApply then answers its state ("1" under review). */
    private String apply(JSONObject req) {
        if (applications.containsKey(s.userId())) throw new Fail(400, "您已提交过入驻申请，请勿重复提交");
        if (str(req, "name").isEmpty()) throw new Fail(400, "请输入联系人姓名");
        if (!str(req, "phone").matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        if (str(req, "sellerName").length() < 2) throw new Fail(400, "店铺名称至少2个字");
        if (str(req, "operationScope").isEmpty()) throw new Fail(400, "请选择经营类目");
        if (str(req, "licenseUrl").isEmpty()) throw new Fail(400, "请上传营业执照");
        JSONObject application = new JSONObject(true);
        for (String key : new String[]{"name", "phone", "sellerName", "operationScope", "licenseUrl"}) application.put(key, str(req, key));
        application.put("createTime", s.catalogue.now());
        application.put("state", "1");
        applications.put(s.userId(), application);
        return "";
    }

    // ---- mi-fans upgrade ----

    private List<JSONObject> giftList() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : s.catalogue.listed(null, "", "")) {
            if (!m.getBooleanValue("gift")) continue;
            JSONObject sku = s.catalogue.firstSku(m);
            JSONObject gift = new JSONObject(true);
            gift.put("goodsId", sku.getString("id"));
            gift.put("goodsName", m.getString("name"));
            gift.put("goodsDesc", m.getString("desc"));
            gift.put("imgUrl", sku.getString("imgurl"));
            gift.put("sellPrice", money(sku.getDoubleValue("sellPrice")));
            list.add(gift);
        }
        return list;
    }

    private void notMiFan() {
        int microShop = s.user().getIntValue("microShop");
        if (microShop == 1 || microShop == 2) throw new Fail(400, "您已经是米粉，无需重复升级");
    }

    /**
     * Checks and keeps the upgrade payment ready (balance 1, Alipay 4, WeChat 3). WeChat and Alipay
     * get the request for their SDK (the stand-in PayUtils answers unpaid); balance gets the failure "unpaid".
     */
    private Object prepareUpgrade(JSONObject req, boolean wechat) {
        notMiFan();
        int type = MallServer.num(req, "payType", 0);
        if (wechat ? type != 3 : type != 1 && type != 4) throw new Fail(400, "支付方式错误");
        if (type == 1) {
            if (!s.payPassword.equals(str(req, "payPassword"))) throw new Fail(400, "支付密码错误");
            if (s.user().getDoubleValue("balance") < upgradeFee) throw new Fail(400, "余额不足");
        }
        upgrade = new JSONObject(true);
        upgrade.put("payType", type);
        upgrade.put("fee", upgradeFee);
        if (type == 1) throw new Fail(Orders.UNPAID, "支付未完成，升级尚未生效");
        return Orders.sdkRequest("micro" + s.userId(), money(upgradeFee), wechat);
    }

    void markUpgradePaid() {
        if (upgrade == null) throw new IllegalStateException("no mi-fans upgrade payment was prepared");
        JSONObject user = s.user();
        if (upgrade.getIntValue("payType") == 1) {
            user.put("balance", MallServer.round(user.getDoubleValue("balance") - upgrade.getDoubleValue("fee")));
        }
        user.put("microShop", 1);
        user.put("groupType", 3);
        upgrade = null;
    }
}
