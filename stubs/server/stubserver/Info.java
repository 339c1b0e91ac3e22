/*
 * The shop's information: contact-us (GET its details; POST the contact form, kept in messages),
 * the about-us, terms-of-use and chat-room HTML pages, the static pages (pages, page/{id}) and
 * chat (the chat page's address). Seeded from info.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Info {
    private final JsonObject seed = ShopBackend.seed("info.json");
    /** The contact form's messages, each with the fields sent and the shop's shop_id. */
    final List<JsonObject> messages = new ArrayList<>();

    Info(ShopBackend backend) {
        backend.shop.put("contact-us", this::contactUs);
        backend.shop.put("about-us", req -> page(req, "about_us"));
        backend.shop.put("terms-of-use", req -> page(req, "terms_of_use"));
        backend.shop.put("chat-room", req -> page(req, "chat_room"));
        backend.shop.put("pages", this::pages);
        backend.shop.put("page/{id}", this::staticPage);
        backend.shop.put("chat", req -> msg(true, backend.shopUrl(req.shopId) + "/chat-room"));
    }

    private static JsonObject msg(boolean status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).getAsString().isEmpty() ? null : o.get(key).getAsString();
    }

    /**
     * GET: the shop's telephone and email with its contact seed (no social entry for a shop without
     * one); POST: a message, all fields required.
     */
    private JsonElement contactUs(ShopBackend.Req req) {
        if ("POST".equals(req.method)) {
            JsonObject form = seed.getAsJsonObject("form");
            JsonObject message = new JsonObject();
            JsonArray errors = new JsonArray();
            for (JsonElement f : form.getAsJsonArray("fields")) {
                String value = req.param(f.getAsString());
                if (value == null || value.trim().isEmpty()) {
                    errors.add(String.format(form.get("required").getAsString(), f.getAsString()));
                }
                message.addProperty(f.getAsString(), value);
            }
            if (errors.size() > 0) {
                JsonObject o = msg(false, form.get("invalid").getAsString());
                o.add("error", errors);
                return o;
            }
            message.addProperty("shop_id", req.shopId);
            messages.add(message);
            return msg(true, String.format(form.get("sent").getAsString(), req.param("name")));
        }
        JsonObject contact = seed.getAsJsonObject("contact").getAsJsonObject(String.valueOf(req.shopId));
        JsonObject settings = new JsonObject();
        settings.addProperty("telephone", str(req.shop, "telephone"));
        settings.addProperty("email", str(req.shop, "email"));
        settings.addProperty("website", str(contact, "website"));
        JsonObject social = new JsonObject();
        for (String key : new String[] {"phone", "land_number", "complaints_number"}) {
            social.addProperty(key, str(contact, key));
        }
        JsonArray socials = new JsonArray();
        if (contact != null) {
            socials.add(social);
        }
        JsonObject o = new JsonObject();
        o.add("settings", settings);
        o.add("social", socials);
        return o;
    }

    /** An HTML page of the seed, filled with the shop's name, notes and address. */
    private JsonElement page(ShopBackend.Req req, String name) {
        return ShopBackend.html(String.format(seed.getAsJsonObject("html").get(name).getAsString(),
                str(req.shop, "shop_name"), str(req.shop, "notes"), str(req.shop, "address")));
    }

    private List<JsonObject> shopPages(ShopBackend.Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement p : seed.getAsJsonArray("pages")) {
            if (p.getAsJsonObject().get("shop_id").getAsInt() == req.shopId) {
                found.add(p.getAsJsonObject());
            }
        }
        return found;
    }

    /** The shop's static pages: id and title. */
    private JsonElement pages(ShopBackend.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject p : shopPages(req)) {
            JsonObject row = new JsonObject();
            row.add("id", p.get("id"));
            row.add("title", p.get("title"));
            list.add(row);
        }
        return ShopBackend.ok(list);
    }

    /** One of the shop's static pages: its HTML text. */
    private JsonElement staticPage(ShopBackend.Req req) {
        int id = req.pathId();
        for (JsonObject p : shopPages(req)) {
            if (p.get("id").getAsInt() == id) {
                JsonObject data = new JsonObject();
                data.add("text", p.get("text"));
                return ShopBackend.ok(data);
            }
        }
        throw new ShopBackend.HttpError(404, "no page " + id);
    }
}
