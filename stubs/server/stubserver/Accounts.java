/*
 * The shop's client accounts: register, activate, log in, codes, password reset, profile and
 * points. Clients live in ShopBackend.State.clients (seeded from accounts.json), one per phone and
 * one per email in each shop. The code a shop would send by message is kept on its client under
 * "code" and written to the log; tests read it with ShopBackend.codeFor.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;

class Accounts {
    /** The keys of a client that a login answers (the app's LoginResponse). */
    private static final String[] LOGIN_KEYS = {"whatsapp_verified", "client_id", "client_name", "password",
            "api_token", "email", "tele", "barcode", "address"};

    private final ShopBackend backend;
    private final Random random = new Random();

    Accounts(ShopBackend backend) {
        this.backend = backend;
        backend.shop.put("clients/create", this::create);
        backend.shop.put("clients/active", this::activate);
        backend.shop.put("email-code", this::sendCode);
        backend.shop.put("update-whats", this::activateByToken);
        backend.shop.put("clients/login", this::login);
        backend.shop.put("reset-password", this::resetPassword);
        backend.shop.put("profile", this::profile);
        backend.shop.put("clients/client-points", this::points);
    }

    /** The client's current code (activation or reset), or null. */
    String codeFor(int shopId, String tele) {
        JsonObject c = find(shopId, "tele", tele);
        return c == null || !c.has("code") ? null : c.get("code").getAsString();
    }

    private static int shopOf(ShopBackend.Req req) {
        return req.intParam("shop_id", req.shopId);
    }

    /** The client of the shop whose key equals value, else null. */
    private JsonObject find(int shopId, String key, String value) {
        for (JsonObject c : backend.state.clients) {
            if (value != null && c.get("shop_id").getAsInt() == shopId && c.has(key) && !c.get(key).isJsonNull()
                    && value.equals(c.get(key).getAsString())) {
                return c;
            }
        }
        return null;
    }

    private String newCode(JsonObject c) {
        String old = c.has("code") ? c.get("code").getAsString() : "";
        String code;
        do {
            code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        } while (code.equals(old));
        c.addProperty("code", code);
        System.out.println("[stub] code for shop " + c.get("shop_id") + " tele " + c.get("tele").getAsString() + ": " + code);
        return code;
    }

    private static boolean codeMatches(JsonObject c, String code) {
        return c.has("code") && c.get("code").getAsString().equals(code);
    }

    private static JsonObject done(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("msg", msg);
        return o;
    }

    /** The keys already taken by another client of the shop, as messages. */
    private JsonArray taken(int shopId, JsonObject self, String tele, String email) {
        JsonArray errors = new JsonArray();
        JsonObject byTele = find(shopId, "tele", tele);
        JsonObject byEmail = find(shopId, "email", email);
        if (byTele != null && byTele != self) {
            errors.add("The tele has already been taken.");
        }
        if (byEmail != null && byEmail != self) {
            errors.add("The email has already been taken.");
        }
        return errors;
    }

    /** clients/create (JSON): a new unverified client and its activation code. */
    private JsonElement create(ShopBackend.Req req) {
        int shopId = shopOf(req);
        JsonArray errors = taken(shopId, null, req.param("tele"), req.param("email"));
        for (String key : new String[] {"client_name", "email", "tele", "password"}) {
            if (req.param(key) == null || req.param(key).isEmpty()) {
                errors.add("The " + key + " field is required.");
            }
        }
        if (errors.size() > 0) {
            JsonObject o = ShopBackend.fail(null);
            o.add("error", errors);
            return o;
        }
        int id = 0;
        for (JsonObject c : backend.state.clients) {
            id = Math.max(id, c.get("client_id").getAsInt());
        }
        JsonObject c = new JsonObject();
        c.addProperty("shop_id", shopId);
        c.addProperty("client_id", id + 1);
        c.addProperty("api_token", UUID.randomUUID().toString().replace("-", ""));
        c.addProperty("whatsapp_verified", 0);
        for (String key : new String[] {"client_name", "user_name", "email", "tele", "password", "player_id", "device_key"}) {
            c.addProperty(key, req.param(key));
        }
        c.addProperty("address", "");
        c.addProperty("barcode", "/images/barcode.png");
        c.addProperty("points", 0);
        backend.state.clients.add(c);
        newCode(c);
        return done("The activation code was sent to " + c.get("tele").getAsString());
    }

    /** clients/active (activation_code, tele, shop_id). */
    private JsonElement activate(ShopBackend.Req req) {
        JsonObject c = find(shopOf(req), "tele", req.param("tele"));
        if (c == null || !codeMatches(c, req.param("activation_code"))) {
            return ShopBackend.fail("The activation code is wrong.");
        }
        c.addProperty("whatsapp_verified", 1);
        c.remove("code");
        return done("Your account is activated.");
    }

    /** update-whats (activation_code, api_token, shop_id): activates the token's client. */
    private JsonElement activateByToken(ShopBackend.Req req) {
        JsonObject c = backend.state.client(req);
        if (c == null || !codeMatches(c, req.param("activation_code"))) {
            return ShopBackend.fail("The activation code is wrong.");
        }
        c.addProperty("whatsapp_verified", 1);
        c.remove("code");
        return done("Your number is verified.");
    }

    /** email-code (token or tele, shop_id): a new code for the client. */
    private JsonElement sendCode(ShopBackend.Req req) {
        String token = req.param("token");
        JsonObject c = token != null && !token.isEmpty() ? find(shopOf(req), "api_token", token)
                : find(shopOf(req), "tele", req.param("tele"));
        if (c == null) {
            return ShopBackend.fail("No account has this phone number.");
        }
        newCode(c);
        return done("A new code was sent to " + c.get("tele").getAsString());
    }

    /** clients/login (tele, password, player_id, shop_id). */
    private JsonElement login(ShopBackend.Req req) {
        JsonObject c = find(shopOf(req), "tele", req.param("tele"));
        if (c == null || !c.get("password").getAsString().equals(req.param("password"))) {
            JsonObject o = ShopBackend.fail("The phone number or the password is wrong.");
            // A known phone's failed login carries its client's flag, as the app reads it on any failure.
            if (c != null) {
                o.add("whatsapp_verified", c.get("whatsapp_verified"));
            }
            return o;
        }
        if (c.get("whatsapp_verified").getAsInt() == 0) {
            JsonObject o = ShopBackend.fail("The account is not activated yet.");
            o.addProperty("whatsapp_verified", 0);
            return o;
        }
        c.addProperty("player_id", req.param("player_id"));
        JsonObject o = done("Logged in.");
        for (String key : LOGIN_KEYS) {
            o.add(key, c.get(key));
        }
        return o;
    }

    /** reset-password (email = the login id, code, password, password_confirmation, shop_id). */
    private JsonElement resetPassword(ShopBackend.Req req) {
        String id = req.param("email");
        JsonObject c = find(shopOf(req), "tele", id);
        c = c != null ? c : find(shopOf(req), "email", id);
        if (c == null || !codeMatches(c, req.param("code"))) {
            return ShopBackend.fail("The code is wrong.");
        }
        if (req.param("password") == null || !req.param("password").equals(req.param("password_confirmation"))) {
            return ShopBackend.fail("The password confirmation does not match.");
        }
        c.addProperty("password", req.param("password"));
        c.remove("code");
        return done("The password was changed.");
    }

    /** profile?api_token (client_name, email, mobile, address; or password, password_confirmation). */
    private JsonElement profile(ShopBackend.Req req) {
        JsonObject c = backend.state.client(req);
        JsonObject o = new JsonObject();
        JsonArray msg = new JsonArray();
        o.add("msg", msg);
        o.addProperty("status", false);
        if (c == null) {
            msg.add("Unauthenticated.");
            o.addProperty("logout", true);
            return o;
        }
        String password = req.param("password");
        JsonArray errors = taken(c.get("shop_id").getAsInt(), c, req.param("mobile"), req.param("email"));
        if (password != null && !password.equals(req.param("password_confirmation"))) {
            errors.add("The password confirmation does not match.");
        }
        if (errors.size() > 0) {
            msg.addAll(errors);
            return o;
        }
        // A new phone number is unverified until its new code is sent back (update-whats).
        boolean newTele = req.param("mobile") != null && !req.param("mobile").equals(c.get("tele").getAsString());
        String[][] fields = {{"client_name", "client_name"}, {"email", "email"}, {"mobile", "tele"},
                {"address", "address"}, {"password", "password"}};
        for (String[] f : fields) {
            if (req.param(f[0]) != null) {
                c.addProperty(f[1], req.param(f[0]));
            }
        }
        if (newTele) {
            c.addProperty("whatsapp_verified", 0);
            newCode(c);
        }
        o.addProperty("status", true);
        msg.add(password != null ? "The password was changed." : "The profile was updated.");
        return o;
    }

    /**
     * clients/client-points?api_token: the client's points. They are kept per client ("points",
     * seeded); the orders area adds to them when an order is paid or delivered.
     */
    private JsonElement points(ShopBackend.Req req) {
        JsonObject c = backend.state.client(req);
        if (c == null) {
            return ShopBackend.fail("Unauthenticated.");
        }
        JsonObject o = done(null);
        o.addProperty("client_point", c.get("points").getAsString());
        return o;
    }
}
