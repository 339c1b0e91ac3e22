/*
 * The orders area of the stub backend: the client's orders (requests, request-details, request-cancel,
 * edit-order), the notifications made on order events, and the favourites and waiting lists (kept in
 * Catalog's maps). Seeded from my_orders.json into ShopBackend.State.orders and notifications.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class MyOrders {
    private final ShopBackend backend;
    private final JsonObject seed = ShopBackend.seed("my_orders.json");
    private final int pageSize = seed.get("page_size").getAsInt();

    MyOrders(ShopBackend backend) {
        this.backend = backend;
        ShopBackend.State state = backend.state;
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonObject client = null;
            for (JsonObject c : state.clients) {
                if (c.get("shop_id").equals(o.get("shop_id")) && c.get("client_id").equals(o.get("client_id"))) {
                    client = c;
                }
            }
            o.addProperty("client_name", client.get("client_name").getAsString());
            o.addProperty("email", client.get("email").getAsString());
            o.addProperty("mobile", client.get("tele").getAsString());
            o.addProperty("address", client.get("address").getAsString());
            o.addProperty("status_display", statusText(o.get("status").getAsInt()));
            o.addProperty("human_date", o.get("created_at").getAsString().substring(0, 10));
            o.addProperty("fee_type", 1);
            o.addProperty("coupon_id", 0);
            for (String f : new String[] {"coupon_disc", "discount", "discount_val"}) {
                o.addProperty(f, "0");
            }
            o.add("fort_id", null);
            o.addProperty("lat", "0");
            o.addProperty("lon", "0");
            double total = 0;
            for (JsonElement l : o.getAsJsonArray("lines")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject unit = unit(o.get("shop_id").getAsInt(), line);
                double price = unit.get("sale_price").getAsDouble() * (100 - unit.get("discount").getAsDouble()) / 100;
                line.addProperty("name", backend.catalog.product(o.get("shop_id").getAsInt(), line.get("item_id").getAsInt()).get("item_name").getAsString());
                line.addProperty("unit", unit.get("unit_name").getAsString());
                line.addProperty("price", money(price));
                line.addProperty("total", money(price * line.get("quantity").getAsDouble()));
                total += price * line.get("quantity").getAsDouble();
            }
            o.addProperty("total", money(total));
            o.addProperty("net", money(total + vat(o) + o.get("fee").getAsDouble()));
            state.orders.add(o);
            notify(o, "placed", o.get("created_at").getAsString());
        }
        seedLists("favourites", backend.catalog.favs);
        seedLists("waiting", backend.catalog.waiting);

        Map<String, ShopBackend.Handler> h = backend.shop;
        h.put("requests", this::requests);
        h.put("request-details/{id}", this::details);
        h.put("request-cancel", this::cancel);
        h.put("edit-order/{id}", this::editOrder);
        h.put("get-my-notification", this::notifications);
        h.put("clients/get-client-favorites", req -> list(req, backend.catalog.favs));
        h.put("clients/waiting-list", req -> list(req, backend.catalog.waiting));
        h.put("clients/waiting-list/delete", req -> remove(req, backend.catalog.waiting));
    }

    /** Adds a notification of an order event ("placed", "cancelled") for the order's client. */
    void notify(JsonObject order, String event, String at) {
        List<JsonObject> all = backend.state.notifications;
        JsonObject n = new JsonObject();
        n.addProperty("id", all.isEmpty() ? 1 : all.get(all.size() - 1).get("id").getAsInt() + 1);
        n.add("shop_id", order.get("shop_id"));
        n.add("client_id", order.get("client_id"));
        n.add("order_id", order.get("id"));
        n.addProperty("message", String.format(seed.getAsJsonObject("messages").get(event).getAsString(), order.get("order_no").getAsString()));
        n.addProperty("created_at", at);
        n.addProperty("updated_at", at);
        all.add(n);
    }

    // ---- endpoints ----

    /** requests?api_token&page: the client's orders in this shop, newest first. */
    private JsonElement requests(ShopBackend.Req req) {
        JsonObject client = client(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : newestFirst(backend.state.orders)) {
            if (owns(client, o)) {
                JsonObject r = new JsonObject();
                for (String f : new String[] {"id", "order_no", "human_date", "status_display", "status"}) {
                    r.add(f, o.get(f));
                }
                rows.add(r);
            }
        }
        return ShopBackend.ok(backend.paged(req, rows, pageSize));
    }

    /** request-details/{id}: the order (as the app's Request reads it), its additions and lines. */
    private JsonElement details(ShopBackend.Req req) {
        JsonObject o = order(req, req.pathId());
        JsonObject r = o.deepCopy();
        r.remove("lines");
        for (String f : new String[] {"total", "fee", "coupon_disc", "discount", "discount_val", "net", "payment_type"}) {
            r.addProperty(f, o.get(f).getAsString());
        }
        r.addProperty("is_shipping", seed.getAsJsonObject("receiving").get(o.get("is_shipping").getAsString()).getAsString());
        JsonArray adds = new JsonArray();
        if (vat(o) > 0) {
            JsonObject a = new JsonObject();
            a.addProperty("addition_id", 1);
            a.addProperty("col", "vat");
            a.addProperty("name", seed.get("vat_name").getAsString());
            a.addProperty("addition_value", money(vat(o)));
            adds.add(a);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.add("request", r);
        out.add("adds", adds);
        out.add("data", o.get("lines").deepCopy());
        return out;
    }

    /** request-cancel?api_token, form shop_id, request_id: only the client's own, cancellable order. */
    private JsonElement cancel(ShopBackend.Req req) {
        JsonObject client = client(req);
        JsonObject o = order(req, req.intParam("request_id", 0));
        int status = o.get("status").getAsInt();
        if (!owns(client, o) || (status != 1 && status != 4)) {
            return ShopBackend.fail("this order cannot be cancelled");
        }
        o.addProperty("status", 3);
        o.addProperty("status_display", statusText(3));
        notify(o, "cancelled", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return ShopBackend.ok(null);
    }

    /**
     * edit-order/{id}: the order's products as ProductModel, with selected_quantity, selected_unit,
     * the unit's position in new_arr_units (selectedUnitPosition) and the line's notes.
     */
    private JsonElement editOrder(ShopBackend.Req req) {
        JsonObject o = order(req, req.pathId());
        JsonArray data = new JsonArray();
        for (JsonElement l : o.getAsJsonArray("lines")) {
            JsonObject line = l.getAsJsonObject();
            JsonObject p = backend.catalog.productJson(req, backend.catalog.product(req.shopId, line.get("item_id").getAsInt()));
            p.addProperty("selected_quantity", line.get("quantity").getAsString());
            p.add("selected_unit", line.get("unit_id"));
            p.add("notes", line.get("item_notes"));
            JsonArray units = p.getAsJsonArray("new_arr_units");
            for (int i = 0; i < units.size(); i++) {
                if (units.get(i).getAsJsonObject().get("unit_id").getAsInt() == line.get("unit_id").getAsInt()) {
                    p.addProperty("selectedUnitPosition", i);
                }
            }
            data.add(p);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.add("data", data);
        return out;
    }

    /** get-my-notification?api_token&shop_id&page: the client's notifications, newest first. */
    private JsonElement notifications(ShopBackend.Req req) {
        JsonObject client = client(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : newestFirst(backend.state.notifications)) {
            if (owns(client, n)) {
                rows.add(n.deepCopy());
            }
        }
        return ShopBackend.ok(backend.paged(req, rows, pageSize));
    }

    /** The client's favourites or waiting list: item_id, item_name, image, price; status false if none. */
    private JsonElement list(ShopBackend.Req req, Map<String, Set<Integer>> lists) {
        Set<Integer> ids = lists.getOrDefault(Catalog.key(client(req)), Set.of());
        JsonArray out = new JsonArray();
        for (JsonObject p : backend.catalog.products(req.shopId)) {
            if (ids.contains(p.get("id").getAsInt())) {
                JsonObject pj = backend.catalog.productJson(req, p);
                JsonObject f = new JsonObject();
                f.add("item_id", pj.get("id"));
                f.add("item_name", pj.get("item_name"));
                f.add("image", pj.get("img"));
                f.add("price", pj.get("new_price"));
                out.add(f);
            }
        }
        JsonObject o = ShopBackend.ok(out);
        o.addProperty("status", out.size() > 0);
        return o;
    }

    private JsonElement remove(ShopBackend.Req req, Map<String, Set<Integer>> lists) {
        Set<Integer> ids = lists.getOrDefault(Catalog.key(client(req)), new LinkedHashSet<>());
        return ids.remove(req.intParam("product_id", 0)) ? ShopBackend.ok(null) : ShopBackend.fail("not in the list");
    }

    // ---- helpers ----

    private JsonObject client(ShopBackend.Req req) {
        JsonObject client = backend.state.client(req);
        if (client == null) {
            throw new ShopBackend.HttpError(401, "unauthenticated");
        }
        return client;
    }

    private static boolean owns(JsonObject client, JsonObject o) {
        return client.get("shop_id").equals(o.get("shop_id")) && client.get("client_id").equals(o.get("client_id"));
    }

    /** The order with this id in the request's shop (404 otherwise). */
    private JsonObject order(ShopBackend.Req req, int id) {
        for (JsonObject o : backend.state.orders) {
            if (o.get("id").getAsInt() == id && o.get("shop_id").getAsInt() == req.shopId) {
                return o;
            }
        }
        throw new ShopBackend.HttpError(404, "no order " + id);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return out;
    }

    private String statusText(int status) {
        return seed.getAsJsonObject("statuses").get(String.valueOf(status)).getAsString();
    }

    /** The catalogue unit of an order line. */
    private JsonObject unit(int shopId, JsonObject line) {
        for (JsonElement u : backend.catalog.product(shopId, line.get("item_id").getAsInt()).getAsJsonArray("units")) {
            if (u.getAsJsonObject().get("unit_id").getAsInt() == line.get("unit_id").getAsInt()) {
                return u.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no unit " + line);
    }

    /** The order's VAT as orders/new charges it: each line's unit vat times its quantity, and the first line's fixed_vat once. */
    private double vat(JsonObject o) {
        JsonArray lines = o.getAsJsonArray("lines");
        double vat = unit(o.get("shop_id").getAsInt(), lines.get(0).getAsJsonObject()).get("fixed_vat").getAsDouble();
        for (JsonElement l : lines) {
            JsonObject u = unit(o.get("shop_id").getAsInt(), l.getAsJsonObject());
            vat += u.get("vat").getAsDouble() * l.getAsJsonObject().get("quantity").getAsDouble();
        }
        return vat;
    }

    private void seedLists(String name, Map<String, Set<Integer>> into) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject(name).entrySet()) {
            Set<Integer> ids = into.computeIfAbsent(e.getKey(), k -> new LinkedHashSet<>());
            e.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsInt()));
        }
    }

    private static String money(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }
}
