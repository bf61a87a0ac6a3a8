// Replacement of the mall backend: the live bags (购物包) and live baskets (直播篮子) of MallServer.
package com.pridelio.mall.server;

import static com.pridelio.mall.server.MallServer.money;
import static com.pridelio.mall.server.MallServer.page;
import static com.pridelio.mall.server.MallServer.str;

import com.alibaba.fastjson.JSONObject;
import com.pridelio.mall.server.MallServer.Fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A bag is a user's named list of goods (models) for a live room; a basket is the list of a live
 * room, made when first used. A goods is in a bag or basket once, in the order added.
 */
class Live {
    private final MallServer s;
    private final Map<Integer, JSONObject> bags = new LinkedHashMap<>();
    private final Map<String, List<String>> baskets = new LinkedHashMap<>();
    private int nextBagId;

    Live(MallServer s) {
        this.s = s;
    }

    void load(JSONObject seed) {
        bags.clear();
        baskets.clear();
        nextBagId = 1;
        for (JSONObject b : Catalogue.objects(seed, "bags")) {
            JSONObject bag = newBag(s.userId(), b.getString("bagName"));
            for (String modelId : b.getJSONArray("models").toJavaList(String.class)) add(models(bag), modelId, "该商品已在购物包中");
        }
        for (JSONObject b : Catalogue.objects(seed, "baskets")) {
            List<String> basket = basket(b.getString("liveBasketId"));
            for (String modelId : b.getJSONArray("models").toJavaList(String.class)) add(basket, modelId, "该商品已在直播篮子中");
        }
    }

    void addRoutes() {
        s.routes.put("/api/mall/liveBag/add", b -> String.valueOf(newBag(s.userId(), bagName(str(b, "bagName", "name"))).getIntValue("liveBagId")));
        s.routes.put("/api/mall/liveBag/myList", b -> myBags());
        s.routes.put("/api/mall/liveBag/delete", b -> {
            bags.remove(myBag(str(b, "liveBagId")).getIntValue("liveBagId"));
            return "";
        });
        s.routes.put("/api/mall/liveBag/updateBagName", b -> {
            myBag(str(b, "liveBagId")).put("bagName", bagName(str(b, "bagName", "name")));
            return "";
        });
        s.routes.put("/api/mall/liveBagGoods/addByBagId", b -> {
            add(models(myBag(str(b, "liveBagId"))), str(b, "modelId"), "该商品已在购物包中");
            return "";
        });
        s.routes.put("/api/mall/liveBagGoods/delete", b -> {
            remove(models(myBag(str(b, "liveBagId"))), str(b, "modelId"), "购物包中没有该商品");
            return "";
        });
        s.routes.put("/api/mall/liveBagGoods/info", b -> {
            JSONObject bag = myBag(str(b, "liveBagId"));
            return page(rows(models(bag), bag.getString("bagName")), b);
        });
        s.routes.put("/api/mall/liveBasketGoods/add", b -> {
            add(basket(str(b, "liveBasketId")), str(b, "modelId"), "该商品已在直播篮子中");
            return "";
        });
        s.routes.put("/api/mall/liveBasketGoods/delete", b -> {
            remove(basket(str(b, "liveBasketId")), str(b, "modelId"), "直播篮子中没有该商品");
            return "";
        });
        s.routes.put("/api/mall/liveBasketGoods/info", b -> page(rows(basket(str(b, "liveBasketId")), ""), b));
    }

    private static String bagName(String name) {
        if (name.length() < 2 || name.length() > 20) throw new Fail(400, "购物包名称应为2到20个字");
        return name;
    }

    private JSONObject newBag(String userId, String name) {
        JSONObject bag = new JSONObject(true);
        bag.put("liveBagId", nextBagId++);
        bag.put("userId", userId);
        bag.put("bagName", name);
        bag.put("models", new ArrayList<String>());
        bags.put(bag.getIntValue("liveBagId"), bag);
        return bag;
    }

    @SuppressWarnings("unchecked")
    private static List<String> models(JSONObject bag) {
        return (List<String>) bag.get("models");
    }

    private JSONObject myBag(String id) {
        JSONObject bag = id.matches("\\d{1,9}") ? bags.get(Integer.parseInt(id)) : null;
        if (bag == null || !bag.getString("userId").equals(s.userId())) throw new Fail(404, "购物包不存在");
        return bag;
    }

    private List<String> basket(String id) {
        if (id.isEmpty()) throw new Fail(400, "直播篮子不存在");
        List<String> basket = baskets.get(id);
        if (basket == null) {
            basket = new ArrayList<>();
            baskets.put(id, basket);
        }
        return basket;
    }

    private void add(List<String> list, String modelId, String duplicate) {
        JSONObject model = s.catalogue.model(modelId);
        if (model.getIntValue("isDel") == 1) throw new Fail(400, "商品已下架");
        if (list.contains(modelId)) throw new Fail(400, duplicate);
        list.add(modelId);
    }

    private static void remove(List<String> list, String modelId, String missing) {
        if (!list.remove(modelId)) throw new Fail(404, missing);
    }

    /** The user's bags (ShoppingPackage), newest first: the first goods' picture and the number of goods. */
    private List<JSONObject> myBags() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject bag : bags.values()) {
            if (!bag.getString("userId").equals(s.userId())) continue;
            List<String> models = models(bag);
            JSONObject row = new JSONObject(true);
            row.put("liveBagId", bag.getIntValue("liveBagId"));
            row.put("bagName", bag.getString("bagName"));
            row.put("bagImgUrl", models.isEmpty() ? "" : s.catalogue.firstSku(s.catalogue.model(models.get(0))).getString("imgurl"));
            row.put("modelNum", models.size());
            list.add(row);
        }
        Collections.reverse(list);
        return list;
    }

    /** The goods as BagGoods, through the model's first SKU, with one BagGoodsSpec a SKU. */
    private List<JSONObject> rows(List<String> modelIds, String bagName) {
        Catalogue c = s.catalogue;
        List<JSONObject> rows = new ArrayList<>();
        for (String modelId : modelIds) {
            JSONObject m = c.model(modelId);
            JSONObject first = c.firstSku(m);
            List<JSONObject> specs = new ArrayList<>();
            for (Object skuId : m.getJSONArray("skus")) {
                JSONObject sku = c.sku((String) skuId);
                JSONObject spec = new JSONObject(true);
                spec.put("bagName", bagName);
                spec.put("goodsId", sku.getString("id"));
                spec.put("goodsName", m.getString("name"));
                spec.put("imgUrl", sku.getString("imgurl"));
                spec.put("liveCommission", m.getDoubleValue("liveCommission"));
                spec.put("modelId", m.getIntValue("modelId"));
                spec.put("sellPrice", sku.getDoubleValue("sellPrice"));
                spec.put("specArray", specArray(sku));
                specs.add(spec);
            }
            JSONObject row = new JSONObject(true);
            row.put("bagName", bagName);
            row.put("goodsId", first.getString("id"));
            row.put("goodsName", m.getString("name"));
            row.put("imgUrl", first.getString("imgurl"));
            row.put("liveCommission", money(m.getDoubleValue("liveCommission")));
            row.put("modelId", m.getString("id"));
            row.put("modelNo", m.getString("modelNo"));
            row.put("sellPrice", money(first.getDoubleValue("sellPrice")));
            row.put("microPrice", money(m.getDoubleValue("micro")));
            row.put("livePrice", money(first.getDoubleValue("sellPrice")));
            row.put("specArray", specArray(first));
            row.put("subList", specs);
            row.put("sellerType", c.sellers.get(m.getString("seller")).getIntValue("sellerType"));
            rows.add(row);
        }
        return rows;
    }

    private static String specArray(JSONObject sku) {
        return sku.getString("goodsNo") + "|" + String.join(" ", sku.getJSONArray("attrValues").toJavaList(String.class));
    }
}
