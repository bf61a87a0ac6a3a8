// Replacement of the mall backend: the users' coupons and the gift codes of MallServer.
package com.pridelio.mall.server;

import static com.pridelio.mall.server.MallServer.DAY;
import static com.pridelio.mall.server.MallServer.id;
import static com.pridelio.mall.server.MallServer.page;
import static com.pridelio.mall.server.MallServer.time;

import com.alibaba.fastjson.JSONObject;
import com.pridelio.mall.server.MallServer.Fail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A coupon is a template (title, discount, threshold, days valid) given to a user at a time; it is
 * unused, used (on an order) or, unused past its end time, expired. A gift code gives its
 * templates' coupons once.
 */
class Coupons {
    private final MallServer s;
    private final Map<String, JSONObject> templates = new LinkedHashMap<>();
    /** The users' coupons, oldest first. */
    private final List<JSONObject> coupons = new ArrayList<>();
    private final Map<String, JSONObject> giftCodes = new LinkedHashMap<>();
    private int nextId;

    Coupons(MallServer s) {
        this.s = s;
    }

    void load(JSONObject seed) {
        templates.clear();
        coupons.clear();
        giftCodes.clear();
        nextId = 1;
        for (JSONObject t : Catalogue.objects(seed, "couponTemplates")) templates.put(t.getString("templateId"), t);
        for (JSONObject c : Catalogue.objects(seed, "coupons")) {
            JSONObject coupon = give(s.userId(), template(c.getString("template")), s.ago(c, "minutesAgo", "daysAgo"));
            coupon.put("id", c.getIntValue("id"));
            nextId = Math.max(nextId, c.getIntValue("id") + 1);
            if (c.containsKey("usedDaysAgo")) coupon.put("usedTime", s.loadedAt - c.getLongValue("usedDaysAgo") * DAY);
        }
        for (JSONObject g : Catalogue.objects(seed, "giftCodes")) giftCodes.put(g.getString("code"), g);
    }

    void addRoutes() {
        s.routes.put("/api/user/v1/couponUser/nousecoupon", b -> page(rows(c -> !used(c) && !expired(c), false), b));
        s.routes.put("/api/user/v1/couponUser/usedcoupon", b -> page(rows(Coupons::used, true), b));
        s.routes.put("/api/user/v1/couponUser/overduecoupon", b -> page(rows(c -> !used(c) && expired(c), false), b));
        s.routes.put("/api/user/v1/code/exchange", b -> exchange(id(b)));
    }

    private JSONObject template(String id) {
        JSONObject t = templates.get(id);
        if (t == null) throw new IllegalStateException("unknown coupon template " + id);
        return t;
    }

    private JSONObject give(String userId, JSONObject template, long at) {
        JSONObject coupon = new JSONObject(true);
        coupon.put("id", nextId++);
        coupon.put("userId", userId);
        coupon.put("templateId", template.getString("templateId"));
        coupon.put("createTime", at);
        coupon.put("endTime", at + template.getLongValue("validDays") * DAY);
        coupons.add(coupon);
        return coupon;
    }

    private static boolean used(JSONObject coupon) {
        return coupon.containsKey("usedTime");
    }

    private boolean expired(JSONObject coupon) {
        return coupon.getLongValue("endTime") <= s.catalogue.now();
    }

    /** The coupon with the fields of both coupon beans (the list's and the settlement's). */
    private JSONObject bean(JSONObject coupon) {
        JSONObject t = template(coupon.getString("templateId"));
        JSONObject bean = new JSONObject(true);
        bean.put("id", coupon.getIntValue("id"));
        bean.put("title", t.getString("title"));
        bean.put("discountAmount", t.getDoubleValue("discountAmount"));
        bean.put("limitAmount", t.getDoubleValue("limitAmount"));
        bean.put("createTime", time(coupon.getLongValue("createTime")));
        bean.put("startTime", time(coupon.getLongValue("createTime")));
        bean.put("endTime", time(coupon.getLongValue("endTime")));
        if (used(coupon)) bean.put("usedTime", time(coupon.getLongValue("usedTime")));
        return bean;
    }

    /** The signed-in user's coupons that pass, newest first (by use time for used ones). */
    private List<JSONObject> rows(Predicate<JSONObject> filter, boolean byUse) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : coupons) if (c.getString("userId").equals(s.userId()) && filter.test(c)) list.add(c);
        String key = byUse ? "usedTime" : "createTime";
        list.sort((a, b) -> Long.compare(b.getLongValue(key), a.getLongValue(key)));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : list) rows.add(bean(c));
        return rows;
    }

    /** The user's unused coupons in date that an order of this goods amount can (or can't) use. */
    List<JSONObject> forSettlement(String userId, double goodsAmount, boolean usable) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : coupons) {
            if (!c.getString("userId").equals(userId) || used(c) || expired(c)) continue;
            boolean reached = template(c.getString("templateId")).getDoubleValue("limitAmount") <= goodsAmount;
            if (reached == usable) list.add(bean(c));
        }
        return list;
    }

    /** The coupon when the user may use it on an order of this goods amount, else a failure. */
    JSONObject usable(String couponId, String userId, double goodsAmount) {
        for (JSONObject c : coupons) {
            if (!String.valueOf(c.getIntValue("id")).equals(couponId)) continue;
            if (!c.getString("userId").equals(userId) || used(c)) break;
            if (expired(c)) throw new Fail(400, "优惠券已过期");
            if (template(c.getString("templateId")).getDoubleValue("limitAmount") > goodsAmount) {
                throw new Fail(400, "未达到优惠券使用门槛");
            }
            return bean(c);
        }
        throw new Fail(400, "优惠券不可用");
    }

    void use(String couponId, String orderId, long at) {
        for (JSONObject c : coupons) {
            if (String.valueOf(c.getIntValue("id")).equals(couponId)) {
                c.put("usedTime", at);
                c.put("usedOrderId", orderId);
            }
        }
    }

    /** Gives the signed-in user the code's coupons, once per code. */
    private JSONObject exchange(String code) {
        JSONObject gift = giftCodes.get(code.toUpperCase());
        if (code.isEmpty() || gift == null) throw new Fail(400, "兑换码无效");
        if (gift.getString("usedBy") != null) throw new Fail(400, "兑换码已被使用");
        gift.put("usedBy", s.userId());
        List<JSONObject> given = new ArrayList<>();
        for (String id : gift.getJSONArray("templates").toJavaList(String.class)) {
            given.add(bean(give(s.userId(), template(id), s.catalogue.now())));
        }
        JSONObject exchange = new JSONObject(true);
        exchange.put("coupons", given);
        return exchange;
    }
}
