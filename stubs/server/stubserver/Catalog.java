/*
 * The shop's catalogue area of the stub backend: settings, sliders, categories and the product
 * lists, from catalog.json (per shop) and the state (favourites and waiting lists per client, times
 * ordered). Other areas reach the products through product(), products() and productJson().
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Catalog {
    /** Products per page of the paged lists. */
    static final int PAGE_SIZE = 10;

    private final ShopBackend backend;
    private final JsonObject shops = ShopBackend.seed("catalog.json").getAsJsonObject("shops");
    /** Times ordered, by shop id and product id (most-ordered-items sorts on it). */
    final Map<Integer, Map<Integer, Integer>> ordered = new HashMap<>();
    /** Favourite and waiting-list product ids, by client key (see key()). */
    final Map<String, Set<Integer>> favs = new HashMap<>();
    final Map<String, Set<Integer>> waiting = new HashMap<>();

    Catalog(ShopBackend backend) {
        this.backend = backend;
        for (Map.Entry<String, JsonElement> shop : shops.entrySet()) {
            Map<Integer, Integer> counts = new HashMap<>();
            for (JsonElement p : shop.getValue().getAsJsonObject().getAsJsonArray("products")) {
                counts.put(p.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject().get("ordered").getAsInt());
            }
            ordered.put(Integer.parseInt(shop.getKey()), counts);
        }
        Map<String, ShopBackend.Handler> h = backend.shop;
        h.put("request-settings", this::settings);
        h.put("sliders", this::sliders);
        h.put("cats", req -> ShopBackend.ok(categories(req.shopId, 0)));
        h.put("cats/{id}", req -> ShopBackend.ok(categories(req.shopId, req.pathId())));
        h.put("cats-with-subcats", this::catsWithSubcats);
        h.put("cat-items/{id}", this::catItems);
        h.put("offer-items", this::offers);
        h.put("special-items", req -> list(req, p -> p.get("special").getAsBoolean(), null));
        h.put("most-ordered-items", req -> list(req, p -> timesOrdered(req.shopId, p) > 0,
                Comparator.comparingInt((JsonObject p) -> -timesOrdered(req.shopId, p))));
        h.put("latest-items", req -> list(req, p -> true, Comparator.comparingInt((JsonObject p) -> -id(p))));
        h.put("search", this::search);
        h.put("update-player-id", this::updatePlayerId);
    }

    // ---- for other areas ----

    /** The seed products of a shop (empty for a shop without a catalogue). */
    List<JsonObject> products(int shopId) {
        JsonObject shop = shops.getAsJsonObject(String.valueOf(shopId));
        List<JsonObject> out = new ArrayList<>();
        if (shop != null) {
            for (JsonElement p : shop.getAsJsonArray("products")) {
                out.add(p.getAsJsonObject());
            }
        }
        return out;
    }

    /** A seed product of a shop, or null. */
    JsonObject product(int shopId, int id) {
        return products(shopId).stream().filter(p -> id(p) == id).findFirst().orElse(null);
    }

    /** Key of a client's favourites and waiting list: shop id and client id. */
    static String key(JsonObject client) {
        return client.get("shop_id").getAsInt() + "/" + client.get("client_id").getAsInt();
    }

    /** A product as the app reads it (ProductModel), fav and is_waiting for the request's client. */
    JsonObject productJson(ShopBackend.Req req, JsonObject p) {
        JsonObject client = backend.state.client(req);
        String key = client == null ? null : key(client);
        JsonObject out = new JsonObject();
        for (String f : new String[] {"id", "item_name", "about", "details", "img", "rate", "vat_state"}) {
            out.add(f, p.get(f));
        }
        out.addProperty("shop_id", String.valueOf(req.shopId));
        int parent = parentOf(req.shopId, p.get("cat").getAsInt());
        out.addProperty("main_cat", String.valueOf(parent == 0 ? p.get("cat").getAsInt() : parent));
        out.addProperty("sub_cat", String.valueOf(parent == 0 ? 0 : p.get("cat").getAsInt()));
        JsonArray units = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("units")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("unit_id", u.get("unit_id"));
            o.add("unit_name", u.get("unit_name"));
            o.addProperty("sale_price", money(u.get("sale_price").getAsDouble()));
            o.addProperty("new_price", money(newPrice(u)));
            o.addProperty("discount", money(u.get("discount").getAsDouble()));
            o.addProperty("vat", money(u.get("vat").getAsDouble()));
            o.addProperty("fixed_vat", money(u.get("fixed_vat").getAsDouble()));
            o.add("quantity", u.get("quantity"));
            units.add(o);
        }
        JsonObject first = units.get(0).getAsJsonObject();
        for (String f : new String[] {"sale_price", "new_price", "discount", "vat", "unit_id"}) {
            out.addProperty(f, first.get(f).getAsString());
        }
        out.addProperty("unit", first.get("unit_name").getAsString());
        out.addProperty("quantity", first.get("quantity").getAsString());
        out.addProperty("fav", key != null && favs.getOrDefault(key, Set.of()).contains(id(p)));
        out.addProperty("is_waiting", key != null && waiting.getOrDefault(key, Set.of()).contains(id(p)));
        out.add("new_arr_units", units);
        return out;
    }

    // ---- endpoints ----

    private JsonElement settings(ShopBackend.Req req) {
        JsonObject shop = shops.getAsJsonObject(String.valueOf(req.shopId));
        if (shop == null) {
            return ShopBackend.fail("no settings for this shop");
        }
        JsonObject s = shop.getAsJsonObject("settings").deepCopy();
        s.addProperty("shop_id", req.shopId);
        return ShopBackend.ok(s);
    }

    private JsonElement sliders(ShopBackend.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject s : seedList(req.shopId, "sliders")) {
            JsonObject o = s.deepCopy();
            o.addProperty("shop_id", req.shopId);
            out.add(o);
        }
        return ShopBackend.ok(out);
    }

    /** The main categories (parent 0) or a category's sub-categories: id, name, image. */
    private JsonArray categories(int shopId, int parent) {
        JsonArray out = new JsonArray();
        for (JsonObject c : seedList(shopId, "categories")) {
            if (parent == 0) {
                out.add(category(c));
            } else if (id(c) == parent) {
                c.getAsJsonArray("subcategories").forEach(s -> out.add(category(s.getAsJsonObject())));
            }
        }
        return out;
    }

    private JsonElement catsWithSubcats(ShopBackend.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject c : seedList(req.shopId, "categories")) {
            JsonObject o = category(c);
            JsonArray subs = new JsonArray();
            for (JsonElement s : c.getAsJsonArray("subcategories")) {
                JsonObject sub = category(s.getAsJsonObject());
                sub.addProperty("category_id", id(c));
                sub.addProperty("shopId", req.shopId);
                subs.add(sub);
            }
            o.add("subcategory", subs);
            out.add(o);
        }
        return ShopBackend.ok(out);
    }

    /** cat-items/{id}?priceFrom&priceTo: the category's products (and its sub-categories'). */
    private JsonElement catItems(ShopBackend.Req req) {
        int cat = req.pathId();
        double from = req.intParam("priceFrom", 0);
        double to = req.intParam("priceTo", Integer.MAX_VALUE);
        JsonArray items = new JsonArray();
        for (JsonObject p : products(req.shopId)) {
            double price = newPrice(p.getAsJsonArray("units").get(0).getAsJsonObject());
            if (inCategory(req.shopId, p, cat) && price >= from && price <= to) {
                items.add(productJson(req, p));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("items", items);
        return o;
    }

    private JsonElement offers(ShopBackend.Req req) {
        JsonObject o = list(req, p -> {
            for (JsonElement u : p.getAsJsonArray("units")) {
                if (u.getAsJsonObject().get("discount").getAsDouble() > 0) {
                    return true;
                }
            }
            return false;
        }, null);
        JsonObject client = backend.state.client(req);
        boolean known = client != null && client.has("whatsapp_verified");
        o.addProperty("whatsapp_verified", known ? client.get("whatsapp_verified").getAsInt() : 1);
        return o;
    }

    /** search?api_token&page, form cat_id, name, shop_id: products whose names hold the word. */
    private JsonElement search(ShopBackend.Req req) {
        int cat = req.intParam("cat_id", 0);
        String word = req.param("name") == null ? "" : req.param("name").trim().toLowerCase(Locale.ROOT);
        JsonObject o = list(req, p -> (cat == 0 || inCategory(req.shopId, p, cat))
                && (p.get("item_name").getAsString().toLowerCase(Locale.ROOT).contains(word)
                || p.get("about").getAsString().toLowerCase(Locale.ROOT).contains(word)), null);
        if (!o.get("status").getAsBoolean()) {
            o.addProperty("msg", "no products found");
        }
        return o;
    }

    private JsonElement updatePlayerId(ShopBackend.Req req) {
        JsonObject client = backend.state.client(req);
        if (client == null) {
            return ShopBackend.fail("unauthenticated");
        }
        client.addProperty("player_id", req.param("player_id"));
        return ShopBackend.ok(null);
    }

    // ---- helpers ----

    /** {status (any found), items: a Laravel page of the matching products in the given order}. */
    private JsonObject list(ShopBackend.Req req, Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> found = products(req.shopId).stream().filter(keep).collect(Collectors.toList());
        if (order != null) {
            found.sort(order);
        }
        List<JsonObject> out = found.stream().map(p -> productJson(req, p)).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("status", !out.isEmpty());
        o.add("items", backend.paged(req, out, PAGE_SIZE));
        return o;
    }

    private List<JsonObject> seedList(int shopId, String name) {
        JsonObject shop = shops.getAsJsonObject(String.valueOf(shopId));
        List<JsonObject> out = new ArrayList<>();
        if (shop != null) {
            shop.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    private static JsonObject category(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("name", c.get("name"));
        o.add("image", c.get("image"));
        return o;
    }

    /** The parent of a sub-category, 0 for a main category. */
    private int parentOf(int shopId, int cat) {
        for (JsonObject c : seedList(shopId, "categories")) {
            for (JsonElement s : c.getAsJsonArray("subcategories")) {
                if (id(s.getAsJsonObject()) == cat) {
                    return id(c);
                }
            }
        }
        return 0;
    }

    private boolean inCategory(int shopId, JsonObject p, int cat) {
        int own = p.get("cat").getAsInt();
        return own == cat || parentOf(shopId, own) == cat;
    }

    private int timesOrdered(int shopId, JsonObject p) {
        return ordered.getOrDefault(shopId, Map.of()).getOrDefault(id(p), 0);
    }

    private static double newPrice(JsonObject unit) {
        return unit.get("sale_price").getAsDouble() * (100 - unit.get("discount").getAsDouble()) / 100;
    }

    private static String money(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }
}
