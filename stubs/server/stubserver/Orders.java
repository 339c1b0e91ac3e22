/*
 * The orders area of the stub backend: delivery price, coupons, placing (and re-placing) an order,
 * the shop's payment settings and saving a paid bill. Seed: orders.json (per shop: per-km rate,
 * epay flag, merchant data, coupons) and the shop's settings in catalog.json. Orders and their
 * notifications are kept in ShopBackend.State; coupon uses here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class Orders {
    /** OrderDetailsFragment compares status_display with this text (status 1, in progress). */
    static final String IN_PROGRESS = "جارى التنفيذ";

    private final ShopBackend backend;
    private final JsonObject shops = ShopBackend.seed("orders.json").getAsJsonObject("shops");
    private final JsonObject settings = ShopBackend.seed("catalog.json").getAsJsonObject("shops");
    /** Orders placed with each coupon, by coupon id. */
    private final Map<Integer, Integer> couponUses = new HashMap<>();

    Orders(ShopBackend backend) {
        this.backend = backend;
        Map<String, ShopBackend.Handler> h = backend.shop;
        h.put("get_distance_price", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            o.addProperty("distance_price", deliveryPrice(req.shopId, dbl(req.param("lat")), dbl(req.param("lon")), dbl(req.param("net"))));
            return o;
        });
        h.put("check-coupon", this::checkCoupon);
        h.put("orders/new", this::newOrder);
        h.put("client-data", this::clientData);
        h.put("stand-alone", req -> {
            client(req);
            JsonObject o = shop(req.shopId).getAsJsonObject("merchant").deepCopy();
            o.addProperty("status", true);
            return o;
        });
        h.put("save-bill-native-mobile", this::saveBill);
    }

    // ---- endpoints ----

    private JsonElement checkCoupon(ShopBackend.Req req) {
        client(req);
        JsonObject c = coupon(req.shopId, req.param("coupon"), 0);
        JsonObject o = new JsonObject();
        if (c == null) {
            o.addProperty("status", false);
            o.addProperty("message", "No such coupon");
            return o;
        }
        // An order being edited may keep the coupon it was placed with.
        boolean own = req.intParam("order_id", 0) != 0 && req.intParam("coupon_id", 0) == c.get("id").getAsInt();
        if (!own && couponUses.getOrDefault(c.get("id").getAsInt(), 0) >= c.get("uses").getAsInt()) {
            o.addProperty("status", false);
            o.addProperty("message", "This coupon has been used up");
            return o;
        }
        o.addProperty("status", true);
        o.add("type", c.get("type"));
        o.add("coupon_id", c.get("id"));
        o.add("value", c.get("value"));
        o.add("fee_discount", c.get("fee_discount"));
        o.addProperty("message", "Coupon accepted");
        return o;
    }

    /** Address only (the checkout saves the typed address here). */
    private JsonElement newOrder(ShopBackend.Req req) {
        JsonObject client = backend.state.client(req);
        JsonObject body = req.json;
        if (client == null) {
            return ShopBackend.fail("Log in first");
        }
        if (body == null || !body.has("order_details") || body.getAsJsonArray("order_details").size() == 0) {
            return ShopBackend.fail("The order has no items");
        }
        int orderId = req.intParam("order_id", 0);
        JsonObject order = null;
        if (orderId != 0) {
            order = find(req.shopId, orderId);
            if (order == null || order.get("client_id").getAsInt() != client.get("client_id").getAsInt()) {
                return ShopBackend.fail("No such order");
            }
            if (order.get("status").getAsInt() != 1) {
                return ShopBackend.fail("This order can no longer be changed");
            }
        }
        JsonArray lines = new JsonArray();
        double total = 0, vat = 0, fixed = -1, discount = 0;
        for (JsonElement e : body.getAsJsonArray("order_details")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject p = backend.catalog.product(req.shopId, l.get("item_id").getAsInt());
            JsonObject unit = null;
            for (JsonElement u : p == null ? new JsonArray() : p.getAsJsonArray("units")) {
                if (u.getAsJsonObject().get("unit_id").getAsInt() == l.get("unit_id").getAsInt()) {
                    unit = u.getAsJsonObject();
                }
            }
            if (unit == null) {
                return ShopBackend.fail("No such item");
            }
            double qty = l.get("quantity").getAsDouble();
            if (qty > unit.get("quantity").getAsDouble()) {
                return ShopBackend.fail("Not enough " + p.get("item_name").getAsString() + " in stock");
            }
            double sale = unit.get("sale_price").getAsDouble();
            double price = round(sale * (100 - unit.get("discount").getAsDouble()) / 100);
            total += price * qty;
            discount += (sale - price) * qty;
            vat += unit.get("vat").getAsDouble() * qty;
            // The fixed VAT is taken once per order, from the first line (as the cart shows it).
            fixed = fixed < 0 ? unit.get("fixed_vat").getAsDouble() : fixed;
            JsonObject line = new JsonObject();
            line.add("item_id", l.get("item_id"));
            line.add("unit_id", l.get("unit_id"));
            line.addProperty("quantity", qty);
            line.add("item_notes", l.get("item_notes"));
            line.add("name", p.get("item_name"));
            line.add("unit", unit.get("unit_name"));
            line.addProperty("price", money(price));
            line.addProperty("total", money(price * qty));
            lines.add(line);
        }
        boolean shipping = body.has("is_shipping") && body.get("is_shipping").getAsBoolean();
        double lat = dbl(str(body, "lat")), lon = dbl(str(body, "lon"));
        double gross = total + vat + fixed;
        double fee = shipping ? deliveryPrice(req.shopId, lat, lon, gross) : 0;
        int couponId = body.has("coupon_id") ? body.get("coupon_id").getAsInt() : 0;
        JsonObject c = couponId == 0 ? null : coupon(req.shopId, null, couponId);
        double off = 0;
        if (c != null) {
            double value = c.get("value").getAsDouble();
            off = c.get("type").getAsInt() == 0 ? gross * value / 100
                    : c.get("fee_discount").getAsBoolean() ? fee * Math.min(value, 100) / 100 : value;
        }
        int before = order == null ? 0 : order.get("coupon_id").getAsInt();
        if (couponId != before && c != null) {
            couponUses.merge(couponId, 1, Integer::sum);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        if (order == null) {
            order = new JsonObject();
            int id = 1;
            for (JsonObject x : backend.state.orders) {
                id = Math.max(id, x.get("id").getAsInt() + 1);
            }
            order.addProperty("id", id);
            order.addProperty("shop_id", req.shopId);
            order.add("client_id", client.get("client_id"));
            order.addProperty("order_no", 1000 + id);
            order.addProperty("status", 1);
            order.addProperty("status_display", IN_PROGRESS);
            order.addProperty("human_date", now.substring(0, 10));
            order.addProperty("created_at", now);
            order.addProperty("delivery_date",
                    new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 86400000L)));
            order.addProperty("payment_type", "0");
            order.add("fort_id", null);
            backend.state.orders.add(order);
        }
        JsonObject shopSettings = settings.getAsJsonObject(String.valueOf(req.shopId)).getAsJsonObject("settings");
        order.addProperty("total", money(total));
        order.addProperty("vat", money(vat));
        order.addProperty("fixed_vat", money(fixed));
        order.addProperty("fee", money(fee));
        order.addProperty("fee_type", shopSettings.get("fee_type").getAsInt());
        order.addProperty("coupon_id", c == null ? 0 : couponId);
        order.addProperty("coupon_disc", money(off));
        order.addProperty("discount", money(discount));
        order.addProperty("discount_val", money(discount));
        order.addProperty("net", money(gross + fee - off));
        order.addProperty("is_shipping", shipping ? "1" : "0");
        for (String f : new String[] {"address", "client_name", "email", "mobile"}) {
            order.addProperty(f, str(body, f));
        }
        order.addProperty("lat", String.valueOf(lat));
        order.addProperty("lon", String.valueOf(lon));
        order.add("lines", lines);
        Map<Integer, Integer> counts = backend.catalog.ordered.get(req.shopId);
        for (JsonElement l : lines) {
            counts.merge(l.getAsJsonObject().get("item_id").getAsInt(), 1, Integer::sum);
        }
        boolean edit = orderId != 0;
        notify(order, (edit ? "Order " : "New order ") + order.get("order_no").getAsInt() + (edit ? " was changed" : " was received"));
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("msg", edit ? "Your order has been changed" : "Your order has been received");
        o.add("order_id_imge", order.get("id"));
        o.addProperty("final_net", order.get("net").getAsString());
        return o;
    }

    private JsonElement clientData(ShopBackend.Req req) {
        JsonObject client = client(req);
        JsonObject s = settings.getAsJsonObject(String.valueOf(req.shopId)).getAsJsonObject("settings");
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("epay", shop(req.shopId).get("epay"));
        o.addProperty("delivery", true);
        o.addProperty("bank", false);
        o.add("lat", s.get("lat"));
        o.add("lon", s.get("lon"));
        o.add("tele", client.get("tele"));
        o.addProperty("region_id", 0);
        o.addProperty("city_id", 0);
        return o;
    }

    /** Marks the shop's order paid electronically with the gateway's transaction id. */
    private JsonElement saveBill(ShopBackend.Req req) {
        String fort = req.param("fort_id");
        JsonObject order = req.intParam("shop_id", 0) == req.shopId ? find(req.shopId, req.intParam("order_id", 0)) : null;
        if (order == null || fort == null || fort.isEmpty()) {
            // Not 200: the app takes any answer it can read as a saved bill.
            throw new ShopBackend.HttpError(404, "No such order or transaction");
        }
        order.addProperty("payment_type", "1");
        order.addProperty("fort_id", fort);
        notify(order, "Order " + order.get("order_no").getAsInt() + " was paid");
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("msg", "Bill saved");
        return o;
    }

    // ---- helpers ----

    /** Delivery price: km from the shop times its per-km rate; none when net is above max_charge. */
    private double deliveryPrice(int shopId, double lat, double lon, double net) {
        JsonObject s = settings.getAsJsonObject(String.valueOf(shopId)).getAsJsonObject("settings");
        if (net > s.get("max_charge").getAsDouble()) {
            return 0;
        }
        double lat0 = Math.toRadians(s.get("lat").getAsDouble()), lat1 = Math.toRadians(lat);
        double dLon = Math.toRadians(lon - s.get("lon").getAsDouble());
        double a = Math.pow(Math.sin((lat1 - lat0) / 2), 2) + Math.cos(lat0) * Math.cos(lat1) * Math.pow(Math.sin(dLon / 2), 2);
        double km = 2 * 6371 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return round(km * shop(shopId).get("per_km").getAsDouble());
    }

    private JsonObject shop(int shopId) {
        JsonObject s = shops.getAsJsonObject(String.valueOf(shopId));
        if (s == null) {
            throw new ShopBackend.HttpError(404, "no orders for this shop");
        }
        return s;
    }

    /** The request's client; a guest gets 401. */
    private JsonObject client(ShopBackend.Req req) {
        JsonObject c = backend.state.client(req);
        if (c == null) {
            throw new ShopBackend.HttpError(401, "Log in first");
        }
        return c;
    }

    /** A shop's coupon by code (when given) or id. */
    private JsonObject coupon(int shopId, String code, int id) {
        for (JsonElement e : shop(shopId).getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (code != null ? c.get("code").getAsString().equalsIgnoreCase(code.trim()) : c.get("id").getAsInt() == id) {
                return c;
            }
        }
        return null;
    }

    private JsonObject find(int shopId, int id) {
        for (JsonObject o : backend.state.orders) {
            if (o.get("shop_id").getAsInt() == shopId && o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    private void notify(JsonObject order, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("id", backend.state.notifications.size() + 1);
        n.add("shop_id", order.get("shop_id"));
        n.add("client_id", order.get("client_id"));
        n.add("order_id", order.get("id"));
        n.addProperty("message", message);
        n.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        backend.state.notifications.add(n);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double dbl(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }
}
