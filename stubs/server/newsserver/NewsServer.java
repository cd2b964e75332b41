package newsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the app talks to: its news REST server (login, feeds, follows, likes,
 * comments, profile, languages, ...), the public covid19india feeds and the bottom-bar feed
 * (getnews.php). It listens on 127.0.0.1 on a free port; the app's HTTP client rewrites every
 * host to it, so requests are routed by path alone. Seed data comes from /newsserver/seed.json on
 * the classpath; all state (users, follows, likes, counters, comments, ...) is kept in memory and
 * every reply is computed from that state and the request. Replies are always HTTP 200 with the
 * envelope {"status": true|false, "Message": ..., "data": ...}, except getnews.php and the covid
 * feeds, which keep their own shapes.
 */
public class NewsServer {

    private static final int PAGE_SIZE = 10;

    /** One account: registered by mobile, social login, or a guest keyed by device id. */
    private static final class User {
        String id;
        String token;
        String mobile = "";
        String name = "";
        String fullName = "";
        String email = "";
        String gender = "";
        String dob = "";
        String gId;
        String fbId;
        String deviceId;
        String regSource = "mobile";
        String socialImage;
        String photoPath;
        String otp;
    }

    private static final class Comment {
        String userId;
        String text;
        String date;
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final byte[] placeholderPng = Http.png(0x1E, 0x88, 0xE5);

    // Seed
    private final JsonObject seed;
    private final List<JsonObject> channels;
    private final List<JsonObject> topics;
    private final List<JsonObject> locations;
    private final List<JsonObject> posts;
    private final List<JsonObject> appLanguages;
    private final List<JsonObject> newsLanguages;
    private int bottomBar;

    // State
    private int nextUserId = 1;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userByMobile = new HashMap<>();
    private final Map<String, String> userByDevice = new HashMap<>();
    private final Map<String, String> userByToken = new HashMap<>();
    private final Map<String, String> userByGid = new HashMap<>();
    private final Map<String, String> userByFb = new HashMap<>();
    private final Map<String, String> otpByMobile = new HashMap<>();
    /** user id → "channel:1", "topic:2", "location:3". */
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** user id → liked news ids. */
    private final Map<String, Set<String>> likes = new HashMap<>();
    /** user id → selected pages "topic:1" / "location:2", in the order they were added. */
    private final Map<String, Set<String>> pages = new HashMap<>();
    private final Map<String, String> appLang = new HashMap<>();
    private final Map<String, String> newsLangs = new HashMap<>();
    private final Map<String, String> online = new HashMap<>();
    private final Map<String, List<JsonObject>> notifications = new HashMap<>();
    private final Map<String, Integer> shares = new HashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    private final Map<String, List<Comment>> comments = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadTypes = new HashMap<>();

    // Request log for the tests
    private final List<String> paths = new ArrayList<>();
    private final Map<String, Map<String, String>> lastForms = new HashMap<>();
    private final Map<String, Map<String, String>> lastHeaders = new HashMap<>();

    private NewsServer() throws IOException {
        seed = loadSeed();
        channels = list(seed, "channels");
        topics = list(seed, "topics");
        locations = list(seed, "locations");
        posts = list(seed, "news");
        appLanguages = list(seed, "app_languages");
        newsLanguages = list(seed, "news_languages");
        bottomBar = seed.get("bottom_bar").getAsInt();
        for (JsonObject n : posts) {
            shares.put(s(n, "id"), n.has("shares") ? n.get("shares").getAsInt() : 0);
            views.put(s(n, "id"), n.has("views") ? n.get("views").getAsInt() : 0);
        }
        for (JsonObject u : list(seed, "users")) {
            User user = newUser();
            user.mobile = s(u, "mobile_no");
            user.name = s(u, "name");
            user.fullName = user.name;
            user.email = s(u, "email");
            user.gender = s(u, "gender");
            user.dob = s(u, "dob");
            userByMobile.put(mobileKey(user.mobile), user.id);
        }

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "newsserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------------------------------
    // Lifecycle

    /** Starts a server on a free port of 127.0.0.1 and points the app at it (api.server). */
    public static NewsServer start() {
        try {
            NewsServer server = new NewsServer();
            System.setProperty("api.server", server.url());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        NewsServer server = start();
        System.out.println(server.url());
    }

    // ---------------------------------------------------------------------------------------
    // Test hooks

    /** Text fields (form or multipart) of the last request to that path, e.g. "/api/logincheck". */
    public synchronized Map<String, String> lastForm(String path) {
        Map<String, String> m = lastForms.get(path);
        return m == null ? new LinkedHashMap<>() : new LinkedHashMap<>(m);
    }

    /** A header of the last request to that path, or null. */
    public synchronized String lastHeader(String path, String name) {
        Map<String, String> m = lastHeaders.get(path);
        return m == null ? null : m.get(name.toLowerCase(Locale.ROOT));
    }

    /** Request paths in arrival order (news_feeds with its offset, e.g. "/api/news_feeds/10"). */
    public synchronized List<String> paths() {
        return new ArrayList<>(paths);
    }

    public synchronized void clearLog() {
        paths.clear();
        lastForms.clear();
        lastHeaders.clear();
    }

    /** The last OTP issued for that number ("+91" prefix optional). */
    public synchronized String otpFor(String mobile) {
        return otpByMobile.get(mobileKey(mobile));
    }

    public synchronized String userIdForMobile(String mobile) {
        return userByMobile.get(mobileKey(mobile));
    }

    public synchronized String userIdForDevice(String deviceId) {
        return userByDevice.get(deviceId);
    }

    /** The user signed up with that Google id, or else that Facebook id. */
    public synchronized String userIdForSocial(String gId, String fbId) {
        if (gId != null && userByGid.containsKey(gId)) {
            return userByGid.get(gId);
        }
        return fbId == null ? null : userByFb.get(fbId);
    }

    public synchronized String tokenFor(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.token;
    }

    /** kind: channel | topic | location. */
    public synchronized boolean follows(String userId, String kind, String id) {
        return set(follows, userId).contains(kind + ":" + id);
    }

    public synchronized boolean likes(String userId, String newsId) {
        return set(likes, userId).contains(newsId);
    }

    public synchronized int shares(String newsId) {
        return shares.getOrDefault(newsId, 0);
    }

    public synchronized int views(String newsId) {
        return views.getOrDefault(newsId, 0);
    }

    /** Comment texts of a news post, oldest first. */
    public synchronized List<String> comments(String newsId) {
        List<String> out = new ArrayList<>();
        for (Comment c : comments.getOrDefault(newsId, new ArrayList<>())) {
            out.add(c.text);
        }
        return out;
    }

    /** full_name, gender, dob, profile_img_url, app_lang, news_lang_list, g_id, fb_id; null if unknown. */
    public synchronized Map<String, String> profile(String userId) {
        User u = users.get(userId);
        if (u == null) {
            return null;
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("full_name", u.fullName);
        m.put("gender", u.gender);
        m.put("dob", u.dob);
        m.put("profile_img_url", avatar(u, url()));
        m.put("app_lang", appLangOf(userId));
        m.put("news_lang_list", newsLangsOf(userId));
        m.put("g_id", u.gId);
        m.put("fb_id", u.fbId);
        return m;
    }

    /** Feedback entries (message, page, email, phone, user_id) in arrival order. */
    public synchronized List<Map<String, String>> feedback() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : feedback) {
            out.add(new LinkedHashMap<>(m));
        }
        return out;
    }

    /** The last logincheck `login` value ("1"/"0") for that user, or null. */
    public synchronized String online(String userId) {
        return online.get(userId);
    }

    /** kind: topic | location. */
    public synchronized boolean selectedPage(String userId, String kind, String id) {
        return set(pages, userId).contains(kind + ":" + id);
    }

    public synchronized void setBottomBar(int value) {
        bottomBar = value;
    }

    // ---------------------------------------------------------------------------------------
    // Dispatch

    private void handle(HttpExchange ex) throws IOException {
        Http.Reply reply;
        try {
            Http.Req r = Http.read(ex);
            synchronized (this) {
                log(r);
                reply = route(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Http.json(gson.toJson(fail("Server error: " + e)));
        }
        try {
            Http.send(ex, reply);
        } finally {
            ex.close();
        }
    }

    private void log(Http.Req r) {
        paths.add(r.path);
        lastForms.put(r.path, new LinkedHashMap<>(r.form));
        Map<String, String> h = new HashMap<>();
        for (Map.Entry<String, List<String>> e : r.headers.entrySet()) {
            if (!e.getValue().isEmpty()) {
                h.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
        }
        lastHeaders.put(r.path, h);
    }

    private Http.Reply route(Http.Req r) {
        String p = r.path;
        if (p.startsWith("/images/")) {
            return new Http.Reply("image/png", placeholderPng);
        }
        if (p.startsWith("/uploads/")) {
            byte[] b = uploads.get(p);
            return b == null ? new Http.Reply("image/png", placeholderPng) : new Http.Reply(uploadTypes.get(p), b);
        }
        if (p.equals("/api/news_feeds") || p.startsWith("/api/news_feeds/")) {
            String tail = p.length() > "/api/news_feeds/".length() ? p.substring("/api/news_feeds/".length()) : "0";
            return json(newsFeeds(r, number(tail)));
        }
        switch (p) {
            // A. session
            case "/api/login": return json(login(r));
            case "/api/register": return json(register(r));
            case "/api/verify_otp": return json(verifyOtp(r));
            case "/api/signup_with_google": return json(social(r, "g_id"));
            case "/api/signup_with_fb": return json(social(r, "fb_id"));
            case "/api/device_info": return json(deviceInfo(r));
            case "/api/logincheck": return json(loginCheck(r));
            // B. lists
            case "/api/following": return json(following(r));
            case "/api/topic_details": return json(topicDetails(r));
            case "/api/news_details": return json(newsDetails(r));
            case "/api/topic_location": return json(topicLocation(r));
            // C, D
            case "/api/follow_channel_details": return json(channelDetails(r));
            case "/api/news_post_details": return json(newsPostDetails(r));
            case "/api/news_view": return json(newsView(r));
            case "/api/comment": return json(comment(r));
            // E, F
            case "/api/follow_news_channel": return json(follow(r));
            case "/api/like_dislike": return json(like(r));
            case "/api/share_news_post": return json(share(r));
            case "/api/following_recomm_list": return json(followingRecommList(r));
            // G
            case "/api/topic": return json(pageList(r, "topic", topics));
            case "/api/location": return json(pageList(r, "location", locations));
            case "/api/save_topic_location": return json(saveTopicLocation(r));
            // H
            case "/api/get_app_lang_list": return json(appLangList(r));
            case "/api/set_app_lang": return json(setAppLang(r));
            case "/api/get_news_lang_list": return json(newsLangList(r));
            case "/api/set_news_lang": return json(setNewsLang(r));
            // I, J, K
            case "/api/profile": return json(profile(r));
            case "/api/update_profile":
            case "/update_profile": return json(updateProfile(r));
            case "/api/feedback": return json(feedback(r));
            case "/api/notification": return json(notification(r));
            case "/api/notification_clear": return json(notificationClear(r));
            // New screens
            case "/api/search": return json(search(r));
            case "/api/see_all": return json(seeAll(r));
            // L. other feeds
            case "/feeds/News/getnews.php": return json(getNews());
            case "/state_district_wise.json": return json(stateDistrictWise());
            case "/data.json": return json(covidData());
            default: return json(fail("Unknown path " + p));
        }
    }

    private Http.Reply json(JsonElement e) {
        return Http.json(gson.toJson(e));
    }

    // ---------------------------------------------------------------------------------------
    // A. Session

    private JsonObject login(Http.Req r) {
        String mobile = r.f("mobile_no");
        User u = mobile.isEmpty() ? null : users.get(userByMobile.get(mobileKey(mobile)));
        if (u == null) {
            return fail("User not found");
        }
        return otpReply(u, mobile, "OTP sent to " + mobile);
    }

    private JsonObject register(Http.Req r) {
        String mobile = r.f("mobile_no");
        String name = r.f("name").trim();
        if (mobileKey(mobile).isEmpty()) {
            return fail("Enter your mobile number");
        }
        if (name.isEmpty()) {
            return fail("Enter your name");
        }
        User u = users.get(userByMobile.get(mobileKey(mobile)));
        if (u == null) {
            u = newUser();
            u.mobile = mobile;
            userByMobile.put(mobileKey(mobile), u.id);
        }
        u.name = name;
        u.fullName = name;
        return otpReply(u, mobile, "OTP sent to " + mobile);
    }

    private JsonObject otpReply(User u, String mobile, String message) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        u.otp = otp;
        otpByMobile.put(mobileKey(mobile), otp);
        JsonObject d = new JsonObject();
        d.addProperty("otp", otp);
        d.addProperty("name", u.name);
        d.addProperty("mobile_no", mobile);
        return ok(message, d);
    }

    private JsonObject verifyOtp(Http.Req r) {
        String mobile = r.f("mobile_no");
        User u = mobile.isEmpty() ? null : users.get(userByMobile.get(mobileKey(mobile)));
        if (u == null) {
            return fail("User not found");
        }
        if (u.name.isEmpty() && !r.f("name").isEmpty()) {
            u.name = r.f("name");
            u.fullName = u.name;
        }
        return loginReply(u, "Login successful", base(r));
    }

    /** signup_with_google (idKey g_id) and signup_with_fb (idKey fb_id): upsert by that id. */
    private JsonObject social(Http.Req r, String idKey) {
        String socialId = r.f(idKey);
        if (socialId.isEmpty()) {
            return fail(idKey + " is required");
        }
        Map<String, String> index = idKey.equals("g_id") ? userByGid : userByFb;
        User u = users.get(index.get(socialId));
        if (u == null) {
            u = newUser();
            index.put(socialId, u.id);
        }
        if (idKey.equals("g_id")) {
            u.gId = socialId;
            u.regSource = "google";
        } else {
            u.fbId = socialId;
            u.regSource = "facebook";
        }
        if (!r.f("full_name").trim().isEmpty()) {
            u.fullName = r.f("full_name").trim();
            u.name = u.fullName;
        }
        if (!r.f("email").isEmpty()) {
            u.email = r.f("email");
        }
        if (!r.f("profile_img").isEmpty()) {
            u.socialImage = r.f("profile_img");
        }
        if (!r.f("mobile_no").isEmpty()) {
            u.mobile = r.f("mobile_no");
            userByMobile.put(mobileKey(u.mobile), u.id);
        }
        return loginReply(u, "Login successful", base(r));
    }

    private JsonObject loginReply(User u, String message, String base) {
        JsonObject d = new JsonObject();
        d.addProperty("token_no", u.token);
        d.addProperty("user_id", u.id);
        d.addProperty("full_name", u.fullName);
        d.addProperty("email", u.email);
        d.addProperty("fb_id", u.fbId);
        d.addProperty("reg_source", u.regSource);
        d.addProperty("profile_img", avatar(u, base));
        return ok(message, d);
    }

    private JsonObject deviceInfo(Http.Req r) {
        String device = r.f("device_id");
        if (device.isEmpty()) {
            return fail("device_id is required");
        }
        User u = users.get(userByDevice.get(device));
        if (u == null) {
            u = newUser();
            u.deviceId = device;
            u.fullName = "Guest";
            u.name = "Guest";
            u.regSource = "guest";
            userByDevice.put(device, u.id);
        }
        JsonObject d = new JsonObject();
        d.addProperty("user_id", u.id);
        d.addProperty("token_no", u.token);
        d.addProperty("full_name", u.fullName);
        return ok("Welcome", d);
    }

    private JsonObject loginCheck(Http.Req r) {
        online.put(uid(r), r.f("login"));
        return ok("1".equals(r.f("login")) ? "Online" : "Offline", null);
    }

    // ---------------------------------------------------------------------------------------
    // B. Feeds and lists

    private JsonObject newsFeeds(Http.Req r, int offset) {
        String uid = uid(r);
        String base = base(r);
        JsonArray slider = new JsonArray();
        if (offset == 0) {
            for (JsonObject n : posts) {
                if (n.has("featured") && n.get("featured").getAsBoolean()) {
                    slider.add(slide(n, uid, base));
                }
            }
        }
        JsonArray news = new JsonArray();
        for (JsonObject n : page(posts, offset)) {
            news.add(row(n, uid, base));
        }
        // One banner-ad slot on the first page (topic null, ads_id set).
        if (offset == 0 && news.size() > 5) {
            JsonArray withAd = new JsonArray();
            for (int i = 0; i < news.size(); i++) {
                if (i == 5) {
                    withAd.add(adRow());
                }
                withAd.add(news.get(i));
            }
            news = withAd;
        }
        JsonArray topicList = new JsonArray();
        for (JsonObject t : topics) {
            JsonObject o = new JsonObject();
            o.addProperty("t_id", s(t, "id"));
            o.addProperty("name", s(t, "title"));
            o.add("l_id", JsonNull.INSTANCE);
            topicList.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("slider", slider);
        d.add("news", news);
        d.add("topic", topicList);
        return ok(news.size() == 0 ? "No more news" : "News feed", d);
    }

    private JsonObject following(Http.Req r) {
        String uid = uid(r);
        Set<String> f = set(follows, uid);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject n : posts) {
            if (f.contains("channel:" + s(n, "website_id"))) {
                matching.add(n);
            }
        }
        return newsList(r, uid, matching);
    }

    private JsonObject topicDetails(Http.Req r) {
        return newsList(r, uid(r), filter(r.f("channel_id"), r.f("topic_id"), r.f("location_id")));
    }

    private JsonObject newsDetails(Http.Req r) {
        return newsList(r, uid(r), filter("", r.f("topic_id"), r.f("location_id")));
    }

    private List<JsonObject> filter(String channelId, String topicId, String locationId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : posts) {
            if (!channelId.isEmpty() && !channelId.equals(s(n, "website_id"))) {
                continue;
            }
            if (!topicId.isEmpty() && !topicId.equals(s(n, "topic_id"))) {
                continue;
            }
            if (!locationId.isEmpty() && !locationId.equals(s(n, "location_id"))) {
                continue;
            }
            out.add(n);
        }
        return out;
    }

    private JsonObject newsList(Http.Req r, String uid, List<JsonObject> matching) {
        String base = base(r);
        JsonArray news = new JsonArray();
        for (JsonObject n : page(matching, number(r.f("page")))) {
            news.add(row(n, uid, base));
        }
        JsonObject d = new JsonObject();
        d.add("news", news);
        return ok(news.size() == 0 ? "No news found" : "News list", d);
    }

    private JsonObject topicLocation(Http.Req r) {
        JsonArray tabs = new JsonArray();
        for (String page : set(pages, uid(r))) {
            String[] kv = page.split(":", 2);
            JsonObject item = kv[0].equals("topic") ? find(topics, kv[1]) : find(locations, kv[1]);
            if (item == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("t_id", kv[0].equals("topic") ? kv[1] : null);
            o.addProperty("l_id", kv[0].equals("location") ? kv[1] : null);
            o.addProperty("name", s(item, "title"));
            tabs.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("topic", tabs);
        return ok("Tabs", d);
    }

    /** A list row (News.News_ / NewsFeed.News): every MUST field non-null, like = user's flag. */
    private JsonObject row(JsonObject n, String uid, String base) {
        String id = s(n, "id");
        String w = s(n, "website_id");
        String image = img(base, "news_" + id);
        JsonObject o = new JsonObject();
        o.addProperty("news_id", id);
        o.addProperty("title", s(n, "title"));
        o.addProperty("description", s(n, "description"));
        o.addProperty("logo", img(base, "logo_" + w));
        o.addProperty("link", s(n, "link"));
        o.addProperty("image", image);
        o.addProperty("is_following", set(follows, uid).contains("channel:" + w) ? 1 : 0);
        o.addProperty("pubDate", s(n, "pubDate"));
        o.addProperty("shared", shares.get(id));
        o.addProperty("news_view", views.get(id));
        o.addProperty("like", set(likes, uid).contains(id) ? 1 : 0);
        o.addProperty("website_id", w);
        o.addProperty("website_name", s(find(channels, w), "name"));
        o.addProperty("topic_id", s(n, "topic_id"));
        o.addProperty("location_id", s(n, "location_id"));
        o.addProperty("topic", s(find(topics, s(n, "topic_id")), "title"));
        o.add("ads_id", JsonNull.INSTANCE);
        o.add("ad_type", JsonNull.INSTANCE);
        o.add("google_code", JsonNull.INSTANCE);
        o.addProperty("image_url", image);
        o.addProperty("news", "0");
        o.addProperty("url", s(n, "link"));
        return o;
    }

    private JsonObject slide(JsonObject n, String uid, String base) {
        JsonObject full = row(n, uid, base);
        JsonObject o = new JsonObject();
        for (String k : Arrays.asList("news_id", "title", "description", "logo", "image", "is_following",
                "pubDate", "shared", "website_id", "website_name", "topic_id", "location_id", "topic")) {
            o.add(k, full.get(k));
        }
        return o;
    }

    private JsonObject adRow() {
        JsonObject o = new JsonObject();
        o.add("topic", JsonNull.INSTANCE);
        o.addProperty("ads_id", "1");
        o.addProperty("ad_type", "google");
        o.add("google_code", JsonNull.INSTANCE);
        return o;
    }

    // ---------------------------------------------------------------------------------------
    // C. Channel detail

    private JsonObject channelDetails(Http.Req r) {
        String uid = uid(r);
        String base = base(r);
        String w = r.f("w_id");
        JsonObject ch = find(channels, w);
        if (ch == null) {
            return fail("Channel not found");
        }
        JsonObject details = new JsonObject();
        details.addProperty("w_id", w);
        details.add("l_id", JsonNull.INSTANCE);
        details.add("t_id", JsonNull.INSTANCE);
        details.addProperty("name", s(ch, "name"));
        details.addProperty("image_url", img(base, "logo_" + w));
        details.addProperty("is_follow", set(follows, uid).contains("channel:" + w) ? 1 : 0);
        details.addProperty("follwer", followers(w));

        JsonArray topicTabs = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject n : posts) {
            if (w.equals(s(n, "website_id")) && seen.add(s(n, "topic_id"))) {
                JsonObject t = new JsonObject();
                t.addProperty("topic_id", s(n, "topic_id"));
                t.addProperty("topic", s(find(topics, s(n, "topic_id")), "title"));
                t.add("location_id", JsonNull.INSTANCE);
                topicTabs.add(t);
            }
        }

        JsonArray recommended = new JsonArray();
        for (JsonObject c : channels) {
            if (s(c, "id").equals(w)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("website_id", s(c, "id"));
            o.addProperty("website_name", s(c, "name"));
            o.addProperty("image_url", img(base, "logo_" + s(c, "id")));
            o.addProperty("logo", img(base, "logo_" + s(c, "id")));
            o.addProperty("rss_feed", s(c, "rss_feed"));
            o.addProperty("language", s(c, "language"));
            recommended.add(o);
        }

        JsonObject d = new JsonObject();
        d.add("details", details);
        d.add("topic", topicTabs);
        d.add("recommended", recommended);
        return ok("Channel details", d);
    }

    private int followers(String channelId) {
        int count = find(channels, channelId).get("followers").getAsInt();
        for (Set<String> f : follows.values()) {
            if (f.contains("channel:" + channelId)) {
                count++;
            }
        }
        return count;
    }

    // ---------------------------------------------------------------------------------------
    // D. News detail, view, comment

    private JsonObject newsPostDetails(Http.Req r) {
        String uid = uid(r);
        String base = base(r);
        String id = r.f("news_id");
        JsonObject n = find(posts, id);
        if (n == null) {
            return fail("News not found");
        }
        JsonObject row = row(n, uid, base);
        JsonObject post = new JsonObject();
        for (String k : Arrays.asList("news_id", "title", "description", "news", "logo", "link", "image",
                "pubDate", "is_following", "news_view", "website_id", "website_name", "topic_id")) {
            post.add(k, row.get(k));
        }
        post.addProperty("like", likeCount(id));
        post.addProperty("liked", set(likes, uid).contains(id) ? 1 : 0);
        post.addProperty("locations_id", s(n, "location_id"));
        post.addProperty("comments_count", String.valueOf(comments.getOrDefault(id, new ArrayList<>()).size()));
        post.addProperty("image_url", row.get("image").getAsString());

        JsonArray postComments = new JsonArray();
        for (Comment c : comments.getOrDefault(id, new ArrayList<>())) {
            JsonObject o = new JsonObject();
            User u = users.get(c.userId);
            o.addProperty("profile_img_url", u == null ? img(base, "avatar") : avatar(u, base));
            o.addProperty("comment", c.text);
            o.addProperty("comment_date", c.date);
            postComments.add(o);
        }

        JsonArray related = new JsonArray();
        for (JsonObject other : posts) {
            if (related.size() == 5) {
                break;
            }
            if (s(other, "id").equals(id) || !s(other, "topic_id").equals(s(n, "topic_id"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            String image = img(base, "news_" + s(other, "id"));
            o.addProperty("news_id", s(other, "id"));
            o.addProperty("title", s(other, "title"));
            o.addProperty("description", s(other, "description"));
            o.addProperty("image", image);
            o.addProperty("pubDate", s(other, "pubDate"));
            o.addProperty("link", s(other, "link"));
            o.addProperty("website_id", s(other, "website_id"));
            o.addProperty("website_name", s(find(channels, s(other, "website_id")), "name"));
            o.addProperty("topic_id", s(other, "topic_id"));
            o.addProperty("location_id", s(other, "location_id"));
            o.addProperty("image_url", image);
            related.add(o);
        }

        JsonObject d = new JsonObject();
        d.add("ads", new JsonArray());
        d.add("news_post", post);
        d.add("post_comments", postComments);
        d.add("Related_news", related);
        return ok("News details", d);
    }

    private int likeCount(String newsId) {
        JsonObject n = find(posts, newsId);
        int count = n.has("likes") ? n.get("likes").getAsInt() : 0;
        for (Set<String> l : likes.values()) {
            if (l.contains(newsId)) {
                count++;
            }
        }
        return count;
    }

    private JsonObject newsView(Http.Req r) {
        String id = r.f("news_id");
        if (find(posts, id) == null) {
            return fail("News not found");
        }
        views.merge(id, 1, Integer::sum);
        return ok("Viewed", null);
    }

    private JsonObject comment(Http.Req r) {
        String id = r.f("news_id");
        String text = r.f("comment").trim();
        if (find(posts, id) == null) {
            return fail("News not found");
        }
        if (text.isEmpty()) {
            return fail("Please write a comment");
        }
        String uid = uid(r);
        Comment c = new Comment();
        c.userId = uid;
        c.text = text;
        c.date = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date());
        List<Comment> list = comments.computeIfAbsent(id, k -> new ArrayList<>());
        list.add(c);
        User u = users.get(uid);
        JsonObject d = new JsonObject();
        d.addProperty("comment_id", id + "-" + list.size());
        d.addProperty("user_id", uid);
        d.addProperty("comment", text);
        d.addProperty("profile_img_url", u == null ? img(base(r), "avatar") : avatar(u, base(r)));
        d.addProperty("comment_date", c.date);
        return ok("Comment added", d);
    }

    // ---------------------------------------------------------------------------------------
    // E. Follow, like, share (toggles and counters)

    private JsonObject follow(Http.Req r) {
        String kind;
        String id;
        List<JsonObject> from;
        if (!r.f("channel_id").isEmpty()) {
            kind = "channel";
            id = r.f("channel_id");
            from = channels;
        } else if (!r.f("topic_id").isEmpty()) {
            kind = "topic";
            id = r.f("topic_id");
            from = topics;
        } else if (!r.f("location_id").isEmpty()) {
            kind = "location";
            id = r.f("location_id");
            from = locations;
        } else {
            return fail("Nothing to follow");
        }
        if (find(from, id) == null) {
            return fail("Not found");
        }
        Set<String> f = set(follows, uid(r));
        String key = kind + ":" + id;
        if (f.remove(key)) {
            return ok("Unfollowed", null);
        }
        f.add(key);
        return ok("Followed", null);
    }

    private JsonObject like(Http.Req r) {
        String id = r.f("news_id");
        if (find(posts, id) == null) {
            return fail("News not found");
        }
        Set<String> l = set(likes, uid(r));
        if (l.remove(id)) {
            return ok("Like removed", null);
        }
        l.add(id);
        return ok("Liked", null);
    }

    private JsonObject share(Http.Req r) {
        String id = r.f("news_post_id").isEmpty() ? r.f("news_id") : r.f("news_post_id");
        if (find(posts, id) == null) {
            return fail("News not found");
        }
        shares.merge(id, 1, Integer::sum);
        return ok("Shared", null);
    }

    // ---------------------------------------------------------------------------------------
    // F. Following & recommendations, see all

    private JsonObject followingRecommList(Http.Req r) {
        String uid = uid(r);
        String base = base(r);
        JsonObject d = new JsonObject();
        d.add("followed_news_channel", followItems(uid, base, "channel", true));
        d.add("recommended_news_channel", followItems(uid, base, "channel", false));
        d.add("followed_topic", followItems(uid, base, "topic", true));
        d.add("recommended_topic", followItems(uid, base, "topic", false));
        d.add("followed_location", followItems(uid, base, "location", true));
        d.add("recommended_location", followItems(uid, base, "location", false));
        return ok("Following and recommendations", d);
    }

    private JsonObject seeAll(Http.Req r) {
        String which = r.f("data");
        if (which.length() < 2 || "fr".indexOf(which.charAt(0)) < 0 || "ctl".indexOf(which.charAt(1)) < 0) {
            return fail("Unknown list " + which);
        }
        String kind = which.charAt(1) == 'c' ? "channel" : which.charAt(1) == 't' ? "topic" : "location";
        JsonObject d = new JsonObject();
        d.add("seeall", followItems(uid(r), base(r), kind, which.charAt(0) == 'f'));
        return ok("See all", d);
    }

    /** Channel_/Seeall rows of one kind, followed or not; only the kind's own id key is set. */
    private JsonArray followItems(String uid, String base, String kind, boolean followed) {
        List<JsonObject> from = kind.equals("channel") ? channels : kind.equals("topic") ? topics : locations;
        Set<String> f = set(follows, uid);
        JsonArray out = new JsonArray();
        for (JsonObject item : from) {
            String id = s(item, "id");
            boolean isFollowed = f.contains(kind + ":" + id);
            if (isFollowed != followed) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", kind.equals("channel") ? s(item, "name") : s(item, "title"));
            o.addProperty("news_image_url", img(base, (kind.equals("channel") ? "logo_" : kind + "_") + id));
            o.addProperty("w_id", kind.equals("channel") ? id : null);
            o.addProperty("t_id", kind.equals("topic") ? id : null);
            o.addProperty("l_id", kind.equals("location") ? id : null);
            o.addProperty("is_follow", isFollowed ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------
    // G. Add pages

    private JsonObject pageList(Http.Req r, String kind, List<JsonObject> from) {
        Set<String> p = set(pages, uid(r));
        String base = base(r);
        JsonArray data = new JsonArray();
        for (JsonObject item : from) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(item, "id"));
            o.addProperty("title", s(item, "title"));
            o.add("website_name", JsonNull.INSTANCE);
            o.add("rss_feed", JsonNull.INSTANCE);
            o.addProperty("image", img(base, kind + "_" + s(item, "id")));
            o.addProperty("is_selected", p.contains(kind + ":" + s(item, "id")) ? 1 : 0);
            data.add(o);
        }
        return ok(kind.equals("topic") ? "Topics" : "Locations", data);
    }

    private JsonObject saveTopicLocation(Http.Req r) {
        String key;
        if (!r.f("topic_id").isEmpty()) {
            if (find(topics, r.f("topic_id")) == null) {
                return fail("Topic not found");
            }
            key = "topic:" + r.f("topic_id");
        } else if (!r.f("location_id").isEmpty()) {
            if (find(locations, r.f("location_id")) == null) {
                return fail("Location not found");
            }
            key = "location:" + r.f("location_id");
        } else {
            return fail("Nothing to save");
        }
        Set<String> p = set(pages, uid(r));
        if (p.remove(key)) {
            return ok("Removed", null);
        }
        p.add(key);
        return ok("Added", null);
    }

    // ---------------------------------------------------------------------------------------
    // H. Languages

    private JsonObject appLangList(Http.Req r) {
        String selected = appLangOf(uid(r));
        JsonArray data = new JsonArray();
        for (JsonObject l : appLanguages) {
            data.add(language(l, s(l, "id").equals(selected)));
        }
        return ok("App languages", data);
    }

    private JsonObject setAppLang(Http.Req r) {
        String id = r.f("app_lang");
        if (find(appLanguages, id) == null) {
            return fail("Choose a language");
        }
        appLang.put(uid(r), id);
        return ok("App language saved", null);
    }

    private JsonObject newsLangList(Http.Req r) {
        Set<String> selected = new HashSet<>(Arrays.asList(newsLangsOf(uid(r)).split(",")));
        JsonArray data = new JsonArray();
        for (JsonObject l : newsLanguages) {
            data.add(language(l, selected.contains(s(l, "id"))));
        }
        return ok("News languages", data);
    }

    private JsonObject setNewsLang(Http.Req r) {
        List<String> ids = new ArrayList<>();
        for (String id : r.f("news_lang_list").split(",")) {
            if (find(newsLanguages, id.trim()) != null && !ids.contains(id.trim())) {
                ids.add(id.trim());
            }
        }
        newsLangs.put(uid(r), String.join(",", ids));
        return ok("News languages saved", null);
    }

    private JsonObject language(JsonObject l, boolean selected) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(l, "id"));
        o.addProperty("langcode", s(l, "langcode"));
        o.addProperty("title", s(l, "title"));
        o.addProperty("is_selected", selected ? "1" : "0");
        o.addProperty("colorcode", s(l, "colorcode"));
        return o;
    }

    private String appLangOf(String uid) {
        return appLang.getOrDefault(uid, s(seed, "default_app_lang"));
    }

    private String newsLangsOf(String uid) {
        return newsLangs.getOrDefault(uid, s(seed, "default_news_lang_list"));
    }

    // ---------------------------------------------------------------------------------------
    // I. Profile

    private JsonObject profile(Http.Req r) {
        User u = users.get(uid(r));
        if (u == null) {
            return fail("User not found");
        }
        return ok("Profile", profileData(u, base(r)));
    }

    private JsonObject updateProfile(Http.Req r) {
        User u = users.get(uid(r));
        if (u == null) {
            return fail("User not found");
        }
        if (r.form.containsKey("full_name")) {
            u.fullName = r.f("full_name").trim();
        }
        if (r.form.containsKey("gender")) {
            u.gender = r.f("gender");
        }
        if (r.form.containsKey("dob")) {
            u.dob = r.f("dob");
        }
        byte[] photo = r.files.get("profile_img_url");
        if (photo != null && photo.length > 0) {
            String type = r.fileTypes.get("profile_img_url");
            if (type == null || !type.startsWith("image/") || type.contains("*")) {
                type = photo.length > 1 && (photo[0] & 0xff) == 0xFF && (photo[1] & 0xff) == 0xD8 ? "image/jpeg" : "image/png";
            }
            String path = "/uploads/profile_" + u.id + "_" + (uploads.size() + 1) + (type.equals("image/jpeg") ? ".jpg" : ".png");
            uploads.put(path, photo);
            uploadTypes.put(path, type);
            u.photoPath = path;
        }
        return ok("Profile updated", profileData(u, base(r)));
    }

    private JsonObject profileData(User u, String base) {
        String avatar = avatar(u, base);
        JsonObject d = new JsonObject();
        d.addProperty("userid", u.id);
        d.addProperty("user_id", u.id);
        d.addProperty("full_name", u.fullName);
        d.addProperty("dob", u.dob);
        d.addProperty("mobile_no", u.mobile);
        d.addProperty("email", u.email);
        d.addProperty("gender", u.gender);
        d.add("password", JsonNull.INSTANCE);
        d.addProperty("status", "1");
        d.addProperty("token_no", u.token);
        d.addProperty("otp", u.otp);
        d.addProperty("news_lang_list", newsLangsOf(u.id));
        d.addProperty("app_lang", appLangOf(u.id));
        d.addProperty("fb_id", u.fbId);
        d.addProperty("g_id", u.gId);
        d.addProperty("reg_source", u.regSource);
        d.addProperty("image", avatar);
        d.addProperty("profile_img", avatar);
        d.addProperty("profile_img_url", avatar);
        d.add("expiretime", JsonNull.INSTANCE);
        return d;
    }

    /** Uploaded photo, else the social photo, else the server's placeholder avatar. */
    private String avatar(User u, String base) {
        if (u.photoPath != null) {
            return base + u.photoPath;
        }
        if (u.socialImage != null && !u.socialImage.isEmpty()) {
            return u.socialImage;
        }
        return img(base, "avatar");
    }

    // ---------------------------------------------------------------------------------------
    // J, K. Feedback and notifications

    private JsonObject feedback(Http.Req r) {
        if (r.f("message").trim().isEmpty()) {
            return fail("Please write your feedback");
        }
        Map<String, String> entry = new LinkedHashMap<>();
        for (String k : Arrays.asList("message", "page", "email", "phone")) {
            entry.put(k, r.f(k));
        }
        entry.put("user_id", uid(r));
        feedback.add(entry);
        return ok("Thank you for your feedback", null);
    }

    private JsonObject notification(Http.Req r) {
        String uid = uid(r);
        String base = base(r);
        List<JsonObject> list = notifications.computeIfAbsent(uid, k -> list(seed, "notifications"));
        JsonArray data = new JsonArray();
        int i = 0;
        for (JsonObject entry : list) {
            JsonObject n = find(posts, s(entry, "news_id"));
            if (n == null) {
                continue;
            }
            String w = s(n, "website_id");
            JsonObject ch = find(channels, w);
            JsonObject o = new JsonObject();
            o.addProperty("notifi_id", String.valueOf(++i));
            o.addProperty("news_id", s(n, "id"));
            o.addProperty("title", s(n, "title"));
            o.addProperty("channel", s(ch, "name"));
            o.addProperty("logo", img(base, "logo_" + w));
            o.addProperty("website_id", w);
            o.addProperty("website_name", s(ch, "name"));
            o.addProperty("image_url", img(base, "news_" + s(n, "id")));
            o.addProperty("rss_feed", s(ch, "rss_feed"));
            o.addProperty("language", s(ch, "language"));
            o.addProperty("date", s(entry, "date"));
            o.addProperty("user_id", uid);
            data.add(o);
        }
        return ok(data.size() == 0 ? "No notifications" : "Notifications", data);
    }

    private JsonObject notificationClear(Http.Req r) {
        notifications.put(uid(r), new ArrayList<>());
        return ok("Notifications cleared", null);
    }

    // ---------------------------------------------------------------------------------------
    // Search

    private JsonObject search(Http.Req r) {
        String q = r.f("keyword").trim().toLowerCase(Locale.ROOT);
        String base = base(r);
        JsonArray data = new JsonArray();
        if (!q.isEmpty()) {
            for (JsonObject c : channels) {
                if (s(c, "name").toLowerCase(Locale.ROOT).contains(q)) {
                    JsonObject o = searchRow(0);
                    o.addProperty("website_id", s(c, "id"));
                    o.addProperty("website_name", s(c, "name"));
                    o.addProperty("title", s(c, "name"));
                    o.addProperty("logo", img(base, "logo_" + s(c, "id")));
                    data.add(o);
                }
            }
            for (JsonObject n : posts) {
                if (s(n, "title").toLowerCase(Locale.ROOT).contains(q)) {
                    JsonObject o = searchRow(1);
                    String w = s(n, "website_id");
                    o.addProperty("news_id", s(n, "id"));
                    o.addProperty("title", s(n, "title"));
                    o.addProperty("description", s(n, "description"));
                    o.addProperty("pubDate", s(n, "pubDate"));
                    o.addProperty("image", img(base, "news_" + s(n, "id")));
                    o.addProperty("image_url", img(base, "news_" + s(n, "id")));
                    o.addProperty("website_id", w);
                    o.addProperty("website_name", s(find(channels, w), "name"));
                    o.addProperty("logo", img(base, "logo_" + w));
                    o.addProperty("link", s(n, "link"));
                    o.addProperty("topic_id", s(n, "topic_id"));
                    o.addProperty("topic", s(find(topics, s(n, "topic_id")), "title"));
                    o.addProperty("location_id", s(n, "location_id"));
                    o.addProperty("location", s(find(locations, s(n, "location_id")), "title"));
                    data.add(o);
                }
            }
            for (JsonObject t : topics) {
                if (s(t, "title").toLowerCase(Locale.ROOT).contains(q)) {
                    JsonObject o = searchRow(2);
                    o.addProperty("topic_id", s(t, "id"));
                    o.addProperty("topic", s(t, "title"));
                    o.addProperty("title", s(t, "title"));
                    o.addProperty("logo", img(base, "topic_" + s(t, "id")));
                    data.add(o);
                }
            }
            for (JsonObject l : locations) {
                if (s(l, "title").toLowerCase(Locale.ROOT).contains(q)) {
                    JsonObject o = searchRow(3);
                    o.addProperty("location_id", s(l, "id"));
                    o.addProperty("location", s(l, "title"));
                    o.addProperty("title", s(l, "title"));
                    o.addProperty("logo", img(base, "location_" + s(l, "id")));
                    data.add(o);
                }
            }
        }
        return ok(data.size() == 0 ? "No results found" : data.size() + " results", data);
    }

    private JsonObject searchRow(int kind) {
        JsonObject o = new JsonObject();
        for (String k : Arrays.asList("location_id", "topic_id", "website_id", "news_id", "title", "description",
                "image", "location", "topic", "website_name", "logo", "link", "image_url")) {
            o.add(k, JsonNull.INSTANCE);
        }
        o.addProperty("pubDate", "");
        o.addProperty("search", kind);
        return o;
    }

    // ---------------------------------------------------------------------------------------
    // L. Bottom-bar flag and covid feeds (their own shapes, no envelope)

    private JsonObject getNews() {
        JsonObject o = new JsonObject();
        o.addProperty("msg", "ok");
        o.addProperty("data", bottomBar);
        o.addProperty("st", 1);
        return o;
    }

    private JsonObject stateDistrictWise() {
        JsonObject out = new JsonObject();
        for (JsonObject st : list(seed, "covid")) {
            JsonObject districts = new JsonObject();
            for (JsonObject d : list(st, "districts")) {
                JsonObject o = new JsonObject();
                for (String k : Arrays.asList("active", "confirmed", "deceased", "recovered")) {
                    o.addProperty(k, d.get(k).getAsInt());
                }
                o.addProperty("notes", "");
                o.add("delta", d.get("delta").deepCopy());
                districts.add(s(d, "name"), o);
            }
            JsonObject state = new JsonObject();
            state.add("districtData", districts);
            state.addProperty("statecode", s(st, "statecode"));
            out.add(s(st, "state"), state);
        }
        return out;
    }

    /** data.json: per-state sums of the districts (all values strings) and a "TT" total row first. */
    private JsonObject covidData() {
        String updated = s(seed, "covid_updated");
        JsonArray rows = new JsonArray();
        int[] total = new int[7];
        List<JsonObject> stateRows = new ArrayList<>();
        for (JsonObject st : list(seed, "covid")) {
            int[] sum = new int[7];
            for (JsonObject d : list(st, "districts")) {
                JsonObject delta = d.getAsJsonObject("delta");
                sum[0] += d.get("active").getAsInt();
                sum[1] += d.get("confirmed").getAsInt();
                sum[2] += d.get("deceased").getAsInt();
                sum[3] += d.get("recovered").getAsInt();
                sum[4] += delta.get("confirmed").getAsInt();
                sum[5] += delta.get("deceased").getAsInt();
                sum[6] += delta.get("recovered").getAsInt();
            }
            for (int i = 0; i < 7; i++) {
                total[i] += sum[i];
            }
            stateRows.add(stateRow(s(st, "state"), s(st, "statecode"), sum, updated));
        }
        rows.add(stateRow("Total", "TT", total, updated));
        for (JsonObject row : stateRows) {
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("statewise", rows);
        return out;
    }

    private JsonObject stateRow(String state, String code, int[] v, String updated) {
        JsonObject o = new JsonObject();
        o.addProperty("active", String.valueOf(v[0]));
        o.addProperty("confirmed", String.valueOf(v[1]));
        o.addProperty("deaths", String.valueOf(v[2]));
        o.addProperty("deltaconfirmed", String.valueOf(v[4]));
        o.addProperty("deltadeaths", String.valueOf(v[5]));
        o.addProperty("deltarecovered", String.valueOf(v[6]));
        o.addProperty("lastupdatedtime", updated);
        o.addProperty("recovered", String.valueOf(v[3]));
        o.addProperty("state", state);
        o.addProperty("statecode", code);
        o.addProperty("statenotes", "");
        return o;
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    private User newUser() {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.token = "tok-" + u.id + "-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        users.put(u.id, u);
        userByToken.put(u.token, u.id);
        return u;
    }

    /** The caller: the user_id field when sent, else the user of the Authorization(s) token, else "". */
    private String uid(Http.Req r) {
        String id = r.f("user_id").trim();
        if (!id.isEmpty()) {
            return id;
        }
        for (String h : Arrays.asList("Authorization", "Authorizations")) {
            String token = r.header(h);
            if (token != null && userByToken.containsKey(token.trim())) {
                return userByToken.get(token.trim());
            }
        }
        return "";
    }

    /** Base URL for image links, from the request's Host header. */
    private String base(Http.Req r) {
        return "http://" + (r.host == null || r.host.isEmpty() ? "127.0.0.1:" + port() : r.host);
    }

    private static String img(String base, String name) {
        return base + "/images/" + name + ".png";
    }

    private static String mobileKey(String mobile) {
        String digits = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private static List<JsonObject> page(List<JsonObject> all, int offset) {
        if (offset < 0 || offset >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList(offset, Math.min(all.size(), offset + PAGE_SIZE));
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Set<String> set(Map<String, Set<String>> map, String userId) {
        return map.computeIfAbsent(userId == null ? "" : userId, k -> new LinkedHashSet<>());
    }

    private static JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject o : items) {
            if (s(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** A string member, or "" when the object or member is missing. */
    private static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        return o.get(key).getAsString();
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("Message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("Message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = NewsServer.class.getResourceAsStream("/newsserver/seed.json")) {
            if (in == null) {
                throw new IOException("/newsserver/seed.json is not on the classpath");
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }
}
