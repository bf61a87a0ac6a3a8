// Replacement of the mall backend: cart, settlement, order creation, payment preparation and the orders of MallServer.
package com.pridelio.mall.server;

import static com.pridelio.mall.server.MallServer.MINUTE;
import static com.pridelio.mall.server.MallServer.id;
import static com.pridelio.mall.server.MallServer.money;
import static com.pridelio.mall.server.MallServer.num;
import static com.pridelio.mall.server.MallServer.page;
import static com.pridelio.mall.server.MallServer.round;
import static com.pridelio.mall.server.MallServer.str;
import static com.pridelio.mall.server.MallServer.strings;
import static com.pridelio.mall.server.MallServer.time;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pridelio.mall.server.MallServer.Fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Orders and their lines go through these states: 1 unpaid, 2 paid, 3 shipped,
 * 4 received, 5 commented, 11 refund asked, 15 refund cancelled, 20 cancelled. An unpaid order
 * is cancelled when its 30 minutes run out, at the next request that reads orders. Payment is
 * prepared by the pay endpoints and completed only by {@link MallServer#markPaid}.
 */
class Orders {
    static final long PAY_WINDOW = 30 * MINUTE;
    /** The failure every pay endpoint answers once the payment is prepared: the order stays unpaid. */
    static final int UNPAID = 402;

    private final MallServer s;
    /** Cart lines, oldest first. */
    private final List<JSONObject> cart = new ArrayList<>();
    private long nextCartId;
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, JSONObject> lines = new LinkedHashMap<>();
    private long nextOrderId;

    Orders(MallServer s) {
        this.s = s;
    }

    private Catalogue catalogue() {
        return s.catalogue;
    }

    void load(JSONObject seed) {
        cart.clear();
        orders.clear();
        lines.clear();
        nextCartId = 1;
        nextOrderId = 6001;
        String me = s.userId();
        for (JSONObject c : Catalogue.objects(seed, "cart")) {
            // as added while it could be bought: a seeded line may have gone off sale or out of stock since
            JSONObject line = new JSONObject(true);
            line.put("goodsCarId", String.valueOf(nextCartId++));
            line.put("userId", me);
            line.put("skuId", catalogue().sku(c.getString("sku")).getString("id"));
            line.put("promotionId", c.containsKey("promotion") ? c.getString("promotion") : "0");
            line.put("num", c.getIntValue("num"));
            cart.add(line);
        }
        for (JSONObject o : Catalogue.objects(seed, "orders")) {
            long at = s.ago(o, "minutesAgo", "daysAgo");
            JSONObject user = s.members.user(o.getString("user"));
            List<JSONObject> draft = new ArrayList<>();
            for (JSONObject l : Catalogue.objects(o, "lines")) {
                draft.add(draftLine(catalogue().sku(l.getString("sku")), l.getIntValue("num"), l.getString("promotion"), null));
            }
            JSONObject address = null;
            if (user == s.user()) {
                address = addressOf(s.myAddresses().get(0));
            } else if (user.containsKey("address")) {
                address = new JSONObject(true);
                address.put("acceptName", user.getString("nickName"));
                address.put("mobile", user.getString("phone"));
                address.put("address", user.getString("address"));
            }
            JSONObject order = create(o.getString("orderId"), user.getString("userId"), draft, address, "", "", "", at);
            List<String> steps = o.getJSONArray("steps") == null ? new ArrayList<>() : o.getJSONArray("steps").toJavaList(String.class);
            // the first step (pay or cancel) within the time to pay, the others spread until now
            long first = at + Math.min(5 * MINUTE, (s.loadedAt - at) / 2);
            for (int i = 0; i < steps.size(); i++) {
                step(order, steps.get(i), first + (s.loadedAt - first) * i / steps.size());
            }
        }
    }

    /** A seeded event of the order at that time, through the same transitions as the endpoints. */
    private void step(JSONObject order, String step, long at) {
        List<JSONObject> orderLines = linesOf(order);
        switch (step) {
            case "pay":
                pay(order, at);
                break;
            case "ship":
                for (JSONObject line : orderLines) ship(line, "SF" + line.getString("orderGoodsId"), at);
                break;
            case "receive":
                for (JSONObject line : orderLines) receive(line, at);
                break;
            case "comment":
                for (JSONObject line : orderLines) comment(line, "质量很好，物流也快", "", 5, at);
                break;
            case "cancel":
                cancel(order, "不小心买错了", at);
                break;
            case "refund":
                refund(order, "不想要了");
                break;
            case "cancelRefund":
                cancelRefund(order);
                break;
            default:
                throw new IllegalStateException("unknown order step " + step);
        }
    }

    void addRoutes() {
        s.routes.put("/api/mall/v1/goodscar/add", this::addGoodsCar);
        s.routes.put("/api/mall/v1/goodscar/goods", b -> cartInfo());
        s.routes.put("/api/mall/v1/goodscar/num", this::modifyCartNum);
        s.routes.put("/api/mall/v1/goodscar/del", this::deleteCartLines);
        s.routes.put("/api/mall/v1/goodscar/goodsNum", b -> String.valueOf(cartInfo().getIntValue("countNum")));

        s.routes.put("/api/mall/v2/order/buyNow", b -> settlement(buyNowDraft(b)));
        s.routes.put("/api/mall/v1/secondkill/buyNow", b -> settlement(seckillDraft(b)));
        s.routes.put("/api/mall/v2/order/goodsCar", b -> settlement(cartDraft(strings(b, "ids"))));
        s.routes.put("/api/mall/v2/order/orderBuyNow", b -> placeOrder(buyNowDraft(b), b, null));
        s.routes.put("/api/mall/v1/secondkill/orderBuyNow", b -> placeOrder(seckillDraft(b), b, null));
        s.routes.put("/api/mall/v2/order/goodsCarOrder", b -> {
            List<String> ids = strings(b, "ids");
            return placeOrder(cartDraft(ids), b, ids);
        });
        s.routes.put("/api/pay/v1/order/pay", b -> preparePay(b, false));
        s.routes.put("/api/pay/v1/order/wxPay", b -> preparePay(b, true));

        s.routes.put("/api/mall/v1/myOrder/all", b -> page(orderRows(o -> true), b));
        s.routes.put("/api/mall/v1/myOrder/noPay", b -> page(orderRows(o -> status(o) == 1), b));
        s.routes.put("/api/mall/v1/myOrder/hasCanceled", b -> page(orderRows(o -> status(o) == 20), b));
        s.routes.put("/api/mall/v1/myOrder/refund", b -> page(orderRows(o -> status(o) >= 11 && status(o) <= 15), b));
        s.routes.put("/api/mall/v1/myOrder/waitDelivery", b -> page(lineRows(false, l -> status(l) == 2), b));
        s.routes.put("/api/mall/v1/myOrder/waitReceive", b -> page(lineRows(false, l -> status(l) == 3), b));
        s.routes.put("/api/mall/v1/myOrder/waitEvaluate", b -> page(lineRows(false, Orders::waitsComment), b));
        s.routes.put("/api/mall/v1/myOrder/hasFinish", b -> page(lineRows(false, Orders::finished), b));
        s.routes.put("/api/mall/sellerOrder/waitDelivery", b -> page(lineRows(true, l -> status(l) == 2), b));
        s.routes.put("/api/mall/sellerOrder/waitReceive", b -> page(lineRows(true, l -> status(l) == 3), b));
        s.routes.put("/api/mall/sellerOrder/waitEvaluate", b -> page(lineRows(true, Orders::waitsComment), b));
        s.routes.put("/api/mall/sellerOrder/hasFinish", b -> page(lineRows(true, Orders::finished), b));
        s.routes.put("/api/mall/sellerOrder/refund", b -> page(sellerRefundRows(), b));

        s.routes.put("/api/mall/v1/order/orderInfo", b -> detail(myOrder(str(b, "objId")), null));
        s.routes.put("/api/mall/v1/order/orderGoodsInfo", b -> {
            JSONObject line = myLine(str(b, "objId"));
            return detail(orderOf(line), line);
        });
        s.routes.put("/api/mall/sellerOrder/orderGoodsInfo", b -> {
            JSONObject line = sellerLine(str(b, "objId"));
            return detail(orderOf(line), line);
        });
        s.routes.put("/api/mall/v1/order/cancel", b -> {
            cancel(myOrder(str(b, "objId")), str(b, "info"), catalogue().now());
            return "";
        });
        s.routes.put("/api/mall/v1/order/refund", b -> {
            refund(myOrder(str(b, "objId")), str(b, "info"));
            return "";
        });
        s.routes.put("/api/mall/v1/order/cancelRefund", b -> {
            cancelRefund(myOrder(id(b)));
            return "";
        });
        s.routes.put("/api/mall/v1/order/del", b -> {
            delete(myOrder(id(b)));
            return "";
        });
        s.routes.put("/api/mall/v1/order/confirmReceipt", b -> {
            receive(myLine(id(b)), catalogue().now());
            return "";
        });
        s.routes.put("/api/mall/v1/delivery/info2", b -> delivery(str(b, "objId")));
        s.routes.put("/api/mall/sellerOrder/delivery", b -> {
            String code = str(b, "logisticCode");
            if (code.isEmpty()) throw new Fail(400, "请输入物流单号");
            ship(sellerLine(str(b, "orderGoodsId")), code, catalogue().now());
            return "";
        });
        s.routes.put("/api/mall/v1/comment/putcomment", b -> {
            int point = num(b, "point", 5);
            if (point < 1 || point > 5) throw new Fail(400, "评分应为1到5星");
            String contents = str(b, "contents");
            comment(myLine(str(b, "orderGoodsId")), contents.isEmpty() ? "默认评论" : contents, str(b, "contentImgs"), point,
                    catalogue().now());
            return "";
        });
    }

    // ---- cart ----

    private String addGoodsCar(JSONObject req) {
        int num = num(req, "num", 1);
        if (num < 1) throw new Fail(400, "购买数量至少为1");
        JSONObject sku = catalogue().sku(str(req, "goodsId"));
        JSONObject line = addToCart(s.userId(), sku, num, str(req, "promotionId"));
        return line.getString("goodsCarId");
    }

    /** Adds to the line of the same goods and promotion, or makes a new one. */
    private JSONObject addToCart(String userId, JSONObject sku, int num, String promotionId) {
        if (catalogue().deleted(sku)) throw new Fail(400, "商品已下架");
        if (sku.getIntValue("storeNums") <= 0) throw new Fail(400, "商品已售罄");
        String promotion = catalogue().activePromotion(promotionId, sku.getString("id")) == null ? "0" : promotionId;
        JSONObject line = null;
        for (JSONObject c : cart) {
            if (c.getString("userId").equals(userId) && c.getString("skuId").equals(sku.getString("id"))
                    && c.getString("promotionId").equals(promotion)) line = c;
        }
        int total = num + (line == null ? 0 : line.getIntValue("num"));
        if (total > sku.getIntValue("storeNums")) throw new Fail(400, "库存不足");
        if (line == null) {
            line = new JSONObject(true);
            line.put("goodsCarId", String.valueOf(nextCartId++));
            line.put("userId", userId);
            line.put("skuId", sku.getString("id"));
            line.put("promotionId", promotion);
            cart.add(line);
        }
        line.put("num", total);
        return line;
    }

    /** A line can't be bought when its goods is off sale or sold out, or its promotion has ended. */
    private boolean cartError(JSONObject line) {
        JSONObject sku = catalogue().sku(line.getString("skuId"));
        return catalogue().deleted(sku) || sku.getIntValue("storeNums") <= 0
                || !"0".equals(line.getString("promotionId"))
                && catalogue().activePromotion(line.getString("promotionId"), sku.getString("id")) == null;
    }

    private List<JSONObject> myCart() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : cart) if (c.getString("userId").equals(s.userId())) list.add(c);
        Collections.reverse(list);
        return list;
    }

    /** The cart, newest first, priced now; totals over the lines that can be bought. */
    private JSONObject cartInfo() {
        List<JSONObject> goods = new ArrayList<>();
        int countNum = 0;
        double countPrice = 0;
        for (JSONObject c : myCart()) {
            JSONObject sku = catalogue().sku(c.getString("skuId"));
            boolean error = cartError(c);
            double price = catalogue().unitPrice(sku, c.getString("promotionId"));
            JSONObject g = new JSONObject(true);
            g.put("goodsCarId", c.getString("goodsCarId"));
            g.put("goodsId", sku.getString("id"));
            g.put("goodsName", catalogue().goodsName(sku));
            g.put("goodsImgUrl", sku.getString("imgurl"));
            g.put("goodsNum", c.getIntValue("num"));
            g.put("goodsPrice", price);
            g.put("attributes", catalogue().attributes(sku));
            g.put("attributeStr", String.join(" ", catalogue().attributes(sku)));
            g.put("isError", error ? 1 : 0);
            g.put("sellerType", catalogue().sellerOf(sku).getIntValue("sellerType"));
            g.put("promotionId", c.getString("promotionId"));
            g.put("promotionName", "0".equals(c.getString("promotionId")) ? "" : "限时特惠");
            g.put("goodsCarDesc", error ? "商品已失效" : "");
            goods.add(g);
            countNum += c.getIntValue("num");
            if (!error) countPrice += price * c.getIntValue("num");
        }
        JSONObject info = new JSONObject(true);
        info.put("countNum", countNum);
        info.put("countPrice", round(countPrice));
        info.put("goodsCars", goods);
        return info;
    }

    private JSONObject myCartLine(String id) {
        for (JSONObject c : myCart()) if (c.getString("goodsCarId").equals(id)) return c;
        throw new Fail(404, "购物车中没有该商品");
    }

    private String modifyCartNum(JSONObject req) {
        JSONObject line = myCartLine(str(req, "id"));
        int num = num(req, "num", 0);
        if (num < 1) throw new Fail(400, "购买数量至少为1");
        if (num > catalogue().sku(line.getString("skuId")).getIntValue("storeNums")) throw new Fail(400, "库存不足");
        line.put("num", num);
        return "";
    }

    private String deleteCartLines(JSONObject req) {
        List<String> ids = strings(req, "ids");
        if (ids.isEmpty()) throw new Fail(400, "请选择要删除的商品");
        List<JSONObject> gone = new ArrayList<>();
        for (String id : ids) gone.add(myCartLine(id));
        cart.removeAll(gone);
        return "";
    }

    // ---- settlement and order creation ----

    /** One line to settle or order: the SKU, how many, at what price, under which promotion or seckill. */
    private JSONObject draftLine(JSONObject sku, int num, String promotionId, JSONObject seckill) {
        if (num < 1) throw new Fail(400, "购买数量至少为1");
        if (catalogue().deleted(sku)) throw new Fail(400, "商品已下架");
        int stock = seckill != null ? seckill.getIntValue("stock") : sku.getIntValue("storeNums");
        if (stock <= 0) throw new Fail(400, "商品已售罄");
        if (num > stock) throw new Fail(400, "库存不足");
        JSONObject promotion = seckill == null ? catalogue().activePromotion(promotionId, sku.getString("id")) : null;
        JSONObject line = new JSONObject(true);
        line.put("sku", sku);
        line.put("num", num);
        line.put("price", seckill != null ? seckill.getDoubleValue("price") : catalogue().unitPrice(sku, promotionId));
        line.put("promotionId", promotion == null ? "0" : promotion.getString("promotionId"));
        line.put("secondKillSkuId", seckill == null ? null : seckill.getString("secondKillSkuId"));
        return line;
    }

    private List<JSONObject> buyNowDraft(JSONObject req) {
        return new ArrayList<>(Arrays.asList(draftLine(catalogue().sku(str(req, "goodsId")), num(req, "num", 1),
                str(req, "promotionId"), null)));
    }

    private List<JSONObject> seckillDraft(JSONObject req) {
        JSONObject seckill = catalogue().seckills.get(str(req, "secondKillSkuId"));
        if (seckill == null) throw new Fail(404, "秒杀商品不存在");
        if (!catalogue().running(seckill)) {
            throw new Fail(400, seckill.getLongValue("start") > catalogue().now() ? "秒杀尚未开始" : "秒杀已结束");
        }
        return new ArrayList<>(Arrays.asList(draftLine(catalogue().sku(seckill.getString("sku")), num(req, "num", 1), null, seckill)));
    }

    /** The chosen cart lines in the order asked; code 3000 (the app reloads the cart) when one is gone or can't be bought. */
    private List<JSONObject> cartDraft(List<String> ids) {
        if (ids.isEmpty()) throw new Fail(400, "请选择要结算的商品");
        List<JSONObject> draft = new ArrayList<>();
        for (String id : ids) {
            JSONObject line = null;
            for (JSONObject c : myCart()) if (c.getString("goodsCarId").equals(id)) line = c;
            if (line == null || cartError(line)) throw new Fail(3000, "购物车商品已失效，请重新选择");
            try {
                draft.add(draftLine(catalogue().sku(line.getString("skuId")), line.getIntValue("num"), line.getString("promotionId"), null));
            } catch (Fail f) {
                throw new Fail(3000, f.getMessage());
            }
        }
        return draft;
    }

    private static double goodsAmount(List<JSONObject> draft) {
        double sum = 0;
        for (JSONObject l : draft) sum += l.getDoubleValue("price") * l.getIntValue("num");
        return round(sum);
    }

    private double freight(List<JSONObject> draft) {
        double sum = 0;
        for (JSONObject l : draft) sum += catalogue().freight((JSONObject) l.get("sku"));
        return round(sum);
    }

    private boolean needsCard(List<JSONObject> draft) {
        for (JSONObject l : draft) {
            if (catalogue().modelOf((JSONObject) l.get("sku")).getBooleanValue("needCard")) return true;
        }
        return false;
    }

    private static JSONObject addressOf(JSONObject a) {
        JSONObject address = new JSONObject(true);
        address.put("acceptName", a.getString("acceptName"));
        address.put("mobile", a.getString("mobile"));
        address.put("address", a.getString("provinceName") + a.getString("cityName") + a.getString("areaName") + a.getString("address"));
        return address;
    }

    /** The GoodsSettlement: lines grouped by seller in the order given, the default address, amounts, coupons. */
    private JSONObject settlement(List<JSONObject> draft) {
        double goodsAmount = goodsAmount(draft);
        double freight = freight(draft);
        List<JSONObject> addresses = s.myAddresses();
        JSONObject st = new JSONObject(true);
        List<JSONObject> orderGoods = new ArrayList<>();
        for (JSONObject l : draft) orderGoods.add(orderGoods(l, null));
        st.put("categories", groups(orderGoods));
        st.put("addressUserId", addresses.isEmpty() ? "" : addresses.get(0).getString("userAddressId"));
        st.put("addressUser", addresses.isEmpty() ? null : addressOf(addresses.get(0)));
        st.put("goodsAmount", money(goodsAmount));
        st.put("realFreight", money(freight));
        st.put("orderPayAmount", money(goodsAmount + freight));
        st.put("usableCoupons", s.coupons.forSettlement(s.userId(), goodsAmount, true));
        st.put("unusableCoupons", s.coupons.forSettlement(s.userId(), goodsAmount, false));
        st.put("isNeedCardNumber", needsCard(draft) ? "1" : "0");
        return st;
    }

    /** Consecutive goods of one seller in one group (CatGoods), so the lines keep their order. */
    private List<JSONObject> groups(List<JSONObject> orderGoods) {
        List<JSONObject> groups = new ArrayList<>();
        JSONObject group = null;
        for (JSONObject g : orderGoods) {
            JSONObject seller = catalogue().sellerOf(catalogue().sku(g.getString("goodsId")));
            if (group == null || !group.getString("categoryId").equals(seller.getString("sellerId"))) {
                group = new JSONObject(true);
                group.put("categoryId", seller.getString("sellerId"));
                group.put("categoryName", seller.getString("sellerName"));
                group.put("orderGoods", new ArrayList<JSONObject>());
                groups.add(group);
            }
            group.getJSONArray("orderGoods").add(g);
        }
        return groups;
    }

    /** An OrderGoods of a draft line (line null) or of an order line. */
    private JSONObject orderGoods(JSONObject draft, JSONObject line) {
        JSONObject sku = line == null ? (JSONObject) draft.get("sku") : catalogue().sku(line.getString("skuId"));
        List<String> attrs = catalogue().attributes(sku);
        JSONObject g = new JSONObject(true);
        g.put("goodsId", sku.getString("id"));
        g.put("goodsName", catalogue().goodsName(sku));
        g.put("goodsImgurl", sku.getString("imgurl"));
        g.put("sellerType", catalogue().sellerOf(sku).getIntValue("sellerType"));
        g.put("attributes", attrs);
        g.put("attributeStr", String.join(" ", attrs));
        g.put("goodsNum", line == null ? draft.getIntValue("num") : line.getIntValue("num"));
        g.put("goodsOrderPrice", money(sku.getDoubleValue("sellPrice")));
        g.put("goodsRealPrice", money(line == null ? draft.getDoubleValue("price") : line.getDoubleValue("price")));
        g.put("promotionId", line == null ? draft.getString("promotionId") : line.getString("promotionId"));
        if (line != null) {
            g.put("orderGoodsId", line.getString("orderGoodsId"));
            g.put("goodsOrderNo", line.getString("goodsOrderNo"));
            g.put("orderGoodsStatus", line.getString("status"));
            g.put("sendTime", line.containsKey("sendTime") ? time(line.getLongValue("sendTime")) : "");
        }
        return g;
    }

    /** Creates the order of the signed-in user from the request's address, message, pickup and ID card. */
    private String placeOrder(List<JSONObject> draft, JSONObject req, List<String> cartIds) {
        String extraction = str(req, "extraction");
        boolean pickup = "1".equals(extraction) || "Yes".equalsIgnoreCase(extraction);
        JSONObject address = null;
        if (!pickup) {
            String addressId = str(req, "userAddressId");
            if (addressId.isEmpty()) throw new Fail(400, "请添加收货地址");
            address = addressOf(s.address(addressId));
        }
        String card = str(req, "cardNumber");
        if (needsCard(draft) && card.isEmpty()) throw new Fail(400, "跨境商品请填写身份证号");
        JSONObject order = create(null, s.userId(), draft, address, str(req, "userDesc"), str(req, "liveId"), card, catalogue().now());
        order.put("extraction", pickup ? "1" : "0");
        if (cartIds != null) {
            List<JSONObject> gone = new ArrayList<>();
            for (String id : cartIds) gone.add(myCartLine(id));
            cart.removeAll(gone);
        }
        return order.getString("orderId");
    }

    /** A new unpaid order with its lines; takes the goods (and seckill) stock. */
    private JSONObject create(String orderId, String userId, List<JSONObject> draft, JSONObject address, String userDesc,
                              String liveId, String cardNumber, long at) {
        String id = orderId != null ? orderId : String.valueOf(nextOrderId++);
        JSONObject order = new JSONObject(true);
        order.put("orderId", id);
        order.put("orderNo", "SO" + time(at).substring(0, 10).replace("-", "") + id);
        order.put("userId", userId);
        order.put("status", 1);
        order.put("payStatus", 0);
        order.put("deleted", false);
        order.put("createTime", at);
        order.put("deadline", at + PAY_WINDOW);
        order.put("address", address);
        order.put("extraction", address == null ? "1" : "0");
        order.put("userDesc", userDesc);
        order.put("liveId", liveId);
        order.put("cardNumber", cardNumber);
        order.put("goodsAmount", goodsAmount(draft));
        order.put("realFreight", freight(draft));
        order.put("couponAmount", null);
        order.put("paymentWays", new ArrayList<JSONObject>());
        List<String> lineIds = new ArrayList<>();
        for (int i = 0; i < draft.size(); i++) {
            JSONObject d = draft.get(i);
            JSONObject sku = (JSONObject) d.get("sku");
            JSONObject line = new JSONObject(true);
            line.put("orderGoodsId", id + String.format("%02d", i + 1));
            line.put("goodsOrderNo", order.getString("orderNo") + "-" + (i + 1));
            line.put("orderId", id);
            line.put("skuId", sku.getString("id"));
            line.put("sellerId", catalogue().sellerOf(sku).getString("sellerId"));
            line.put("num", d.getIntValue("num"));
            line.put("price", d.getDoubleValue("price"));
            line.put("promotionId", d.getString("promotionId"));
            line.put("secondKillSkuId", d.getString("secondKillSkuId"));
            line.put("status", 1);
            line.put("isComment", 0);
            line.put("logistics", new ArrayList<JSONObject>());
            takeStock(line, -d.getIntValue("num"));
            lines.put(line.getString("orderGoodsId"), line);
            lineIds.add(line.getString("orderGoodsId"));
        }
        order.put("lines", lineIds);
        orders.put(id, order);
        return order;
    }

    /** Changes the stock of the line's goods (and of its seckill) by delta. */
    private void takeStock(JSONObject line, int delta) {
        JSONObject sku = catalogue().sku(line.getString("skuId"));
        sku.put("storeNums", sku.getIntValue("storeNums") + delta);
        String seckill = line.getString("secondKillSkuId");
        if (seckill != null) {
            JSONObject k = catalogue().seckills.get(seckill);
            k.put("stock", k.getIntValue("stock") + delta);
        }
    }

    // ---- payment ----

    private static final List<List<Integer>> PAY_TYPES = Arrays.asList(
            Arrays.asList(1), Arrays.asList(2), Arrays.asList(3), Arrays.asList(4),
            Arrays.asList(1, 2), Arrays.asList(2, 1), Arrays.asList(1, 3), Arrays.asList(2, 3),
            Arrays.asList(1, 4), Arrays.asList(2, 4));

    /**
     * Checks the order, coupon, pay types, pay password and funds, and keeps the payment ready for
     * the provider. WeChat and Alipay get the request for their SDK (the stand-in PayUtils answers
     * unpaid); balance and cash ticket alone get the failure "unpaid", as no payment is made.
     */
    private Object preparePay(JSONObject req, boolean wechat) {
        String userId = str(req, "userId").isEmpty() ? s.userId() : str(req, "userId");
        expire();
        JSONObject order = orders.get(str(req, "orderId"));
        if (order == null || order.getBooleanValue("deleted") || !order.getString("userId").equals(userId)
                || status(order) != 1 || order.getIntValue("payStatus") != 0) {
            throw new Fail(400, "订单状态异常");
        }
        List<Integer> types = new ArrayList<>();
        JSONArray array = req.getJSONArray("payType");
        for (int i = 0; array != null && i < array.size(); i++) if (array.getIntValue(i) != 0) types.add(array.getIntValue(i));
        if (!PAY_TYPES.contains(types) || wechat != types.contains(3)) throw new Fail(400, "支付方式错误");
        boolean virtual = types.contains(1) || types.contains(2);
        if (virtual && !s.payPassword.equals(str(req, "payPassword"))) throw new Fail(400, "支付密码错误");
        String couponId = str(req, "couponId");
        double due = payable(order, couponId);
        JSONObject user = s.members.user(userId);
        double balance = user.getDoubleValue("balance");
        double ticket = user.getDoubleValue("ticket");
        if (types.equals(Arrays.asList(1)) && balance < due) throw new Fail(400, "余额不足");
        if (types.equals(Arrays.asList(2)) && ticket < due) throw new Fail(400, "现金券不足");
        if (types.size() == 2 && !types.contains(3) && !types.contains(4) && balance + ticket < due) {
            throw new Fail(400, "余额和现金券不足");
        }
        JSONObject prepared = new JSONObject(true);
        prepared.put("payTypes", types);
        prepared.put("couponId", couponId);
        order.put("prepared", prepared);
        if (!types.contains(3) && !types.contains(4)) throw new Fail(UNPAID, "支付未完成，订单仍为待付款");
        double fund = types.size() == 2 ? user.getDoubleValue(types.get(0) == 1 ? "balance" : "ticket") : 0;
        String amount = money(Math.max(0, due - fund));
        return sdkRequest(order.getString("orderId"), amount, wechat);
    }

    /** What the WeChat SDK (a request) or the Alipay SDK (an order string) is handed for the trade. */
    static Object sdkRequest(String tradeNo, String amount, boolean wechat) {
        // The WeChat request holds only a prepay id, the package value and the amount, while a pay
        // request for the WeChat SDK also carries the app id, partner id, nonce, timestamp and
        // sign. The Alipay string likewise has no app id and no signature, unlike an order string
        // made for the Alipay SDK, which is signed.
        if (wechat) {
            JSONObject request = new JSONObject(true);
            request.put("prepayid", "wx" + tradeNo);
            request.put("package", "Sign=WXPay");
            request.put("totalFee", amount);
            return request;
        }
        return "out_trade_no=" + tradeNo + "&total_amount=" + amount;
    }

    /** What is left to pay after the coupon, which must be the owner's, unused, in date and reached. */
    private double payable(JSONObject order, String couponId) {
        double total = order.getDoubleValue("goodsAmount") + order.getDoubleValue("realFreight");
        if (couponId == null || couponId.isEmpty()) return round(total);
        JSONObject coupon = s.coupons.usable(couponId, order.getString("userId"), order.getDoubleValue("goodsAmount"));
        return round(total - Math.min(coupon.getDoubleValue("discountAmount"), total));
    }

    void markPaid(String orderId) {
        expire();
        JSONObject order = orders.get(orderId);
        if (order == null || status(order) != 1 || order.getIntValue("payStatus") != 0) {
            throw new IllegalStateException("order " + orderId + " is not waiting for payment");
        }
        pay(order, catalogue().now());
    }

    /**
     * Pays the order as prepared (WeChat when nothing was): the coupon is used, balance and cash
     * ticket pay first what they can, the order and its lines go to 2 and the goods count as sold.
     */
    private void pay(JSONObject order, long at) {
        JSONObject prepared = order.getJSONObject("prepared");
        List<Integer> types = prepared == null ? Arrays.asList(3) : prepared.getJSONArray("payTypes").toJavaList(Integer.class);
        String couponId = prepared == null ? "" : prepared.getString("couponId");
        double total = round(order.getDoubleValue("goodsAmount") + order.getDoubleValue("realFreight"));
        double due = payable(order, couponId);
        if (couponId != null && !couponId.isEmpty()) {
            s.coupons.use(couponId, order.getString("orderId"), at);
            order.put("couponId", couponId);
            order.put("couponAmount", round(total - due));
        }
        JSONObject user = s.members.user(order.getString("userId"));
        List<JSONObject> ways = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            int type = types.get(i);
            String fund = type == 1 ? "balance" : type == 2 ? "ticket" : null;
            double amount = due;
            if (fund != null && i < types.size() - 1) amount = Math.min(due, user.getDoubleValue(fund));
            if (fund != null) {
                if (user.getDoubleValue(fund) < amount - 0.001) throw new IllegalStateException("not enough " + fund);
                user.put(fund, round(user.getDoubleValue(fund) - amount));
            }
            due = round(due - amount);
            if (amount <= 0 && i > 0) continue; // the first way paid it all
            JSONObject way = new JSONObject(true);
            way.put("paymentType", type);
            way.put("payStatus", 1);
            way.put("amount", money(amount));
            ways.add(way);
        }
        order.put("paymentWays", ways);
        order.put("status", 2);
        order.put("payStatus", 1);
        order.put("payTime", at);
        order.remove("prepared");
        for (JSONObject line : linesOf(order)) {
            line.put("status", 2);
            log(line, "已下单", "您的订单已付款，等待商家发货", at);
            JSONObject model = catalogue().modelOf(catalogue().sku(line.getString("skuId")));
            model.put("saleNum", model.getIntValue("saleNum") + line.getIntValue("num"));
            JSONObject promotion = catalogue().promotions.get(line.getString("promotionId"));
            if (promotion != null) promotion.put("saleNum", promotion.getIntValue("saleNum") + line.getIntValue("num"));
        }
    }

    /** The paid orders of a user, newest first (the member centre's pay history). */
    List<JSONObject> paidOrders(String userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : newestFirst()) {
            if (o.getString("userId").equals(userId) && o.getIntValue("payStatus") == 1) list.add(o);
        }
        return list;
    }

    double paidAmount(JSONObject order) {
        double sum = 0;
        for (Object way : order.getJSONArray("paymentWays")) sum += Double.parseDouble(((JSONObject) way).getString("amount"));
        return round(sum);
    }

    // ---- order state ----

    static int status(JSONObject orderOrLine) {
        return orderOrLine.getIntValue("status");
    }

    private static boolean finished(JSONObject line) {
        return status(line) >= 4 && status(line) <= 6;
    }

    private static boolean waitsComment(JSONObject line) {
        return finished(line) && line.getIntValue("isComment") == 0;
    }

    List<JSONObject> linesOf(JSONObject order) {
        List<JSONObject> list = new ArrayList<>();
        for (Object id : order.getJSONArray("lines")) list.add(lines.get(id));
        return list;
    }

    private JSONObject orderOf(JSONObject line) {
        return orders.get(line.getString("orderId"));
    }

    /** Cancels the unpaid orders whose time to pay has run out. */
    private void expire() {
        long now = catalogue().now();
        for (JSONObject o : orders.values()) {
            if (status(o) == 1 && o.getLongValue("deadline") <= now) cancel(o, "超时未支付，系统自动取消", o.getLongValue("deadline"));
        }
    }

    /** The signed-in user's order, not deleted. */
    private JSONObject myOrder(String orderId) {
        expire();
        JSONObject order = orders.get(orderId);
        if (order == null || order.getBooleanValue("deleted") || !order.getString("userId").equals(s.userId())) {
            throw new Fail(404, "订单不存在");
        }
        return order;
    }

    private JSONObject myLine(String orderGoodsId) {
        JSONObject line = lines.get(orderGoodsId);
        if (line == null) throw new Fail(404, "订单商品不存在");
        myOrder(line.getString("orderId"));
        return line;
    }

    /** The line of an order with goods of the signed-in user's shop. */
    private JSONObject sellerLine(String orderGoodsId) {
        expire();
        JSONObject line = lines.get(orderGoodsId);
        JSONObject seller = catalogue().sellerOwnedBy(s.userId());
        if (line == null || seller == null || !line.getString("sellerId").equals(seller.getString("sellerId"))
                || orderOf(line).getBooleanValue("deleted")) {
            throw new Fail(404, "订单商品不存在");
        }
        return line;
    }

    private void log(JSONObject line, String type, String context, long at) {
        JSONObject entry = new JSONObject(true);
        entry.put("type", type);
        entry.put("context", context);
        entry.put("time", time(at));
        line.getJSONArray("logistics").add(0, entry);
    }

    /** The order takes the lowest status of its lines once they have all moved on (2 to 5). */
    private void follow(JSONObject order) {
        if (status(order) < 2 || status(order) > 5) return;
        int lowest = Integer.MAX_VALUE;
        for (JSONObject line : linesOf(order)) lowest = Math.min(lowest, status(line));
        if (lowest >= 2 && lowest <= 5) order.put("status", lowest);
    }

    private void cancel(JSONObject order, String info, long at) {
        if (status(order) != 1) throw new Fail(400, "订单当前状态不可取消");
        order.put("status", 20);
        order.put("cancelTime", at);
        order.put("cancelInfo", info);
        order.remove("prepared");
        for (JSONObject line : linesOf(order)) {
            line.put("status", 20);
            takeStock(line, line.getIntValue("num"));
        }
    }

    /** First delivery of a paid line (2 to 3), or a new tracking number for a shipped one. */
    private void ship(JSONObject line, String logisticCode, long at) {
        if (status(line) == 3) {
            line.put("logisticCode", logisticCode);
            log(line, "运输中...", "商家已更新物流单号：顺丰速运 " + logisticCode, at);
            return;
        }
        if (status(line) != 2) throw new Fail(400, "订单当前状态不可发货");
        line.put("status", 3);
        line.put("logisticCode", logisticCode);
        line.put("deliveryName", "顺丰速运");
        line.put("sendTime", at);
        log(line, "发货成功", "商家已发货，顺丰速运 " + logisticCode, at);
        follow(orderOf(line));
    }

    private void receive(JSONObject line, long at) {
        if (status(line) != 3) throw new Fail(400, "订单当前状态不可确认收货");
        line.put("status", 4);
        line.put("receiveTime", at);
        log(line, "已签收", "您已确认收货，感谢您的购买", at);
        follow(orderOf(line));
    }

    private void comment(JSONObject line, String contents, String contentImgs, int point, long at) {
        if (line.getIntValue("isComment") == 1) throw new Fail(400, "该商品已评价");
        if (!finished(line)) throw new Fail(400, "确认收货后才能评价");
        line.put("isComment", 1);
        line.put("status", 5);
        JSONObject sku = catalogue().sku(line.getString("skuId"));
        catalogue().addComment(sku.getString("modelId"), s.members.user(orderOf(line).getString("userId")),
                contents, contentImgs, point, at);
        follow(orderOf(line));
    }

    private void refund(JSONObject order, String info) {
        if (status(order) < 2 || status(order) > 4) throw new Fail(400, "订单当前状态不可退款");
        order.put("prevStatus", status(order));
        order.put("refundInfo", info);
        order.put("status", 11);
        for (JSONObject line : linesOf(order)) if (status(line) >= 2 && status(line) <= 4) line.put("status", 11);
    }

    private void cancelRefund(JSONObject order) {
        if (status(order) != 11 && status(order) != 13) throw new Fail(400, "订单当前状态不可取消退款");
        order.put("status", 15);
        for (JSONObject line : linesOf(order)) if (status(line) == 11 || status(line) == 13) line.put("status", 15);
    }

    private void delete(JSONObject order) {
        if (!Arrays.asList(5, 6, 14, 15, 20).contains(status(order))) throw new Fail(400, "订单当前状态不可删除");
        order.put("deleted", true);
    }

    // ---- lists and details ----

    private List<JSONObject> newestFirst() {
        List<JSONObject> list = new ArrayList<>(orders.values());
        list.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        return list;
    }

    /** The signed-in user's orders that pass the filter, as OrderBean, newest first. */
    private List<JSONObject> orderRows(Predicate<JSONObject> filter) {
        expire();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : newestFirst()) {
            if (o.getString("userId").equals(s.userId()) && !o.getBooleanValue("deleted") && filter.test(o)) rows.add(orderRow(o));
        }
        return rows;
    }

    private JSONObject orderRow(JSONObject o) {
        List<JSONObject> orderLines = linesOf(o);
        JSONObject first = catalogue().sku(orderLines.get(0).getString("skuId"));
        List<String> images = new ArrayList<>();
        int count = 0;
        for (JSONObject line : orderLines) {
            images.add(catalogue().sku(line.getString("skuId")).getString("imgurl"));
            count += line.getIntValue("num");
        }
        JSONObject row = new JSONObject(true);
        row.put("orderId", o.getString("orderId"));
        row.put("orderStatus", status(o));
        row.put("orderPayAmount", money(payableNow(o)));
        row.put("ordersNum", count);
        row.put("goodsName", catalogue().goodsName(first));
        row.put("goodsType", catalogue().sellerOf(first).getString("sellerName"));
        row.put("goodsImgurls", images);
        row.put("attribute", catalogue().attributes(first));
        return row;
    }

    /** The amount of the order: paid, or to pay. */
    private double payableNow(JSONObject o) {
        return o.getIntValue("payStatus") == 1 ? paidAmount(o) : round(o.getDoubleValue("goodsAmount") + o.getDoubleValue("realFreight"));
    }

    /** Lines as GoodsOrderBean, newest order first: the buyer's own, or those of the buyer's shop. */
    private List<JSONObject> lineRows(boolean asSeller, Predicate<JSONObject> filter) {
        expire();
        JSONObject seller = catalogue().sellerOwnedBy(s.userId());
        List<JSONObject> rows = new ArrayList<>();
        if (asSeller && seller == null) return rows;
        for (JSONObject o : newestFirst()) {
            if (o.getBooleanValue("deleted") || !asSeller && !o.getString("userId").equals(s.userId())) continue;
            for (JSONObject line : linesOf(o)) {
                if (asSeller && !line.getString("sellerId").equals(seller.getString("sellerId"))) continue;
                if (filter.test(line)) rows.add(lineRow(line));
            }
        }
        return rows;
    }

    private JSONObject lineRow(JSONObject line) {
        JSONObject sku = catalogue().sku(line.getString("skuId"));
        JSONObject row = new JSONObject(true);
        row.put("orderId", line.getString("orderId"));
        row.put("orderGoodsId", line.getString("orderGoodsId"));
        row.put("orderGoodsNo", line.getString("goodsOrderNo"));
        row.put("goodsName", catalogue().goodsName(sku));
        row.put("goodsImgurl", sku.getString("imgurl"));
        row.put("goodsType", catalogue().sellerOf(sku).getString("sellerName"));
        row.put("goodsNum", line.getIntValue("num"));
        row.put("goodsPrice", money(line.getDoubleValue("price")));
        row.put("orderGoodsRealPrice", money(line.getDoubleValue("price") * line.getIntValue("num")));
        row.put("orderGoodsStatus", status(line));
        row.put("isComment", line.getIntValue("isComment"));
        row.put("attributes", catalogue().attributes(sku));
        return row;
    }

    /** Refunds of orders that hold goods of the signed-in user's shop, as OrderBean. */
    private List<JSONObject> sellerRefundRows() {
        expire();
        JSONObject seller = catalogue().sellerOwnedBy(s.userId());
        List<JSONObject> rows = new ArrayList<>();
        if (seller == null) return rows;
        for (JSONObject o : newestFirst()) {
            if (o.getBooleanValue("deleted") || status(o) < 11 || status(o) > 15) continue;
            for (JSONObject line : linesOf(o)) {
                if (line.getString("sellerId").equals(seller.getString("sellerId"))) {
                    rows.add(orderRow(o));
                    break;
                }
            }
        }
        return rows;
    }

    /** The OrderDetail of the order, or of one of its lines (its status, only its goods). */
    private JSONObject detail(JSONObject o, JSONObject line) {
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject l : line == null ? linesOf(o) : Arrays.asList(line)) goods.add(orderGoods(null, l));
        JSONObject d = new JSONObject(true);
        d.put("orderStatus", status(line == null ? o : line));
        d.put("payStatus", o.getIntValue("payStatus"));
        d.put("orderNo", o.getString("orderNo"));
        d.put("createTime", time(o.getLongValue("createTime")));
        d.put("payTime", o.containsKey("payTime") ? time(o.getLongValue("payTime")) : "");
        d.put("cancelTime", o.containsKey("cancelTime") ? time(o.getLongValue("cancelTime")) : "");
        d.put("remainTime", status(o) == 1 ? Math.max(0, o.getLongValue("deadline") - catalogue().now()) : 0);
        d.put("userDesc", o.getString("userDesc"));
        d.put("goodsAmount", money(o.getDoubleValue("goodsAmount")));
        d.put("realFreight", money(o.getDoubleValue("realFreight")));
        d.put("couponAmount", o.get("couponAmount") == null ? null : money(o.getDoubleValue("couponAmount")));
        d.put("orderPayAmount", payableNow(o));
        d.put("paymentWays", o.getJSONArray("paymentWays"));
        d.put("categories", groups(goods));
        d.put("addressUser", o.getJSONObject("address"));
        d.put("cancelInfo", o.getString("cancelInfo"));
        d.put("refundInfo", o.getString("refundInfo"));
        return d;
    }

    /** The DeliveryDetail of a line (or of an order's first line), for its buyer or its shop. */
    private JSONObject delivery(String id) {
        expire();
        JSONObject line = lines.get(id);
        if (line == null && orders.containsKey(id)) line = linesOf(orders.get(id)).get(0);
        JSONObject seller = catalogue().sellerOwnedBy(s.userId());
        if (line == null || orderOf(line).getBooleanValue("deleted") || !orderOf(line).getString("userId").equals(s.userId())
                && (seller == null || !seller.getString("sellerId").equals(line.getString("sellerId")))) {
            throw new Fail(404, "订单商品不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("deliveryNo", line.containsKey("logisticCode") ? line.getString("logisticCode") : "");
        d.put("deliveryName", line.containsKey("deliveryName") ? line.getString("deliveryName") : "");
        d.put("logistics", line.getJSONArray("logistics"));
        return d;
    }
}
