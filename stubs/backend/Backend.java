package backend;

import backend.BackendServer.Request;
import backend.BackendServer.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend logic: keeps what the app sends in memory (customers with their
 * tokens and verification codes, devices, addresses, favourites, carts, orders with their statuses,
 * cancellations and ratings, feedback, notifications, loyalty points and redemptions, cards) and
 * computes every answer from that and from seed.json (the concept, its application record, stores,
 * menu, campaigns, sliders, CMS pages, content and translations). Replies are JSON:API documents
 * ("data", "included", "meta.pagination"; errors as {"error": {"code", "detail"}}).
 * Served by {@link BackendServer}; order status changes go out through {@link Realtime}.
 */
public final class Backend {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String baseUrl;
    private final JsonObject seed;
    private final String menuLastModified;

    private int nextId = 1000;
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, JsonObject> carts = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> providerTransactions = new LinkedHashMap<>();
    private final Map<String, JsonObject> paymentIntents = new LinkedHashMap<>();
    private final Set<String> paidReferences = new HashSet<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> logs = new ArrayList<>();

    private static final class Customer {
        String id;
        JsonObject attributes = new JsonObject();
        String password = "";
        String smsCode;
        String resetCode;
        String providerOtp;
        String providerKey;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cars = new ArrayList<>();
        final List<JsonObject> favorites = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<JsonObject> loyalty = new ArrayList<>();
        final JsonObject preferences = new JsonObject();
    }

    private static final class Order {
        String id;
        String customerId;
        JsonObject totals;
        String createdAt;
        String status;
        final Map<String, String> statusTimes = new LinkedHashMap<>();
        String driverId;
        String chargeId;
        String paymentStatus;
        String cancelledAt;
        boolean customerArrived;
        JsonObject upsell;
        final List<JsonObject> feedback = new ArrayList<>();
    }

    Backend(String baseUrl) {
        this.baseUrl = baseUrl;
        this.seed = loadSeed(baseUrl);
        this.menuLastModified = HTTP_DATE.format(ZonedDateTime.now(ZoneOffset.UTC).withNano(0));
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            Customer customer = new Customer();
            customer.id = newId();
            customer.password = c.remove("password").getAsString();
            int points = c.has("points") ? c.remove("points").getAsInt() : 0;
            if (c.has("cards")) {
                for (JsonElement card : c.remove("cards").getAsJsonArray()) {
                    customer.cards.add(resource("customer-card", newId(), card.getAsJsonObject()));
                }
            }
            customer.attributes = c;
            if (points > 0) {
                customer.loyalty.add(loyaltyTransaction("earn", points, null));
            }
            customers.put(customer.id, customer);
        }
    }

    private static JsonObject loadSeed(String baseUrl) {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/seed.json is not on the classpath");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ routes

    /** The language of the request being answered (Accept-Language): en-us, ar-sa or fr. */
    private String locale = "en-us";

    private synchronized Response answer(BackendServer.Handler handler, Request r) throws Exception {
        String language = r.header("Accept-Language");
        language = language == null ? "" : language.toLowerCase(Locale.ROOT);
        locale = language.startsWith("ar") ? "ar-sa" : language.startsWith("fr") ? "fr" : "en-us";
        return handler.handle(r);
    }

    /** A text in the request's language, from a {en-us, ar-sa, fr} object (English when missing). */
    private String text(JsonElement translated) {
        if (translated == null || translated.isJsonNull()) {
            return null;
        }
        if (!translated.isJsonObject()) {
            return translated.getAsString();
        }
        String value = str(translated.getAsJsonObject(), locale);
        return value == null || value.isEmpty() ? str(translated.getAsJsonObject(), "en-us") : value;
    }

    private interface Router {
        void route(String method, String template, BackendServer.Handler handler);
    }

    void register(BackendServer server) {
        Router s = (method, template, handler) -> server.route(method, template, r -> answer(handler, r));
        // CDN: the menu file (with Last-Modified) and the content and translation files
        s.route("GET", "cdn/menus/{file}", this::menuFile);
        s.route("GET", "cdn/content/{file}", this::contentFile);
        s.route("GET", "cdn/content/{region}/{file}", this::contentFile);

        s.route("GET", "application", this::application);
        s.route("GET", "concepts/{key}", this::concept);
        s.route("GET", "integrations/{gateway}", this::integration);

        s.route("POST", "customers/login", this::login);
        s.route("POST", "customers/login-guest", this::loginGuest);
        s.route("POST", "customers/login-provider", this::loginProvider);
        s.route("POST", "customers/guest", this::createGuest);
        s.route("POST", "customers/forgot-password", this::forgotPassword);
        s.route("POST", "customers/resend-sms", this::resendSms);
        s.route("POST", "customers", this::createCustomer);
        s.route("POST", "customers/{customerId}/verify-sms", this::verifySms);
        s.route("PATCH", "customers/{customerId}/email-mobile", this::updateEmailMobile);
        s.route("GET", "customers/{customerId}/consumer", this::consumer);
        s.route("GET", "customers/{customerId}/preferences", this::preferences);
        s.route("GET", "customers/{customerId}/addresses", this::addresses);
        s.route("POST", "customers/{customerId}/addresses", this::createAddress);
        s.route("GET", "customers/{customerId}/addresses/{addressId}/location", this::storeForAddress);
        s.route("GET", "customers/{customerId}/addresses/{addressId}", this::address);
        s.route("PATCH", "customers/{customerId}/addresses/{addressId}", this::updateAddress);
        s.route("DELETE", "customers/{customerId}/addresses/{addressId}", this::deleteAddress);
        s.route("GET", "customers/{customerId}/cars", this::cars);
        s.route("POST", "customers/{customerId}/cars", this::createCar);
        s.route("PATCH", "customers/{customerId}/cars/{carId}", this::updateCar);
        s.route("DELETE", "customers/{customerId}/cars/{carId}", this::deleteCar);
        s.route("GET", "car-makers", this::carMakers);
        s.route("PATCH", "customers/{customerId}/password", this::changePassword);
        s.route("GET", "customers/{customerId}/favorites", this::favorites);
        s.route("POST", "customers/{customerId}/favorites", this::addFavorite);
        s.route("DELETE", "customers/{customerId}/favorites/{itemId}", this::deleteFavorite);
        s.route("GET", "customers/{customerId}/orders", this::customerOrders);
        s.route("GET", "customers/{customerId}/cart", this::cart);
        s.route("GET", "customers/{customerId}/cards", this::cards);
        s.route("DELETE", "customers/{customerId}/cards/{cardId}", this::deleteCard);
        s.route("GET", "customers/{customerId}/loyalty", this::loyalty);
        s.route("GET", "customers/{customerId}/loyalty/transactions", this::loyaltyTransactions);
        s.route("POST", "customers/{customerId}/loyalty/redemptions", this::redeemPoints);
        s.route("GET", "customers/{customerId}", this::customer);
        s.route("PATCH", "customers/{customerId}", this::updateCustomer);
        s.route("DELETE", "customers/{customerId}", this::deleteCustomer);
        s.route("DELETE", "carts/{cartId}", this::deleteCart);

        s.route("POST", "devices", this::registerDevice);
        s.route("PATCH", "devices/{deviceId}", this::updateDevice);

        s.route("GET", "menus/{menuId}/categories", this::categories);
        s.route("GET", "menus/{menuId}/categories/{categoryId}/items", this::categoryItems);
        s.route("GET", "menus/{menuId}/items", this::menuItems);
        s.route("GET", "menus/{menuId}/popular-items", this::popularItems);
        s.route("GET", "recent-items", this::recentItems);

        s.route("GET", "locations/delivery", this::deliveryStore);
        s.route("GET", "locations", this::stores);
        s.route("GET", "locations/{storeId}/status", this::storeStatus);
        s.route("GET", "locations/{storeId}", this::store);

        s.route("POST", "orders/calculate", this::calculate);
        s.route("POST", "orders", this::createOrder);
        s.route("GET", "orders/{orderId}", this::order);
        s.route("GET", "orders/{orderId}/statuses", this::orderStatuses);
        s.route("GET", "orders/{orderId}/employees", this::orderEmployees);
        s.route("GET", "orders/{orderId}/ratings", this::ratingTopics);
        s.route("GET", "orders/{orderId}/order-feedback", this::orderFeedback);
        s.route("POST", "orders/{orderId}/order-feedback", this::sendOrderFeedback);
        s.route("POST", "orders/{orderId}/cancel", this::cancelOrder);
        s.route("PATCH", "orders/{orderId}/status", this::updateOrderStatus);
        s.route("POST", "orders/{orderId}/upsell", this::upsell);
        s.route("GET", "employees/{employeeId}/ratings", this::employeeRatings);
        s.route("GET", "employees/{employeeId}", this::employee);

        s.route("GET", "campaigns", this::campaigns);
        s.route("POST", "campaigns/eligible", this::eligibleCampaigns);

        s.route("POST", "payments/verify-charge", this::verifyCharge);
        s.route("POST", "payments/card-token", this::cardToken);
        s.route("POST", "payments/peldalio/intents", this::paymentIntent);
        // The payment SDK's own server paths (com/peldalio; its Environment's base URL is this
        // address, its embed URL this address + "embed/"): the intents that requestPeldaLio made,
        // and the embed page that stands for the gateway's payment screen.
        s.route("GET", "payments/intents/{intentId}", this::paymentIntentResult);
        s.route("GET", "embed/payment/{intentId}", this::paymentPage);
        s.route("GET", "embed/payment/{intentId}/result", this::paymentPageResult);

        s.route("POST", "loyalty-providers/{provider}/authorize", this::authorizeProvider);
        s.route("POST", "loyalty-providers/{provider}/redeem", this::redeemProvider);
        s.route("POST", "loyalty-providers/{provider}/transactions/{transactionId}/cancel", this::cancelProviderTransaction);

        s.route("GET", "notifications", this::notifications);
        s.route("DELETE", "notifications", this::deleteNotifications);
        s.route("GET", "notifications/{notificationId}", this::notification);
        s.route("PATCH", "notifications/{notificationId}", this::updateNotification);
        s.route("DELETE", "notifications/{notificationId}", this::deleteNotification);
        s.route("GET", "sliders", this::sliders);
        s.route("GET", "sliders/{sliderId}/slides", this::slides);
        s.route("GET", "views-groups/{slug}/pages", this::viewsGroup);
        s.route("GET", "prayer-times", this::prayerTimes);
        s.route("POST", "feedback", this::sendFeedback);
        s.route("POST", "feedback/image", this::sendFeedback);
        s.route("POST", "logs", this::sendLog);

        // Control paths: what the restaurant, the SMS gateway and the card gateway do on the
        // other side. Used by tests and manual runs, never by the app.
        s.route("POST", "_control/orders/{orderId}/status", this::controlOrderStatus);
        s.route("POST", "_control/payments/{reference}/paid", this::controlPaid);
        s.route("GET", "_control/customers/{customerId}/codes", this::controlCodes);
        s.route("POST", "_control/customers/{customerId}/notifications", this::controlNotify);
        s.route("POST", "_control/application", this::controlApplication);
    }

    // ------------------------------------------------------------------ reply helpers

    static Response error(int status, String code, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("status", String.valueOf(status));
        error.addProperty("code", code);
        error.addProperty("title", code.replace('_', ' '));
        error.addProperty("detail", detail);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return Response.json(status, body);
    }

    private static Response ok(JsonElement body) {
        return Response.json(200, body);
    }

    private static JsonObject doc(JsonElement data) {
        JsonObject doc = new JsonObject();
        doc.add("data", data == null ? JsonNull.INSTANCE : data);
        return doc;
    }

    private static JsonObject resource(String type, String id, JsonObject attributes) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("id", id);
        r.add("attributes", attributes);
        return r;
    }

    private static JsonObject relation(String type, Iterable<String> ids) {
        JsonArray data = new JsonArray();
        for (String id : ids) {
            JsonObject ref = new JsonObject();
            ref.addProperty("type", type);
            ref.addProperty("id", id);
            data.add(ref);
        }
        JsonObject rel = new JsonObject();
        rel.add("data", data);
        return rel;
    }

    /** One page of a list, with meta.pagination; a list that is empty still has one page. */
    private static JsonObject page(List<JsonObject> all, Request r, int defaultSize) {
        int size = intOr(r.query("page[size]"), defaultSize);
        int number = Math.max(1, intOr(r.query("page[number]"), 1));
        int totalPages = Math.max(1, (all.size() + size - 1) / size);
        JsonArray data = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) {
            data.add(all.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", all.size());
        pagination.addProperty("count", data.size());
        pagination.addProperty("per_page", size);
        pagination.addProperty("current_page", number);
        pagination.addProperty("total_pages", totalPages);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject doc = doc(data);
        doc.add("meta", meta);
        return doc;
    }

    private static int intOr(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    private synchronized String newId() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return TIME.format(LocalDateTime.now(ZoneOffset.UTC).withNano(0));
    }

    /** The attributes of a request body: {"data": {"attributes": {...}}} or the body itself. */
    private static JsonObject fields(JsonObject body) {
        if (body.has("data") && body.get("data").isJsonObject()) {
            JsonObject data = body.getAsJsonObject("data");
            if (data.has("attributes") && data.get("attributes").isJsonObject()) {
                return data.getAsJsonObject("attributes");
            }
            return data;
        }
        return body;
    }

    /** The first of the names that the object holds as a non-null value, as text; else null. */
    private static String str(JsonObject o, String... names) {
        for (String name : names) {
            if (o != null && o.has(name) && !o.get(name).isJsonNull()) {
                JsonElement e = o.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    private static double num(JsonObject o, String name, double fallback) {
        try {
            return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsDouble() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static List<String> strings(JsonObject o, String name) {
        List<String> list = new ArrayList<>();
        if (o != null && o.has(name) && o.get(name).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(name)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    private static JsonObject byId(JsonArray array, String id) {
        if (array == null || id == null) {
            return null;
        }
        for (JsonElement e : array) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ authentication

    /** The customer the bearer token belongs to, or null. */
    private Customer bearer(Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        String id = tokens.get(auth.substring(7).trim());
        return id == null ? null : customers.get(id);
    }

    /** The path's customer when the bearer token is theirs; else an error reply in {@code out[0]}. */
    private Customer owner(Request r, Response[] out) {
        Customer me = bearer(r);
        Customer customer = customers.get(r.param("customerId"));
        if (me == null) {
            out[0] = error(401, "unauthenticated", "A valid bearer token is required");
        } else if (customer == null) {
            out[0] = error(404, "customer_not_found", "No customer " + r.param("customerId"));
        } else if (customer != me) {
            out[0] = error(403, "forbidden", "The token belongs to another customer");
        } else {
            return customer;
        }
        return null;
    }

    private String issueToken(Customer customer) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, customer.id);
        return token;
    }

    private JsonObject customerResource(Customer c, String token) {
        JsonObject attributes = c.attributes.deepCopy();
        if (token != null) {
            attributes.addProperty("token", token);
        }
        return resource("customer", c.id, attributes);
    }

    private Customer findByLogin(String username) {
        if (username == null || username.isEmpty()) {
            return null;
        }
        String digits = username.replace("+", "");
        for (Customer c : customers.values()) {
            String email = str(c.attributes, "email");
            String mobile = str(c.attributes, "mobile");
            String login = str(c.attributes, "login");
            if (email != null && email.equalsIgnoreCase(username)) {
                return c;
            }
            // the number as stored (dial code and number), with a leading zero, or as typed without either
            if (mobile != null && !mobile.isEmpty() && (mobile.equals(digits) || localNumber(mobile).equals(digits)
                    || localNumber(mobile).equals("0" + digits))) {
                return c;
            }
            if (login != null && login.equalsIgnoreCase(username)) {
                return c;
            }
        }
        return null;
    }

    /** A mobile with the concept's dialing code replaced by a leading zero. */
    private String localNumber(String mobile) {
        String dialing = str(concept().getAsJsonObject("attributes"), "dialing-code");
        return dialing != null && mobile.startsWith(dialing) ? "0" + mobile.substring(dialing.length()) : mobile;
    }

    private synchronized Response login(Request r) {
        JsonObject body = fields(r.json());
        String username = str(body, "username", "login", "email", "mobile");
        String password = str(body, "password");
        Customer c = findByLogin(username);
        if (c == null || password == null || password.isEmpty() || !password.equals(c.password)
                || "guest".equals(str(c.attributes, "account-type"))) {
            return error(401, "invalid_credentials", "The username or password is not correct");
        }
        return ok(doc(customerResource(c, issueToken(c))));
    }

    /** A guest signs in with the e-mail or mobile it verified; it has no password. */
    private synchronized Response loginGuest(Request r) {
        JsonObject body = fields(r.json());
        Customer c = findByLogin(str(body, "username", "login", "email", "mobile"));
        if (c == null) {
            return error(401, "invalid_credentials", "No guest with this e-mail or mobile");
        }
        if (!"verified".equals(str(c.attributes, "status"))) {
            return error(403, "unverified", "The mobile number is not verified yet");
        }
        return ok(doc(customerResource(c, issueToken(c))));
    }

    /** Google (provider 1) or Facebook (provider 4): the access token names the account. */
    private synchronized Response loginProvider(Request r) {
        JsonObject body = fields(r.json());
        String provider = str(body, "provider", "provider-id");
        String accessToken = str(body, "access-token", "token", "accessToken");
        if (provider == null || accessToken == null || accessToken.isEmpty()) {
            return error(422, "invalid_provider_token", "A provider and its access token are required");
        }
        String key = provider + ":" + accessToken;
        Customer found = null;
        for (Customer c : customers.values()) {
            if (key.equals(c.providerKey)) {
                found = c;
            }
        }
        if (found == null) {
            found = new Customer();
            found.id = newId();
            found.providerKey = key;
            found.attributes.addProperty("status", "unverified");
            found.attributes.addProperty("account-type", "full");
            found.attributes.addProperty("provider", provider);
            found.attributes.addProperty("created-at", now());
            customers.put(found.id, found);
        }
        return ok(doc(customerResource(found, issueToken(found))));
    }

    private synchronized Response createCustomer(Request r) {
        JsonObject body = fields(r.json()).deepCopy();
        String password = str(body, "password");
        String email = str(body, "email");
        String mobile = str(body, "mobile", "telephone");
        String login = str(body, "login", "username");
        if (password == null || password.length() < 8) {
            return error(422, "invalid_password", "The password needs at least 8 characters");
        }
        for (String taken : new String[]{login, email, mobile}) {
            if (taken != null && !taken.isEmpty() && findByLogin(taken) != null) {
                return error(422, "customer_exists", "An account with " + taken + " exists already");
            }
        }
        body.remove("password");
        Customer c = new Customer();
        c.id = newId();
        c.password = password;
        c.attributes = body;
        c.attributes.addProperty("status", "unverified");
        c.attributes.addProperty("account-type", "full");
        c.attributes.addProperty("created-at", now());
        // Nothing is texted here: the four-digit code only waits on the customer until verifySms
        // matches and clears it, and codes() on the control path is the only way to read it.
        // createGuest, resendSms and forgotPassword keep their codes the same way.
        c.smsCode = code(4);
        customers.put(c.id, c);
        return Response.json(201, doc(customerResource(c, null)));
    }

    private synchronized Response createGuest(Request r) {
        JsonObject body = fields(r.json()).deepCopy();
        String mobile = str(body, "mobile", "telephone");
        if (mobile == null || mobile.isEmpty()) {
            return error(422, "mobile_required", "A mobile number is required");
        }
        Customer c = findByLogin(mobile);
        if (c == null) {
            c = new Customer();
            c.id = newId();
            c.attributes = body;
            c.attributes.addProperty("status", "unverified");
            c.attributes.addProperty("account-type", "guest");
            c.attributes.addProperty("created-at", now());
            customers.put(c.id, c);
        } else if (!"guest".equals(str(c.attributes, "account-type"))) {
            return error(422, "customer_exists", "This mobile belongs to an account; sign in instead");
        }
        c.smsCode = code(4);
        return Response.json(201, doc(customerResource(c, null)));
    }

    private synchronized Response forgotPassword(Request r) {
        JsonObject body = fields(r.json());
        Customer c = findByLogin(str(body, "login", "mobile", "telephone", "username", "email"));
        if (c == null) {
            return error(404, "customer_not_found", "No account uses this number");
        }
        c.resetCode = code(6);
        JsonObject meta = new JsonObject();
        meta.addProperty("message", "A reset code was sent");
        JsonObject reply = new JsonObject();
        reply.add("meta", meta);
        return ok(reply);
    }

    private synchronized Response resendSms(Request r) {
        JsonObject body = fields(r.json());
        String mobile = str(body, "mobile", "telephone");
        Customer c = customers.get(str(body, "customer", "customer-id", "id"));
        if (c == null) {
            c = findByLogin(mobile);
        }
        if (c == null) {
            return error(404, "customer_not_found", "No customer for this request");
        }
        if (mobile != null && !mobile.isEmpty()) {
            c.attributes.addProperty("mobile", mobile.replace("+", ""));
        }
        c.smsCode = code(4);
        return ok(doc(customerResource(c, null)));
    }

    private synchronized Response verifySms(Request r) {
        Customer c = customers.get(r.param("customerId"));
        if (c == null) {
            return error(404, "customer_not_found", "No customer " + r.param("customerId"));
        }
        String given = str(fields(r.json()), "code", "verification-code");
        if (c.smsCode == null || !c.smsCode.equals(given)) {
            return error(422, "invalid_code", "The verification code is not correct");
        }
        c.smsCode = null;
        c.attributes.addProperty("status", "verified");
        return ok(doc(customerResource(c, null)));
    }

    private synchronized Response updateEmailMobile(Request r) {
        Customer c = customers.get(r.param("customerId"));
        if (c == null) {
            return error(404, "customer_not_found", "No customer " + r.param("customerId"));
        }
        JsonObject body = fields(r.json());
        String email = str(body, "email");
        String mobile = str(body, "mobile");
        if (email != null) {
            c.attributes.addProperty("email", email);
        }
        if (mobile != null) {
            c.attributes.addProperty("mobile", mobile.replace("+", ""));
        }
        return ok(doc(customerResource(c, null)));
    }

    private synchronized Response customer(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        return c == null ? err[0] : ok(doc(customerResource(c, null)));
    }

    private synchronized Response updateCustomer(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        for (Map.Entry<String, JsonElement> e : fields(r.json()).entrySet()) {
            if (!e.getKey().equals("customer") && !e.getKey().equals("password") && !e.getKey().equals("status")) {
                c.attributes.add(e.getKey(), e.getValue());
            }
        }
        return ok(doc(customerResource(c, null)));
    }

    /** The customer as the analytics consumer: their details and their order figures. */
    private synchronized Response consumer(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonObject attributes = c.attributes.deepCopy();
        int count = 0;
        double spent = 0;
        String last = null;
        for (Order o : orders.values()) {
            if (c.id.equals(o.customerId) && !o.status.startsWith("cancelled")) {
                count++;
                spent += num(o.totals, "total", 0);
                last = o.createdAt;
            }
        }
        attributes.addProperty("orders-count", count);
        attributes.addProperty("total-spent", round2(spent));
        attributes.addProperty("last-order-at", last);
        attributes.addProperty("loyalty-points", points(c));
        return ok(doc(resource("consumer", c.id, attributes)));
    }

    private synchronized Response preferences(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonObject attributes = c.preferences.deepCopy();
        if (!attributes.has("marketing-consent")) {
            attributes.addProperty("marketing-consent", false);
        }
        return ok(doc(resource("customer-preferences", c.id, attributes)));
    }

    // ------------------------------------------------------------------ addresses, favourites, cards, cart

    private synchronized Response addresses(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonArray data = new JsonArray();
        for (int i = c.addresses.size() - 1; i >= 0; i--) {
            data.add(c.addresses.get(i));
        }
        return ok(doc(data));
    }

    private synchronized Response createAddress(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonObject attributes = fields(r.json()).deepCopy();
        String lat = str(attributes, "lat", "latitude");
        String lng = str(attributes, "long", "lng", "longitude");
        if (lat == null || lng == null) {
            return error(422, "coordinates_required", "An address needs its coordinates");
        }
        attributes.addProperty("lat", lat);
        attributes.addProperty("long", lng);
        JsonObject address = resource("customer-address", newId(), attributes);
        c.addresses.add(address);
        return Response.json(201, doc(address));
    }

    private synchronized Response address(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonObject address = byId(toArray(c.addresses), r.param("addressId"));
        return address == null ? error(404, "address_not_found", "No address " + r.param("addressId")) : ok(doc(address));
    }

    private synchronized Response updateAddress(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonObject address = byId(toArray(c.addresses), r.param("addressId"));
        if (address == null) {
            return error(404, "address_not_found", "No address " + r.param("addressId"));
        }
        for (Map.Entry<String, JsonElement> e : fields(r.json()).entrySet()) {
            address.getAsJsonObject("attributes").add(e.getKey(), e.getValue());
        }
        return ok(doc(address));
    }

    private synchronized Response deleteAddress(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        String addressId = r.param("addressId");
        return c.addresses.removeIf(address -> addressId.equals(str(address, "id"))) ? ok(doc(null))
                : error(404, "address_not_found", "No address " + addressId);
    }

    /** The customer's cars for curbside pickup, newest first. */
    private synchronized Response cars(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonArray data = new JsonArray();
        for (int i = c.cars.size() - 1; i >= 0; i--) {
            data.add(c.cars.get(i));
        }
        return ok(doc(data));
    }

    /** A car needs its colour and a maker (a listed maker's id or a typed name). */
    private synchronized Response createCar(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonObject attributes = fields(r.json()).deepCopy();
        if (str(attributes, "color") == null || (str(attributes, "car-maker-id") == null && str(attributes, "car-maker-name") == null)) {
            return error(422, "car_incomplete", "A car needs its colour and maker");
        }
        String makerId = str(attributes, "car-maker-id");
        if (makerId != null) {
            JsonObject maker = byId(seed.getAsJsonArray("car-makers"), makerId);
            if (maker == null) {
                return error(422, "car_maker_not_found", "No car maker " + makerId);
            }
            attributes.add("car-maker-name", maker.getAsJsonObject("attributes").get("name"));
            attributes.add("car-maker-image-uri", maker.getAsJsonObject("attributes").get("image-uri"));
        }
        JsonObject car = resource("customer-car", newId(), attributes);
        c.cars.add(car);
        return Response.json(201, doc(car));
    }

    private synchronized Response updateCar(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonObject car = byId(toArray(c.cars), r.param("carId"));
        if (car == null) {
            return error(404, "car_not_found", "No car " + r.param("carId"));
        }
        for (Map.Entry<String, JsonElement> e : fields(r.json()).entrySet()) {
            car.getAsJsonObject("attributes").add(e.getKey(), e.getValue());
        }
        return ok(doc(car));
    }

    private synchronized Response deleteCar(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        String carId = r.param("carId");
        return c.cars.removeIf(car -> carId.equals(str(car, "id"))) ? ok(doc(null))
                : error(404, "car_not_found", "No car " + carId);
    }

    private Response carMakers(Request r) {
        return ok(doc(seed.getAsJsonArray("car-makers").deepCopy()));
    }

    /** The account's password: the current one must match, the new one needs 8 characters. */
    private synchronized Response changePassword(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonObject body = fields(r.json());
        String current = str(body, "current-password", "old-password");
        String password = str(body, "password", "new-password");
        if (current == null || !current.equals(c.password)) {
            return error(422, "invalid_password", "The current password is not correct");
        }
        if (password == null || password.length() < 8) {
            return error(422, "invalid_password", "The password needs at least 8 characters");
        }
        c.password = password;
        return ok(doc(customerResource(c, null)));
    }

    /** Deletes the account with its tokens; later calls with them are unauthenticated. */
    private synchronized Response deleteCustomer(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        customers.remove(c.id);
        tokens.values().removeIf(c.id::equals);
        return ok(doc(null));
    }

    private synchronized Response storeForAddress(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonObject address = byId(toArray(c.addresses), r.param("addressId"));
        if (address == null) {
            return error(404, "address_not_found", "No address " + r.param("addressId"));
        }
        JsonObject a = address.getAsJsonObject("attributes");
        JsonObject store = deliveringStore(num(a, "lat", Double.NaN), num(a, "long", Double.NaN));
        return store == null ? error(404, "no_delivery_location", "No store delivers to this address")
                : ok(doc(storeResource(store, num(a, "lat", Double.NaN), num(a, "long", Double.NaN), Instant.now())));
    }

    private synchronized Response favorites(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        return c == null ? err[0] : ok(page(c.favorites, r, 10));
    }

    private synchronized Response addFavorite(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonObject attributes = fields(r.json()).deepCopy();
        String itemId = str(attributes, "item-id", "menu-item-id", "item", "id");
        if (itemId == null || menuItem(itemId) == null) {
            return error(422, "item_not_found", "The favourite names no menu item");
        }
        c.favorites.removeIf(f -> itemId.equals(str(f.getAsJsonObject("attributes"), "item-id")));
        attributes.remove("id");
        attributes.addProperty("item-id", itemId);
        attributes.addProperty("category-id", str(menuItem(itemId), "category"));
        attributes.addProperty("created-at", now());
        JsonObject favorite = resource("favorite", newId(), attributes);
        c.favorites.add(0, favorite);
        return Response.json(201, doc(favorite));
    }

    private synchronized Response deleteFavorite(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        String itemId = r.param("itemId");
        boolean removed = c.favorites.removeIf(f -> itemId.equals(str(f.getAsJsonObject("attributes"), "item-id"))
                || itemId.equals(str(f, "id")));
        return removed ? Response.json(200, doc(null)) : error(404, "favorite_not_found", "Item " + itemId + " is not a favourite");
    }

    private synchronized Response cards(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        return c == null ? err[0] : ok(doc(toArray(c.cards)));
    }

    private synchronized Response deleteCard(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        String cardId = r.param("cardId");
        return c.cards.removeIf(card -> cardId.equals(str(card, "id"))) ? ok(doc(null))
                : error(404, "card_not_found", "No card " + cardId);
    }

    private synchronized Response cart(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        for (JsonObject cart : carts.values()) {
            if (c.id.equals(str(cart.getAsJsonObject("attributes"), "customer"))) {
                return ok(doc(cart));
            }
        }
        return ok(doc(null));
    }

    private synchronized Response deleteCart(Request r) {
        return carts.remove(r.param("cartId")) != null ? ok(doc(null)) : error(404, "cart_not_found", "No cart " + r.param("cartId"));
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    // ------------------------------------------------------------------ devices

    private synchronized Response registerDevice(Request r) {
        JsonObject body = fields(r.json());
        String uniqueId = str(body, "unique-id", "uuid", "device-id");
        if (uniqueId == null || uniqueId.isEmpty()) {
            return error(422, "device_id_required", "A device needs its unique id");
        }
        String id = null;
        for (Map.Entry<String, JsonObject> e : devices.entrySet()) {
            if (uniqueId.equals(str(e.getValue(), "device-id"))) {
                id = e.getKey();
            }
        }
        JsonObject attributes = id == null ? new JsonObject() : devices.get(id);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            attributes.add(e.getKey(), e.getValue());
        }
        attributes.addProperty("device-id", uniqueId);
        if (id == null) {
            id = newId();
            attributes.addProperty("created-at", now());
            devices.put(id, attributes);
        }
        return Response.json(201, doc(resource("device", id, attributes.deepCopy())));
    }

    private synchronized Response updateDevice(Request r) {
        JsonObject attributes = devices.get(r.param("deviceId"));
        if (attributes == null) {
            return error(404, "device_not_found", "No device " + r.param("deviceId"));
        }
        for (Map.Entry<String, JsonElement> e : fields(r.json()).entrySet()) {
            if (!e.getKey().equals("device-id")) {
                attributes.add(e.getKey(), e.getValue());
            }
        }
        return ok(doc(resource("device", r.param("deviceId"), attributes.deepCopy())));
    }

    // ------------------------------------------------------------------ application, concepts, CMS

    private JsonObject concept() {
        String id = str(seed.getAsJsonObject("application"), "concept");
        return byId(seed.getAsJsonArray("concepts"), id);
    }

    private synchronized Response application(Request r) {
        JsonObject app = seed.getAsJsonObject("application");
        String key = r.header("Solo-App");
        if (key != null && !key.isEmpty() && !key.equals(str(app, "key"))) {
            // The stand-in holds one application, so another key still gets it.
            key = str(app, "key");
        }
        JsonObject data = resource("application", str(app, "id"), app.getAsJsonObject("attributes").deepCopy());
        data.getAsJsonObject("attributes").addProperty("key", key);
        JsonObject relationships = new JsonObject();
        relationships.add("concept", relation("concept", List.of(str(app, "concept"))));
        relationships.add("popup", relation("popup", List.of(str(app, "popup"))));
        data.add("relationships", relationships);
        JsonObject doc = doc(data);
        JsonArray included = new JsonArray();
        String include = r.query("include");
        if (include == null || include.contains("concept")) {
            included.add(conceptResource(concept()));
        }
        if (include == null || include.contains("popup")) {
            JsonObject popup = byId(seed.getAsJsonArray("popups"), str(app, "popup"));
            if (popup != null) {
                JsonObject attributes = popup.getAsJsonObject("attributes").deepCopy();
                // the app reads its texts as plain strings: in the request's language
                for (String name : new String[]{"label", "button-label"}) {
                    attributes.addProperty(name, text(attributes.get(name)));
                }
                included.add(resource("popup", str(popup, "id"), attributes));
            }
        }
        doc.add("included", included);
        return ok(doc);
    }

    private static JsonObject conceptResource(JsonObject concept) {
        JsonObject attributes = concept.getAsJsonObject("attributes").deepCopy();
        attributes.addProperty("key", str(concept, "key"));
        return resource("concept", str(concept, "id"), attributes);
    }

    private synchronized Response concept(Request r) {
        for (JsonElement e : seed.getAsJsonArray("concepts")) {
            if (r.param("key").equals(str(e.getAsJsonObject(), "key"))) {
                return ok(doc(conceptResource(e.getAsJsonObject())));
            }
        }
        return error(404, "concept_not_found", "No concept " + r.param("key"));
    }

    private synchronized Response integration(Request r) {
        for (JsonElement e : seed.getAsJsonArray("integrations")) {
            JsonObject i = e.getAsJsonObject();
            if (r.param("gateway").equalsIgnoreCase(str(i, "gateway"))) {
                JsonObject attributes = i.getAsJsonObject("attributes").deepCopy();
                attributes.addProperty("gateway", str(i, "gateway"));
                return ok(doc(resource("integration", str(i, "id"), attributes)));
            }
        }
        return error(404, "integration_not_found", "No integration for " + r.param("gateway"));
    }

    private synchronized Response sliders(Request r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("sliders")) {
            JsonObject s = e.getAsJsonObject();
            data.add(resource("slider", str(s, "id"), s.getAsJsonObject("attributes").deepCopy()));
        }
        return ok(doc(data));
    }

    private synchronized Response slides(Request r) {
        JsonObject slider = byId(seed.getAsJsonArray("sliders"), r.param("sliderId"));
        if (slider == null) {
            return error(404, "slider_not_found", "No slider " + r.param("sliderId"));
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : slider.getAsJsonArray("slides")) {
            JsonObject s = e.getAsJsonObject();
            data.add(resource("slide", str(s, "id"), s.getAsJsonObject("attributes").deepCopy()));
        }
        return ok(doc(data));
    }

    private synchronized Response viewsGroup(Request r) {
        JsonObject groups = seed.getAsJsonObject("views-groups");
        if (!groups.has(r.param("slug"))) {
            return error(404, "views_group_not_found", "No views group " + r.param("slug"));
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : groups.getAsJsonArray(r.param("slug"))) {
            JsonObject p = e.getAsJsonObject();
            JsonObject attributes = p.getAsJsonObject("attributes").deepCopy();
            attributes.addProperty("title", text(attributes.get("title")));
            data.add(resource("cms-page", str(p, "id"), attributes));
        }
        return ok(doc(data));
    }

    private synchronized Response contentFile(Request r) {
        String file = r.param("file");
        // Every file name under either content path gets one of two seed objects: only the
        // solo-app2.json suffix picks the translations, and the region segment plays no part.
        return ok(seed.getAsJsonObject(file.endsWith("solo-app2.json") ? "translations" : "content"));
    }

    /**
     * Whether a prayer is going on now at the place: the seed's prayer times are local solar
     * times, placed by the longitude (15 degrees an hour), each lasting the seed's minutes.
     */
    private synchronized Response prayerTimes(Request r) {
        double lng;
        try {
            lng = Double.parseDouble(r.query("longitude"));
        } catch (RuntimeException e) {
            return error(422, "coordinates_required", "longitude and latitude are required");
        }
        JsonObject prayer = seed.getAsJsonObject("prayer-times");
        int minutes = prayer.get("minutes").getAsInt();
        LocalTime local = LocalTime.now(ZoneOffset.UTC).plusMinutes(Math.round(lng * 4));
        boolean during = false;
        String next = null;
        for (JsonElement e : prayer.getAsJsonArray("times")) {
            LocalTime start = LocalTime.parse(e.getAsString());
            int since = (local.toSecondOfDay() - start.toSecondOfDay()) / 60;
            if (since >= 0 && since < minutes) {
                during = true;
            }
            if (next == null && start.isAfter(local)) {
                next = e.getAsString();
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("prayer", during);
        reply.addProperty("next", next == null ? prayer.getAsJsonArray("times").get(0).getAsString() : next);
        reply.addProperty("minutes", minutes);
        return ok(reply);
    }

    // ------------------------------------------------------------------ menu

    private JsonObject menu(String menuId) {
        return byId(seed.getAsJsonArray("menus"), menuId);
    }

    private JsonObject menuItem(String itemId) {
        for (JsonElement m : seed.getAsJsonArray("menus")) {
            JsonObject item = byId(m.getAsJsonObject().getAsJsonArray("items"), itemId);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    private JsonObject modifier(String id) {
        for (JsonElement m : seed.getAsJsonArray("menus")) {
            JsonObject mod = byId(m.getAsJsonObject().getAsJsonArray("modifiers"), id);
            if (mod != null) {
                return mod;
            }
        }
        return null;
    }

    /** The ids in a list of references ({"id": ...}), as an item lists its groups and ingredients. */
    private static List<String> refIds(JsonObject o, String name) {
        List<String> ids = new ArrayList<>();
        if (o != null && o.has(name) && o.get(name).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(name)) {
                ids.add(e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString());
            }
        }
        return ids;
    }

    /** The group of the item that binds the modifier. */
    private JsonObject modifierGroupOf(JsonObject item, String modifierId) {
        JsonObject menu = menu(menuIdOf(item));
        for (JsonElement e : item.getAsJsonObject("attributes").getAsJsonArray("modifier-groups")) {
            JsonObject binding = e.getAsJsonObject();
            if (refIds(binding, "modifiers").contains(modifierId)) {
                return byId(menu.getAsJsonArray("modifier-groups"), str(binding, "id"));
            }
        }
        return null;
    }

    /** Whether one of the item's groups holds its sizes: its code, type or label says "sizes", as the app reads it. */
    private boolean hasSizes(JsonObject item) {
        JsonObject menu = menu(menuIdOf(item));
        for (String id : refIds(item.getAsJsonObject("attributes"), "modifier-groups")) {
            JsonObject a = byId(menu.getAsJsonArray("modifier-groups"), id).getAsJsonObject("attributes");
            for (String name : new String[]{"code", "type", "label"}) {
                if (str(a, name) != null && str(a, name).trim().equalsIgnoreCase("sizes")) {
                    return true;
                }
            }
        }
        return false;
    }

    private String menuIdOf(JsonObject item) {
        for (JsonElement m : seed.getAsJsonArray("menus")) {
            if (byId(m.getAsJsonObject().getAsJsonArray("items"), str(item, "id")) != null) {
                return str(m.getAsJsonObject(), "id");
            }
        }
        return null;
    }

    /** The item's price at a store: the store's own price when it has one. */
    private double itemPrice(JsonObject item, String storeId) {
        JsonObject store = storeId == null ? null : byId(seed.getAsJsonArray("stores"), storeId);
        if (store != null) {
            JsonObject prices = store.getAsJsonObject("attributes").getAsJsonObject("prices");
            if (prices.has(str(item, "id"))) {
                return prices.get(str(item, "id")).getAsDouble();
            }
        }
        return num(item.getAsJsonObject("attributes"), "price", 0);
    }

    /**
     * The menu's record of an item: its names per language, prices per store, and the ids of its
     * allergens, ingredients and modifier groups with the rules it sets for them.
     */
    private JsonObject itemRecord(JsonObject item) {
        JsonObject record = item.getAsJsonObject("attributes").deepCopy();
        record.addProperty("id", str(item, "id"));
        // every item of the menu file carries its custom fields, empty where it sets none
        if (!record.has("custom-fields")) {
            record.add("custom-fields", new JsonObject());
        }
        JsonArray locationPrices = new JsonArray();
        for (JsonElement s : seed.getAsJsonArray("stores")) {
            JsonObject prices = s.getAsJsonObject().getAsJsonObject("attributes").getAsJsonObject("prices");
            if (prices.has(str(item, "id"))) {
                JsonObject lp = new JsonObject();
                lp.addProperty("location-id", str(s.getAsJsonObject(), "id"));
                lp.addProperty("price", prices.get(str(item, "id")).getAsDouble());
                locationPrices.add(lp);
            }
        }
        record.add("location-prices", locationPrices);
        return record;
    }

    /**
     * A menu item as the API gives it: the menu's record, with the backend resource's attributes
     * (name in the request's language, category, price) and relationships.
     */
    private JsonObject itemResource(JsonObject item) {
        JsonObject record = itemRecord(item);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("item-id", str(item, "id"));
        attributes.addProperty("category-id", Integer.parseInt(str(item, "category")));
        attributes.addProperty("name", text(record.get("name")));
        attributes.addProperty("image-uri", str(record, "image-uri"));
        attributes.addProperty("price", num(record, "price", 0));
        attributes.addProperty("display-order", num(record, "display-order", 0));
        attributes.addProperty("enabled", (int) num(record, "enabled", 1));
        attributes.addProperty("is-active", num(record, "enabled", 1) == 1);
        attributes.add("location-prices", record.get("location-prices"));
        if (record.has("is-upsell")) {
            attributes.add("is-upsell", record.get("is-upsell"));
        }
        JsonObject r = record;
        r.addProperty("type", "menu-item");
        r.add("attributes", attributes);
        JsonObject relationships = new JsonObject();
        relationships.add("modifier-groups", relation("modifier-group", refIds(record, "modifier-groups")));
        relationships.add("ingredients", relation("ingredient", refIds(record, "ingredients")));
        relationships.add("allergens", relation("allergen", refIds(record, "allergens")));
        r.add("relationships", relationships);
        return r;
    }

    /** A category as the API gives it: the menu's fields beside the resource's attributes. */
    private JsonObject categoryResource(JsonObject category) {
        JsonObject c = category.getAsJsonObject("attributes").deepCopy();
        c.addProperty("id", str(category, "id"));
        c.addProperty("type", "menu-category");
        c.add("location-ids", c.get("excluded-locations"));
        c.remove("excluded-apps");
        JsonObject attributes = new JsonObject();
        attributes.addProperty("name", text(c.get("name")));
        attributes.addProperty("display-order", num(c, "display-order", 0));
        c.add("attributes", attributes);
        return c;
    }

    private synchronized Response categories(Request r) {
        JsonObject menu = menu(r.param("menuId"));
        if (menu == null) {
            return error(404, "menu_not_found", "No menu " + r.param("menuId"));
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : menu.getAsJsonArray("categories")) {
            data.add(categoryResource(e.getAsJsonObject()));
        }
        return ok(doc(data));
    }

    private synchronized Response categoryItems(Request r) {
        JsonObject menu = menu(r.param("menuId"));
        if (menu == null || byId(menu.getAsJsonArray("categories"), r.param("categoryId")) == null) {
            return error(404, "category_not_found", "No category " + r.param("categoryId"));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : menu.getAsJsonArray("items")) {
            if (r.param("categoryId").equals(str(e.getAsJsonObject(), "category"))) {
                items.add(itemResource(e.getAsJsonObject()));
            }
        }
        return ok(page(items, r, 100));
    }

    /** The menu's items; filter[id] picks one, filter[search] matches the name in any language. */
    private synchronized Response menuItems(Request r) {
        JsonObject menu = menu(r.param("menuId"));
        if (menu == null) {
            return error(404, "menu_not_found", "No menu " + r.param("menuId"));
        }
        String id = r.query("filter[id]");
        String search = r.query("filter[search]");
        JsonArray data = new JsonArray();
        for (JsonElement e : menu.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (id != null && !id.equals(str(item, "id"))) {
                continue;
            }
            if (search != null && !item.getAsJsonObject("attributes").get("name").toString().toLowerCase(Locale.ROOT)
                    .contains(search.toLowerCase(Locale.ROOT))) {
                continue;
            }
            data.add(itemResource(item));
        }
        return ok(doc(data));
    }

    /** The menu's items ranked by the quantity ordered so far, then by display order; five at most. */
    private synchronized Response popularItems(Request r) {
        JsonObject menu = menu(r.param("menuId"));
        if (menu == null) {
            return error(404, "menu_not_found", "No menu " + r.param("menuId"));
        }
        Map<String, Double> ordered = new HashMap<>();
        for (Order o : orders.values()) {
            for (JsonElement line : o.totals.getAsJsonArray("items")) {
                String id = str(line.getAsJsonObject(), "id");
                ordered.merge(id, num(line.getAsJsonObject(), "quantity", 1), Double::sum);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : menu.getAsJsonArray("items")) {
            items.add(e.getAsJsonObject());
        }
        items.sort(Comparator.<JsonObject>comparingDouble(i -> -ordered.getOrDefault(str(i, "id"), 0.0))
                .thenComparingDouble(i -> num(i.getAsJsonObject("attributes"), "display-order", 0)));
        JsonArray data = new JsonArray();
        for (JsonObject item : items.subList(0, Math.min(5, items.size()))) {
            data.add(itemResource(item));
        }
        return ok(doc(data));
    }

    /** The items of the signed-in customer's orders, newest first, each once. */
    private synchronized Response recentItems(Request r) {
        Customer c = bearer(r);
        if (c == null) {
            return error(401, "unauthenticated", "A valid bearer token is required");
        }
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (c.id.equals(o.customerId)) {
                mine.add(0, o);
            }
        }
        Set<String> seen = new HashSet<>();
        JsonArray data = new JsonArray();
        for (Order o : mine) {
            for (JsonElement line : o.totals.getAsJsonArray("items")) {
                String id = str(line.getAsJsonObject(), "id");
                JsonObject item = menuItem(id);
                if (item != null && seen.add(id)) {
                    data.add(itemResource(item));
                }
            }
        }
        return ok(doc(data));
    }

    /**
     * The menu file that the app downloads from the CDN: "data" holds each category with the
     * records of its items, "included" the allergens, ingredients, modifier groups and modifiers,
     * keyed by kind, each as {id, attributes}. Ids are numbers there.
     */
    private synchronized Response menuFile(Request r) {
        JsonObject menu = menu(r.param("file").replace(".json", ""));
        if (menu == null) {
            return error(404, "menu_not_found", "No menu file " + r.param("file"));
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : menu.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject category = c.getAsJsonObject("attributes").deepCopy();
            category.addProperty("id", Long.parseLong(str(c, "id")));
            JsonArray items = new JsonArray();
            for (JsonElement i : menu.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                if (str(c, "id").equals(str(item, "category"))) {
                    JsonObject record = itemRecord(item);
                    record.addProperty("id", Long.parseLong(str(item, "id")));
                    record.addProperty("menu-category-id", str(c, "id"));
                    items.add(record);
                }
            }
            JsonObject attributes = new JsonObject();
            attributes.add("category", category);
            attributes.add("items", items);
            data.add(resource("menu-category-items", str(c, "id"), attributes));
        }
        JsonObject included = new JsonObject();
        included.add("allergens", numbered(menu.getAsJsonArray("allergens")));
        included.add("ingredients", numbered(menu.getAsJsonArray("ingredients")));
        JsonArray groups = numbered(menu.getAsJsonArray("modifier-groups"));
        for (JsonElement g : groups) {
            // every group carries its custom fields, empty where it sets none, like the items
            JsonObject ga = g.getAsJsonObject().getAsJsonObject("attributes");
            if (!ga.has("custom-fields")) {
                ga.add("custom-fields", new JsonObject());
            }
        }
        included.add("modifierGroups", groups);
        included.add("modifiers", numbered(menu.getAsJsonArray("modifiers")));
        JsonObject file = doc(data);
        file.add("included", included);
        return ok(file).header("Last-Modified", menuLastModified);
    }

    private static JsonArray numbered(JsonArray records) {
        JsonArray list = new JsonArray();
        for (JsonElement e : records) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Long.parseLong(str(e.getAsJsonObject(), "id")));
            o.add("attributes", e.getAsJsonObject().getAsJsonObject("attributes").deepCopy());
            if (!o.getAsJsonObject("attributes").has("custom-fields")) {
                o.getAsJsonObject("attributes").add("custom-fields", new JsonObject());
            }
            list.add(o);
        }
        return list;
    }

    // ------------------------------------------------------------------ stores

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Whether the store's opening hours of that local day hold the moment. */
    private static boolean openAt(JsonObject store, Instant when) {
        JsonObject a = store.getAsJsonObject("attributes");
        LocalDateTime local = LocalDateTime.ofInstant(when, ZoneOffset.ofTotalSeconds((int) num(a, "utc-offset-minutes", 0) * 60));
        int day = local.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : local.getDayOfWeek().getValue();
        for (JsonElement e : a.getAsJsonArray("opening-hours")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("day").getAsInt() == day) {
                LocalTime t = local.toLocalTime().withSecond(0).withNano(0);
                return !t.isBefore(LocalTime.parse(str(h, "open"))) && !t.isAfter(LocalTime.parse(str(h, "close")));
            }
        }
        return false;
    }

    /**
     * A store as the API gives it: open-pickup and open-deliver at the moment, its distance from
     * the point asked from (0 when no point is given: the app sorts every store list by distance,
     * also the lists it loads before it has a location).
     */
    private JsonObject storeResource(JsonObject store, double lat, double lng, Instant when) {
        JsonObject attributes = store.getAsJsonObject("attributes").deepCopy();
        attributes.remove("prices");
        attributes.addProperty("name", text(attributes.get("name")));
        boolean open = openAt(store, when);
        attributes.addProperty("open-pickup", open && num(attributes, "pickup-enabled", 0) == 1);
        attributes.addProperty("open-deliver", open && num(attributes, "delivery-enabled", 0) == 1);
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            attributes.addProperty("distance", round2(distanceKm(lat, lng, num(attributes, "lat", 0), num(attributes, "long", 0))));
        } else {
            attributes.addProperty("distance", 0.0);
        }
        JsonObject r = resource("location", str(store, "id"), attributes);
        JsonObject relationships = new JsonObject();
        relationships.add("facilities", relation("facility", strings(attributes, "facilities")));
        r.add("relationships", relationships);
        return r;
    }

    /** The nearest store that delivers and whose delivery radius reaches the point. */
    private JsonObject deliveringStore(double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject a = s.getAsJsonObject("attributes");
            double km = distanceKm(lat, lng, num(a, "lat", 0), num(a, "long", 0));
            if (num(a, "delivery-enabled", 0) == 1 && km <= num(a, "delivery-radius", 0) && km < bestKm) {
                best = s;
                bestKm = km;
            }
        }
        return best;
    }

    private static double parseOr(String s, double fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private synchronized Response stores(Request r) {
        double lat = parseOr(r.query("latitude"), Double.NaN);
        double lng = parseOr(r.query("longitude"), Double.NaN);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            list.add(storeResource(e.getAsJsonObject(), lat, lng, Instant.now()));
        }
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            list.sort(Comparator.comparingDouble(s -> num(s.getAsJsonObject("attributes"), "distance", 0)));
        }
        JsonObject doc = page(list, r, 20);
        String include = r.query("include");
        if (include != null && include.contains("facilities")) {
            Set<String> wanted = new HashSet<>();
            for (JsonElement s : doc.getAsJsonArray("data")) {
                wanted.addAll(strings(s.getAsJsonObject().getAsJsonObject("attributes"), "facilities"));
            }
            JsonArray included = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("facilities")) {
                JsonObject f = e.getAsJsonObject();
                if (wanted.contains(str(f, "id"))) {
                    included.add(resource("facility", str(f, "id"), f.getAsJsonObject("attributes").deepCopy()));
                }
            }
            doc.add("included", included);
        }
        return ok(doc);
    }

    private synchronized Response store(Request r) {
        JsonObject store = byId(seed.getAsJsonArray("stores"), r.param("storeId"));
        return store == null ? error(404, "location_not_found", "No store " + r.param("storeId"))
                : ok(doc(storeResource(store, Double.NaN, Double.NaN, Instant.now())));
    }

    /** The store as it stands at the given time ("yyyy-MM-dd HH:mm" UTC, or now). */
    private synchronized Response storeStatus(Request r) {
        JsonObject store = byId(seed.getAsJsonArray("stores"), r.param("storeId"));
        if (store == null) {
            return error(404, "location_not_found", "No store " + r.param("storeId"));
        }
        Instant when;
        try {
            when = parseTime(r.query("datetime"));
        } catch (RuntimeException e) {
            return error(422, "invalid_datetime", "datetime is not yyyy-MM-dd HH:mm");
        }
        return ok(doc(storeResource(store, Double.NaN, Double.NaN, when)));
    }

    private static Instant parseTime(String text) {
        if (text == null || text.isEmpty()) {
            return Instant.now();
        }
        String t = text.trim().replace('T', ' ');
        if (t.length() == 16) {
            t += ":00";
        }
        return LocalDateTime.parse(t.substring(0, 19), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toInstant(ZoneOffset.UTC);
    }

    private synchronized Response deliveryStore(Request r) {
        double lat = parseOr(r.query("latitude"), Double.NaN);
        double lng = parseOr(r.query("longitude"), Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return error(422, "coordinates_required", "latitude and longitude are required");
        }
        JsonObject store = deliveringStore(lat, lng);
        // no store: an empty list, as for a search that found nothing
        return ok(doc(store == null ? new JsonArray() : storeResource(store, lat, lng, Instant.now())));
    }

    // ------------------------------------------------------------------ campaigns and totals

    private JsonObject promotion(String id) {
        return byId(seed.getAsJsonArray("promotions"), id);
    }

    private synchronized Response campaigns(Request r) {
        return campaignsFor(null, Double.NaN, r.query("include") != null && r.query("include").contains("promotion"));
    }

    /** The enabled campaigns with their promotions; with a cart, whether each one applies to it. */
    private Response campaignsFor(String orderType, double subtotal, boolean withPromotions) {
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("campaigns")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c.getAsJsonObject("attributes"), "enabled", 1) == 1) {
                JsonObject p = promotion(str(c, "promotion"));
                JsonObject campaign = campaignResource(c);
                if (!Double.isNaN(subtotal)) {
                    campaign.getAsJsonObject("attributes").addProperty("is-eligible", applies(p, orderType, subtotal));
                }
                data.add(campaign);
                included.add(promotionResource(p, orderType, subtotal));
            }
        }
        JsonObject doc = doc(data);
        if (withPromotions) {
            doc.add("included", included);
        }
        return ok(doc);
    }

    private JsonObject campaignResource(JsonObject c) {
        JsonObject attributes = c.getAsJsonObject("attributes").deepCopy();
        attributes.addProperty("name", text(attributes.get("name")));
        attributes.addProperty("description", text(attributes.get("description")));
        attributes.addProperty("promotion-id", str(c, "promotion"));
        return resource("campaign", str(c, "id"), attributes);
    }

    /** A promotion with its rules as text, each met or not by the cart (not met without one). */
    private JsonObject promotionResource(JsonObject p, String orderType, double subtotal) {
        JsonObject attributes = p.getAsJsonObject("attributes").deepCopy();
        attributes.remove("name");
        JsonArray rules = new JsonArray();
        JsonObject minimum = new JsonObject();
        minimum.addProperty("text", "Minimum order " + String.format(Locale.ENGLISH, "%.2f", num(attributes, "minimum-subtotal", 0)));
        minimum.addProperty("is-met", !Double.isNaN(subtotal) && subtotal >= num(attributes, "minimum-subtotal", 0));
        rules.add(minimum);
        JsonObject types = new JsonObject();
        types.addProperty("text", "For " + String.join(", ", strings(attributes, "order-types")));
        types.addProperty("is-met", !Double.isNaN(subtotal) && typeAllowed(attributes, orderType));
        rules.add(types);
        attributes.add("rules", rules);
        return resource("promotion", str(p, "id"), attributes);
    }

    /** The campaigns, each marked eligible or not for the posted cart (order type and subtotal). */
    private synchronized Response eligibleCampaigns(Request r) {
        JsonObject body = fields(r.json());
        if (!body.has("items") || !body.get("items").isJsonArray() || body.getAsJsonArray("items").size() == 0) {
            // The offers list asks with whatever the cart holds: an empty cart gets the campaigns at a zero subtotal.
            return campaignsFor(str(body, "type"), 0, true);
        }
        Totals t = totals(body, bearer(r), false, false);
        if (t.error != null) {
            return t.error;
        }
        return campaignsFor(str(body, "type"), t.subtotal, true);
    }

    private static boolean applies(JsonObject promotion, String orderType, double subtotal) {
        JsonObject a = promotion.getAsJsonObject("attributes");
        return subtotal >= num(a, "minimum-subtotal", 0) && typeAllowed(a, orderType);
    }

    private static boolean typeAllowed(JsonObject promotionAttributes, String orderType) {
        String type = orderType == null ? null : ("to-go".equals(orderType) ? "pickup" : "eat-in".equals(orderType) ? "dine-in" : orderType);
        return type == null || strings(promotionAttributes, "order-types").contains(type);
    }

    /** What a cart comes to: its lines priced from the menu, the discounts, charges and taxes. */
    private static final class Totals {
        Response error;
        JsonArray items = new JsonArray();
        double subtotal;
        double discount;
        double delivery;
        double vat;
        double total;
        String location;
        double loyaltyAmount;
        int points;
        JsonArray taxes = new JsonArray();
    }

    private Totals totals(JsonObject body, Customer customer, boolean checkStore, boolean placing) {
        Totals t = new Totals();
        JsonObject concept = concept().getAsJsonObject("attributes");
        String type = str(body, "type");
        // the store: the one named, or for delivery the one that reaches the address
        t.location = str(body, "location");
        if ("deliver".equals(type) && t.location == null) {
            JsonObject address = null;
            if (customer != null && str(body, "address") != null) {
                address = byId(toArray(customer.addresses), str(body, "address"));
            }
            if (address != null) {
                JsonObject a = address.getAsJsonObject("attributes");
                JsonObject store = deliveringStore(num(a, "lat", Double.NaN), num(a, "long", Double.NaN));
                t.location = store == null ? null : str(store, "id");
            }
            if (t.location == null) {
                t.error = error(422, "no_delivery_location", "No store delivers to this address");
                return t;
            }
        }
        JsonObject store = t.location == null ? null : byId(seed.getAsJsonArray("stores"), t.location);
        if (t.location != null && store == null) {
            t.error = error(422, "location_not_found", "No store " + t.location);
            return t;
        }
        if (checkStore && store != null) {
            Instant when = parseTime(str(body, "scheduled-time"));
            JsonObject a = store.getAsJsonObject("attributes");
            boolean enabled = "deliver".equals(type) ? num(a, "delivery-enabled", 0) == 1 : num(a, "pickup-enabled", 0) == 1;
            // the cart and the payment screen ask for totals with no time: those are priced, shut or not
            if (!enabled || ((placing || body.has("scheduled-time")) && !openAt(store, when))) {
                t.error = error(422, "store_closed", "The store does not take this order at that time");
                return t;
            }
        }
        // lines
        JsonArray lines = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        if (lines.size() == 0) {
            t.error = error(422, "cart_empty", "The cart has no items");
            return t;
        }
        double promoValue = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = menuItem(str(line, "id"));
            if (item == null) {
                t.error = error(422, "item_not_found", "No menu item " + str(line, "id"));
                return t;
            }
            JsonObject ia = item.getAsJsonObject("attributes");
            if (num(ia, "enabled", 1) != 1 || (store != null && (strings(ia, "excluded-locations").contains(t.location)
                    || strings(ia, "out-of-stock-locations").contains(t.location)))) {
                t.error = error(422, "item_unavailable", "Item " + str(line, "id") + " is not available at this store");
                return t;
            }
            int quantity = (int) num(line, "quantity", 1);
            boolean promo = line.has("is-promotion") && line.get("is-promotion").getAsBoolean();
            // as the app prices it: an item with sizes costs its chosen size's price (a promotion's
            // line adds the size to the item's price)
            double unit = hasSizes(item) && !promo ? 0 : itemPrice(item, t.location);
            JsonArray modifiers = new JsonArray();
            Map<String, Integer> usedFree = new HashMap<>();
            if (line.has("modifiers")) {
                for (JsonElement me : line.getAsJsonArray("modifiers")) {
                    JsonObject m = me.getAsJsonObject();
                    JsonObject mod = modifier(str(m, "id"));
                    if (mod == null) {
                        t.error = error(422, "modifier_not_found", "No modifier " + str(m, "id"));
                        return t;
                    }
                    int mq = (int) num(m, "quantity", 1);
                    JsonObject group = modifierGroupOf(item, str(m, "id"));
                    int free = group == null ? 0 : (int) num(group.getAsJsonObject("attributes"), "free-modifiers-count", 0);
                    String groupId = group == null ? "" : str(group, "id");
                    int alreadyFree = usedFree.getOrDefault(groupId, 0);
                    int freeHere = Math.min(mq, Math.max(0, free - alreadyFree));
                    usedFree.put(groupId, alreadyFree + freeHere);
                    double price = num(mod.getAsJsonObject("attributes"), "price", 0);
                    JsonObject priced = m.deepCopy();
                    priced.addProperty("price", round2(price));
                    priced.addProperty("free-quantity", freeHere);
                    modifiers.add(priced);
                    unit += price * (mq - freeHere);
                }
            }
            for (String key : new String[]{"ingredients", "combo-items"}) {
                if (line.has(key)) {
                    for (JsonElement ie : line.getAsJsonArray(key)) {
                        unit += num(ie.getAsJsonObject(), "price", 0) * num(ie.getAsJsonObject(), "quantity", 1);
                    }
                }
            }
            double lineTotal = round2(unit * quantity);
            if (promo) {
                promoValue += lineTotal;
            }
            JsonObject priced = line.deepCopy();
            priced.addProperty("price", round2(unit));
            priced.addProperty("total", lineTotal);
            priced.add("name", ia.get("name"));
            priced.add("modifiers", modifiers);
            t.items.add(priced);
            t.subtotal += lineTotal;
        }
        t.subtotal = round2(t.subtotal);
        // discounts: coupon, campaign, points, loyalty provider
        List<JsonObject> promotions = new ArrayList<>();
        List<String> codes = strings(body, "coupons");
        if (str(body, "coupon-code") != null) {
            codes.add(str(body, "coupon-code"));
        }
        for (String c : codes) {
            JsonObject coupon = null;
            for (JsonElement e : seed.getAsJsonArray("coupons")) {
                if (c.equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) {
                    coupon = e.getAsJsonObject();
                }
            }
            if (coupon == null) {
                t.error = messages(422, "coupons", "The coupon " + c + " does not exist");
                return t;
            }
            promotions.add(promotion(str(coupon, "promotion")));
        }
        if (str(body, "campaign-id") != null) {
            JsonObject campaign = byId(seed.getAsJsonArray("campaigns"), str(body, "campaign-id"));
            if (campaign == null) {
                t.error = messages(422, "campaign", "The campaign does not exist");
                return t;
            }
            promotions.add(promotion(str(campaign, "promotion")));
        }
        for (JsonObject p : promotions) {
            JsonObject a = p.getAsJsonObject("attributes");
            if (!applies(p, type, t.subtotal - promoValue)) {
                t.error = messages(422, "promotion", "The order does not meet the promotion's rules");
                return t;
            }
            String kind = str(a, "discount-type");
            double value = num(a, "discount-value", 0);
            double off = "percentage".equals(kind) ? (t.subtotal - promoValue) * value / 100
                    : "fixed".equals(kind) ? value : promoValue;
            t.discount += off;
        }
        JsonObject loyaltySettings = concept.getAsJsonObject("loyalty");
        t.points = (int) num(body, "points", 0);
        if (t.points > 0) {
            if (customer == null || points(customer) < t.points) {
                t.error = error(422, "not_enough_points", "Not enough loyalty points");
                return t;
            }
            t.discount += t.points / num(loyaltySettings, "point-conversion", 100);
        }
        if (body.has("loyalty") && body.get("loyalty").isJsonObject()) {
            JsonObject txn = providerTransactions.get(str(body.getAsJsonObject("loyalty"), "transaction-id"));
            if (txn == null || !"redeemed".equals(str(txn, "status"))) {
                t.error = error(422, "loyalty_transaction_invalid", "The loyalty redemption is not valid");
                return t;
            }
            t.loyaltyAmount = num(txn, "amount", 0);
            t.discount += t.loyaltyAmount;
        }
        t.discount = round2(Math.min(t.discount, t.subtotal));
        if (t.subtotal - promoValue < num(concept, "deliver".equals(type) ? "delivery-minimum" : "pickup-minimum", 0)) {
            t.error = error(422, "minimum_order_amount", "The order is below the minimum amount");
            return t;
        }
        // delivery, VAT, total
        if ("deliver".equals(type)) {
            double threshold = num(concept, "minimum-order-amount-free-delivery", 0);
            t.delivery = threshold != 0 && t.subtotal >= threshold ? num(concept, "special-delivery-price", 0)
                    : num(concept, "delivery-charge", 0);
        }
        double rate = num(concept, "vat-rate", 0);
        double net = t.subtotal - t.discount + t.delivery;
        if ("exclusive".equals(str(concept, "vat-type"))) {
            t.vat = round2(net * rate / 100);
            t.total = round2(net + t.vat);
        } else {
            t.vat = round2(net * rate / (100 + rate));
            t.total = round2(net);
        }
        JsonObject tax = new JsonObject();
        tax.addProperty("name", "VAT");
        tax.addProperty("rate", rate);
        tax.addProperty("amount", t.vat);
        t.taxes.add(tax);
        return t;
    }

    private static Response messages(int status, String field, String message) {
        JsonObject messages = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        messages.add(field, list);
        JsonObject body = new JsonObject();
        body.add("messages", messages);
        return Response.json(status, body);
    }

    /** The posted order with the computed totals in place of the app's own figures. */
    private JsonObject totalsJson(JsonObject body, Totals t, Customer customer) {
        JsonObject reply = body.deepCopy();
        JsonObject concept = concept().getAsJsonObject("attributes");
        reply.add("items", t.items);
        reply.addProperty("subtotal", t.subtotal);
        reply.addProperty("discount", t.discount);
        reply.addProperty("discount-display", t.discount);
        reply.addProperty("delivery-charge", t.delivery);
        reply.addProperty("deliver-charge", t.delivery);
        reply.add("charges", new JsonArray());
        reply.add("taxes", t.taxes);
        reply.addProperty("vat-amount", t.vat);
        reply.addProperty("round", 0.0);
        reply.addProperty("total", t.total);
        if (t.location != null) {
            reply.addProperty("location", t.location);
        }
        JsonObject loyaltySettings = concept.getAsJsonObject("loyalty");
        if (customer != null && loyaltySettings.get("enabled").getAsBoolean()) {
            reply.addProperty("loyalty-points-earnable", (int) Math.floor(t.total * num(loyaltySettings, "points-per-currency", 0)));
        }
        if (t.loyaltyAmount > 0) {
            JsonObject loyalty = body.getAsJsonObject("loyalty").deepCopy();
            loyalty.addProperty("amount", t.loyaltyAmount);
            reply.add("loyalty", loyalty);
        }
        return reply;
    }

    /** The cart's totals; a signed-in customer's cart is kept as their server cart. */
    private synchronized Response calculate(Request r) {
        JsonObject body = fields(r.json());
        Customer customer = bearer(r);
        Totals t = totals(body, customer, true, false);
        if (t.error != null) {
            return t.error;
        }
        JsonObject reply = totalsJson(body, t, customer);
        if (customer != null) {
            String cartId = null;
            for (Map.Entry<String, JsonObject> e : carts.entrySet()) {
                if (customer.id.equals(str(e.getValue().getAsJsonObject("attributes"), "customer"))) {
                    cartId = e.getKey();
                }
            }
            if (cartId == null) {
                cartId = newId();
            }
            JsonObject attributes = reply.deepCopy();
            attributes.addProperty("customer", customer.id);
            attributes.addProperty("updated-at", now());
            carts.put(cartId, resource("cart", cartId, attributes));
            reply.addProperty("cart-id", cartId);
        }
        return ok(reply);
    }

    // ------------------------------------------------------------------ orders

    private JsonObject status(String code) {
        for (JsonElement e : seed.getAsJsonArray("order-statuses")) {
            if (code.equals(str(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private int sequence(String code) {
        JsonObject s = status(code);
        return s == null ? 0 : s.get("sequence").getAsInt();
    }

    /** A status of the concept's list as an order shows it: description in the request's language. */
    private JsonObject statusJson(JsonObject status, String time, boolean done) {
        JsonObject s = status.deepCopy();
        s.addProperty("description", text(status.get("description")));
        s.addProperty("time", time);
        s.addProperty("is-done", done);
        return s;
    }

    /**
     * An order as the API gives it: what was posted with the computed totals in place, its code,
     * current status, payment, driver and loyalty points.
     */
    private JsonObject orderResource(Order o) {
        JsonObject attributes = o.totals.deepCopy();
        if (!attributes.has("table-label")) {
            // only a dine-in order names its table; the others carry an empty label
            attributes.addProperty("table-label", "");
        }
        JsonObject status = statusJson(status(o.status), o.statusTimes.get(o.status), true);
        attributes.addProperty("code", "A" + o.id);
        attributes.addProperty("display-id", o.id);
        attributes.addProperty("created-at", o.createdAt);
        attributes.add("order-status", status);
        attributes.addProperty("description", str(status, "description"));
        attributes.addProperty("sequence", sequence(o.status));
        attributes.addProperty("delivery-option", str(o.totals, "type"));
        attributes.addProperty("location-id", str(o.totals, "location"));
        attributes.addProperty("payment-method", paymentMethod(o.totals));
        attributes.addProperty("can-cancel", !o.status.startsWith("cancelled")
                && sequence(o.status) <= seed.get("cancellable-until-sequence").getAsInt());
        attributes.addProperty("is-reorderable", true);
        String scheduled = str(o.totals, "scheduled-time");
        attributes.addProperty("promised-time", scheduled != null ? scheduled
                : TIME.format(LocalDateTime.parse(o.createdAt, TIME).plusMinutes("deliver".equals(str(o.totals, "type")) ? 45 : 20)));
        if (o.driverId != null) {
            JsonObject driver = byId(seed.getAsJsonArray("employees"), o.driverId).getAsJsonObject("attributes");
            attributes.addProperty("driver-id", o.driverId);
            attributes.addProperty("driver-name", str(driver, "first-name") + " " + str(driver, "last-name"));
            attributes.addProperty("driver-mobile", str(driver, "mobile"));
        }
        if (o.customerArrived) {
            JsonObject arrived = new JsonObject();
            arrived.addProperty("code", "customer-arrived");
            arrived.addProperty("time", o.statusTimes.get("customer-arrived"));
            arrived.addProperty("is-done", true);
            attributes.add("curbside-status", arrived);
        }
        if (o.customerId != null && str(o.totals, "address") != null) {
            JsonObject address = byId(toArray(customers.get(o.customerId).addresses), str(o.totals, "address"));
            if (address != null) {
                attributes.addProperty("customer-lat", num(address.getAsJsonObject("attributes"), "lat", 0));
                attributes.addProperty("customer-long", num(address.getAsJsonObject("attributes"), "long", 0));
            }
        }
        int redeemed = 0;
        int earned = 0;
        if (o.customerId != null) {
            for (JsonObject txn : customers.get(o.customerId).loyalty) {
                JsonObject a = txn.getAsJsonObject("attributes");
                if (o.id.equals(str(a, "order-id"))) {
                    int points = a.get("points").getAsInt();
                    if (points < 0) {
                        redeemed -= points;
                    } else {
                        earned += points;
                    }
                }
            }
        }
        attributes.addProperty("loyalty-points-redeemed", redeemed);
        attributes.addProperty("loyalty-points-earned", earned);
        if (o.cancelledAt != null) {
            attributes.addProperty("cancelled-at", o.cancelledAt);
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("method", paymentMethod(o.totals));
        payment.addProperty("status", o.paymentStatus);
        payment.addProperty("status-description", "paid".equals(o.paymentStatus) ? "Paid"
                : "unpaid".equals(o.paymentStatus) ? "Awaiting payment" : "Pay on " + ("deliver".equals(str(o.totals, "type")) ? "delivery" : "pickup"));
        attributes.add("payments", payment);
        return resource("order", o.id, attributes);
    }

    private static String paymentMethod(JsonObject order) {
        return order.has("payment") && order.get("payment").isJsonObject() ? str(order.getAsJsonObject("payment"), "method") : "card";
    }

    private Order ownedOrder(Request r, Response[] out) {
        Order o = orders.get(r.param("orderId"));
        Customer me = bearer(r);
        if (o == null) {
            out[0] = error(404, "order_not_found", "No order " + r.param("orderId"));
        } else if (o.customerId != null && (me == null || !me.id.equals(o.customerId))) {
            out[0] = error(me == null ? 401 : 403, "forbidden", "The order belongs to another customer");
        } else {
            return o;
        }
        return null;
    }

    /**
     * Creates the order from the posted cart, priced again from the menu. Cash-like payments start
     * it at "posted"; card payments wait at "initiated" until the payment is verified.
     */
    private synchronized Response createOrder(Request r) {
        JsonObject body = fields(r.json());
        Customer customer = bearer(r);
        if (customer == null && str(body, "customer") != null) {
            return error(401, "unauthenticated", "A valid bearer token is required");
        }
        Totals t = totals(body, customer, true, true);
        if (t.error != null) {
            return t.error;
        }
        Order o = new Order();
        o.id = newId();
        o.customerId = customer == null ? null : customer.id;
        o.totals = totalsJson(body, t, customer);
        o.createdAt = now();
        boolean card = "card".equals(paymentMethod(body));
        o.paymentStatus = card ? "unpaid" : "on-" + ("deliver".equals(str(body, "type")) ? "delivery" : "pickup");
        orders.put(o.id, o);
        if (customer != null && t.points > 0) {
            customer.loyalty.add(loyaltyTransaction("redeem", -t.points, o.id));
        }
        if (t.loyaltyAmount > 0) {
            providerTransactions.get(str(body.getAsJsonObject("loyalty"), "transaction-id")).addProperty("order", o.id);
        }
        if (customer != null) {
            carts.values().removeIf(c -> customer.id.equals(str(c.getAsJsonObject("attributes"), "customer")));
        }
        setStatus(o, card ? "initiated" : "posted");
        return Response.json(201, doc(orderResource(o)));
    }

    private synchronized Response customerOrders(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        List<JsonObject> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (c.id.equals(o.customerId)) {
                mine.add(0, orderResource(o));
            }
        }
        return ok(page(mine, r, 10));
    }

    /** One order with the included records that "include" asks for. */
    private synchronized Response order(Request r) {
        Response[] err = new Response[1];
        Order o = ownedOrder(r, err);
        if (o == null) {
            return err[0];
        }
        Set<String> include = new HashSet<>();
        if (r.query("include") != null) {
            for (String s : r.query("include").split(",")) {
                include.add(s.trim());
            }
        }
        JsonArray included = new JsonArray();
        JsonObject order = orderResource(o);
        if (include.contains("items")) {
            JsonArray itemRefs = new JsonArray();
            Set<String> groupsIncluded = new HashSet<>();
            for (JsonElement e : o.totals.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = menuItem(str(line, "id"));
                JsonObject menu = menu(menuIdOf(item));
                String lineId = o.id + "-" + itemRefs.size();
                // the line as a menu item: the record, the resource's attributes with the line's
                // price, quantity and notes, and the ids of the line's modifiers and ingredients
                JsonObject orderItem = itemResource(item);
                orderItem.addProperty("type", "order-item");
                orderItem.addProperty("id", lineId);
                JsonObject attributes = orderItem.getAsJsonObject("attributes");
                attributes.addProperty("price", num(line, "price", 0));
                attributes.addProperty("quantity", (int) num(line, "quantity", 1));
                attributes.addProperty("notes", str(line, "notes"));
                attributes.addProperty("is-promotion", line.has("is-promotion") && line.get("is-promotion").getAsBoolean());
                attributes.addProperty("is-reorder", line.has("is-reorder") && line.get("is-reorder").getAsBoolean());
                JsonArray modifierRefs = new JsonArray();
                for (JsonElement me : line.getAsJsonArray("modifiers")) {
                    JsonObject m = me.getAsJsonObject();
                    String id = lineId + "-m" + modifierRefs.size();
                    JsonObject ref = new JsonObject();
                    ref.addProperty("id", id);
                    modifierRefs.add(ref);
                    JsonObject mod = byId(menu.getAsJsonArray("modifiers"), str(m, "id"));
                    JsonObject ma = new JsonObject();
                    ma.addProperty("modifier-id", str(m, "id"));
                    ma.addProperty("name", text(mod.getAsJsonObject("attributes").get("name")));
                    ma.addProperty("price", num(m, "price", 0));
                    ma.addProperty("quantity", (int) num(m, "quantity", 1));
                    ma.addProperty("enabled", (int) num(mod.getAsJsonObject("attributes"), "enabled", 1));
                    included.add(resource("modifier", id, ma));
                }
                JsonObject binding = new JsonObject();
                binding.addProperty("id", lineId);
                binding.add("modifiers", modifierRefs);
                JsonArray bindings = new JsonArray();
                bindings.add(binding);
                orderItem.add("modifier-groups", bindings);
                JsonArray ingredientRefs = new JsonArray();
                if (line.has("ingredients")) {
                    for (JsonElement ie : line.getAsJsonArray("ingredients")) {
                        JsonObject in = ie.getAsJsonObject();
                        String id = lineId + "-i" + ingredientRefs.size();
                        JsonObject ref = new JsonObject();
                        ref.addProperty("id", id);
                        ingredientRefs.add(ref);
                        JsonObject ing = byId(menu.getAsJsonArray("ingredients"), str(in, "id"));
                        JsonObject ia = new JsonObject();
                        ia.addProperty("name", ing == null ? str(in, "id") : text(ing.getAsJsonObject("attributes").get("name")));
                        ia.addProperty("selected", false);
                        ia.addProperty("enabled", ing == null ? 0 : (int) num(ing.getAsJsonObject("attributes"), "enabled", 1));
                        included.add(resource("item-ingredient", id, ia));
                    }
                }
                orderItem.add("ingredients", ingredientRefs);
                included.add(orderItem);
                JsonObject ref = new JsonObject();
                ref.addProperty("type", "order-item");
                ref.addProperty("id", lineId);
                itemRefs.add(ref);
                for (String groupId : refIds(item.getAsJsonObject("attributes"), "modifier-groups")) {
                    if (groupsIncluded.add(groupId)) {
                        JsonObject group = byId(menu.getAsJsonArray("modifier-groups"), groupId);
                        JsonObject ga = group.getAsJsonObject("attributes").deepCopy();
                        ga.addProperty("name", text(ga.get("name")));
                        ga.remove("modifiers");
                        included.add(resource("modifier-group", groupId, ga));
                    }
                }
            }
            JsonObject relationships = new JsonObject();
            JsonObject items = new JsonObject();
            items.add("data", itemRefs);
            relationships.add("items", items);
            order.add("relationships", relationships);
        }
        if (include.contains("location") && str(o.totals, "location") != null) {
            included.add(storeResource(byId(seed.getAsJsonArray("stores"), str(o.totals, "location")), Double.NaN, Double.NaN, Instant.now()));
        }
        if (include.contains("customerAddress") && str(o.totals, "address") != null && o.customerId != null) {
            JsonObject address = byId(toArray(customers.get(o.customerId).addresses), str(o.totals, "address"));
            if (address != null) {
                included.add(address);
            }
        }
        if (include.contains("campaign.promotion") && str(o.totals, "campaign-id") != null) {
            JsonObject campaign = byId(seed.getAsJsonArray("campaigns"), str(o.totals, "campaign-id"));
            included.add(campaignResource(campaign));
            included.add(promotionResource(promotion(str(campaign, "promotion")), str(o.totals, "type"), num(o.totals, "subtotal", 0)));
        }
        if (include.contains("payments")) {
            included.add(resource("payments", o.id, order.getAsJsonObject("attributes").getAsJsonObject("payments").deepCopy()));
        }
        if (include.contains("loyalty-points-transactions") && o.customerId != null) {
            for (JsonObject txn : customers.get(o.customerId).loyalty) {
                if (o.id.equals(str(txn.getAsJsonObject("attributes"), "order-id"))) {
                    included.add(txn);
                }
            }
        }
        JsonObject doc = doc(order);
        doc.add("included", included);
        return ok(doc);
    }

    /** Every status of the concept's list, done and timed up to the order's current one. */
    private synchronized Response orderStatuses(Request r) {
        Response[] err = new Response[1];
        Order o = ownedOrder(r, err);
        if (o == null) {
            return err[0];
        }
        int current = sequence(o.status);
        boolean cancelled = o.status.startsWith("cancelled");
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("order-statuses")) {
            JsonObject s = e.getAsJsonObject();
            String code = str(s, "code");
            if (code.startsWith("cancelled") && !cancelled) {
                continue;
            }
            boolean done = o.statusTimes.containsKey(code) || (!cancelled && s.get("sequence").getAsInt() <= current);
            data.add(resource("order-status", o.id + "-" + code, statusJson(s, o.statusTimes.get(code), done)));
        }
        return ok(doc(data));
    }

    private synchronized Response orderEmployees(Request r) {
        Response[] err = new Response[1];
        Order o = ownedOrder(r, err);
        if (o == null) {
            return err[0];
        }
        String role = r.query("filter[role]");
        JsonArray data = new JsonArray();
        if (o.driverId != null) {
            JsonObject driver = byId(seed.getAsJsonArray("employees"), o.driverId);
            if (role == null || strings(driver.getAsJsonObject("attributes"), "roles").contains(role)) {
                data.add(employeeResource(driver));
            }
        }
        return ok(doc(data));
    }

    private JsonObject employeeResource(JsonObject employee) {
        JsonObject attributes = employee.getAsJsonObject("attributes").deepCopy();
        double sum = 0;
        int count = 0;
        for (Order o : orders.values()) {
            if (str(employee, "id").equals(o.driverId)) {
                for (JsonObject f : o.feedback) {
                    for (JsonElement e : f.getAsJsonArray("ratings")) {
                        if ("Delivery".equalsIgnoreCase(str(e.getAsJsonObject().getAsJsonObject("attributes"), "topic"))) {
                            sum += num(e.getAsJsonObject().getAsJsonObject("attributes"), "rating", 0);
                            count++;
                        }
                    }
                }
            }
        }
        attributes.addProperty("rating", count == 0 ? 0 : round2(sum / count));
        attributes.addProperty("ratings-count", count);
        return resource("employee", str(employee, "id"), attributes);
    }

    private synchronized Response employee(Request r) {
        JsonObject employee = byId(seed.getAsJsonArray("employees"), r.param("employeeId"));
        return employee == null ? error(404, "employee_not_found", "No employee " + r.param("employeeId"))
                : ok(doc(employeeResource(employee)));
    }

    /** The delivery ratings given to the employee's orders. */
    private synchronized Response employeeRatings(Request r) {
        JsonObject employee = byId(seed.getAsJsonArray("employees"), r.param("employeeId"));
        if (employee == null) {
            return error(404, "employee_not_found", "No employee " + r.param("employeeId"));
        }
        JsonArray data = new JsonArray();
        for (Order o : orders.values()) {
            if (r.param("employeeId").equals(o.driverId)) {
                for (JsonObject f : o.feedback) {
                    for (JsonElement e : f.getAsJsonArray("ratings")) {
                        data.add(e);
                    }
                }
            }
        }
        JsonObject doc = doc(data);
        JsonObject meta = new JsonObject();
        meta.addProperty("average", employeeResource(employee).getAsJsonObject("attributes").get("rating").getAsDouble());
        doc.add("meta", meta);
        return ok(doc);
    }

    /** The topics an order can be rated on, each with the latest rating given to it. */
    private synchronized Response ratingTopics(Request r) {
        Response[] err = new Response[1];
        Order o = ownedOrder(r, err);
        if (o == null) {
            return err[0];
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("rating-topics")) {
            JsonObject topic = e.getAsJsonObject();
            JsonObject attributes = topic.getAsJsonObject("attributes").deepCopy();
            int rating = 0;
            for (JsonObject f : o.feedback) {
                for (JsonElement g : f.getAsJsonArray("ratings")) {
                    JsonObject ga = g.getAsJsonObject().getAsJsonObject("attributes");
                    if (str(topic, "id").equals(str(ga, "topic-id"))) {
                        rating = (int) num(ga, "rating", 0);
                    }
                }
            }
            attributes.addProperty("rating", rating);
            data.add(resource("rating", str(topic, "id"), attributes));
        }
        return ok(doc(data));
    }

    private synchronized Response orderFeedback(Request r) {
        Response[] err = new Response[1];
        Order o = ownedOrder(r, err);
        if (o == null) {
            return err[0];
        }
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonObject f : o.feedback) {
            JsonObject copy = f.deepCopy();
            JsonArray ratings = copy.remove("ratings").getAsJsonArray();
            List<String> ids = new ArrayList<>();
            for (JsonElement e : ratings) {
                ids.add(str(e.getAsJsonObject(), "id"));
                included.add(e);
            }
            JsonObject relationships = new JsonObject();
            relationships.add("ratings", relation("rating", ids));
            copy.add("relationships", relationships);
            JsonArray ratingIds = new JsonArray();
            ids.forEach(ratingIds::add);
            copy.add("rating-ids", ratingIds);
            data.add(copy);
        }
        JsonObject doc = doc(data);
        if (r.query("include") != null && r.query("include").contains("ratings")) {
            doc.add("included", included);
        }
        return ok(doc);
    }

    /** Feedback on an order: the form's fields and a rating (1 to 5) for each topic. */
    private synchronized Response sendOrderFeedback(Request r) {
        Response[] err = new Response[1];
        Order o = ownedOrder(r, err);
        if (o == null) {
            return err[0];
        }
        JsonObject body = fields(r.json());
        JsonArray ratings = new JsonArray();
        if (body.has("ratings")) {
            for (JsonElement e : body.getAsJsonArray("ratings")) {
                JsonObject given = e.getAsJsonObject();
                JsonObject topic = byId(seed.getAsJsonArray("rating-topics"), str(given, "topic-id"));
                int value = (int) num(given, "rating", 0);
                if (topic == null || value < 1 || value > 5) {
                    return error(422, "invalid_rating", "Ratings name a topic and go from 1 to 5");
                }
                JsonObject attributes = new JsonObject();
                attributes.addProperty("topic-id", str(topic, "id"));
                attributes.addProperty("topic", str(topic.getAsJsonObject("attributes"), "name"));
                attributes.addProperty("rating", value);
                ratings.add(resource("rating", newId(), attributes));
            }
        }
        JsonObject attributes = body.deepCopy();
        attributes.remove("ratings");
        attributes.addProperty("created-at", now());
        JsonObject f = resource("order-feedback", newId(), attributes);
        f.add("ratings", ratings);
        o.feedback.add(f);
        JsonObject reply = f.deepCopy();
        reply.remove("ratings");
        return Response.json(201, doc(reply));
    }

    /** A customer may cancel until the kitchen has the order. */
    private synchronized Response cancelOrder(Request r) {
        Response[] err = new Response[1];
        Order o = ownedOrder(r, err);
        if (o == null) {
            return err[0];
        }
        if (o.status.startsWith("cancelled") || sequence(o.status) > seed.get("cancellable-until-sequence").getAsInt()) {
            return error(422, "cancel_not_allowed", "The order can no longer be cancelled");
        }
        o.cancelledAt = now();
        if (o.customerId != null) {
            customers.get(o.customerId).loyalty.removeIf(txn -> o.id.equals(str(txn.getAsJsonObject("attributes"), "order-id")));
        }
        setStatus(o, "cancelled-by-customer");
        return ok(doc(orderResource(o)));
    }

    /** The customer's side of a status: "customer-arrived" for a curbside order. */
    private synchronized Response updateOrderStatus(Request r) {
        Response[] err = new Response[1];
        Order o = ownedOrder(r, err);
        if (o == null) {
            return err[0];
        }
        String status = str(fields(r.json()), "order-status", "status");
        if (!"customer-arrived".equals(status)) {
            return error(422, "invalid_status", "A customer can only report arrival");
        }
        if (o.status.startsWith("cancelled") || "finished".equals(o.status)) {
            return error(422, "order_closed", "The order is closed");
        }
        o.customerArrived = true;
        o.statusTimes.put("customer-arrived", now());
        publishUpdate(o);
        return ok(doc(orderResource(o)));
    }

    /** Records which upsell items the order took and their value. */
    private synchronized Response upsell(Request r) {
        Response[] err = new Response[1];
        Order o = ownedOrder(r, err);
        if (o == null) {
            return err[0];
        }
        o.upsell = fields(r.json()).deepCopy();
        return ok(doc(orderResource(o)));
    }

    /**
     * Moves an order to a status: keeps the time, assigns a driver when a delivery leaves, books
     * the loyalty points when it finishes, tells the customer and publishes the change.
     */
    private void setStatus(Order o, String code) {
        if (status(code) == null) {
            throw new IllegalArgumentException("No status " + code);
        }
        o.status = code;
        o.statusTimes.put(code, now());
        if ("delivery-in-progress".equals(code) && o.driverId == null && "deliver".equals(str(o.totals, "type"))) {
            JsonObject driver = null;
            for (JsonElement e : seed.getAsJsonArray("employees")) {
                JsonObject emp = e.getAsJsonObject();
                if (strings(emp.getAsJsonObject("attributes"), "roles").contains("driver")
                        && (driver == null || str(o.totals, "location").equals(str(emp.getAsJsonObject("attributes"), "store")))) {
                    driver = emp;
                }
            }
            if (driver != null) {
                o.driverId = str(driver, "id");
                JsonObject message = new JsonObject();
                message.add("driver", employeeResource(driver));
                message.addProperty("order-id", o.id);
                Realtime.publish(channel(o) + ":driver:assign", "driver-assigned", message.toString());
            }
        }
        Customer customer = o.customerId == null ? null : customers.get(o.customerId);
        if (customer != null) {
            if ("finished".equals(code) && o.totals.has("loyalty-points-earnable")) {
                customer.loyalty.add(loyaltyTransaction("earn", o.totals.get("loyalty-points-earnable").getAsInt(), o.id));
            }
            JsonObject attributes = new JsonObject();
            attributes.addProperty("status", "unread");
            attributes.addProperty("order-id", o.id);
            attributes.addProperty("created-at", now());
            JsonObject notification = resource("notification", newId(), attributes);
            JsonObject data = new JsonObject();
            JsonObject title = new JsonObject();
            for (String language : new String[]{"en-us", "ar-sa", "fr"}) {
                title.addProperty(language, "#" + o.id);
            }
            data.add("title", title);
            data.add("message", status(code).get("description"));
            data.addProperty("created-at", now());
            JsonObject deeplink = new JsonObject();
            deeplink.addProperty("type", "order");
            deeplink.addProperty("value", o.id);
            data.add("deeplink", deeplink);
            notification.add("notif-data", data);
            customer.notifications.add(0, notification);
        }
        publishUpdate(o);
    }

    private String channel(Order o) {
        return "solo:merchant-" + str(concept(), "id") + ":order-" + o.id;
    }

    private void publishUpdate(Order o) {
        JsonObject message = new JsonObject();
        JsonObject order = orderResource(o);
        JsonObject flat = order.getAsJsonObject("attributes").deepCopy();
        flat.addProperty("id", o.id);
        message.add("order", flat);
        Realtime.publish(channel(o) + ":update", "order-updated", message.toString());
    }

    // ------------------------------------------------------------------ payments

    /** A card charge is paid only once the gateway side marked it paid (see markPaid). */
    private synchronized Response verifyCharge(Request r) {
        JsonObject body = fields(r.json());
        Order o = orders.get(str(body, "order-id", "order"));
        if (o == null) {
            return error(404, "order_not_found", "No order " + str(body, "order-id"));
        }
        String chargeId = str(body, "charge-id");
        o.chargeId = chargeId;
        if (chargeId == null || !paidReferences.contains(chargeId)) {
            return error(402, "payment_not_captured", "The charge is not paid");
        }
        return paid(o);
    }

    private Response paid(Order o) {
        if (!"paid".equals(o.paymentStatus)) {
            o.paymentStatus = "paid";
            if ("initiated".equals(o.status)) {
                setStatus(o, "posted");
            }
        }
        return ok(doc(orderResource(o)));
    }

    /** Pays an order with a card token; a saved card is kept on the customer. Unpaid unless marked paid. */
    private synchronized Response cardToken(Request r) {
        JsonObject body = fields(r.json());
        Order o = orders.get(str(body, "order", "order-id"));
        String token = str(body, "token");
        if (o == null) {
            return error(404, "order_not_found", "No order " + str(body, "order"));
        }
        if (token == null || token.isEmpty()) {
            return error(422, "token_required", "A card token is required");
        }
        Customer customer = o.customerId == null ? null : customers.get(o.customerId);
        boolean save = body.has("save-card") && body.get("save-card").getAsBoolean();
        if (customer != null && save && customer.cards.stream().noneMatch(c -> token.equals(str(c.getAsJsonObject("attributes"), "token")))) {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("token", token);
            // the gateway's token names the card: "tok_<brand>_<last four>_<expiry>"
            String[] card = token.split("_");
            attributes.addProperty("brand", card.length == 4 ? card[1] : "card");
            attributes.addProperty("last-4-digits", card.length == 4 ? card[2] : "");
            attributes.addProperty("created-at", now());
            customer.cards.add(resource("customer-card", newId(), attributes));
        }
        // The token is never charged; it counts as paid only if markPaid has listed it. The card
        // is saved before that check, so a declined token still stays on the customer.
        if (!paidReferences.contains(token)) {
            return error(402, "payment_declined", "The card payment did not go through");
        }
        return paid(o);
    }

    private synchronized Response paymentIntent(Request r) {
        JsonObject body = fields(r.json());
        Order o = orders.get(str(body, "order-id"));
        if (o == null) {
            return error(404, "order_not_found", "No order " + str(body, "order-id"));
        }
        double amount = num(body, "amount", -1);
        // No gateway is contacted. The intent is only recorded as unpaid, and it turns paid only
        // when markPaid is called with its id, which also moves the order on through paid().
        if (Math.abs(amount - num(o.totals, "total", 0)) > 0.005) {
            return error(422, "amount_mismatch", "The amount is not the order's total");
        }
        String id = "pi_" + UUID.randomUUID().toString().replace("-", "");
        JsonObject intent = new JsonObject();
        intent.addProperty("id", id);
        intent.addProperty("order-id", o.id);
        intent.addProperty("amount", amount);
        intent.addProperty("status", "unpaid");
        paymentIntents.put(id, intent);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return ok(doc(data));
    }

    /**
     * A payment intent as the payment SDK reads it: SUCCESS once the gateway marked it paid, else
     * FAILED (the stand-in's gateway takes no card details, so an unpaid intent has not gone through).
     */
    private synchronized Response paymentIntentResult(Request r) {
        JsonObject intent = paymentIntents.get(r.param("intentId"));
        if (intent == null) {
            return error(404, "intent_not_found", "No payment intent " + r.param("intentId"));
        }
        boolean paid = "paid".equals(str(intent, "status"));
        JsonObject model = new JsonObject();
        model.addProperty("id", str(intent, "id"));
        model.addProperty("amount", num(intent, "amount", 0));
        model.addProperty("amountValue", String.format(Locale.ROOT, "%.2f", num(intent, "amount", 0)));
        model.addProperty("currency", str(concept().getAsJsonObject("attributes"), "currency-code"));
        model.addProperty("isLive", false);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", str(intent, "id"));
        transaction.addProperty("date", now());
        transaction.addProperty("status", paid ? "paid" : "failed");
        JsonObject result = new JsonObject();
        result.add("intent", model);
        result.add("transaction", transaction);
        result.addProperty("state", paid ? "SUCCESS" : "FAILED");
        JsonArray errors = new JsonArray();
        if (!paid) {
            JsonObject e = new JsonObject();
            e.addProperty("message", "The payment was not completed");
            errors.add(e);
        }
        result.add("errors", errors);
        JsonObject body = new JsonObject();
        body.add("data", result);
        return ok(body);
    }

    /** The gateway's payment screen: it goes straight on to its result, with the intent's status. */
    private synchronized Response paymentPage(Request r) {
        JsonObject intent = paymentIntents.get(r.param("intentId"));
        if (intent == null) {
            return error(404, "intent_not_found", "No payment intent " + r.param("intentId"));
        }
        String status = "paid".equals(str(intent, "status")) ? "paid" : "failed";
        return new Response(302, "text/html; charset=utf-8", new byte[0])
                .header("Location", "/embed/payment/" + r.param("intentId") + "/result?status=" + status);
    }

    private Response paymentPageResult(Request r) {
        String html = "<html><body>" + r.query("status") + "</body></html>";
        return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ loyalty

    private JsonObject loyaltyTransaction(String type, int points, String orderId) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("type", type);
        attributes.addProperty("points", points);
        attributes.addProperty("amount", round2(points / num(concept().getAsJsonObject("attributes").getAsJsonObject("loyalty"), "point-conversion", 100)));
        attributes.addProperty("order-id", orderId);
        attributes.addProperty("created-at", now());
        return resource("loyalty-points-transaction", newId(), attributes);
    }

    private static int points(Customer c) {
        int points = 0;
        for (JsonObject txn : c.loyalty) {
            points += txn.getAsJsonObject("attributes").get("points").getAsInt();
        }
        return points;
    }

    private synchronized Response loyalty(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonObject settings = concept().getAsJsonObject("attributes").getAsJsonObject("loyalty");
        JsonObject attributes = new JsonObject();
        int points = points(c);
        attributes.addProperty("current-balance", points);
        attributes.addProperty("point-conversion", str(settings, "point-conversion"));
        attributes.addProperty("current-balance-amount", round2(points / num(settings, "point-conversion", 100)));
        attributes.addProperty("enabled", settings.get("enabled").getAsBoolean());
        attributes.add("transactions", toArray(c.loyalty));
        // The merchant's tiers, and the one the balance falls in.
        if (settings.has("tiers")) {
            attributes.add("tiers", settings.getAsJsonArray("tiers"));
            for (JsonElement e : settings.getAsJsonArray("tiers")) {
                JsonObject tier = e.getAsJsonObject();
                if (points >= tier.get("start-point").getAsInt() && points <= tier.get("end-point").getAsInt()) {
                    attributes.add("loyalty-tier", tier);
                }
            }
        }
        return ok(doc(resource("loyalty", c.id, attributes)));
    }

    /** The provider sends the customer a one-time code for a redemption. */
    private synchronized Response authorizeProvider(Request r) {
        JsonObject body = fields(r.json());
        Customer c = customers.get(str(body, "customer", "customer-id"));
        if (c == null || bearer(r) != c) {
            return providerError(401, "unauthenticated", "The customer is not signed in");
        }
        // No code reaches a phone or a provider. The six digits stay on the customer until
        // redeemProvider matches and clears them, and codes() exposes them.
        c.providerOtp = code(6);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("provider", r.param("provider"));
        attributes.addProperty("reference", str(body, "reference"));
        attributes.addProperty("status", "otp-sent");
        return ok(doc(resource("loyalty-authorization", newId(), attributes)));
    }

    private synchronized Response redeemProvider(Request r) {
        JsonObject body = fields(r.json());
        Customer c = customers.get(str(body, "customer", "customer-id"));
        if (c == null || bearer(r) != c) {
            return providerError(401, "unauthenticated", "The customer is not signed in");
        }
        if (c.providerOtp == null || !c.providerOtp.equals(str(body, "code", "otp"))) {
            return providerError(422, "invalid_code", "The one-time code is not correct");
        }
        // No provider account is consulted. Any positive posted amount is recorded as redeemed,
        // and totals() later takes the whole amount off the cart, capped only by the subtotal.
        double amount = num(body, "amount", 0);
        if (amount <= 0) {
            return providerError(422, "invalid_amount", "The amount must be above zero");
        }
        c.providerOtp = null;
        String id = newId();
        JsonObject txn = new JsonObject();
        txn.addProperty("id", id);
        txn.addProperty("provider", r.param("provider"));
        txn.addProperty("customer", c.id);
        txn.addProperty("amount", amount);
        txn.addProperty("status", "redeemed");
        providerTransactions.put(id, txn);
        JsonObject reply = new JsonObject();
        reply.addProperty("transaction-id", id);
        reply.addProperty("amount", amount);
        reply.addProperty("status", "redeemed");
        return ok(reply);
    }

    private static Response providerError(int status, String code, String detail) {
        Response base = error(status, code, detail);
        JsonObject body = JsonParser.parseString(new String(base.body, StandardCharsets.UTF_8)).getAsJsonObject();
        body.add("messages", new JsonObject());
        return Response.json(status, body);
    }

    private synchronized Response cancelProviderTransaction(Request r) {
        JsonObject txn = providerTransactions.get(r.param("transactionId"));
        if (txn == null) {
            return error(404, "transaction_not_found", "No transaction " + r.param("transactionId"));
        }
        if (txn.has("order")) {
            return error(422, "transaction_used", "The redemption paid for an order already");
        }
        txn.addProperty("status", "cancelled");
        return ok(doc(resource("loyalty-transaction", r.param("transactionId"), txn.deepCopy())));
    }

    // ------------------------------------------------------------------ notifications, feedback, logs

    private synchronized Response notifications(Request r) {
        Customer c = bearer(r);
        if (c == null) {
            return error(401, "unauthenticated", "A valid bearer token is required");
        }
        String wanted = r.query("filter[status]");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : c.notifications) {
            if (wanted == null || wanted.equals(str(n.getAsJsonObject("attributes"), "status"))) {
                list.add(n);
            }
        }
        return ok(page(list, r, 10));
    }

    /** The customer's notification {@code notificationId}, or an error reply in {@code out[0]}. */
    private JsonObject ownNotification(Request r, Response[] out) {
        Customer c = bearer(r);
        if (c == null) {
            out[0] = error(401, "unauthenticated", "A valid bearer token is required");
            return null;
        }
        for (JsonObject n : c.notifications) {
            if (r.param("notificationId").equals(str(n, "id"))) {
                return n;
            }
        }
        out[0] = error(404, "notification_not_found", "No notification " + r.param("notificationId"));
        return null;
    }

    private synchronized Response notification(Request r) {
        Response[] err = new Response[1];
        JsonObject n = ownNotification(r, err);
        return n == null ? err[0] : ok(doc(n));
    }

    /** Marks a notification read (or unread): {"status": "read"}. */
    private synchronized Response updateNotification(Request r) {
        Response[] err = new Response[1];
        JsonObject n = ownNotification(r, err);
        if (n == null) {
            return err[0];
        }
        String status = str(fields(r.json()), "status");
        if (!"read".equals(status) && !"unread".equals(status)) {
            return error(422, "status_invalid", "The status must be read or unread");
        }
        n.getAsJsonObject("attributes").addProperty("status", status);
        return ok(doc(n));
    }

    private synchronized Response deleteNotification(Request r) {
        Response[] err = new Response[1];
        JsonObject n = ownNotification(r, err);
        if (n == null) {
            return err[0];
        }
        bearer(r).notifications.remove(n);
        return ok(doc(null));
    }

    private synchronized Response deleteNotifications(Request r) {
        Customer c = bearer(r);
        if (c == null) {
            return error(401, "unauthenticated", "A valid bearer token is required");
        }
        c.notifications.clear();
        return ok(doc(null));
    }

    /**
     * The customer's points history, newest first: each entry its type, points and time, with the
     * amount the points are worth (and the order) as its details.
     */
    private synchronized Response loyaltyTransactions(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        List<JsonObject> list = new ArrayList<>();
        for (int i = c.loyalty.size() - 1; i >= 0; i--) {
            JsonObject t = c.loyalty.get(i);
            JsonObject a = t.getAsJsonObject("attributes");
            JsonObject entry = new JsonObject();
            entry.addProperty("id", str(t, "id"));
            entry.addProperty("type", str(a, "type"));
            entry.addProperty("points", a.get("points").getAsInt());
            entry.addProperty("created-at", str(a, "created-at"));
            JsonObject details = new JsonObject();
            details.addProperty("amount", a.get("amount").getAsDouble());
            details.add("order-id", a.get("order-id"));
            entry.add("details", details);
            list.add(entry);
        }
        return ok(page(list, r, 10));
    }

    /**
     * A redemption of points at a store's till: the code the cashier is told, its value, when it
     * expires (15 minutes) and the data its QR code carries. The till takes the points.
     */
    private synchronized Response redeemPoints(Request r) {
        Response[] err = new Response[1];
        Customer c = owner(r, err);
        if (c == null) {
            return err[0];
        }
        JsonObject body = fields(r.json());
        int points = body.has("points") ? body.get("points").getAsInt() : 0;
        if (points <= 0) {
            return error(422, "points_invalid", "Enter the points to redeem");
        }
        if (points > points(c)) {
            return error(422, "not_enough_points", "Not enough loyalty points");
        }
        JsonObject attributes = new JsonObject();
        attributes.addProperty("points", points);
        attributes.addProperty("value", round2(points / num(concept().getAsJsonObject("attributes").getAsJsonObject("loyalty"), "point-conversion", 100)));
        attributes.addProperty("code", Integer.parseInt("1" + code(5)));
        attributes.addProperty("expires-at", TIME.format(LocalDateTime.now(ZoneOffset.UTC).withNano(0).plusMinutes(15)) + "Z");
        JsonObject qr = new JsonObject();
        qr.addProperty("customer", c.id);
        qr.addProperty("code", attributes.get("code").getAsInt());
        qr.addProperty("points", points);
        attributes.add("qr-data", qr);
        return Response.json(201, doc(resource("loyalty-points-pos-redemption", newId(), attributes)));
    }

    /** What the restaurant sends a customer: {"title", "message", "type", "value"} (a deep link). */
    private synchronized Response controlNotify(Request r) {
        Customer c = customers.get(r.param("customerId"));
        if (c == null) {
            return error(404, "customer_not_found", "No customer " + r.param("customerId"));
        }
        JsonObject body = r.json();
        JsonObject attributes = new JsonObject();
        attributes.addProperty("status", "unread");
        attributes.addProperty("created-at", now());
        JsonObject notification = resource("notification", newId(), attributes);
        JsonObject data = new JsonObject();
        JsonObject title = new JsonObject();
        JsonObject message = new JsonObject();
        for (String language : new String[]{"en-us", "ar-sa", "fr"}) {
            title.addProperty(language, str(body, "title"));
            message.addProperty(language, str(body, "message"));
        }
        data.add("title", title);
        data.add("message", message);
        data.addProperty("created-at", now());
        if (str(body, "type") != null) {
            JsonObject deeplink = new JsonObject();
            deeplink.addProperty("type", str(body, "type"));
            deeplink.addProperty("value", str(body, "value"));
            data.add("deeplink", deeplink);
        }
        notification.add("notif-data", data);
        c.notifications.add(0, notification);
        return Response.json(201, doc(notification));
    }

    /** The feedback form, multipart: name, email, telephone, subject, body and maybe an image. */
    private synchronized Response sendFeedback(Request r) {
        Map<String, String> parts = new LinkedHashMap<>();
        String image = multipart(r, parts);
        if (parts.getOrDefault("body", "").isEmpty() || parts.getOrDefault("email", "").isEmpty()) {
            return error(422, "feedback_incomplete", "Feedback needs an e-mail and a comment");
        }
        JsonObject attributes = new JsonObject();
        parts.forEach(attributes::addProperty);
        if (image != null) {
            attributes.addProperty("image", image);
        }
        Customer c = bearer(r);
        attributes.addProperty("customer", c == null ? null : c.id);
        attributes.addProperty("created-at", now());
        JsonObject f = resource("feedback", newId(), attributes);
        feedback.add(f);
        return Response.json(201, doc(f));
    }

    /** Reads the text parts into {@code parts}; returns the file name of a file part, if any. */
    private static String multipart(Request r, Map<String, String> parts) {
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(r.body, StandardCharsets.ISO_8859_1);
        String file = null;
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (filename.find()) {
                // Only the file's name and length are kept; its bytes are dropped, so the image
                // itself is never stored.
                file = filename.group(1) + " (" + value.length() + " bytes)";
            } else if (name.find()) {
                parts.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private synchronized Response sendLog(Request r) {
        JsonObject attributes = fields(r.json()).deepCopy();
        attributes.addProperty("received-at", now());
        JsonObject log = resource("log", newId(), attributes);
        logs.add(log);
        return Response.json(201, doc(log));
    }

    // ------------------------------------------------------------------ the other side (control)

    /** The feedback forms received, oldest first. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The restaurant moves an order on. */
    public synchronized void setOrderStatus(String orderId, String code) {
        Order o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("No order " + orderId);
        }
        setStatus(o, code);
    }

    /** The card gateway reports a charge, a card token or a payment intent as paid. */
    public synchronized void markPaid(String reference) {
        paidReferences.add(reference);
        JsonObject intent = paymentIntents.get(reference);
        if (intent != null) {
            intent.addProperty("status", "paid");
            paid(orders.get(str(intent, "order-id")));
        }
    }

    /** The codes the SMS gateway would have sent the customer. */
    public synchronized JsonObject codes(String customerId) {
        Customer c = customers.get(customerId);
        if (c == null) {
            return null;
        }
        JsonObject codes = new JsonObject();
        codes.addProperty("sms-code", c.smsCode);
        codes.addProperty("reset-code", c.resetCode);
        codes.addProperty("provider-otp", c.providerOtp);
        return codes;
    }

    private Response controlOrderStatus(Request r) {
        try {
            setOrderStatus(r.param("orderId"), str(r.json(), "code", "status"));
        } catch (IllegalArgumentException e) {
            return error(404, "not_found", e.getMessage());
        }
        synchronized (this) {
            return ok(doc(orderResource(orders.get(r.param("orderId")))));
        }
    }

    private Response controlPaid(Request r) {
        markPaid(r.param("reference"));
        return ok(doc(new JsonPrimitive(r.param("reference"))));
    }

    /** The restaurant changes its application record, e.g. {"payment-gateway": "checkout"}. */
    private synchronized Response controlApplication(Request r) {
        JsonObject attributes = seed.getAsJsonObject("application").getAsJsonObject("attributes");
        for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
            attributes.add(e.getKey(), e.getValue());
        }
        return application(r);
    }

    private Response controlCodes(Request r) {
        JsonObject codes = codes(r.param("customerId"));
        return codes == null ? error(404, "customer_not_found", "No customer " + r.param("customerId")) : ok(doc(codes));
    }
}
