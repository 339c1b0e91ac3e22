/*
 * What a user does with one product, in the stub backend: its details (items/{id}), rating it,
 * favourites and the back-in-stock waiting list. Favourites and waiting lists are the catalogue's
 * (Catalog.favs, Catalog.waiting); the ratings are kept here, one per client and product, and a
 * product's rate becomes their average (the seed's rate stands until the first rating).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class ProductActions {
    private final ShopBackend backend;
    /** Ratings by shop/product ("3/101"), then by client key. */
    private final Map<String, Map<String, Double>> ratings = new HashMap<>();

    ProductActions(ShopBackend backend) {
        this.backend = backend;
        Map<String, ShopBackend.Handler> h = backend.shop;
        h.put("items/{id}", this::item);
        h.put("users/rate-item", this::rate);
        h.put("clients/add-to-favorites", req -> mark(req, backend.catalog.favs, true, "added to your favourites"));
        h.put("clients/remove-from-favorites", req -> mark(req, backend.catalog.favs, false, "removed from your favourites"));
        h.put("clients/waiting-list/store", req -> mark(req, backend.catalog.waiting, true,
                "you will be told when it is back in stock"));
    }

    /** items/{id}?api_token: {status, item}; fav and is_waiting for the token's client. */
    private JsonElement item(ShopBackend.Req req) {
        JsonObject p = backend.catalog.product(req.shopId, req.pathId());
        if (p == null) {
            return ShopBackend.fail("no such product");
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("item", backend.catalog.productJson(req, p));
        return o;
    }

    /** users/rate-item, form item_id, rate, api_token, client_id, shop_id. */
    private JsonElement rate(ShopBackend.Req req) {
        JsonObject client = backend.state.client(req);
        JsonObject p = backend.catalog.product(req.shopId, req.intParam("item_id", 0));
        String rate = req.param("rate");
        if (client == null) {
            return ShopBackend.fail("log in to rate");
        }
        if (p == null || rate == null) {
            return ShopBackend.fail("no such product or no rate");
        }
        Map<String, Double> given = ratings.computeIfAbsent(req.shopId + "/" + p.get("id").getAsInt(), k -> new HashMap<>());
        given.put(Catalog.key(client), Math.max(0, Math.min(5, Double.parseDouble(rate))));
        p.addProperty("rate", given.values().stream().mapToDouble(Double::doubleValue).average().orElse(0));
        return ShopBackend.ok(null);
    }

    /** Adds the product to (or takes it from) the token's client's set: favourites or waiting list. */
    private JsonElement mark(ShopBackend.Req req, Map<String, Set<Integer>> sets, boolean add, String done) {
        JsonObject client = backend.state.client(req);
        JsonObject p = backend.catalog.product(req.shopId, req.intParam("product_id", 0));
        if (client == null) {
            return ShopBackend.fail("log in first");
        }
        if (p == null) {
            return ShopBackend.fail("no such product");
        }
        Set<Integer> set = sets.computeIfAbsent(Catalog.key(client), k -> new HashSet<>());
        int id = p.get("id").getAsInt();
        if (add) {
            set.add(id);
        } else {
            set.remove(id);
        }
        JsonObject o = ShopBackend.ok(null);
        o.addProperty("msg", p.get("item_name").getAsString() + ": " + done);
        return o;
    }
}
