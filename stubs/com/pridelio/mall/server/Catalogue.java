// Replacement of the mall backend: the catalogue (categories, sellers, goods, promotions, seckill, comments) of MallServer.
package com.pridelio.mall.server;

import static com.pridelio.mall.server.MallServer.DAY;
import static com.pridelio.mall.server.MallServer.MINUTE;
import static com.pridelio.mall.server.MallServer.money;
import static com.pridelio.mall.server.MallServer.page;
import static com.pridelio.mall.server.MallServer.str;
import static com.pridelio.mall.server.MallServer.time;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pridelio.mall.server.MallServer.Fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Goods are models (one product, "modelId") with their SKUs (one spec each, the "goodsId" of the
 * app); a list row stands for a model through its first SKU. Seeded times are relative to the load.
 */
class Catalogue {
    /** The prefix of every picture's name (and the seed's), which answers give as the server's img/ address. */
    static final String IMG = "http://img.mall.test/";

    private final MallServer s;
    private JSONArray menu;
    final Map<String, JSONObject> categories = new LinkedHashMap<>();
    final Map<String, JSONObject> sellers = new LinkedHashMap<>();
    final Map<String, JSONObject> brands = new LinkedHashMap<>();
    final Map<String, JSONObject> models = new LinkedHashMap<>();
    final Map<String, JSONObject> skus = new LinkedHashMap<>();
    final Map<String, JSONObject> promotions = new LinkedHashMap<>();
    final Map<String, JSONObject> seckills = new LinkedHashMap<>();
    /** Comments, newest first. */
    final List<JSONObject> comments = new ArrayList<>();
    private JSONArray vvCategories;
    private List<String> hotKeys;

    Catalogue(MallServer s) {
        this.s = s;
    }

    void load(JSONObject seed) {
        for (Map<?, ?> m : Arrays.asList(categories, sellers, brands, models, skus, promotions, seckills)) m.clear();
        comments.clear();
        menu = seed.getJSONArray("categories");
        for (int i = 0; i < menu.size(); i++) {
            JSONObject first = menu.getJSONObject(i);
            categories.put(first.getString("id"), first);
            JSONArray children = first.getJSONArray("children");
            for (int j = 0; j < children.size(); j++) {
                JSONObject second = children.getJSONObject(j);
                second.put("parentId", first.getString("id"));
                categories.put(second.getString("id"), second);
            }
        }
        for (JSONObject seller : objects(seed, "sellers")) sellers.put(seller.getString("sellerId"), seller);
        for (JSONObject brand : objects(seed, "brands")) brands.put(brand.getString("brandId"), brand);
        for (JSONObject model : objects(seed, "models")) loadModel(model);
        for (JSONObject p : objects(seed, "promotions")) {
            sku(p.getString("sku"));
            long start = p.getBooleanValue("ended") ? s.loadedAt - 10 * DAY : s.loadedAt - DAY;
            p.put("start", start);
            p.put("end", p.getBooleanValue("ended") ? s.loadedAt - DAY : s.loadedAt + 7 * DAY);
            promotions.put(p.getString("promotionId"), p);
        }
        for (JSONObject k : objects(seed, "seckills")) {
            sku(k.getString("sku"));
            k.put("start", s.loadedAt + k.getLongValue("startIn") * MINUTE);
            k.put("end", k.getLongValue("start") + k.getLongValue("minutes") * MINUTE);
            seckills.put(k.getString("secondKillSkuId"), k);
        }
        for (JSONObject c : objects(seed, "comments")) {
            JSONObject comment = new JSONObject(true);
            comment.put("modelId", model(c.getString("model")).getString("id"));
            comment.put("userName", c.getString("user"));
            comment.put("userImgurl", IMG + "avatar/" + Math.abs(c.getString("user").hashCode() % 100) + ".png");
            comment.put("contents", c.getString("text"));
            comment.put("contentImgs", "");
            comment.put("point", c.getIntValue("point"));
            comment.put("at", s.ago(c, "minutesAgo", "daysAgo"));
            comments.add(comment);
        }
        comments.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("at")).reversed());
        vvCategories = seed.getJSONArray("vvCategories");
        hotKeys = seed.getJSONArray("hotKeys").toJavaList(String.class);
    }

    static List<JSONObject> objects(JSONObject seed, String key) {
        JSONArray array = seed.getJSONArray(key);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) list.add(array.getJSONObject(i));
        return list;
    }

    /** A seeded model and its SKUs: one SKU a spec ("红色,S"), ids modelId*10+1, +2 ... */
    private void loadModel(JSONObject m) {
        String id = m.getString("modelId");
        if (!categories.containsKey(m.getString("category")) || !sellers.containsKey(m.getString("seller"))) {
            throw new IllegalStateException("model " + id + ": unknown category or seller");
        }
        m.put("id", id);
        m.put("modelNo", "M" + id);
        m.put("order", models.size());
        List<String> photos = new ArrayList<>();
        for (int i = 1; i <= 3; i++) photos.add(IMG + "goods/" + id + "-" + i + ".jpg");
        m.put("photos", photos);
        if (!m.containsKey("freight")) m.put("freight", "免运费");
        JSONArray specs = m.getJSONArray("specs");
        if (specs == null || specs.isEmpty()) specs = new JSONArray(Arrays.asList((Object) "标准款"));
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < specs.size(); i++) {
            JSONObject sku = new JSONObject(true);
            String skuId = id + (i + 1);
            sku.put("id", skuId);
            sku.put("modelId", id);
            sku.put("goodsNo", "M" + id + "-" + (i + 1));
            sku.put("attrValues", Arrays.asList(specs.getString(i).split(",")));
            JSONArray stocks = m.getJSONArray("stocks");
            sku.put("storeNums", stocks != null ? stocks.getIntValue(i) : m.getIntValue("stock"));
            JSONArray prices = m.getJSONArray("prices");
            sku.put("sellPrice", prices != null ? prices.getDoubleValue(i) : m.getDoubleValue("price"));
            JSONArray micros = m.getJSONArray("micros");
            sku.put("micro", micros != null ? micros.getDoubleValue(i) : m.getDoubleValue("micro"));
            sku.put("imgurl", IMG + "goods/" + id + "-1.jpg");
            skus.put(skuId, sku);
            ids.add(skuId);
        }
        m.put("skus", ids);
        models.put(id, m);
    }

    void addRoutes() {
        s.routes.put("/api/mall/v1/vvsPromotion/slide", b -> slide());
        s.routes.put("/api/mall/v1/vvsPromotion/index", b -> page(promotionRows(null, str(b, "goodsName")), b));
        s.routes.put("/api/mall/v1/vvsPromotion/categoryGoods",
                b -> page(promotionRows(vvCategory(str(b, "categoryId", "category", "cateId", "id")), ""), b));
        s.routes.put("/api/mall/v1/ad/categoryByFirst", b -> categoryByFirst(str(b, "objId")));
        s.routes.put("/api/mall/v1/ad/menu", b -> "9".equals(str(b, "para")) ? menu(null) : new ArrayList<>());
        s.routes.put("/api/mall/v1/ad/goods", this::superValue);
        s.routes.put("/api/mall/v1/search/hotkeys", b -> hotKeys);
        s.routes.put("/api/mall/sellerShop/category", b -> menu(seller(str(b, "objId")).getString("sellerId")));
        s.routes.put("/api/mall/sellerShop/sellerGoods", b -> page(rows(listed(null, seller(str(b, "para")).getString("sellerId"), ""), b), b));
        s.routes.put("/api/mall/v1/goods/brandandgoods", b -> page(brandRows(), b));
        s.routes.put("/api/mall/v1/search/search", this::search);
        s.routes.put("/api/mall/v1/goods/category", b -> page(rows(listed(category(str(b, "para")), str(b, "sellerId"), ""), b), b));
        s.routes.put("/api/mall/sellerShop/index", b -> shopIndex(seller(str(b, "objId"))));
        s.routes.put("/api/mall/v1/secondkill/pageList", b -> page(seckillRows(str(b, "para")), b));
        s.routes.put("/api/mall/v2/goods/info", b -> detail(str(b, "objId")));
        s.routes.put("/api/mall/v2/goods/proInfo", b -> {
            JSONObject promotion = promotions.get(str(b, "objId"));
            return detail(promotion != null ? promotion.getString("sku") : str(b, "objId"));
        });
        s.routes.put("/api/mall/v1/secondkill/info", b -> {
            JSONObject seckill = seckills.get(str(b, "objId"));
            return detail(seckill != null ? seckill.getString("sku") : str(b, "objId"));
        });
        s.routes.put("/api/mall/v1/comment/commentlist", b -> {
            String id = str(b, "para");
            return page(commentsOf(models.containsKey(id) ? id : sku(id).getString("modelId")), b);
        });
        s.routes.put("/api/mall/v2/goodsShare/goods", this::share);
    }

    // ---- lookups the other areas share ----

    JSONObject sku(String id) {
        JSONObject sku = skus.get(id);
        if (sku == null) throw new Fail(404, "商品不存在");
        return sku;
    }

    JSONObject model(String id) {
        JSONObject model = models.get(id);
        if (model == null) throw new Fail(404, "商品不存在");
        return model;
    }

    JSONObject modelOf(JSONObject sku) {
        return models.get(sku.getString("modelId"));
    }

    JSONObject sellerOf(JSONObject sku) {
        return sellers.get(modelOf(sku).getString("seller"));
    }

    JSONObject seller(String id) {
        JSONObject seller = sellers.get(id);
        if (seller == null) throw new Fail(404, "店铺不存在");
        return seller;
    }

    /** The seller the user owns, or null. */
    JSONObject sellerOwnedBy(String userId) {
        for (JSONObject seller : sellers.values()) {
            if (userId.equals(seller.getString("owner"))) return seller;
        }
        return null;
    }

    boolean deleted(JSONObject sku) {
        return modelOf(sku).getIntValue("isDel") == 1;
    }

    /** The promotion when it is this SKU's and running now, else null. */
    JSONObject activePromotion(String promotionId, String skuId) {
        JSONObject p = promotionId == null ? null : promotions.get(promotionId);
        return p != null && p.getString("sku").equals(skuId) && running(p) ? p : null;
    }

    /** The SKU's running promotion, else null. */
    JSONObject promotionOf(String skuId) {
        for (JSONObject p : promotions.values()) {
            if (p.getString("sku").equals(skuId) && running(p)) return p;
        }
        return null;
    }

    /** The SKU's seckill that is running, or else the next one waiting, else null. */
    JSONObject seckillOf(String skuId) {
        JSONObject waiting = null;
        for (JSONObject k : seckills.values()) {
            if (!k.getString("sku").equals(skuId)) continue;
            if (running(k)) return k;
            if (k.getLongValue("start") > now() && (waiting == null || k.getLongValue("start") < waiting.getLongValue("start"))) {
                waiting = k;
            }
        }
        return waiting;
    }

    boolean running(JSONObject timed) {
        long now = now();
        return timed.getLongValue("start") <= now && now < timed.getLongValue("end");
    }

    long now() {
        return System.currentTimeMillis() + s.clockOffset;
    }

    /** The price of one piece: the promotion's while it runs for this SKU, else the SKU's. */
    double unitPrice(JSONObject sku, String promotionId) {
        JSONObject p = activePromotion(promotionId, sku.getString("id"));
        return p != null ? p.getDoubleValue("price") : sku.getDoubleValue("sellPrice");
    }

    /** The freight of a line: the model's, "免运费" counting 0. */
    double freight(JSONObject sku) {
        String freight = modelOf(sku).getString("freight");
        return freight.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(freight) : 0;
    }

    List<String> attributes(JSONObject sku) {
        return sku.getJSONArray("attrValues").toJavaList(String.class);
    }

    String goodsName(JSONObject sku) {
        return modelOf(sku).getString("name");
    }

    /** A comment of a bought line; the model's grade follows from its comments. */
    void addComment(String modelId, JSONObject user, String contents, String contentImgs, int point, long at) {
        JSONObject comment = new JSONObject(true);
        comment.put("modelId", modelId);
        comment.put("userName", user.getString("nickName"));
        comment.put("userImgurl", user.getString("avatar") == null ? "" : user.getString("avatar"));
        comment.put("contents", contents);
        comment.put("contentImgs", contentImgs);
        comment.put("point", point);
        comment.put("at", at);
        comments.add(0, comment);
    }

    // ---- the category tree ----

    /** The two-level tree, or the part that holds a seller's goods; with the keys of FirstMenu and CateMenuBean. */
    private List<JSONObject> menu(String sellerId) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            JSONObject first = menu.getJSONObject(i);
            List<JSONObject> subMenus = new ArrayList<>();
            JSONArray children = first.getJSONArray("children");
            for (int j = 0; j < children.size(); j++) {
                JSONObject second = children.getJSONObject(j);
                if (sellerId == null || !listed(second, sellerId, "").isEmpty()) {
                    JSONObject sub = menuItem(second);
                    sub.put("subMenus", new ArrayList<>());
                    subMenus.add(sub);
                }
            }
            if (sellerId == null || !subMenus.isEmpty()) {
                JSONObject item = menuItem(first);
                item.put("subMenus", subMenus);
                list.add(item);
            }
        }
        return list;
    }

    private static JSONObject menuItem(JSONObject category) {
        JSONObject item = new JSONObject(true);
        item.put("id", category.getString("id"));
        item.put("menuName", category.getString("name"));
        item.put("imgUrl", IMG + "category/" + category.getString("id") + ".png");
        return item;
    }

    private List<JSONObject> categoryByFirst(String id) {
        JSONObject first = categories.get(id);
        if (first == null || first.containsKey("parentId")) throw new Fail(404, "分类不存在");
        List<JSONObject> list = new ArrayList<>();
        JSONArray children = first.getJSONArray("children");
        for (int j = 0; j < children.size(); j++) list.add(menuItem(children.getJSONObject(j)));
        if (list.isEmpty()) throw new Fail(404, "该分类下没有子分类");
        return list;
    }

    /** A category by id; the empty id means all goods. */
    private JSONObject category(String id) {
        if (id.isEmpty()) return null;
        JSONObject category = categories.get(id);
        if (category == null) throw new Fail(404, "分类不存在");
        return category;
    }

    // ---- goods lists ----

    /** The models on sale, in seed order, in the category (or its children), of the seller and matching the key. */
    List<JSONObject> listed(JSONObject category, String sellerId, String key) {
        List<JSONObject> list = new ArrayList<>();
        String lower = key.toLowerCase(Locale.ROOT);
        for (JSONObject m : models.values()) {
            if (m.getIntValue("isDel") == 1) continue;
            if (category != null && !category.getString("id").equals(m.getString("category"))
                    && !category.getString("id").equals(categories.get(m.getString("category")).getString("parentId"))) continue;
            if (!sellerId.isEmpty() && !sellerId.equals(m.getString("seller"))) continue;
            if (!lower.isEmpty() && !(m.getString("name") + " " + m.getString("desc") + " " + m.getString("modelNo"))
                    .toLowerCase(Locale.ROOT).contains(lower)) continue;
            list.add(m);
        }
        return list;
    }

    /**
     * The models as list rows in the requested order: orderby 1 the shop's order, 2 sales, 3
     * comments (most first), 4 price, upordown 1 (or asc) ascending, else descending.
     */
    private List<JSONObject> rows(List<JSONObject> list, JSONObject req) {
        String orderby = str(req, "orderby");
        boolean ascending = "1".equals(str(req, "upordown")) || "asc".equalsIgnoreCase(str(req, "upordown"));
        Comparator<JSONObject> order;
        if ("2".equals(orderby)) {
            order = Comparator.comparingInt((JSONObject m) -> m.getIntValue("saleNum")).reversed();
        } else if ("3".equals(orderby)) {
            order = Comparator.comparingInt((JSONObject m) -> commentsOf(m.getString("id")).size()).reversed();
        } else if ("4".equals(orderby)) {
            order = Comparator.comparingDouble((JSONObject m) -> firstSku(m).getDoubleValue("sellPrice"));
            if (!ascending) order = order.reversed();
        } else {
            order = Comparator.comparingInt((JSONObject m) -> m.getIntValue("order"));
        }
        List<JSONObject> sorted = new ArrayList<>(list);
        sorted.sort(order);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : sorted) rows.add(row(m));
        return rows;
    }

    JSONObject firstSku(JSONObject model) {
        return skus.get(model.getJSONArray("skus").getString(0));
    }

    /** A CategoryListBean of the model, through its first SKU. */
    JSONObject row(JSONObject m) {
        JSONObject sku = firstSku(m);
        JSONObject promotion = promotionOf(sku.getString("id"));
        int stock = 0;
        for (Object id : m.getJSONArray("skus")) stock += skus.get(id).getIntValue("storeNums");
        JSONObject row = new JSONObject(true);
        row.put("id", sku.getString("id"));
        row.put("goodsId", sku.getString("id"));
        row.put("promotionId", promotion == null ? "0" : promotion.getString("promotionId"));
        row.put("modelId", m.getString("id"));
        row.put("imgurl", sku.getString("imgurl"));
        row.put("storeNums", String.valueOf(stock));
        row.put("goodsName", m.getString("name"));
        row.put("modelName", m.getString("name"));
        row.put("sellerType", sellers.get(m.getString("seller")).getIntValue("sellerType"));
        row.put("goodsDesc", m.getString("desc"));
        row.put("sellPrice", money(sku.getDoubleValue("sellPrice")));
        row.put("marketPrice", money(m.getDoubleValue("market")));
        row.put("microPrice", money(m.getDoubleValue("micro")));
        row.put("liveCommission", money(m.getDoubleValue("liveCommission")));
        row.put("payPrice", money(unitPrice(sku, row.getString("promotionId"))));
        row.put("showPrice", money(m.getDoubleValue("market")));
        return row;
    }

    private List<JSONObject> superValue(JSONObject req) {
        String site = "2".equals(str(req, "site")) ? "2" : "1";
        int max = MallServer.num(req, "pageSize", 20);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : listed(null, "", "")) {
            if (site.equals(m.getString("site")) && list.size() < Math.max(max, 1)) list.add(row(m));
        }
        return list;
    }

    private List<JSONObject> brandRows() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject brand : brands.values()) {
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject m : listed(null, "", "")) {
                if (brand.getString("brandId").equals(m.getString("brand"))) goods.add(row(m));
            }
            JSONObject luxury = new JSONObject(true);
            luxury.put("brandName", brand.getString("brandName"));
            luxury.put("brandUrl", IMG + "brand/" + brand.getString("brandId") + ".png");
            luxury.put("goodslist", goods);
            list.add(luxury);
        }
        return list;
    }

    /** Search by a part of the name, description or model number; nothing for an empty key unless in a shop. */
    private JSONObject search(JSONObject req) {
        String key = str(req, "para");
        String sellerId = str(req, "sellerId");
        if (!sellerId.isEmpty()) seller(sellerId);
        if (key.isEmpty() && sellerId.isEmpty()) return page(new ArrayList<>(), req);
        return page(rows(listed(null, sellerId, key), req), req);
    }

    private JSONObject shopIndex(JSONObject seller) {
        JSONObject index = new JSONObject(true);
        index.put("sellerType", seller.getIntValue("sellerType"));
        index.put("paperImg", IMG + "licence/" + seller.getString("sellerId") + ".jpg");
        index.put("sellerId", seller.getString("sellerId"));
        index.put("sellerLogo", IMG + "seller/" + seller.getString("sellerId") + ".png");
        index.put("sellerName", seller.getString("sellerName"));
        index.put("sellerSkuNum", String.valueOf(listed(null, seller.getString("sellerId"), "").size()));
        return index;
    }

    // ---- promotions and seckill ----

    private JSONObject slide() {
        List<JSONObject> slides = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            JSONObject slide = new JSONObject(true);
            slide.put("slideImgUrl", IMG + "slide/" + i + ".jpg");
            slides.add(slide);
        }
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < vvCategories.size(); i++) {
            JSONObject c = vvCategories.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("icon", IMG + "vv/" + c.getString("categoryId") + ".png");
            item.put("title", c.getString("title"));
            item.put("categoryId", c.getString("categoryId"));
            list.add(item);
        }
        JSONObject slide = new JSONObject(true);
        slide.put("slide", slides);
        slide.put("categories", list);
        return slide;
    }

    private String vvCategory(String id) {
        for (int i = 0; i < vvCategories.size(); i++) {
            if (vvCategories.getJSONObject(i).getString("categoryId").equals(id)) return id;
        }
        throw new Fail(404, "分类不存在");
    }

    /** The running promotions (of the promotion category), whose goods name holds the key, as CategoryGoodsBean. */
    private List<JSONObject> promotionRows(String vvCategory, String key) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : promotions.values()) {
            JSONObject sku = skus.get(p.getString("sku"));
            JSONObject m = modelOf(sku);
            if (!running(p) || m.getIntValue("isDel") == 1) continue;
            if (vvCategory != null && !vvCategory.equals(p.getString("vvCategory"))) continue;
            if (!m.getString("name").toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) continue;
            JSONObject row = new JSONObject(true);
            row.put("goodsId", sku.getString("id"));
            row.put("goodsImgurl", sku.getString("imgurl"));
            row.put("goodsName", m.getString("name"));
            row.put("goodsDesc", m.getString("desc"));
            row.put("lable", p.getIntValue("lable"));
            row.put("marketPrice", money(m.getDoubleValue("market")));
            row.put("modelType", 0);
            row.put("profit", money(p.getDoubleValue("profit")));
            row.put("promotionId", p.getString("promotionId"));
            row.put("saleNum", p.getIntValue("saleNum"));
            row.put("sellPrice", money(sku.getDoubleValue("sellPrice")));
            row.put("vPrice", p.getDoubleValue("price"));
            list.add(row);
        }
        return list;
    }

    /** para "1": the seckills running now; "2": those still to come; soonest first. */
    private List<JSONObject> seckillRows(String para) {
        if (!"1".equals(para) && !"2".equals(para)) throw new Fail(400, "秒杀场次错误");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject k : seckills.values()) {
            if ("1".equals(para) ? running(k) : k.getLongValue("start") > now()) list.add(k);
        }
        list.sort(Comparator.comparingLong((JSONObject k) -> k.getLongValue("start")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject k : list) {
            JSONObject sku = skus.get(k.getString("sku"));
            JSONObject row = row(modelOf(sku));
            row.put("id", k.getString("secondKillSkuId"));
            row.put("goodsId", sku.getString("id"));
            row.put("promotionId", "0");
            row.put("storeNums", String.valueOf(k.getIntValue("stock")));
            row.put("sellPrice", money(sku.getDoubleValue("sellPrice")));
            row.put("payPrice", money(k.getDoubleValue("price")));
            row.put("showPrice", money(sku.getDoubleValue("sellPrice")));
            rows.add(row);
        }
        return rows;
    }

    // ---- goods detail, comments and share ----

    /**
     * The model of the SKU (or of the model id, through its first SKU) with all its SKUs, the
     * running promotion and the running or coming seckill of each.
     */
    private JSONObject detail(String id) {
        JSONObject sku = skus.get(id);
        if (sku == null && models.containsKey(id)) sku = firstSku(models.get(id));
        if (sku == null) throw new Fail(404, "商品不存在");
        JSONObject m = modelOf(sku);
        JSONObject seller = sellers.get(m.getString("seller"));
        JSONObject promotion = promotionOf(sku.getString("id"));
        JSONObject seckill = seckillOf(sku.getString("id"));
        List<JSONObject> goods = new ArrayList<>();
        for (Object skuId : m.getJSONArray("skus")) goods.add(spec(skus.get(skuId)));

        JSONObject d = new JSONObject(true);
        d.put("id", sku.getString("id"));
        d.put("modelId", m.getString("id"));
        d.put("goods", goods);
        d.put("goodsName", m.getString("name"));
        d.put("goodsDesc", m.getString("desc"));
        d.put("goodsContent", "<p>" + m.getString("desc") + "</p><p>" + m.getString("name") + "，品质保证，七天无理由退换。</p>");
        d.put("goodsPhotos", m.getJSONArray("photos"));
        d.put("goodsVideo", m.getString("video") == null ? "" : m.getString("video"));
        d.put("gradeNum", grade(m.getString("id")));
        d.put("sellPrice", money(unitPrice(sku, promotion == null ? null : promotion.getString("promotionId"))));
        d.put("marketPrice", money(m.getDoubleValue("market")));
        d.put("microPrice", money(m.getDoubleValue("micro")));
        d.put("liveCommission", money(m.getDoubleValue("liveCommission")));
        d.put("recommendCommission", money(m.getDoubleValue("recommendCommission")));
        d.put("secondKillSkuId", seckill == null ? null : seckill.getString("secondKillSkuId"));
        d.put("secondKillPrice", seckill == null ? null : money(seckill.getDoubleValue("price")));
        d.put("secondKillStartTime", seckill == null ? null : time(seckill.getLongValue("start")));
        d.put("secondKillEndTime", seckill == null ? null : time(seckill.getLongValue("end")));
        d.put("promotionId", promotion == null ? "" : promotion.getString("promotionId"));
        d.put("proType", promotion == null ? 0 : 1);
        d.put("isDel", m.getIntValue("isDel"));
        d.put("sellerId", seller.getString("sellerId"));
        d.put("sellerType", seller.getIntValue("sellerType"));
        d.put("sellerLogo", IMG + "seller/" + seller.getString("sellerId") + ".png");
        d.put("sellerName", seller.getString("sellerName"));
        d.put("sellerSkuNum", String.valueOf(listed(null, seller.getString("sellerId"), "").size()));
        d.put("paperImg", IMG + "licence/" + seller.getString("sellerId") + ".jpg");
        return d;
    }

    /** A GoodsBean: one SKU of a detail. */
    private JSONObject spec(JSONObject sku) {
        JSONObject m = modelOf(sku);
        JSONObject promotion = promotionOf(sku.getString("id"));
        JSONObject seckill = seckillOf(sku.getString("id"));
        List<String> attrs = attributes(sku);
        JSONObject g = new JSONObject(true);
        g.put("id", sku.getString("id"));
        g.put("goodsNo", sku.getString("goodsNo"));
        g.put("imgurl", sku.getString("imgurl"));
        g.put("storeNums", sku.getIntValue("storeNums"));
        g.put("freight", m.getString("freight"));
        g.put("attrValue", String.join(" ", attrs));
        g.put("specArray", sku.getString("goodsNo") + "|" + String.join(" ", attrs));
        g.put("attrValues", attrs);
        g.put("sellPrice", money(unitPrice(sku, promotion == null ? null : promotion.getString("promotionId"))));
        g.put("marketPrice", money(m.getDoubleValue("market")));
        g.put("microPrice", money(sku.getDoubleValue("micro")));
        g.put("secondKillSkuId", seckill == null ? null : seckill.getString("secondKillSkuId"));
        g.put("secondKillPrice", seckill == null ? null : money(seckill.getDoubleValue("price")));
        return g;
    }

    /** The share of comments with 4 or 5 points, in percent; 100 without comments. */
    private String grade(String modelId) {
        List<JSONObject> list = commentsOf(modelId);
        if (list.isEmpty()) return "100";
        int good = 0;
        for (JSONObject c : list) if (c.getIntValue("point") >= 4) good++;
        return String.valueOf(Math.round(good * 100.0 / list.size()));
    }

    /** The model's comments as CommentListBean, newest first. */
    List<JSONObject> commentsOf(String modelId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : comments) {
            if (!c.getString("modelId").equals(modelId)) continue;
            JSONObject row = new JSONObject(true);
            row.put("userImgurl", c.getString("userImgurl"));
            row.put("userName", c.getString("userName"));
            row.put("commentTime", time(c.getLongValue("at")));
            row.put("contents", c.getString("contents"));
            row.put("contentImgs", c.getString("contentImgs"));
            row.put("point", c.getString("point"));
            list.add(row);
        }
        return list;
    }

    /** The share page of a goods (SKU id) or of a promotion (its id), for the signed-in user. */
    private String share(JSONObject req) {
        String id = MallServer.id(req);
        if (!skus.containsKey(id) && !promotions.containsKey(id)) throw new Fail(404, "商品不存在");
        return s.baseUrl() + "share/goods/" + id + "?u=" + s.userId();
    }
}
