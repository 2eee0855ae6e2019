/*
 * Stand-in for the Norsania backend (front-common, self-care, wallet and marketplace hosts): a
 * small HTTP server on localhost, on the JDK's com.sun.net.httpserver, that serves the endpoints
 * the app's Retrofit interfaces define and computes its answers from its own state and the data
 * files in stubs/backend/data (catalog: campaigns, categories, products and stock, marketplace products; members with
 * addresses, wallet, vouchers, invitations and orders; CEP; environment variables). Sign-in answers signed-out until a
 * login with a member's e-mail and password; a payment answers unpaid unless a test's own call
 * sets it (setPaymentApproved). Every request is recorded for tests (requests()).
 * Start: java -cp target/classes:<gson jar> backend.NorsaniaBackend [port]   (0 = any free port)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's HTTP calls from memory: the constructor loads the catalog, member and CEP data
 * and registers every route, and start must run before baseUrl, which reads the bound port. Each
 * exchange goes through handle, which records a Request, finds the member from the session cookie,
 * else a bearer token, else the last sign-in, and hands it to route. route tries routes in the
 * order they were registered, and the first whose method and whole-path regex both match wins,
 * which is why the link and member sign-ins are registered ahead of the general third-party
 * pattern. A route marked signedIn answers 401 when there is no member. Handlers read and change
 * the loaded JsonObjects and the basket, session and marketplace fields directly, so that state
 * lasts across requests for the life of the process. Their Answer is either wrapped in a
 * status/data envelope (ok, error) or sent as it is (raw), then written by Gson with nulls kept,
 * and any RuntimeException becomes a 500.
 */
public final class NorsaniaBackend {

    /** One request as it reached the stand-in. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;
        String[] groups = new String[0];
        JsonObject member;

        Request(String method, String path, Map<String, String> query, Map<String, String> form, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
        }

        String group(int i) { return groups[i]; }

        String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        JsonObject json() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        @Override
        public String toString() { return method + " " + path; }
    }

    /** A handler's answer: an HTTP status and a JSON body. */
    static final class Answer {
        final int status;
        final JsonElement body;
        final String cookie;

        Answer(int status, JsonElement body, String cookie) {
            this.status = status;
            this.body = body;
            this.cookie = cookie;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Function<Request, Answer> handler;
        final boolean signedIn;

        Route(String method, String regex, boolean signedIn, Function<Request, Answer> handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    private static final String SESSION_COOKIE = "PHPSESSID";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> sessions = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<Long, Integer> basket = Collections.synchronizedMap(new LinkedHashMap<>());
    // each basket line's order-line id (ordline_PK, which changeQuantity and deleteProduct name) by its stock id
    private final Map<Long, Long> basketLines = Collections.synchronizedMap(new LinkedHashMap<>());
    private final JsonObject catalog;
    private final JsonArray members;
    private final JsonObject cep;
    private HttpServer server;
    private JsonObject lastMember;
    private String basketVoucher;
    // the basket holds its items for BASKET_HOLD_SECONDS from the first item put in it
    private static final long BASKET_HOLD_SECONDS = 20 * 60;
    private long basketHeldSince;
    // the marketplace (VTEX) basket: its order form id, item id -> quantity (in order) and coupon
    private String vtexOrderFormId;
    private final Map<Long, Integer> vtexItems = Collections.synchronizedMap(new LinkedHashMap<>());
    private String vtexCoupon;
    // social sign-in: the social account's token -> the member it is linked to
    private final Map<String, JsonObject> socialLinks = Collections.synchronizedMap(new LinkedHashMap<>());
    private JsonArray vtexPayments = new JsonArray();
    private final Map<String, JsonObject> vtexTransactions = Collections.synchronizedMap(new LinkedHashMap<>());
    private boolean paymentApproved;
    private final Map<String, String> smsCodes = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, java.util.Set<String>> wrongSmsCodes = new java.util.concurrent.ConcurrentHashMap<>();
    // the members (pk) whose validate-phone popup is done: a phone validated or the popup hidden
    private final java.util.Set<String> phoneAsked = Collections.synchronizedSet(new java.util.HashSet<>());
    private final java.util.Random smsRandom = new java.util.Random();
    private long nextId = 4000;

    public NorsaniaBackend() {
        catalog = load("catalog.json").getAsJsonObject();
        members = load("members.json").getAsJsonArray();
        cep = load("cep.json").getAsJsonObject();
        addRoutes();
    }

    // ---- life cycle and the calls tests make ----------------------------------------------

    /** Starts on localhost; port 0 takes any free port. */
    public NorsaniaBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The base URL the app's setting (NORSANIA_BACKEND_URL / norsania.backend.url) takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Payments answer unpaid until a test sets this. */
    public void setPaymentApproved(boolean approved) { paymentApproved = approved; }

    /** The app's environment flags (/public/getEnvVarValue): the data file env-vars.json's; a test sets others (e.g. "navigation.searchfy.enabled" -> "1"). */
    public final Map<String, String> envVars = new java.util.concurrent.ConcurrentHashMap<>((Map<String, String>) new Gson().fromJson(load("env-vars.json"), Map.class));

    /** The last SMS code sent to a phone (what the member would read in the SMS), or null. */
    public String smsCode(String phone) { return smsCodes.get(phone); }

    /** Every request received, oldest first. */
    public List<Request> requests() { return new ArrayList<>(requests); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        NorsaniaBackend backend = new NorsaniaBackend().start(port);
        System.out.println("Norsania backend stand-in on " + backend.baseUrl());
    }

    // ---- routes ------------------------------------------------------------------------------

    private void get(String regex, boolean signedIn, Function<Request, Answer> h) { routes.add(new Route("GET", regex, signedIn, h)); }
    private void post(String regex, boolean signedIn, Function<Request, Answer> h) { routes.add(new Route("POST", regex, signedIn, h)); }
    private void delete(String regex, boolean signedIn, Function<Request, Answer> h) { routes.add(new Route("DELETE", regex, signedIn, h)); }

    private void addRoutes() {
        // session
        post("/auth/login", false, this::login);
        get("/auth/logout", false, r -> { sessions.values().remove(r.member); lastMember = null; return ok(null); });
        post("/public/forgotProcess", false, r -> findMember(r.param("member_email")) != null ? ok(null) : error("msg_email_not_found"));
        post("/public/registerProcess", false, this::register);
        // social sign-in (the social SDKs hand over a token; the app sends the provider first, the token second):
        // the sign-in asks for the member the token is linked to (404 when none); the account check answers a
        // linked token's member, else 200_003 when the token's e-mail is a member's (link it with the password),
        // else 200_002
        post("/auth/thirdparty/link", false, r -> {
            JsonObject linked = socialLinks.get(String.valueOf(r.param("info")));
            if (linked != null) return socialSignIn(linked);
            String email = "";
            try { email = str(JsonParser.parseString(String.valueOf(r.param("info"))).getAsJsonObject(), "email"); } catch (RuntimeException ignored) { }
            JsonObject member = findMember(email);
            return ok(obj("member", member == null ? null : obj("member_PK", 0, "member_email", email),
                    "message", obj("code", member == null ? "200_002" : "200_003")));
        });
        post("/auth/thirdparty/member", false, r -> {
            JsonObject member = socialLinks.get(String.valueOf(r.param("password")));
            return member == null ? notFound() : socialSignIn(member);
        });
        post("/auth/thirdparty/(\\w+)", false, r -> {
            String token = r.param("token");
            JsonObject member = r.param("email") != null ? passwordMatches(r.param("email"), r.param("password"))
                    : token == null ? null : socialLinks.get(token);
            if (member == null) return r.param("email") != null ? error("msg_login_error") : notFound();
            if (token != null) socialLinks.put(token, member);
            return socialSignIn(member);
        });
        get("/auth/jwt", true, r -> raw(new com.google.gson.JsonPrimitive(sessionToken(r.member))));
        get("/features", false, r -> raw(features()));
        get("/public/getEnvVarValue", false, r -> ok(obj("value", envVars.getOrDefault(r.param("name"), "0"))));
        get("/public/getCheckoutProjectsEnabled", false, r -> ok(obj("secure_address", true, "promotion_code", true)));
        // member
        get("/myaccount/getUserData", true, r -> ok(memberData(r.member)));
        get("/myaccount/getRequiredUserData", true, r -> ok(obj("member_PK", r.member.get("pk").getAsLong(), "missing", new JsonArray())));
        post("/myaccount/(editUserData|setRequiredUserPersonalData)", true, this::editMember);
        get("/myaccount/getHeaderData", true, r -> ok(obj("member_name", str(r.member, "name"), "orders", r.member.getAsJsonArray("orders").size(),
                "header_member_data", obj("member_channels", new JsonArray()), "header_order_data", obj("header_order_expires", basketSecondsLeft(), "order_num_items", basket.size()))));
        // the member's tracking data (the app reads its first and last purchase months after a sign-in)
        get("/tracking/analytics/page/msInd/method/GET", true, r -> ok(obj("member", obj("member1", tracking(r.member)))));
        // addresses and CEP
        post("/myaccount/addUserAddress", true, this::addAddress);
        post("/myaccount/editUserAddress", true, this::editAddress);
        post("/myaccount/deleteUserAddress", true, this::deleteAddress);
        post("/app/cepInfo", false, this::cepInfo);
        post("/app/cep", false, this::cepList);
        post("/app/state", false, r -> ok(obj("state", cep.getAsJsonArray("states"))));
        post("/app/city", false, this::cities);
        // showcase, campaigns, catalog
        get("/microsites/getCampaignsClassification", false, r -> ok(obj("classifications", catalog.getAsJsonArray("classifications"))));
        get("/mosaic/getMobileMosaic/version/(\\d+)/classification/(\\d+)", false, r -> ok(mosaic(Long.parseLong(r.group(2)))));
        get("/microsites/getHighLightsData", false, r -> ok(obj("highlight", obj("mobile_plain_text", "Frete grátis acima de R$ 199"))));
        get("/microsites/getCampaignHomeData/campaign/(\\d+)", false, r -> campaignHome(Long.parseLong(r.group(1))));
        get("/microsites/getCategoryTree/campaign/(\\d+)", false, r -> campaignCategories(Long.parseLong(r.group(1))));
        get("/mosaic/getPreopenData/campaign/(\\d+)/channel/\\w+", false, r -> campaignPreview(Long.parseLong(r.group(1))));
        get("/api/v1/catalog/(?:sharedcampaign/id|campaign)/(\\d+)(?:/status)?", false, r -> campaignStatus(Long.parseLong(r.group(1))));
        // a flash-sale campaign's delivery window (the same for every delivery zone)
        get("/api/v1/campaigns/(\\d+)/deliverybyzone/([^/]+)", false, r -> {
            JsonObject c = findById(catalog.getAsJsonArray("campaigns"), Long.parseLong(r.group(1)));
            return c == null ? notFound() : ok(obj("delivery_dates", obj("startDeliveryDate", str(c, "delivery_start"), "finishDeliveryDate", str(c, "delivery_end"))));
        });
        get("/catalog/getProductsCategory", false, r -> ok(obj("categories", catalog.getAsJsonArray("categories"))));
        // a category's products, narrowed by the sizes, brands (comma-separated) and price range ("from:to", either side open) in the path
        get("/catalog/getProductsData/category/(\\d+)(?:/block/\\d+/order/[^/]*/size/([^/]*)/brand/([^/]*)/pricerange/([^/]*))?.*", false, r -> {
            long id = Long.parseLong(r.group(1));
            List<String> sizes = listParam(r.group(2)), brands = listParam(r.group(3));
            String range = r.group(4) == null ? "" : r.group(4);
            JsonObject list = productList(p -> p.get("category").getAsLong() == id
                    && (sizes.isEmpty() || sizesOf(p).stream().anyMatch(sizes::contains))
                    && (brands.isEmpty() || brands.contains(str(p, "brand"))) && inRange(p.get("price").getAsDouble(), range));
            list.add("product_filter", obj("categories_filter", obj("categories", subcategoryTree(id)),
                    "sizes_filter", sizesFilter(id, sizes), "brands_filter", brandsFilter(id, brands), "prices_filter", pricesFilter(range)));
            return ok(list);
        });
        get("/microsites/getProducts/campaign/(\\d+)/category/(\\d+).*", false, r -> ok(productList(p ->
                p.get("campaign").getAsLong() == Long.parseLong(r.group(1))
                        && ("0".equals(r.group(2)) || p.get("category").getAsLong() == Long.parseLong(r.group(2))))));
        get("/api/catalog/productsheet/v1/product/(\\d+)", false, r -> productDetail(Long.parseLong(r.group(1))));
        get("/api/menu/v2", false, r -> ok(obj("menu", catalog.getAsJsonArray("categories"))));
        // basket (front-common /mycart)
        get("/mycart/getSummaryData", true, r -> ok(basketSummary()));
        post("/mycart/addProduct", true, this::addToBasket);
        post("/mycart/changeQuantity", true, this::changeQuantity);
        post("/mycart/deleteProduct", true, r -> basket.remove(stockOfLine(r.param("product"))) == null ? error("msg_product_not_in_cart") : ok(null));
        post("/mycart/emptycart", true, r -> { basket.clear(); basketVoucher = null; return ok(null); });
        post("/mycart/updateCartTime", true, r -> ok(null));
        // the premium membership: the one size of the premium campaign's product, once
        post("/microsites/addPremiumProductToCart", true, r -> {
            long stockId = findById(catalog.getAsJsonArray("products"), 5522).getAsJsonArray("sizes").get(0).getAsJsonObject().get("stock_id").getAsLong();
            if (basket.isEmpty()) basketHeldSince = System.currentTimeMillis();
            basketLines.computeIfAbsent(stockId, k -> nextId++);
            basket.put(stockId, 1);
            return ok(null);
        });
        get("/mycart/selectVoucher/voucher/(\\w+)", true, this::selectVoucher);
        // checkout, payment and orders
        post("/mycart/checkout/v1", true, this::checkout);
        // the card PSP's key for a basket: Adyen, whose token the app hands on with the checkout as it is (no tokenising call)
        get("/api/finances/psp/publickey/basket/([^/]+)", true, r -> ok(obj("name", "adyen", "data", obj("encrypted_token", "adyen-token-" + r.group(1)))));
        get("/private/getPrivacyVersion", true, r -> ok(obj("privacyVersion", "1")));
        get("/payment-promotions/platform/[^/]+(?:/basketId/[^/]+)?", false, r -> raw(obj("payment_method", new JsonArray())));
        // the address form's choices
        get("/select/getAddressTypes", false, r -> ok(obj("address_types", arr(option("1", "Casa"), option("2", "Trabalho"), option("3", "Outro")))));
        get("/select/getStreetTypes/?", false, r -> ok(obj("address_types", arr(option("1", "Rua"), option("2", "Avenida"), option("3", "Travessa")))));
        get("/select/getNumberTypes", false, r -> ok(obj("address_types", arr(option("1", "Número"), option("2", "Sem número")))));
        // delivery of the basket: the member's addresses, the home delivery method and the chosen one
        get("/api/logistic/delivery/v1", true, r -> ok(deliveryData(r.member)));
        post("/api/logistic/delivery/v1/address/(\\d+)", true, r -> {
            if (findById(r.member.getAsJsonArray("addresses"), Long.parseLong(r.group(1))) == null) return notFound();
            r.member.addProperty("delivery_address_selected", r.group(1));
            return ok(deliverySelection(r.member));
        });
        post("/api/logistic/delivery/v1/summary/(\\d+)", true, r -> {
            String address = String.valueOf(r.param("deliveryAddressSelected"));
            if (address.matches("\\d+") && findById(r.member.getAsJsonArray("addresses"), Long.parseLong(address)) != null) {
                r.member.addProperty("delivery_address_selected", address);
            }
            return ok(deliverySelection(r.member));
        });
        // the basket delivered to the member's address chosen in the checkout
        post("/api/logistic/delivery/v1/basket/(\\d+)", true, r -> {
            if (findById(r.member.getAsJsonArray("addresses"), Long.parseLong(r.group(1))) == null) return notFound();
            r.member.addProperty("delivery_address_selected", r.group(1));
            return ok(null);
        });
        // payment methods of the basket (the checkout's payment step): the chosen method, the
        // member's saved cards (agreements) and the installments of the basket's total
        get("/api/finances/payment/v1", true, r -> ok(paymentsData(r.member)));
        post("/api/finances/payment/v1/summary/1", true, r -> {
            r.member.addProperty("payment_method_selected", String.valueOf(r.param("paymentMethodSelected")));
            r.member.addProperty("agreement_selected", String.valueOf(r.param("agreementSelected")));
            return ok(paymentsData(r.member));
        });
        post("/api/finances/payment/v1/paymentAgreement/([^/]+)", true, r -> { agreements(r.member).remove(r.group(1)); return ok(paymentsData(r.member)); });
        post("/payment/paymentMethods/method/GET", true, r -> ok(obj("installment", installments(r.member))));
        post("/payment/selectedInstallment/method/POST", true, r -> {
            r.member.addProperty("installment_selected", String.valueOf(r.param("installment")));
            return ok(null);
        });
        post("/payment/number/method/POST", true, r -> String.valueOf(r.param("number")).matches("\\d{13,19}") ? ok(null) : error("msg_card_number_invalid"));
        get("/mycart/(?:checkAsyncPayment|checkPixPayment)", true, this::paymentStatus);
        get("/myaccount/getAllOrders", true, r -> ok(orderList(r.member)));
        get("/myaccount/(?:getAllDataOrder|getOrderDetailData)/order/(\\d+)", true, r -> orderDetail(r.member, Long.parseLong(r.group(1))));
        get("/myaccount/getOrderStatus/order/(\\d+)", true, r -> orderTracking(r.member, Long.parseLong(r.group(1))));
        get("/myaccount/getEticketData/order/(\\d+)", true, r -> eticket(r.member, Long.parseLong(r.group(1))));
        // cancelling an order: it is cancelled, once, before its delivery
        post("/myreturn/returnOrder", true, r -> {
            JsonObject o = findOrder(r.member, Long.parseLong(r.param("order")));
            if (o == null || !cancellable(o)) return notFound();
            o.addProperty("status", "Cancelado");
            return ok(new com.google.gson.JsonPrimitive(true));
        });
        get("/myaccount/getWebOrdersData", true, r -> {
            JsonArray orders = r.member.getAsJsonArray("orders");
            return orders.size() == 0 ? notFound() : orderDetail(r.member, orders.get(orders.size() - 1).getAsJsonObject().get("pk").getAsLong());
        });
        // self-care: an order is refunded once a return of it was asked
        get("/order/(\\d+)/checkRefund", true, r -> {
            JsonObject o = findOrder(r.member, Long.parseLong(r.group(1)));
            return o == null ? notFound() : raw(obj("data", obj("refunded", o.has("returns") && o.getAsJsonArray("returns").size() > 0)));
        });
        // the return flow's steps (uuid, action): recorded, nothing answered
        post("/transactions", true, r -> raw(new JsonObject()));
        // the returns service: its features, an order's detail and the detail of one return
        get("/returnPolicy", false, r -> raw(obj("isModuleEnabled", true, "isMobileEnabled", true, "showWaybill", true, "minReturnPrice", 0)));
        get("/order/(\\d+)", true, r -> returnsOrder(r.member, Long.parseLong(r.group(1))));
        get("/order/(\\d+)/returnDetail", true, r -> returnDetail(r.member, Long.parseLong(r.group(1)), Long.parseLong(r.param("id"))));
        // returns (self-care)
        get("/reasonsMenu", false, r -> raw(obj("id", 0, "titleCopyId", "return_reasons_title", "extraInfoPlaceholderCopyId", "", "optionList", returnReasons())));
        get("/order/(\\d+)/getReturnableData", true, r -> returnable(r.member, Long.parseLong(r.group(1))));
        post("/order/(\\d+)/return", true, this::createReturn);
        get("/order/(\\d+)/return/(\\d+)", true, r -> returnStatus(r.member, Long.parseLong(r.group(1)), Long.parseLong(r.group(2))));
        // wallet
        get("/api/v1/wallet/members/(\\d+)/amount", true, r -> ok(obj("balance", wallet(r.member), "enabled", true)));
        get("/api/v1/wallet/members/(\\d+)/balance", true, r -> ok(obj("options", arr(obj("type", "transaction", "balance", wallet(r.member)), obj("type", "virtual", "balance", 0)))));
        get("/api/v1/wallet/members/(\\d+)/checkout", true, r -> ok(obj("wallet", obj("enabled", true, "wallet_amount", wallet(r.member), "amount_left", Math.max(0, wallet(r.member) - basketTotal())))));
        get("/api/v1/wallet/members/(\\d+)/ledger", true, r -> ok(obj("wallet_data", ledger(r.member))));
        get("/api/v1/wallet/members/(\\d+)/refund-methods", true, r -> ok(obj("enabled", true, "message", "Como você quer receber o reembolso?", "bonusable", true, "requiredMemberCPF", false,
                "options", arr(obj("id", 1, "label", "Carteira Norsania"), obj("id", 2, "label", "Conta bancária")))));
        post("/api/v1/wallet/return-money", true, this::returnMoney);
        // vouchers, notifications, MGM, premium
        // the premium subscription's button (no member of the stand-in subscribes, so it offers to)
        get("/myaccount/getWebPremiumData", true, r -> ok(obj("button_text", "Assinar Premium", "description", "Frete grátis nas suas compras", "action", "subscribe")));
        // a voucher by code, taken off the basket (the basket's coupon removal, app.basket.VoucherRepository.isCodeAvailable)
        get("/myaccount/getVoucherData/voucher/(\\w+)", true, r -> {
            if (r.group(1).equalsIgnoreCase(basketVoucher)) basketVoucher = null;
            for (JsonElement v : vouchers(r.member)) {
                if (str(v.getAsJsonObject(), "voucher_type").equalsIgnoreCase(r.group(1))) return ok(v);
            }
            return error("msg_voucher_not_found");
        });
        get("/myaccount/getVouchersData", true, r -> ok(obj("vouchers_data", vouchers(r.member), "promotions_data", new JsonArray())));
        // marketplace (3p) catalog: its products with their size variations, stock, sellers and delivery estimates
        get("/api/catalog/products/bu/3p", false, r -> {
            String term = r.param("term") == null ? "" : r.param("term").toLowerCase(Locale.ROOT);
            // the app pages with a 1-based page number in 'cursor'
            int page = r.param("cursor") == null ? 1 : Math.max(1, Integer.parseInt(r.param("cursor")));
            int limit = r.param("limit") == null ? 20 : Integer.parseInt(r.param("limit"));
            int cursor = (page - 1) * limit;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : catalog.getAsJsonArray("marketplace")) {
                JsonObject p = e.getAsJsonObject();
                if (term.isEmpty() || str(p, "name").toLowerCase(Locale.ROOT).contains(term) || str(p, "brand").toLowerCase(Locale.ROOT).contains(term)) found.add(p);
            }
            // the sort option's value (Remote Config's sort_options): "price:asc" or "price:desc" orders by price, else the catalog's order
            String sort = String.valueOf(r.param("sort"));
            if (sort.startsWith("price:")) found.sort((a, b) -> (sort.endsWith("desc") ? -1 : 1) * Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble()));
            JsonArray products = new JsonArray();
            for (int i = cursor; i < Math.min(found.size(), cursor + limit); i++) products.add(marketplaceProduct(found.get(i)));
            return raw(obj("term", r.param("term"), "cursor", obj("previous", page > 1 ? page - 1 : null,
                    "next", cursor + limit < found.size() ? page + 1 : null), "limit", limit, "total", found.size(), "products", products));
        });
        get("/api/catalog/products/bu/3p/([^/]+)", false, r -> {
            JsonObject p = marketplaceById(r.group(1));
            return p == null ? notFound() : raw(marketplaceProduct(p));
        });
        get("/api/catalog/products/bu/3p/related/([^/]+)", false, r -> {
            JsonArray related = new JsonArray();
            for (JsonElement e : catalog.getAsJsonArray("marketplace")) {
                if (!str(e.getAsJsonObject(), "id").equals(r.group(1))) related.add(marketplaceProduct(e.getAsJsonObject()));
            }
            return raw(related);
        });
        get("/api/catalog/stock/bu/3p/([^/]+)", false, r -> {
            JsonObject p = marketplaceById(r.group(1));
            if (p == null) return notFound();
            JsonArray stock = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("variations")) {
                JsonObject v = e.getAsJsonObject();
                stock.add(obj("item_id", String.valueOf(v.get("item_id").getAsLong()), "stock", v.get("stock").getAsInt()));
            }
            return raw(stock);
        });
        get("/api/catalog/delivery-estimates/bu/3p/(\\d+)", false, r -> {
            JsonObject p = marketplaceByItem(Long.parseLong(r.group(1)));
            if (p == null) return notFound();
            int days = p.get("delivery_days").getAsInt();
            return raw(arr(obj("name", "Entrega padrão", "delivery_estimate_text", "Chega em até " + days + " dias úteis",
                    "price", p.get("delivery_price").getAsDouble())));
        });
        get("/api/catalog/filters/bu/3p", false, r -> raw(obj("term", r.param("term") == null ? "" : r.param("term"), "selected", new JsonArray(), "filters", new JsonArray())));
        // the marketplace switch (read with the device's time)
        get("/torrotia/features", false, r -> ok(obj("feature", obj("enabled", true))));
        // marketplace (VTEX) basket: one per backend, made on first ask; amounts in cents
        post("/torrotia/vtex/basket", false, r -> {
            if (vtexOrderFormId == null) vtexOrderFormId = "of-" + nextId++;
            return raw(vtexBasket());
        });
        get("/torrotia/vtex/basket/([^/]+)", false, r -> r.group(1).equals(vtexOrderFormId) ? raw(vtexBasket()) : notFound());
        post("/torrotia/vtex/basket/([^/]+)", false, r -> {
            if (!r.group(1).equals(vtexOrderFormId)) return notFound();
            for (JsonElement e : r.json().getAsJsonArray("orderItems")) {
                JsonObject item = e.getAsJsonObject();
                long id = Long.parseLong(item.get("id").getAsString());
                if (marketplaceByItem(id) == null) return notFound();
                vtexItems.merge(id, item.has("quantity") ? item.get("quantity").getAsInt() : 1, Integer::sum);
            }
            return raw(vtexBasket());
        });
        post("/torrotia/vtex/basket/([^/]+)/update", false, r -> {
            if (!r.group(1).equals(vtexOrderFormId)) return notFound();
            List<Long> ids = new ArrayList<>(vtexItems.keySet());
            for (JsonElement e : r.json().getAsJsonArray("orderItems")) {
                JsonObject item = e.getAsJsonObject();
                Long id = item.has("index") && !item.get("index").isJsonNull() && item.get("index").getAsInt() < ids.size()
                        ? ids.get(item.get("index").getAsInt()) : item.has("id") && !str(item, "id").isEmpty() ? Long.valueOf(str(item, "id")) : null;
                if (id == null) continue;
                int quantity = item.get("quantity").getAsInt();
                if (quantity <= 0) vtexItems.remove(id); else vtexItems.put(id, quantity);
            }
            return raw(vtexBasket());
        });
        post("/torrotia/vtex/basket/([^/]+)/coupon", false, r -> {
            if (!r.group(1).equals(vtexOrderFormId)) return notFound();
            String code = str(r.json(), "text");
            vtexCoupon = code.isEmpty() ? null : code;
            return raw(vtexBasket());
        });
        delete("/torrotia/vtex/basket/([^/]+)", false, r -> {
            if (!r.group(1).equals(vtexOrderFormId)) return notFound();
            vtexItems.clear();
            vtexCoupon = null;
            return raw(vtexBasket());
        });
        // marketplace (VTEX) checkout: profile, shipping and payments set on the order form, then a
        // transaction; its Pix status is waiting until a test approves payments (setPaymentApproved)
        post("/torrotia/vtex/checkout/([^/]+)/(client-profile|client-shipping)", true, r -> r.group(1).equals(vtexOrderFormId) ? raw(vtexBasket()) : notFound());
        post("/torrotia/vtex/checkout/([^/]+)/payment", true, r -> {
            if (!r.group(1).equals(vtexOrderFormId)) return notFound();
            JsonObject req = r.json();
            vtexPayments = req.has("payments") ? req.getAsJsonArray("payments") : new JsonArray();
            return raw(vtexBasket());
        });
        delete("/torrotia/vtex/checkout/([^/]+)/(?:payment-account/[^/]+|messages)", true, r -> r.group(1).equals(vtexOrderFormId) ? raw(vtexBasket()) : notFound());
        post("/torrotia/vtex/checkout/([^/]+)/transaction", true, r -> {
            if (!r.group(1).equals(vtexOrderFormId) || vtexItems.isEmpty()) return notFound();
            long n = nextId++;
            JsonObject tx = obj("id", "tx-" + n, "orderGroup", "og-" + n,
                    "merchantTransactions", arr(obj("transactionId", "tx-" + n, "merchantName", "norsania", "payments", vtexPayments)), "sellers", new JsonArray());
            vtexTransactions.put("tx-" + n, tx);
            return raw(tx);
        });
        post("/torrotia/vtex/checkout/transaction/process-order/([^/]+)", true, r -> {
            for (JsonObject tx : vtexTransactions.values()) {
                if (str(tx, "orderGroup").equals(r.group(1))) {
                    marketplaceOrders(r.member).add(marketplaceOrderGroup(r.group(1), str(tx, "id"), defaultAddress(r.member)));
                    vtexItems.clear();
                    vtexCoupon = null;
                    return raw(new JsonObject());
                }
            }
            return notFound();
        });
        // the member's marketplace orders: an order group per processed VTEX transaction, one order a seller
        get("/api/orders/bu/3p", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement g : marketplaceOrders(r.member)) {
                for (JsonElement o : g.getAsJsonObject().getAsJsonArray("orders")) {
                    JsonObject order = o.getAsJsonObject();
                    list.add(obj("orderId", str(order, "orderId"), "creationDate", str(order, "creationDate"),
                            "status", str(order, "status"), "statusDescription", str(order, "statusDescription")));
                }
            }
            return ok(obj("list", list));
        });
        get("/api/orders/bu/3p/group/([^/]+)", true, r -> {
            for (JsonElement g : marketplaceOrders(r.member)) {
                if (str(g.getAsJsonObject(), "groupId").equals(r.group(1))) return ok(obj("order_data", g));
            }
            return notFound();
        });
        get("/api/orders/bu/3p/([^/]+)", true, r -> {
            for (JsonElement g : marketplaceOrders(r.member)) {
                for (JsonElement o : g.getAsJsonObject().getAsJsonArray("orders")) {
                    if (str(o.getAsJsonObject(), "orderId").equals(r.group(1))) {
                        return ok(obj("order_data", o, "order_return", obj("enabled", false, "url", "")));
                    }
                }
            }
            return notFound();
        });
        get("/torrotia/vtex/checkout/transaction/([^/]+)/payment_id/([^/]+)", true, r ->
                vtexTransactions.containsKey(r.group(1)) ? raw(obj("status", paymentApproved ? "finished" : "waiting")) : notFound());
        post("/api/pub/transactions/([^/]+)/payments", true, r -> vtexTransactions.containsKey(r.group(1)) ? raw(new JsonObject()) : notFound());
        // search (searchfy): the catalog's products whose name or brand holds the term, a page of them
        get("/api/search/v1/products", false, this::searchProducts);
        get("/api/search/v1/terms", false, r -> {
            JsonArray terms = new JsonArray();
            for (String brand : brands()) terms.add(obj("id", brandId(brand), "term", brand, "count", brandProducts(brand), "url", "/search?term=" + brand));
            return raw(terms);
        });
        // the member's favourite brands (of the catalog's brands)
        get("/api/v1/favorites/brands", true, r -> raw(favoriteBrands(r.member)));
        post("/api/v1/favorites/brands", true, r -> {
            JsonObject req = r.json();
            String id = req.has("brand_id") ? req.get("brand_id").getAsString() : "";
            String name = null;
            for (String brand : brands()) if (brandId(brand).equals(id)) name = brand;
            if (name == null) return notFound();
            JsonArray favorites = favoriteBrands(r.member);
            if (findBrand(favorites, id) == null) favorites.add(obj("brand_id", id, "brand_name", name));
            return raw(obj("brand_id", id, "brand_name", name));
        });
        delete("/api/v1/favorites/brands/([^/]+)", true, r -> {
            JsonObject brand = findBrand(favoriteBrands(r.member), r.group(1));
            if (brand == null) return notFound();
            favoriteBrands(r.member).remove(brand);
            return raw(new JsonObject());
        });
        // image banners by id
        // the size recommender (AlroTra, its own host): an access key, and a catalog product (marketplace ones
        // as "3p_<id>") as it knows it; no member has a fit profile, so a size recommendation is never found
        get("/api/recommendations/default", false, r -> raw(new com.google.gson.JsonPrimitive("alrotra-key")));
        get("/api/recommendations/([^/]+)", false, r -> {
            String id = r.group(1);
            JsonObject p = id.startsWith("3p_") ? marketplaceById(id.substring(3))
                    : id.matches("\\d+") ? findById(catalog.getAsJsonArray("products"), Long.parseLong(id)) : null;
            return p == null ? notFound() : raw(obj("id", Long.parseLong(str(p, "id")), "accessory", false, "shoe", false));
        });
        get("/api/v1/banners", false, r -> {
            JsonArray banners = new JsonArray();
            for (String id : String.valueOf(r.param("ids")).split(",")) {
                if (!id.isEmpty()) banners.add(obj("banner_id", id, "zone_id", 1, "title", "", "img", baseUrl() + "/img/banner/" + id + ".png", "url", "", "show", "1"));
            }
            return ok(obj("banners", banners));
        });
        get("/api/v1/notifications/members/(\\d+)/(\\w+)", true, r -> ok(obj("notifications", notifications(r.member, r.group(2)))));
        post("/api/v1/notifications/members/(\\d+)/(\\w+)", true, this::setNotification);
        // SMS validation of the member's phone: a six-digit code per phone, sent and then checked
        // the validate-phone popup shows for a member until the member validates a phone or hides it
        get("/api/sms/validation/hide/member/(\\d+)", false, r -> { phoneAsked.add(r.group(1)); return ok(null); });
        get("/api/sms/validation/send/member/(\\d+)/phone/([^/]+)", false, r -> ok(obj("sms", sendSms(r.group(2)))));
        get("/api/sms/validation/validate/member/(\\d+)/phone/([^/]+)/code/(\\w+)", false, r -> {
            Answer checked = validateSms(r.group(2), r.group(3));
            if (checked.status == 200) phoneAsked.add(r.group(1));
            return checked;
        });
        get("/api/sms/validation/show/member/(\\d+)", false, r -> ok(obj("show", !phoneAsked.contains(r.group(1)))));
        get("/api/v1/mgm/usersponsor", true, r -> ok(obj("sponsored_list", r.member.getAsJsonArray("invitations"))));
        get("/api/v1/mgm/sponsoredinfo", true, r -> ok(obj("sponsored_data", obj("godfather_name", "", "godson_voucher_value", 20))));
        post("/api/v1/mgm/sponsorinfo/code/(\\w+)", false, this::sponsorByCode);
        get("/sponsor/getSponsorData", true, r -> ok(obj("voucher_data", obj("godfather_voucher_value", 20, "godson_voucher_value", 20,
                "godfather_voucher_amount", 20 * r.member.getAsJsonArray("invitations").size(), "godfather_voucher_pending", 0,
                "godfather_godson_count", r.member.getAsJsonArray("invitations").size(), "voucher_code", str(r.member, "sponsor_code")))));
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/img/") || ex.getRequestURI().getPath().startsWith("/front/get/banner/")) {
            requests.add(new Request("GET", ex.getRequestURI().getPath(), new LinkedHashMap<>(), new LinkedHashMap<>(), ""));
            image(ex);
            return;
        }
        Answer answer;
        try {
            String body = read(ex.getRequestBody());
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = contentType.startsWith("application/x-www-form-urlencoded") ? decode(body) : new LinkedHashMap<>();
            Request req = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(), decode(ex.getRequestURI().getRawQuery()), form, body);
            requests.add(req);
            req.member = sessionMember(ex);
            answer = route(req);
        } catch (RuntimeException e) {
            answer = new Answer(500, obj("status", "error", "errors", "msg0100500", "data", null), null);
        }
        byte[] out = gson.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (answer.cookie != null) ex.getResponseHeaders().add("Set-Cookie", answer.cookie);
        ex.sendResponseHeaders(answer.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The art of a banner, campaign or product: a plain placeholder of one colour, its hue from the id in the path (one per
     * campaign/product); a campaign's is as wide as its tile (2:1).
     */
    private static void image(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), id = path.replaceAll("\\D", "");
        int width = path.startsWith("/img/campaign/") ? 128 : 36, height = 64;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor(id.isEmpty() ? 0.6f : (float) (Long.parseLong(id) * 0.618034 % 1), 0.35f, 0.85f));
        g.fillRect(0, 0, width, height);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    private Answer route(Request req) {
        for (Route route : routes) {
            if (!route.method.equals(req.method)) continue;
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) continue;
            req.groups = new String[m.groupCount() + 1];
            for (int i = 0; i <= m.groupCount(); i++) req.groups[i] = m.group(i);
            if (route.signedIn && req.member == null) {
                return new Answer(401, obj("status", "error", "errors", "msg_not_logged", "data", null), null);
            }
            return route.handler.apply(req);
        }
        return new Answer(404, obj("status", "error", "errors", "msg_not_found", "data", null), null);
    }

    /** The member of the session cookie or bearer token; without either, the one signed in last (one device). */
    private JsonObject sessionMember(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList());
        for (String header : cookies) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && SESSION_COOKIE.equals(kv[0]) && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) return auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null; // a token given is checked
        return lastMember;
    }

    // ---- handlers ----------------------------------------------------------------------------

    private Answer login(Request r) {
        JsonObject member = findMember(r.param("member_login_email"));
        String given = r.param("member_login_password");
        // with login_type=md5 the app sends the md5 hex of the typed password
        boolean md5 = "md5".equals(r.param("login_type"));
        if (member == null || !(str(member, "password").equals(given)
                || md5 && md5Hex(str(member, "password")).equalsIgnoreCase(String.valueOf(given)))) {
            return error("msg_login_error");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, member);
        lastMember = member;
        JsonObject body = envelope(memberRemote(member));
        body.addProperty("token", token);
        return new Answer(200, body, SESSION_COOKIE + "=" + token + "; Path=/");
    }

    /** The member whose e-mail and password (plain or its md5 hex) these are, else null. */
    private JsonObject passwordMatches(String email, String password) {
        JsonObject member = findMember(email);
        if (member == null || password == null) return null;
        String stored = str(member, "password");
        return stored.equals(password) || md5Hex(stored).equalsIgnoreCase(password) ? member : null;
    }

    private JsonObject thirdPartyMember(JsonObject member) {
        return obj("member_PK", member.get("pk").getAsLong(), "member_email", str(member, "email"), "member_sex", str(member, "sex"));
    }

    private Answer socialSignIn(JsonObject member) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, member);
        lastMember = member;
        return new Answer(200, envelope(obj("member", thirdPartyMember(member))), SESSION_COOKIE + "=" + token + "; Path=/");
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format(Locale.ROOT, "%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * No message is sent. The six-digit code is only stored under the phone, where a test reads it
     * back with smsCode, whereas a real SMS validation service delivers the code to the phone.
     */
    private String sendSms(String phone) {
        String code = String.format(Locale.ROOT, "%06d", smsRandom.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return "sent";
    }

    /**
     * A code checks out only for the phone it was sent to; once used it is spent. A wrong code
     * answers 401; after five different wrong codes for a phone it answers 429 until a right one
     * (the same wrong code asked again, as the client's 401 retry does, counts once).
     */
    private Answer validateSms(String phone, String code) {
        java.util.Set<String> wrong = wrongSmsCodes.computeIfAbsent(phone, p -> Collections.synchronizedSet(new java.util.HashSet<>()));
        if (wrong.size() >= 5) return new Answer(429, obj("status", "error", "errors", "msg_sms_too_many_attempts", "data", null), null);
        if (code == null || !code.equals(smsCodes.get(phone))) {
            wrong.add(String.valueOf(code));
            return new Answer(401, obj("status", "error", "errors", "msg_sms_code_invalid", "data", null), null);
        }
        wrong.clear();
        smsCodes.remove(phone);
        return ok(null);
    }

    private Answer register(Request r) {
        // the app's account deletion posts its form here too (unsubscribe_reason[..] and confirmRemove): the signed-in member goes
        if ("true".equals(r.param("confirmRemove"))) {
            if (r.member == null) return error("msg_not_logged");
            members.remove(r.member);
            sessions.values().remove(r.member);
            lastMember = null;
            return ok(null);
        }
        String email = r.param("member_email");
        if (email == null || email.isEmpty()) return error("msg_email_required");
        if (findMember(email) != null) return error("msg_email_exists");
        JsonObject m = obj("pk", nextId++, "email", email, "password", String.valueOf(r.param("member_password")),
                "name", String.valueOf(r.param("member_name")), "lastname", String.valueOf(r.param("member_lastname_1")), "sex", "",
                "cpf", "", "phone", java.util.Objects.toString(r.param("member_phone1"), ""), "birthdate", "", "sponsor_code", "", "wallet", 0);
        for (String list : new String[]{"ledger", "addresses", "vouchers", "invitations", "orders"}) m.add(list, new JsonArray());
        members.add(m);
        return ok(obj("member_PK", m.get("pk").getAsLong()));
    }

    private Answer editMember(Request r) {
        String[][] fields = {{"member_name", "name"}, {"member_lastname_1", "lastname"}, {"member_cpf", "cpf"},
                {"member_mobile", "phone"}, {"member_phone1", "phone"}, {"member_sex", "sex"}};
        for (String[] f : fields) {
            String v = r.param(f[0]);
            if (v != null) r.member.addProperty(f[1], v);
        }
        // the app sends the birth date as day, month and year; it is kept as yyyy-MM-dd
        if (r.param("member_birthyear") != null)
            r.member.addProperty("birthdate", String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", Integer.parseInt(r.param("member_birthyear")),
                    Integer.parseInt(r.param("member_birthmonth")), Integer.parseInt(r.param("member_birthday"))));
        // the text code of the confirmation the app shows (a string of its resources)
        Answer saved = ok(obj("member", memberRemote(r.member)));
        saved.body.getAsJsonObject().add("textcodes", obj("code", "msg_user_data_saved"));
        return saved;
    }

    private Answer addAddress(Request r) {
        String zip = r.param("memaddress_zipcode");
        if (zip == null || findCep(zip) == null) return error("msg_invalid_zipcode");
        JsonObject a = obj("pk", nextId++);
        copyAddress(r, a);
        r.member.getAsJsonArray("addresses").add(a);
        return ok(addressRemote(a));
    }

    private Answer editAddress(Request r) {
        JsonObject a = findAddress(r.member, r.param("memaddress_PK"));
        if (a == null) return error("msg_address_not_found");
        copyAddress(r, a);
        return ok(addressRemote(a));
    }

    private Answer deleteAddress(Request r) {
        JsonObject a = findAddress(r.member, r.param("memaddress_PK"));
        if (a == null) return error("msg_address_not_found");
        r.member.getAsJsonArray("addresses").remove(a);
        return ok(null);
    }

    private Answer cepInfo(Request r) {
        JsonObject c = findCep(r.param("cep"));
        if (c == null) return error("msg_cep_not_found");
        // the CEP as the app's field holds it, its eight digits (the field's mask shows the dash)
        JsonObject info = c.deepCopy();
        info.addProperty("cep", str(c, "cep").replaceAll("\\D", ""));
        return ok(info);
    }

    private Answer cepList(Request r) {
        JsonObject map = new JsonObject();
        String city = r.param("city");
        for (JsonElement e : cep.getAsJsonArray("ceps")) {
            JsonObject c = e.getAsJsonObject();
            if (city == null || city.equalsIgnoreCase(str(c, "city"))) {
                map.add(str(c, "cep"), obj("stateName", str(c, "state"), "stateCode", str(c, "state_code"), "city", str(c, "city"),
                        "district", str(c, "district"), "address", str(c, "street_type") + " " + str(c, "street_name"), "cep", str(c, "cep").replaceAll("\\D", "")));
            }
        }
        return ok(obj("cep", map));
    }

    private Answer cities(Request r) {
        JsonArray cities = new JsonArray();
        for (JsonElement e : cep.getAsJsonArray("ceps")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "state_code").equals(r.param("state"))) cities.add(obj("name", str(c, "city")));
        }
        return ok(obj("city", cities));
    }

    private Answer campaignHome(long id) {
        JsonObject c = findById(catalog.getAsJsonArray("campaigns"), id);
        if (c == null) return notFound();
        // a campaign not open yet is coming, not closed: its home's dates send the member to its preview
        java.time.LocalDate start = java.time.LocalDate.parse(str(c, "start"));
        if (!c.get("active").getAsBoolean() && !start.isAfter(java.time.LocalDate.now())) return error("msg_campaign_closed");
        // the campaign home (app.api.CampaignApi.fetchCampaign, FlashsaleCampaignHomeRemote): dates as
        // 'yyyy-MM-dd HH:mm:ss', its categories as items whose deeplinks open their flash-sale lists
        JsonArray items = new JsonArray();
        for (JsonElement k : c.getAsJsonArray("categories")) {
            JsonObject sub = findSubcategory(k.getAsLong());
            items.add(obj("id", String.valueOf(k.getAsLong()), "name", sub == null ? "" : str(sub, "name"),
                    "deeplink", "exampleshop://?section=index&campaign=" + id + "&category=" + k.getAsLong(), "items", new JsonArray()));
        }
        return ok(obj("id", id, "name", str(c, "name"), "is_service", false, "is_for_adults", false, "is_favoritable", false,
                "start_date", str(c, "start") + " 00:00:00", "end_date", str(c, "end") + " 23:59:59",
                "premium_start_date", start.minusDays(1) + " 09:00:00", "premium_end_date", start.minusDays(1) + " 23:59:59",
                "logo", str(c, "image"), "web_image", str(c, "image"), "mobile_image", str(c, "image"),
                "top_items", new JsonArray(), "items", items));
    }

    private Answer campaignCategories(long id) {
        JsonObject c = findById(catalog.getAsJsonArray("campaigns"), id);
        if (c == null) return notFound();
        JsonArray list = new JsonArray();
        for (JsonElement k : c.getAsJsonArray("categories")) {
            JsonObject sub = findSubcategory(k.getAsLong());
            list.add(obj("wcategory_PK", k.getAsLong(), "wcategory_name", sub == null ? "" : str(sub, "name"),
                    "wcategory_parent_name", str(c, "name"), "wcategory_parent_PK", id));
        }
        return ok(obj("categories", list));
    }

    private Answer campaignPreview(long id) {
        JsonObject c = findById(catalog.getAsJsonArray("campaigns"), id);
        if (c == null) return notFound();
        JsonArray products = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("campaign").getAsLong() == id) products.add(obj("id", str(p, "id"), "name", str(p, "name"), "price", money(p.get("pvp").getAsDouble()),
                    "price_with_discount", money(p.get("price").getAsDouble()), "discount_tag", Math.round((1 - p.get("price").getAsDouble() / p.get("pvp").getAsDouble()) * 100) + "%",
                    "brand", str(p, "brand"), "images", arr(new com.google.gson.JsonPrimitive(imageUrl(p)))));
        }
        // premium members shop the day before the campaign opens to all ('yyyy-MM-dd HH:mm:ss')
        java.time.LocalDate start = java.time.LocalDate.parse(str(c, "start"));
        return ok(obj("id", String.valueOf(id), "name", str(c, "name"), "logo", imageUrl(c), "header_image", imageUrl(c),
                "premium_start_date", start.minusDays(1) + " 09:00:00", "premium_end_date", start.minusDays(1) + " 23:59:59",
                "public_start_date", start + " 09:00:00", "fallback_images_premium", arr(new com.google.gson.JsonPrimitive(imageUrl(c))),
                "fallback_images_non_premium", arr(new com.google.gson.JsonPrimitive(imageUrl(c))), "products", products));
    }

    /** A campaign's or product's image as the app loads it as it comes (the preview's and the marketplace's): a whole URL of the stand-in's art. */
    private String imageUrl(JsonObject o) {
        return baseUrl() + str(o, "image");
    }

    private Answer campaignStatus(long id) {
        JsonObject c = findById(catalog.getAsJsonArray("campaigns"), id);
        if (c == null) return notFound();
        return ok(obj("campaign_PK", id, "status", c.get("active").getAsBoolean() ? "open" : "closed"));
    }

    /**
     * A flash-sale product's sheet as the app's converter reads it (ProductDetailDeserializer): the product, its brand,
     * category, campaign, image, sizes and stock rows, each keyed by its id; each size points at its stock row.
     */
    private Answer productDetail(long id) {
        JsonObject p = findById(catalog.getAsJsonArray("products"), id);
        if (p == null) return notFound();
        JsonArray sizeIds = new JsonArray();
        JsonObject sizes = new JsonObject();
        JsonObject stocks = new JsonObject();
        for (JsonElement e : p.getAsJsonArray("sizes")) {
            JsonObject size = e.getAsJsonObject();
            long stockId = size.get("stock_id").getAsLong();
            sizeIds.add(String.valueOf(stockId));
            sizes.add(String.valueOf(stockId), obj("name", str(size, "size"), "_stock", arr(new com.google.gson.JsonPrimitive(stockId))));
            stocks.add(String.valueOf(stockId), obj("id", stockId, "quantity", String.valueOf(available(stockId))));
        }
        double price = p.get("price").getAsDouble();
        double pvp = p.get("pvp").getAsDouble();
        long campaign = p.get("campaign").getAsLong();
        long category = p.get("category").getAsLong();
        JsonObject sub = findSubcategory(category);
        JsonObject product = obj("name", str(p, "name"), "pvs", money(price), "pvsRaw", String.valueOf(price), "pvp", money(pvp),
                "description", "", "info", "", "priceWithInstallments", "", "product_discount", Math.round((1 - price / pvp) * 100),
                "_brand", arr(new com.google.gson.JsonPrimitive(1)), "_category", arr(new com.google.gson.JsonPrimitive(String.valueOf(category))),
                "_campaign", arr(new com.google.gson.JsonPrimitive(campaign)), "_image", arr(new com.google.gson.JsonPrimitive("1")), "_size", sizeIds);
        return ok(obj("product", obj(String.valueOf(id), product),
                "brand", obj("1", obj("name", str(p, "brand"), "isLuxury", 0)),
                "category", obj(String.valueOf(category), obj("id", category, "name", sub == null ? "" : str(sub, "name"))),
                "campaign", obj(String.valueOf(campaign), obj("id", campaign, "name", campaignName(p), "availableInstallments", "6", "showPvp", true)),
                "image", obj("1", obj("id", "1", "name", str(p, "name"), "path", str(p, "image"), "context", "big")),
                "size", sizes, "stock", stocks));
    }

    private Answer addToBasket(Request r) {
        long stockId = Long.parseLong(r.param("product"));
        int quantity = r.param("quantity") == null ? 1 : Integer.parseInt(r.param("quantity"));
        if (findSize(stockId) == null) return error("msg_product_not_found");
        int wanted = basket.getOrDefault(stockId, 0) + quantity;
        if (wanted > available(stockId)) return error("msg_no_stock");
        if (basket.isEmpty()) basketHeldSince = System.currentTimeMillis();
        basketLines.computeIfAbsent(stockId, k -> nextId++);
        basket.put(stockId, wanted);
        return ok(null);
    }

    /** The stock id of the basket line whose order-line id is [line] (-1 if none). */
    private long stockOfLine(String line) {
        synchronized (basketLines) {
            for (Map.Entry<Long, Long> e : basketLines.entrySet()) if (String.valueOf(e.getValue()).equals(line)) return e.getKey();
        }
        return -1;
    }

    private Answer changeQuantity(Request r) {
        long stockId = stockOfLine(r.param("product"));
        int quantity = Integer.parseInt(r.param("quantity"));
        if (!basket.containsKey(stockId)) return error("msg_product_not_in_cart");
        if (quantity > available(stockId)) return error("msg_no_stock");
        if (quantity <= 0) basket.remove(stockId); else basket.put(stockId, quantity);
        return ok(null);
    }

    private Answer selectVoucher(Request r) {
        String code = r.group(1);
        for (JsonElement e : r.member.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "code").equalsIgnoreCase(code)) {
                if (basketSubtotal() < v.get("min_amount").getAsDouble()) return error("msg_voucher_min_amount");
                basketVoucher = str(v, "code");
                return ok(basketSummary());
            }
        }
        return error("msg_voucher_not_found");
    }

    private Answer checkout(Request r) {
        if (basket.isEmpty()) return error("msg_empty_cart");
        if (r.member.getAsJsonArray("addresses").size() == 0) return error("msg_address_required");
        JsonArray lines = new JsonArray();
        for (Map.Entry<Long, Integer> line : basket.entrySet()) {
            if (line.getValue() > available(line.getKey())) return error("msg_no_stock");
            JsonObject product = productOfStock(line.getKey());
            lines.add(obj("product", product.get("id").getAsLong(), "stock_id", line.getKey(), "quantity", line.getValue(),
                    "price", product.get("price").getAsDouble()));
        }
        // a card (the PSP's token) is charged at once: refused unless a test approves payments; Pix and Solneno are paid later
        String method = String.valueOf(r.param("payment_method"));
        boolean card = r.param("psp_token") != null;
        // The card token is never presented to a payment provider. Approval comes only from the
        // paymentApproved flag a test sets, whereas a real card charge is authorised or refused by
        // the provider.
        if (card && !paymentApproved) return error("msg_payment_refused");
        double total = basketTotal();
        long pk = nextId++;
        // The creation day is a fixed value, not the day of the request as a real order would
        // record. The order list, order detail, tracking steps and purchase-month data all read
        // this same day.
        JsonObject order = obj("pk", pk, "created", "2026-12-14", "status", card ? "Pagamento aprovado" : "Aguardando pagamento", "paid", card,
                "campaign", productOfStock(basket.keySet().iterator().next()).get("campaign").getAsLong(), "total", total,
                "delivery", catalog.get("delivery_cost").getAsDouble());
        order.add("lines", lines);
        // the address it goes to: the one chosen at the checkout
        JsonObject address = findAddress(r.member, str(deliverySelection(r.member).getAsJsonObject("summary").getAsJsonObject("1"), "deliveryAddressSelected"));
        if (address != null) order.add("address", address.deepCopy());
        r.member.getAsJsonArray("orders").add(order);
        if (card && "1".equals(r.param("request_save_card"))) saveCard(r, "agr-" + pk);
        basket.clear();
        basketVoucher = null;
        // the answer the app reads for each method (PaymentResponseMapper): the card's order, Pix's code, Solneno's payment link
        if (card) return ok(arr(new com.google.gson.JsonPrimitive(String.valueOf(pk))));
        if (method.equals("pix")) return ok(obj("payment_id", String.valueOf(pk), "action", obj("paymentData", "pix-" + pk, "paymentMethodType", "pix",
                "type", "qrCode", "url", baseUrl() + "/pix/" + pk, "qrCodeData", "pix-" + pk)));
        return ok(obj("payment_id", pk, "payment_url", baseUrl() + "/solneno/pay/" + pk));
    }

    /** A paid new card asked to be saved becomes the member's card agreement (its bin, last digits, holder, yyyy-MM expiry, PSP token), paid again without its CVV. */
    private void saveCard(Request r, String id) {
        String bin = String.valueOf(r.param("card_bin")), last = String.valueOf(r.param("card_last_four"));
        agreements(r.member).add(id, obj("id", id, "name", bin + "******" + last, "type", "card", "agent", bin.startsWith("4") ? "visa" : "mastercard",
                "gateway", "Adyen", "cseKey", String.valueOf(r.param("psp_token")), "cseDate", "",
                "date", r.param("card_expiration_year") + "-" + r.param("card_expiration_month"), "last", last,
                "holder", String.valueOf(r.param("card_holder_name")), "cvvIsVisible", false));
    }

    private static JsonObject agreements(JsonObject member) {
        if (!member.has("agreements")) member.add("agreements", new JsonObject());
        return member.getAsJsonObject("agreements");
    }

    private Answer paymentStatus(Request r) {
        JsonArray orders = r.member.getAsJsonArray("orders");
        if (orders.size() == 0) return error("msg_order_not_found");
        JsonObject last = orders.get(orders.size() - 1).getAsJsonObject();
        if (last.has("paid") && !last.get("paid").getAsBoolean() && paymentApproved) {
            last.addProperty("paid", true);
            last.addProperty("status", "Pagamento aprovado");
        }
        boolean paid = !last.has("paid") || last.get("paid").getAsBoolean();
        return ok(obj("order_PK", last.get("pk").getAsLong(), "status", paid ? "paid" : "unpaid",
                "resultCode", paid ? "Authorised" : "Pending", "orderId", String.valueOf(last.get("pk").getAsLong())));
    }

    private Answer orderDetail(JsonObject member, long pk) {
        JsonObject o = findOrder(member, pk);
        if (o == null) return notFound();
        JsonArray products = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("lines")) products.add(orderLine(e.getAsJsonObject(), pk));
        JsonObject campaign = findById(catalog.getAsJsonArray("campaigns"), o.get("campaign").getAsLong());
        JsonObject address = o.has("address") ? o.getAsJsonObject("address") : new JsonObject();
        // the order's date as the detail parses it (dd/MM/yyyy), its delivery phone, the campaign's delivery window (dd/MM/yyyy - dd/MM/yyyy)
        JsonObject data = obj("order_PK", pk, "order_created", day(str(o, "created")), "ordstatus_description", str(o, "status"),
                "campaign_name", str(campaign, "name"), "campaign_PK", o.get("campaign").getAsLong(), "ordel_phone", str(address, "phone"),
                "order_delivery_date", day(str(campaign, "delivery_start")) + " - " + day(str(campaign, "delivery_end")));
        // its pricing: the lines, the delivery and a coupon's discount, whose sum is the total charged
        double subtotal = 0;
        for (JsonElement e : o.getAsJsonArray("lines")) subtotal += e.getAsJsonObject().get("price").getAsDouble() * e.getAsJsonObject().get("quantity").getAsInt();
        double delivery = o.has("delivery") ? o.get("delivery").getAsDouble() : 0;
        JsonObject pricing = obj("order_subtotal", money(subtotal), "order_delivery_cost", money(delivery),
                "order_discount", money(Math.round((subtotal + delivery - orderTotal(o)) * 100) / 100.0), "order_total", money(orderTotal(o)), "order_amount", money(orderTotal(o)));
        // OrderDetailBean's shape (order_data, order_products, order_pricing with money texts; the delivery address as ordel_*,
        // the order's one expedition, the payment's transaction)
        return ok(obj("order_data", data, "order_actions", obj("cancel", cancellable(o)), "order_products", products, "order_pricing", pricing,
                "order_address", !o.has("address") ? null : obj("ordel_street_type", str(address, "street_type"), "ordel_street_name", str(address, "street_name"),
                        "ordel_street_number", str(address, "street_number"), "ordel_zipcode", str(address, "zipcode"), "ordel_city", str(address, "city"),
                        "ordel_state", str(address, "state"), "ordel_country", "BR"),
                "order_expeditions", arr(obj("order_PK", pk, "delivery_type", "home", "order_data", data, "order_products", products, "order_pricing", pricing)),
                "order_payments", arr(obj("ftransaction_FK_agent_PK", pk))));
    }

    /** An order can be cancelled until it is delivered. */
    private static boolean cancellable(JsonObject o) {
        return !"Entregue".equals(str(o, "status")) && !"Cancelado".equals(str(o, "status"));
    }

    /** The tracking steps of an order: received and approved once paid, delivered once its status says so. */
    private Answer orderTracking(JsonObject member, long pk) {
        JsonObject o = findOrder(member, pk);
        if (o == null) return notFound();
        boolean paid = !o.has("paid") || o.get("paid").getAsBoolean();
        boolean delivered = "Entregue".equals(str(o, "status"));
        String[] icons = {"received", "approved", "in_delivery", "delivered"};
        String[] titles = {"Pedido recebido", "Pagamento aprovado", "Em transporte", "Entregue"};
        int reached = delivered ? 4 : paid ? 2 : 1;
        JsonArray steps = new JsonArray();
        for (int i = 0; i < icons.length; i++) {
            steps.add(obj("id", i + 1, "title", titles[i], "date", i < reached ? day(str(o, "created")) : null,
                    "status", i < reached ? "success" : "in_progress", "icon", icons[i], "url_icon", "", "url_type", null,
                    // the carrier's tracking page, once the order is on its way
                    "url", icons[i].equals("in_delivery") && i < reached ? "https://carrier.example/rastreio/" + pk : null));
        }
        return ok(obj("status_tracking", steps));
    }

    /** The e-ticket of the order's last return (a drop-off code); none before a return is asked. */
    private Answer eticket(JsonObject member, long pk) {
        JsonObject o = findOrder(member, pk);
        if (o == null || !o.has("returns") || o.getAsJsonArray("returns").size() == 0) return notFound();
        JsonArray returns = o.getAsJsonArray("returns");
        long returnId = returns.get(returns.size() - 1).getAsJsonObject().get("id").getAsLong();
        return ok(obj("eticket_code", "ET" + returnId, "eticket_expiration", "2026-12-31", "carrier_name", "Correios",
                "carrier_url", null, "player_name", null, "drop_points", new JsonArray()));
    }

    /** The order as the returns service gives it: its uuid, total and returns. */
    private Answer returnsOrder(JsonObject member, long pk) {
        JsonObject o = findOrder(member, pk);
        if (o == null) return notFound();
        JsonArray returns = new JsonArray();
        if (o.has("returns")) for (JsonElement e : o.getAsJsonArray("returns")) {
            JsonObject ret = e.getAsJsonObject();
            returns.add(obj("id", ret.get("id").getAsLong(), "amount", ret.get("amount").getAsDouble(), "status", returnStatusCode(ret)));
        }
        JsonObject campaign = findById(catalog.getAsJsonArray("campaigns"), o.get("campaign").getAsLong());
        return raw(obj("id", pk, "uuid", "order-" + pk, "campaignName", str(campaign, "name"), "dateCreated", str(o, "created"),
                "total", orderTotal(o), "showReturnButton", true, "returns", returns));
    }

    private Answer returnDetail(JsonObject member, long pk, long returnId) {
        JsonObject o = findOrder(member, pk);
        JsonObject ret = o == null || !o.has("returns") ? null : findById(o.getAsJsonArray("returns"), returnId);
        if (ret == null) return notFound();
        return raw(obj("amount", ret.get("amount").getAsDouble(), "date", str(o, "created"), "orderId", pk, "orderReturnId", returnId,
                "orderReturnLines", ret.getAsJsonArray("lines"), "status", returnStatusCode(ret)));
    }

    /** A return the member has just asked for is pending; the other states pass as they are stored. */
    private static String returnStatusCode(JsonObject ret) {
        String status = ret.get("status").getAsString();
        return "REQUESTED".equals(status) ? "PENDING" : status;
    }

    private Answer returnable(JsonObject member, long pk) {
        JsonObject o = findOrder(member, pk);
        if (o == null) return notFound();
        JsonArray lines = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject p = findById(catalog.getAsJsonArray("products"), l.get("product").getAsLong());
            int returned = l.has("returned") ? l.get("returned").getAsInt() : 0;
            int left = l.get("quantity").getAsInt() - returned;
            lines.add(obj("productPK", l.get("product").getAsLong(), "description", str(p, "name"), "campaignName", campaignName(p),
                    "imgURL", str(p, "image"), "price", l.get("price").getAsDouble(), "pvs", l.get("price").getAsDouble(),
                    "pvp", p.get("pvp").getAsDouble(), "quantity", l.get("quantity").getAsInt(), "returnableQuantity", left,
                    "refundable", left > 0, "size", sizeName(l.get("stock_id").getAsLong())));
        }
        return raw(obj("dates", new JsonArray(), "timeFrames", new JsonArray(), "products", lines));
    }

    private Answer createReturn(Request r) {
        JsonObject o = findOrder(r.member, Long.parseLong(r.group(1)));
        if (o == null) return notFound();
        JsonObject req = r.json();
        double refund = 0;
        JsonArray lines = new JsonArray();
        JsonArray products = req.has("products") ? req.getAsJsonArray("products") : new JsonArray();
        if (products.size() == 0) return new Answer(400, obj("messages", obj("0", obj("code", "msg_no_products", "detail", "Nenhum produto"))), null);
        for (JsonElement e : products) {
            JsonObject item = e.getAsJsonObject();
            long product = item.has("productPK") ? item.get("productPK").getAsLong() : item.get("id").getAsLong();
            int qty = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
            for (JsonElement le : o.getAsJsonArray("lines")) {
                JsonObject l = le.getAsJsonObject();
                if (l.get("product").getAsLong() != product) continue;
                int returned = l.has("returned") ? l.get("returned").getAsInt() : 0;
                if (returned + qty > l.get("quantity").getAsInt()) {
                    return new Answer(400, obj("messages", obj("0", obj("code", "msg_not_returnable", "detail", "Quantidade não retornável"))), null);
                }
                l.addProperty("returned", returned + qty);
                refund += qty * l.get("price").getAsDouble();
                JsonObject p = findById(catalog.getAsJsonArray("products"), product);
                lines.add(obj("id", product, "description", str(p, "name"), "imgURL", str(p, "image"), "price", qty * l.get("price").getAsDouble(), "quantity", qty));
            }
        }
        long returnId = nextId++;
        JsonArray returns = o.has("returns") ? o.getAsJsonArray("returns") : new JsonArray();
        returns.add(obj("id", returnId, "status", "REQUESTED", "amount", refund, "lines", lines));
        o.add("returns", returns);
        if (req.has("refundMethodId") && req.get("refundMethodId").getAsInt() == 1) {
            r.member.addProperty("wallet", wallet(r.member) + refund);
            r.member.getAsJsonArray("ledger").add(obj("id", returnId, "description", "Devolução pedido " + o.get("pk").getAsLong(),
                    "in", refund, "out", 0, "at", "2026-12-14"));
        }
        return raw(obj("returnId", String.valueOf(returnId)));
    }

    private Answer returnStatus(JsonObject member, long order, long returnId) {
        JsonObject o = findOrder(member, order);
        if (o == null || !o.has("returns")) return notFound();
        JsonObject ret = findById(o.getAsJsonArray("returns"), returnId);
        return ret == null ? notFound() : raw(ret);
    }

    private Answer returnMoney(Request r) {
        JsonObject req = r.json();
        double amount = req.has("amount") ? req.get("amount").getAsDouble() : wallet(r.member);
        if (amount <= 0 || amount > wallet(r.member)) return error("msg_wallet_insufficient");
        // Only the stored wallet balance and its ledger change here. No money leaves for a bank
        // account, as a real transfer would send it.
        r.member.addProperty("wallet", wallet(r.member) - amount);
        r.member.getAsJsonArray("ledger").add(obj("id", nextId++, "description", "Transferência para conta", "in", 0, "out", amount, "at", "2026-12-14"));
        return ok(obj("balance", wallet(r.member)));
    }

    private Answer setNotification(Request r) {
        JsonObject settings = settings(r.member, r.group(2));
        String frequency = r.param("frequency");
        boolean status = Boolean.parseBoolean(r.param("status"));
        if (frequency == null || "1".equals(r.param("all"))) {
            for (String k : settings.keySet()) settings.addProperty(k, status);
        } else {
            // a channel has one frequency: the one chosen on, the others off
            if (status) for (String k : settings.keySet()) settings.addProperty(k, false);
            settings.addProperty(frequency, status);
        }
        return ok(null);
    }

    private Answer sponsorByCode(Request r) {
        for (JsonElement e : members) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "sponsor_code").equalsIgnoreCase(r.group(1))) {
                return ok(obj("sponsored_data", obj("godfather_name", str(m, "name"), "godson_voucher_value", 20)));
            }
        }
        return error("msg_sponsor_not_found");
    }

    // ---- computed answers ----------------------------------------------------------------------

    /** The marketplace basket as VTEX gives it: items, totalizers, shipping per item, a coupon of 10% when known. */
    private static JsonArray marketplaceOrders(JsonObject member) {
        if (!member.has("marketplace_orders")) member.add("marketplace_orders", new JsonArray());
        return member.getAsJsonArray("marketplace_orders");
    }

    private static JsonObject defaultAddress(JsonObject member) {
        JsonArray addresses = member.getAsJsonArray("addresses");
        for (JsonElement a : addresses) if (a.getAsJsonObject().has("default") && a.getAsJsonObject().get("default").getAsBoolean()) return a.getAsJsonObject();
        return addresses.size() > 0 ? addresses.get(0).getAsJsonObject() : new JsonObject();
    }

    /** The basket as it stands, as an order group: one order a seller, amounts as display strings. */
    private JsonObject marketplaceOrderGroup(String groupId, String transactionId, JsonObject address) {
        JsonObject basket = vtexBasket();
        Map<String, JsonObject> bySeller = new LinkedHashMap<>();
        Map<String, int[]> sellerTotals = new LinkedHashMap<>();
        JsonArray items = basket.getAsJsonArray("items");
        JsonArray logistics = basket.getAsJsonObject("shippingData").getAsJsonArray("logisticsInfo");
        String created = java.time.LocalDateTime.now().withNano(0).toString();
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject sla = logistics.get(i).getAsJsonObject().getAsJsonArray("slas").get(0).getAsJsonObject();
            String seller = str(item, "seller");
            int total = item.getAsJsonObject("priceDefinition").get("total").getAsInt();
            JsonObject order = bySeller.computeIfAbsent(seller, k -> obj("orderId", groupId + "-" + (bySeller.size() + 1), "creationDate", created,
                    "status", "payment-pending", "statusDescription", "Pagamento pendente", "items", new JsonArray(),
                    "type", str(address, "street_type"), "street", str(address, "street_name"), "number", str(address, "street_number"),
                    "postalCode", str(address, "zipcode"), "city", str(address, "city"), "state", str(address, "state"),
                    "transactionId", transactionId, "shippingCarrier", str(sla, "name"), "shippingEstimate", str(sla, "shippingEstimate")));
            order.getAsJsonArray("items").add(obj("name", str(item, "name"), "imageUrl", str(item, "imageUrl"),
                    "quantity", item.get("quantity").getAsInt(), "price", money(total / 100.0)));
            int[] sums = sellerTotals.computeIfAbsent(seller, k -> new int[2]);
            sums[0] += total;
            sums[1] += sla.get("price").getAsInt();
        }
        int subtotal = 0, shipping = 0;
        JsonArray orders = new JsonArray();
        for (Map.Entry<String, JsonObject> e : bySeller.entrySet()) {
            int[] sums = sellerTotals.get(e.getKey());
            subtotal += sums[0];
            shipping += sums[1];
            JsonObject order = e.getValue();
            order.addProperty("subtotal", money(sums[0] / 100.0));
            order.addProperty("total_shipping", money(sums[1] / 100.0));
            order.addProperty("total_discount", money(0));
            order.addProperty("totalValue", money((sums[0] + sums[1]) / 100.0));
            orders.add(order);
        }
        int total = basket.get("value").getAsInt();
        return obj("groupId", groupId, "orders", orders, "total", money(total / 100.0), "total_installment", money(0),
                "subtotal", money(subtotal / 100.0), "total_shipping", money(shipping / 100.0), "total_discount", money((subtotal + shipping - total) / 100.0),
                "type", str(address, "street_type"), "street", str(address, "street_name"), "number", str(address, "street_number"),
                "postalCode", str(address, "zipcode"), "city", str(address, "city"), "state", str(address, "state"));
    }

    private JsonObject vtexBasket() {
        JsonArray items = new JsonArray();
        JsonArray logistics = new JsonArray();
        JsonArray sellers = new JsonArray();
        int itemsTotal = 0, shipping = 0, index = 0;
        synchronized (vtexItems) {
            for (Map.Entry<Long, Integer> line : vtexItems.entrySet()) {
                JsonObject p = marketplaceByItem(line.getKey());
                JsonObject variation = null;
                for (JsonElement v : p.getAsJsonArray("variations")) if (v.getAsJsonObject().get("item_id").getAsLong() == line.getKey()) variation = v.getAsJsonObject();
                int price = (int) Math.round(p.get("price").getAsDouble() * 100);
                int total = price * line.getValue();
                itemsTotal += total;
                int slaPrice = (int) Math.round(p.get("delivery_price").getAsDouble() * 100);
                shipping += slaPrice;
                JsonObject seller = p.getAsJsonObject("seller");
                if (!sellers.contains(seller)) sellers.add(seller);
                items.add(obj("id", String.valueOf(line.getKey()), "productId", str(p, "id"), "name", str(p, "name") + " " + str(variation, "size"),
                        "quantity", line.getValue(), "imageUrl", str(p, "image"), "listPrice", (int) Math.round(p.get("pvp").getAsDouble() * 100),
                        "priceDefinition", obj("total", total), "additionalInfo", obj("brandName", str(p, "brand"), "brandId", brandId(str(p, "brand"))),
                        "seller", str(seller, "id"), "availability", variation.get("stock").getAsInt() >= line.getValue() ? "available" : "withoutStock"));
                logistics.add(obj("itemId", String.valueOf(line.getKey()), "itemIndex", index++, "selectedSla", "Normal",
                        "slas", arr(obj("id", "Normal", "name", "Normal", "price", slaPrice, "deliveryChannel", "delivery",
                                "shippingEstimate", p.get("delivery_days").getAsInt() + "bd"))));
            }
        }
        JsonArray messages = new JsonArray();
        int discount = 0;
        if (vtexCoupon != null) {
            boolean known = false;
            for (JsonElement m : members) for (JsonElement v : m.getAsJsonObject().getAsJsonArray("vouchers")) known |= str(v.getAsJsonObject(), "code").equals(vtexCoupon);
            if (known) discount = Math.round(itemsTotal * 0.10f);
            else messages.add(obj("code", "couponNotFound", "text", "Cupom inválido", "status", "error"));
        }
        JsonArray totalizers = arr(obj("id", "Items", "value", itemsTotal), obj("id", "Shipping", "value", shipping));
        if (discount > 0) totalizers.add(obj("id", "Discounts", "value", -discount));
        return obj("orderFormId", vtexOrderFormId, "items", items, "totalizers", totalizers, "value", itemsTotal + shipping - discount,
                "paymentData", vtexPaymentData(itemsTotal + shipping - discount),
                "messages", messages, "sellers", sellers, "shippingData", obj("logisticsInfo", logistics),
                "marketingData", discount > 0 ? obj("coupon", vtexCoupon) : null);
    }

    /** Cards (Visa, Mastercard) in up to six installments without interest, and Pix; the payments set on the order form. */
    private JsonObject vtexPaymentData(int value) {
        JsonArray installments = new JsonArray();
        for (int n = 1; n <= 6; n++) {
            installments.add(obj("count", n, "value", Math.round(value / (float) n), "total", value, "hasInterestRate", false, "interestRate", 0));
        }
        JsonArray options = new JsonArray();
        for (String card : new String[] {"2", "4"}) options.add(obj("paymentSystem", card, "installments", installments));
        return obj("installmentOptions", options,
                "paymentSystems", arr(obj("id", "2", "name", "Visa"), obj("id", "4", "name", "Mastercard"), obj("id", "125", "name", "Pix")),
                "availableAccounts", new JsonArray(), "payments", vtexPayments);
    }

    private JsonObject marketplaceById(String id) {
        for (JsonElement e : catalog.getAsJsonArray("marketplace")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject marketplaceByItem(long itemId) {
        for (JsonElement e : catalog.getAsJsonArray("marketplace")) {
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("variations")) {
                if (v.getAsJsonObject().get("item_id").getAsLong() == itemId) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject marketplaceProduct(JsonObject p) {
        double price = p.get("pvp").getAsDouble(), sale = p.get("price").getAsDouble();
        String image = imageUrl(p);
        int discount = (int) Math.round(100 * (price - sale) / price);
        JsonArray sizes = new JsonArray();
        JsonArray variations = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("variations")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject option = obj("type", "size", "name", "Tamanho", "values", arr(obj("name", str(v, "size"), "data", null)));
            sizes.add(obj("name", str(v, "size"), "data", null));
            variations.add(obj("item_id", v.get("item_id").getAsLong(), "name", str(v, "size"), "available_stock_quantity", v.get("stock").getAsInt(),
                    "price", price, "price_with_discount", sale, "discount", discount, "installments_text", "até 6x sem juros",
                    "images", arr(new com.google.gson.JsonPrimitive(image)), "options", arr(option), "seller", p.get("seller")));
        }
        // the marketplace's campaign id is a number, as the app's links and analytics read campaign ids
        return obj("id", str(p, "id"), "name", str(p, "name"), "campaign_id", "6000", "campaign_name", "Marketplace", "type", "3p",
                "brand", str(p, "brand"), "price", price, "price_with_discount", sale, "discount", discount, "description", str(p, "name"),
                "link", "/p/" + str(p, "id"), "deeplink", "exampletorrotia://product/" + str(p, "id"), "image", image,
                "images", arr(new com.google.gson.JsonPrimitive(image)), "options", arr(obj("type", "size", "name", "Tamanho", "values", sizes)),
                "variations", variations, "categories", arr(new com.google.gson.JsonPrimitive(str(p, "category"))), "promo_tag", null,
                "specifications", new JsonArray());
    }

    private Answer searchProducts(Request r) {
        String term = String.valueOf(r.param("term")).toLowerCase(Locale.ROOT);
        int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        int limit = r.param("limit") == null ? 20 : Integer.parseInt(r.param("limit"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "name").toLowerCase(Locale.ROOT).contains(term) || str(p, "brand").toLowerCase(Locale.ROOT).contains(term)) found.add(p);
        }
        JsonArray products = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(found.size(), page * limit); i++) {
            JsonObject p = found.get(i);
            double price = p.get("price").getAsDouble(), pvp = p.get("pvp").getAsDouble();
            products.add(obj("id", String.valueOf(p.get("id").getAsLong()), "name", str(p, "name"), "type", "flashsale", "brand", str(p, "brand"),
                    "price", pvp, "price_with_discount", price, "discount", (int) Math.round(100 * (pvp - price) / pvp),
                    "link", "/product/" + p.get("id").getAsLong(), "deeplink", "exampleshop://?section=index&campaign=" + p.get("campaign").getAsLong() + "&category=" + p.get("category").getAsLong()
                            + "&product=" + p.get("id").getAsLong(), "image", imageUrl(p)));
        }
        return raw(obj("query", r.param("term"), "total", found.size(), "limit", limit, "page", page, "products", products));
    }

    private List<String> brands() {
        List<String> brands = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("products")) {
            String brand = str(e.getAsJsonObject(), "brand");
            if (!brand.isEmpty() && !brands.contains(brand)) brands.add(brand);
        }
        return brands;
    }

    private int brandProducts(String brand) {
        int n = 0;
        for (JsonElement e : catalog.getAsJsonArray("products")) if (brand.equals(str(e.getAsJsonObject(), "brand"))) n++;
        return n;
    }

    /** A brand's id in the data file's brands: a number, as the app's campaign elements read it ("" for no brand). */
    private String brandId(String brand) {
        for (JsonElement e : catalog.getAsJsonArray("brands")) if (brand.equals(str(e.getAsJsonObject(), "name"))) return str(e.getAsJsonObject(), "id");
        return "";
    }

    private static JsonArray favoriteBrands(JsonObject member) {
        if (!member.has("favorite_brands")) member.add("favorite_brands", new JsonArray());
        return member.getAsJsonArray("favorite_brands");
    }

    private static JsonObject findBrand(JsonArray brands, String id) {
        for (JsonElement e : brands) if (id.equals(e.getAsJsonObject().get("brand_id").getAsString())) return e.getAsJsonObject();
        return null;
    }

    private JsonObject option(String id, String value) { return obj("id", id, "value", value); }

    private JsonObject deliveryData(JsonObject member) {
        JsonObject addresses = new JsonObject();
        JsonArray ids = new JsonArray();
        for (JsonElement e : member.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            String id = String.valueOf(a.get("pk").getAsLong());
            ids.add(id);
            addresses.add(id, obj("id", id, "name", str(a, "name"), "streetName", str(a, "street_name"), "streetNumber", str(a, "street_number"),
                    "zipcode", str(a, "zipcode"), "city", str(a, "city"), "state", str(a, "state"), "country", "BR",
                    "phone", str(a, "phone"), "district", str(a, "district"), "streetTypeSelected", str(a, "street_type")));
        }
        JsonObject answer = deliverySelection(member);
        answer.add("address", addresses);
        answer.add("deliveryMethod", obj("1", obj("id", "1", "name", "Entrega em casa", "type", "home", "_address", ids)));
        return answer;
    }

    /** The chosen address (else the member's default) with the delivery cost of the basket. */
    private JsonObject deliverySelection(JsonObject member) {
        String selected = str(member, "delivery_address_selected");
        if (selected.isEmpty()) {
            for (JsonElement e : member.getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (selected.isEmpty() || a.has("default") && a.get("default").getAsBoolean()) selected = String.valueOf(a.get("pk").getAsLong());
            }
        }
        double delivery = basket.isEmpty() ? 0 : catalog.get("delivery_cost").getAsDouble();
        JsonObject pricing = obj("delivery", obj("id", "delivery", "concept", "Frete", "amount", money(delivery), "type", "delivery", "pos", 1,
                "text", "Frete", "highlighted", 0));
        JsonObject summary = obj("id", 1, "deliveryMethodSelected", "1", "deliveryAddressSelected", selected, "_pricing", arr(new com.google.gson.JsonPrimitive("delivery")));
        return obj("pricing", pricing, "summary", obj("1", summary));
    }

    private JsonObject paymentsData(JsonObject member) {
        JsonObject summary = obj("agreementSelected", str(member, "agreement_selected"),
                "paymentMethodSelected", member.has("payment_method_selected") ? str(member, "payment_method_selected") : "1");
        // The app offers Pix and Solneno when their entry is present at all (PaymentRepositoryImpl.loadPaymentMethodsForBasket): both are offered
        return obj("summary", obj("1", summary), "paymentMethod", obj("pix", new JsonObject(), "solneno", new JsonObject()),
                "paymentAgreement", agreements(member), "installment", installments(member));
    }

    /** Up to six installments without interest of the basket's total, the member's choice selected (else the first). */
    private JsonObject installments(JsonObject member) {
        double total = basketTotal();
        String chosen = member.has("installment_selected") ? str(member, "installment_selected") : "1";
        JsonObject out = new JsonObject();
        for (int n = 1; n <= 6; n++) {
            String id = String.valueOf(n);
            out.add(id, obj("id", id, "amount", money(Math.round(total * 100.0 / n) / 100.0), "rateInfo", "sem juros", "rate", 0,
                    "subtype", "default", "name", n + "x", "totalAmount", money(total), "currency", "BRL", "numPayments", n,
                    "selected", id.equals(chosen), "ordain", n));
        }
        return out;
    }

    private long basketSecondsLeft() {
        return basket.isEmpty() ? 0 : Math.max(0, BASKET_HOLD_SECONDS - (System.currentTimeMillis() - basketHeldSince) / 1000);
    }

    private JsonObject basketSummary() {
        JsonArray products = new JsonArray();
        Map<Long, JsonArray> byCampaign = new LinkedHashMap<>();
        for (Map.Entry<Long, Integer> line : basket.entrySet()) {
            JsonObject p = productOfStock(line.getKey());
            JsonObject remote = obj("product_PK", p.get("id").getAsLong(), "ordline_PK", basketLines.get(line.getKey()), "ordline_FK_product_PK", p.get("id").getAsLong(),
                    "ordline_FK_stockp_PK", line.getKey(), "ordline_FK_campaign_PK", p.get("campaign").getAsLong(),
                    "ordline_FK_wcategory_PK", p.get("category").getAsLong(), "campaign_name", campaignName(p),
                    "ordline_description", str(p, "name"), "ordline_quantityOrdered", line.getValue(),
                    "ordline_price", money(p.get("price").getAsDouble()), "ordline_price_raw", p.get("price").getAsDouble(),
                    "ordline_total", money(p.get("price").getAsDouble() * line.getValue()), "prodf_pvp", money(p.get("pvp").getAsDouble()),
                    "prodf_websize", sizeName(line.getKey()), "prodf_availables", sizesLeft(p), "prodf_imgpath", str(p, "image"),
                    "stock_out", available(line.getKey()) < line.getValue());
            products.add(remote);
            byCampaign.computeIfAbsent(p.get("campaign").getAsLong(), k -> new JsonArray()).add(remote);
        }
        JsonArray campaigns = new JsonArray();
        for (Map.Entry<Long, JsonArray> c : byCampaign.entrySet()) {
            JsonObject campaign = findById(catalog.getAsJsonArray("campaigns"), c.getKey());
            // its delivery window as the basket reads it ('dd/MM/yyyy')
            java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
            campaigns.add(obj("campaign_PK", c.getKey(), "campaign_name", str(campaign, "name"), "campaign_products", c.getValue(),
                    "estimated_shipdate", java.time.LocalDate.parse(str(campaign, "delivery_start")).format(day),
                    "estimated_maxshipdate", java.time.LocalDate.parse(str(campaign, "delivery_end")).format(day)));
        }
        double subtotal = basketSubtotal();
        double discount = voucherDiscount(subtotal);
        double delivery = basket.isEmpty() ? 0 : catalog.get("delivery_cost").getAsDouble();
        // the applied code is the basket's promotion (its code, text and discount), as the checkout's coupon box reads it
        JsonObject pricing = obj("order_subtotal", money(subtotal), "order_voucher", money(0), "order_delivery_cost", money(delivery),
                "order_total", money(subtotal - discount + delivery), "order_amount", money(subtotal - discount + delivery), "show_pvp", true);
        JsonObject summary = obj("order_campaigns", campaigns, "order_products", products, "order_pricing", pricing,
                "basket_id", basket.isEmpty() ? null : "B" + basket.hashCode());
        summary.add("marketing_promotions", basketVoucher == null || discount == 0 ? new JsonArray()
                : arr(obj("promotion_code", basketVoucher, "promotion_description", voucherText(basketVoucher), "promotion_discount", "-" + money(discount))));
        summary.add("delivery_addresses", lastMember == null ? new JsonArray() : lastMember.getAsJsonArray("addresses"));
        return summary;
    }

    private double basketSubtotal() {
        double sum = 0;
        for (Map.Entry<Long, Integer> line : basket.entrySet()) sum += productOfStock(line.getKey()).get("price").getAsDouble() * line.getValue();
        return sum;
    }

    private String voucherText(String code) {
        for (JsonElement e : lastMember.getAsJsonArray("vouchers")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) return str(e.getAsJsonObject(), "description");
        }
        return code;
    }

    private double voucherDiscount(double subtotal) {
        if (basketVoucher == null || lastMember == null) return 0;
        for (JsonElement e : lastMember.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "code").equals(basketVoucher)) return Math.round(subtotal * v.get("percent").getAsDouble()) / 100.0;
        }
        return 0;
    }

    private double basketTotal() {
        double subtotal = basketSubtotal();
        return subtotal - voucherDiscount(subtotal) + (basket.isEmpty() ? 0 : catalog.get("delivery_cost").getAsDouble());
    }

    /** Stock left for a size: its stock less what the members' unreturned orders took. */
    private int available(long stockId) {
        JsonObject size = findSize(stockId);
        if (size == null) return 0;
        int taken = 0;
        for (JsonElement m : members) {
            for (JsonElement o : m.getAsJsonObject().getAsJsonArray("orders")) {
                if (!o.getAsJsonObject().has("paid")) continue; // orders of the data file are already counted in its stock
                for (JsonElement l : o.getAsJsonObject().getAsJsonArray("lines")) {
                    if (l.getAsJsonObject().get("stock_id").getAsLong() == stockId) taken += l.getAsJsonObject().get("quantity").getAsInt();
                }
            }
        }
        return Math.max(0, size.get("stock").getAsInt() - taken);
    }

    /** The sizes of a product with the stock left of each, as the basket lists them. */
    private JsonArray sizesLeft(JsonObject product) {
        JsonArray out = new JsonArray();
        for (JsonElement s : product.getAsJsonArray("sizes")) {
            JsonObject size = s.getAsJsonObject();
            long stockId = size.get("stock_id").getAsLong();
            out.add(obj("prodf_PK", stockId, "prodf_websize", str(size, "size"), "quantity", available(stockId)));
        }
        return out;
    }

    /**
     * The showcase (mosaic) of a classification or of a vertical of the home's menu (/api/menu/v2: a top
     * category, whose showcase holds the campaigns selling in its subcategories): one section of its
     * campaigns, as campaign elements ("C").
     */
    private JsonObject mosaic(long classification) {
        JsonObject vertical = findById(catalog.getAsJsonArray("categories"), classification);
        List<Long> verticalCategories = new ArrayList<>();
        if (vertical != null) {
            for (JsonElement sub : vertical.getAsJsonArray("subcategories")) verticalCategories.add(sub.getAsJsonObject().get("id").getAsLong());
        }
        JsonArray elements = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("campaigns")) {
            JsonObject c = e.getAsJsonObject();
            boolean inVertical = false;
            for (JsonElement category : c.getAsJsonArray("categories")) inVertical |= verticalCategories.contains(category.getAsLong());
            if (c.get("classification").getAsLong() != classification && !inVertical) continue;
            // the campaign's brand is its products' one; a campaign with a brand can be made a favourite
            String brand = "";
            for (JsonElement p : catalog.getAsJsonArray("products")) if (p.getAsJsonObject().get("campaign").getAsLong() == c.get("id").getAsLong()) brand = brandId(str(p.getAsJsonObject(), "brand"));
            elements.add(obj("type", "C", "campaign_PK", c.get("id").getAsLong(), "campaign_name", str(c, "name"),
                    "campaign_description", str(c, "description"), "campaign_image", str(c, "image"),
                    "campaign_active", c.get("active").getAsBoolean(), "campaign_adult", 0,
                    "business_type", "flashsale".equals(str(c, "business_type")) ? "FLASH_SALES" : str(c, "business_type"),
                    "campaign_url", "/campaign/" + c.get("id").getAsLong(), "brand_id", brand.isEmpty() ? null : Integer.valueOf(brand), "is_favoritable", !brand.isEmpty()));
        }
        return obj("mosaic_header", obj("template", "default", "classification", classification), "mosaic_sections",
                arr(obj("section_header", obj("section_title", "Campanhas"), "section_elements", elements)));
    }

    private JsonObject productList(java.util.function.Predicate<JsonObject> filter) {
        JsonArray products = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("products")) {
            if (filter.test(e.getAsJsonObject())) products.add(productRemote(e.getAsJsonObject()));
        }
        return obj("products_data", products, "page_data", obj("total_products", products.size()),
                "product_block_data", obj("current_block", 1, "more_blocks", false), "breadcrumb_data", new JsonArray());
    }

    private static List<String> listParam(String v) {
        return v == null || v.isEmpty() ? Collections.emptyList() : java.util.Arrays.asList(v.split(","));
    }

    private static List<String> sizesOf(JsonObject p) {
        List<String> out = new ArrayList<>();
        for (JsonElement s : p.getAsJsonArray("sizes")) out.add(str(s.getAsJsonObject(), "size"));
        return out;
    }

    private static boolean inRange(double price, String range) {
        if (range.isEmpty()) return true;
        String[] b = range.split(":", -1);
        return (b[0].isEmpty() || price >= Double.parseDouble(b[0])) && (b[1].isEmpty() || price < Double.parseDouble(b[1]));
    }

    private List<JsonObject> categoryProducts(long category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("products")) if (e.getAsJsonObject().get("category").getAsLong() == category) out.add(e.getAsJsonObject());
        return out;
    }

    /** The sizes of a category's products, those asked for also as applied. */
    private JsonObject sizesFilter(long category, List<String> asked) {
        JsonArray all = new JsonArray(), applied = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonObject p : categoryProducts(category)) seen.addAll(sizesOf(p));
        for (String s : seen) {
            all.add(obj("prodf_normsize", s));
            if (asked.contains(s)) applied.add(obj("prodf_normsize", s));
        }
        return obj("sizes_filter", true, "filter_selected", applied, "sizes", all);
    }

    private JsonObject brandsFilter(long category, List<String> asked) {
        JsonArray brands = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonObject p : categoryProducts(category)) seen.add(str(p, "brand"));
        for (String b : seen) brands.add(obj("brand_name", b, "brand_active", true, "brand_selected", asked.contains(b)));
        return obj("filter_active", true, "brands", brands);
    }

    /** Three price bands; the one asked for is selected (its key is "from:to" with an open side empty, as the app sends it). */
    private JsonObject pricesFilter(String asked) {
        Object[][] bands = {{"Até R$ 50", 0, 50}, {"R$ 50 a R$ 100", 50, 100}, {"Acima de R$ 100", 100, 0}};
        JsonArray prices = new JsonArray();
        for (Object[] b : bands) {
            String key = ((int) b[1] > 0 ? b[1].toString() : "") + ":" + ((int) b[2] > 0 ? b[2].toString() : "");
            prices.add(obj("label", b[0], "from", b[1], "to", b[2], "selected", key.equals(asked)));
        }
        return obj("filter_active", true, "prices", prices);
    }

    private JsonObject productRemote(JsonObject p) {
        JsonArray sizes = new JsonArray();
        int total = 0;
        for (JsonElement s : p.getAsJsonArray("sizes")) {
            JsonObject size = s.getAsJsonObject();
            int left = available(size.get("stock_id").getAsLong());
            total += left;
            sizes.add(obj("prodf_normsize", str(size, "size"), "stockp_PK", size.get("stock_id").getAsLong(), "quantity", left));
        }
        double price = p.get("price").getAsDouble();
        double pvp = p.get("pvp").getAsDouble();
        return obj("product_PK", p.get("id").getAsLong(), "product_name", str(p, "name"), "brand_name", str(p, "brand"),
                "product_pvs", money(price), "product_pvp", money(pvp), "product_discount", Math.round((1 - price / pvp) * 100),
                "product_campaign", p.get("campaign").getAsLong(), "product_category", p.get("category").getAsLong(),
                "campaign_name", campaignName(p), "product_image_path", str(p, "image"), "product_quantityAvailable", total,
                "product_sizes", sizes, "showPvp", true);
    }

    private JsonObject orderList(JsonObject member) {
        JsonArray orders = new JsonArray();
        for (JsonElement e : member.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject campaign = findById(catalog.getAsJsonArray("campaigns"), o.get("campaign").getAsLong());
            // OrderMultiCampaign: the order's own fields, a one-campaign order (its expeditions only for a multi-campaign one)
            orders.add(obj("order_PK", o.get("pk").getAsLong(), "order_created", str(o, "created"),
                    "ordstatus_description", str(o, "status"), "campaign_name", str(campaign, "name"), "campaign_PK", o.get("campaign").getAsLong(),
                    "order_multicampaign", false, "order_expeditions", new JsonArray()));
        }
        return obj("orders_data", orders);
    }

    private JsonObject orderLine(JsonObject l, long orderPk) {
        JsonObject p = findById(catalog.getAsJsonArray("products"), l.get("product").getAsLong());
        return obj("order_PK", orderPk, "product_PK", l.get("product").getAsLong(), "ordline_description", str(p, "name"),
                "ordline_quantityOrdered", l.get("quantity").getAsInt(), "ordline_price", money(l.get("price").getAsDouble()),
                "prodf_websize", sizeName(l.get("stock_id").getAsLong()), "prodf_imgpath", str(p, "image"), "prodf_imgpath_tn1", str(p, "image"), "campaign_name", campaignName(p),
                "ordline_FK_campaign_PK", p.get("campaign").getAsLong(), "ordline_FK_stockp_PK", l.get("stock_id").getAsLong(), "prodf_pvp", money(p.get("pvp").getAsDouble()));
    }

    private static double orderTotal(JsonObject o) {
        if (o.has("total")) return o.get("total").getAsDouble();
        double sum = 0;
        for (JsonElement e : o.getAsJsonArray("lines")) sum += e.getAsJsonObject().get("price").getAsDouble() * e.getAsJsonObject().get("quantity").getAsInt();
        return sum;
    }

    private JsonObject returnReasons() {
        // the copy ids name the app's own strings
        return obj("placeholderCopyId", "order_returns_reasonstoreturn", "options", arr(
                obj("id", 1, "titleCopyId", "order_returns_toosmall", "extraInfoPlaceholderCopyId", "", "optionList", null),
                obj("id", 2, "titleCopyId", "order_returns_defective", "extraInfoPlaceholderCopyId", "", "optionList", null)));
    }

    private JsonObject ledger(JsonObject member) {
        JsonArray out = new JsonArray();
        for (JsonElement e : member.getAsJsonArray("ledger")) {
            JsonObject l = e.getAsJsonObject();
            out.add(obj("id", l.get("id").getAsLong(), "description", str(l, "description"), "amount_in", l.get("in").getAsDouble(),
                    "amount_out", l.get("out").getAsDouble(), "created_at", day(str(l, "at"))));
        }
        return obj("amount", wallet(member), "enabled", true, "journal", out);
    }

    private JsonArray vouchers(JsonObject member) {
        JsonArray out = new JsonArray();
        for (JsonElement e : member.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            out.add(obj("voucher_PK", v.get("pk").getAsLong(), "voucher_description", str(v, "description"), "voucher_value", str(v, "value"),
                    "voucher_expires", str(v, "expires"), "voucher_status", v.get("status").getAsInt(), "discount_type", v.get("discount_type").getAsInt(),
                    "voucher_type", str(v, "code"), "voucher_min_order_amount", money(v.get("min_amount").getAsDouble()),
                    "voucher_checked", str(v, "code").equals(basketVoucher)));
        }
        return out;
    }

    private JsonObject settings(JsonObject member, String channel) {
        String key = "notifications_" + channel;
        if (!member.has(key)) member.add(key, obj("daily", true, "weekly", false, "never", false));
        return member.getAsJsonObject(key);
    }

    /** The titles the settings service gives its settings. */
    private static final Map<String, String> SETTING_TITLES = Map.of("daily", "Resumo diário", "weekly", "Resumo semanal", "never", "Não receber");

    private JsonArray notifications(JsonObject member, String channel) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : settings(member, channel).entrySet()) {
            out.add(obj("frequency", e.getKey(), "title", SETTING_TITLES.getOrDefault(e.getKey(), e.getKey()), "description", "", "status", e.getValue().getAsBoolean()));
        }
        return out;
    }

    private String sessionToken(JsonObject member) {
        synchronized (sessions) {
            for (Map.Entry<String, JsonObject> e : sessions.entrySet()) if (e.getValue() == member) return e.getKey();
        }
        return "";
    }

    private static double wallet(JsonObject member) { return member.get("wallet").getAsDouble(); }

    private JsonObject features() {
        return obj("features", arr(obj("name", "torrotia", "enabled", true), obj("name", "wallet", "enabled", true), obj("name", "mgm", "enabled", true)));
    }

    private JsonObject memberRemote(JsonObject m) {
        // member_cpf_valid: the member may still give her CPF (the app's data form leaves the CPF editable while it is set)
        JsonObject remote = obj("member_PK", m.get("pk").getAsLong(), "member_email", str(m, "email"), "member_name", str(m, "name"),
                "member_lastname_1", str(m, "lastname"), "member_sex", str(m, "sex"), "member_cpf", str(m, "cpf"),
                "member_mobile", str(m, "phone"), "member_phone1", str(m, "phone"), "member_cpf_valid", str(m, "cpf").isEmpty(),
                "lastDeliveryZone", deliveryZone(m));
        // the app reads the birth date as day, month and year
        String[] birth = str(m, "birthdate").split("-");
        if (birth.length == 3) for (int i = 0; i < 3; i++)
            remote.addProperty(new String[]{"member_birthyear", "member_birthmonth", "member_birthday"}[i], String.valueOf(Integer.parseInt(birth[i])));
        return remote;
    }

    /** The member's delivery zone (the app asks a campaign's delivery dates for it): the state of the default address, else "". */
    private static String deliveryZone(JsonObject m) {
        for (JsonElement a : m.getAsJsonArray("addresses")) {
            if (a.getAsJsonObject().has("default") && a.getAsJsonObject().get("default").getAsBoolean()) return str(a.getAsJsonObject(), "state");
        }
        return "";
    }

    private JsonObject memberData(JsonObject m) {
        JsonArray addresses = new JsonArray();
        for (JsonElement a : m.getAsJsonArray("addresses")) addresses.add(addressRemote(a.getAsJsonObject()));
        // the member's data carries the password as the app signs in with it (md5 hex, login_type md5):
        // the app stores it again after each sign-in (MemberRepositoryImpl.getContractHistory) for its auto-login
        JsonObject member = memberRemote(m);
        member.addProperty("member_password", md5Hex(str(m, "password")));
        return obj("memberData", member, "memberAddresses", addresses);
    }

    private JsonObject tracking(JsonObject m) {
        List<String> months = new ArrayList<>();
        for (JsonElement o : m.getAsJsonArray("orders")) months.add(str(o.getAsJsonObject(), "created").substring(0, 7));
        Collections.sort(months);
        return obj("ordersNumber", months.size(), "month1stPurchase", months.isEmpty() ? null : months.get(0),
                "monthLastPurchase", months.isEmpty() ? null : months.get(months.size() - 1));
    }

    private static final String[][] ADDRESS_FIELDS = {{"name", "memaddress_name"}, {"zipcode", "memaddress_zipcode"}, {"state", "memaddress_state"},
            {"city", "memaddress_city"}, {"district", "memaddress_district"}, {"street_type", "memaddress_street_type"},
            {"street_name", "memaddress_street_name"}, {"street_number", "memaddress_street_number"}, {"phone", "memaddress_phone"},
            {"details", "memaddress_street_details"}, {"cpf", "memaddress_cgc_cpf"}};

    private static void copyAddress(Request r, JsonObject a) {
        for (String[] f : ADDRESS_FIELDS) {
            String v = r.param(f[1]);
            if (v != null) a.addProperty(f[0], v);
        }
        if (r.param("memaddress_default") != null) a.addProperty("default", "1".equals(r.param("memaddress_default")));
        // the address type is sent as memaddress_adtype and answered as memaddress_FK_adtype_PK
        if (r.param("memaddress_adtype") != null) a.addProperty("adtype", r.param("memaddress_adtype"));
    }

    private JsonObject addressRemote(JsonObject a) {
        // the stand-in's addresses are validated (their CEP is checked when they are added): the checkout's secure-address step accepts them
        JsonObject out = obj("memaddress_PK", a.get("pk").getAsLong(), "memaddress_default", a.has("default") && a.get("default").getAsBoolean(),
                "memaddress_validated", true);
        for (String[] f : ADDRESS_FIELDS) out.addProperty(f[1], str(a, f[0]));
        out.addProperty("memaddress_FK_adtype_PK", str(a, "adtype"));
        return out;
    }

    // ---- look-ups ----------------------------------------------------------------------------

    private JsonObject findMember(String email) {
        if (email == null) return null;
        for (JsonElement e : members) if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject findById(JsonArray list, long id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            JsonElement key = o.has("id") ? o.get("id") : o.get("pk");
            if (key != null && key.getAsLong() == id) return o;
        }
        return null;
    }

    private JsonObject findOrder(JsonObject member, long pk) { return findById(member.getAsJsonArray("orders"), pk); }

    private JsonObject findAddress(JsonObject member, String pk) {
        return pk == null ? null : findById(member.getAsJsonArray("addresses"), Long.parseLong(pk));
    }

    private JsonObject findCep(String code) {
        if (code == null) return null;
        String digits = code.replaceAll("\\D", "");
        for (JsonElement e : cep.getAsJsonArray("ceps")) {
            if (str(e.getAsJsonObject(), "cep").replaceAll("\\D", "").equals(digits)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A category's subcategories as the catalog's filter tree: each with its name and its number of products (a leaf has no subcategories). */
    private JsonArray subcategoryTree(long id) {
        JsonArray tree = new JsonArray();
        JsonObject category = findById(catalog.getAsJsonArray("categories"), id);
        if (category == null) return tree;
        for (JsonElement e : category.getAsJsonArray("subcategories")) {
            long sub = e.getAsJsonObject().get("id").getAsLong();
            int count = 0;
            for (JsonElement p : catalog.getAsJsonArray("products")) if (p.getAsJsonObject().get("category").getAsLong() == sub) count++;
            tree.add(obj("category_PK", sub, "category_name", str(e.getAsJsonObject(), "name"), "products_quantity", count, "subcategories", new JsonArray()));
        }
        return tree;
    }

    private JsonObject findSubcategory(long id) {
        for (JsonElement c : catalog.getAsJsonArray("categories")) {
            JsonObject sub = findById(c.getAsJsonObject().getAsJsonArray("subcategories"), id);
            if (sub != null) return sub;
        }
        return null;
    }

    private JsonObject findSize(long stockId) {
        for (JsonElement e : catalog.getAsJsonArray("products")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sizes")) {
                if (s.getAsJsonObject().get("stock_id").getAsLong() == stockId) return s.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject productOfStock(long stockId) {
        for (JsonElement e : catalog.getAsJsonArray("products")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sizes")) {
                if (s.getAsJsonObject().get("stock_id").getAsLong() == stockId) return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("unknown stock " + stockId);
    }

    private String sizeName(long stockId) {
        JsonObject size = findSize(stockId);
        return size == null ? "" : str(size, "size");
    }

    private String campaignName(JsonObject product) {
        JsonObject c = findById(catalog.getAsJsonArray("campaigns"), product.get("campaign").getAsLong());
        return c == null ? "" : str(c, "name");
    }

    // ---- JSON helpers --------------------------------------------------------------------------

    private Answer ok(JsonElement data) { return new Answer(200, envelope(data), null); }

    private static JsonObject envelope(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.add("data", data);
        return body;
    }

    private Answer raw(JsonElement body) { return new Answer(200, body, null); }

    /**
     * A business error: 200 with status "error" and the code in data.errors, where the app's ResponseNormalizingInterceptor
     * reads it (it puts the first one in "errors"); "errors" carries it too for clients without that interceptor.
     */
    private Answer error(String code) {
        return new Answer(200, obj("status", "error", "errors", code, "data", obj("errors", obj("code", code))), null);
    }

    private Answer notFound() { return new Answer(404, obj("status", "error", "errors", "msg_not_found", "data", null), null); }

    private static String money(double v) { return String.format(Locale.ROOT, "R$ %.2f", v).replace('.', ','); }

    /** A stored day (yyyy-MM-dd) as the order detail and the wallet parse dates: dd/MM/yyyy. */
    private static String day(String iso) { return java.time.LocalDate.parse(iso).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")); }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement i : items) a.add(i);
        return a;
    }

    private static Map<String, String> decode(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A data file: -Dnorsania.backend.data=DIR, else stubs/backend/data under the working directory, else the class path. */
    private static JsonElement load(String name) {
        try {
            Path dir = Paths.get(System.getProperty("norsania.backend.data", "stubs/backend/data"));
            Path file = dir.resolve(name);
            if (Files.exists(file)) {
                try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r);
                }
            }
            InputStream in = NorsaniaBackend.class.getResourceAsStream("data/" + name);
            if (in == null) throw new IllegalStateException("backend data file not found: " + file.toAbsolutePath());
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
