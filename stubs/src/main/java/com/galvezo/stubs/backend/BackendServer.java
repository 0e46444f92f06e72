// Stand-in for the Galvezo backend (https://api.sportsfeed.example/app-api/1.6/): a loopback HTTP
// server answering the app's endpoints from the in-memory State, plus the seed media files.
package com.galvezo.stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import java.util.function.IntUnaryOperator;
import java.util.function.Predicate;

import com.galvezo.stubs.backend.State.*;

public class BackendServer {
    static final String PREFIX = "/app-api/1.6/";
    interface Endpoint { JsonNode run(Req r); }
    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    private final HttpServer http;
    private final State state;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private int requests;

    class Req {
        final Map<String, List<String>> q = new HashMap<>();
        final byte[] body; final String contentType; User me; Views v; JsonNode adverts;
        Req(HttpExchange x, byte[] body) {
            this.body = body; contentType = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            parse(x.getRequestURI().getRawQuery());
            if (contentType.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.ISO_8859_1));
        }
        void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('='); String k = dec(i < 0 ? kv : kv.substring(0, i)), val = i < 0 ? "" : dec(kv.substring(i + 1));
                q.computeIfAbsent(k, z -> new ArrayList<>()).add(val);
            }
        }
        boolean has(String k) { return q.containsKey(k); }
        String p(String k) { List<String> l = q.get(k); return l == null ? "" : l.get(0); }
        List<String> list(String k) { List<String> l = q.get(k); return l == null ? Collections.<String>emptyList() : l; }
        int i(String k, int def) { try { return Integer.parseInt(p(k).trim()); } catch (NumberFormatException e) { return def; } }
        int limit() { int l = i("limit", 30); return l <= 0 ? 30 : Math.min(l, 100); }
        User me() { if (me == null) throw new Fail("Invalid session"); return me; }
        User user(String id) { User u = state.users.get(id); if (u == null) throw new Fail("Unknown user"); return u; }
        User target() { return p("user_id").isEmpty() ? me() : user(p("user_id")); }
        Huddle huddle(String k) { Huddle h = state.huddles.get(i(k, -1)); if (h == null) throw new Fail("Unknown item"); return h; }
    }

    static String dec(String s) { try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; } }
    static int now() { return (int) (System.currentTimeMillis() / 1000L); }

    private BackendServer(int port) throws IOException {
        state = new State(now());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        routes();
    }

    public static BackendServer start(int port) {
        try { BackendServer b = new BackendServer(port); b.http.start(); return b; }
        catch (IOException e) { throw new IllegalStateException("backend stand-in cannot bind port " + port, e); }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + PREFIX; }
    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Galvezo backend stand-in at " + b.baseUrl());
    }

    // ---- read access for tests ----
    public State.User userById(String id) { synchronized (state) { return state.users.get(id); } }
    public State.User userByEmail(String email) { synchronized (state) { return state.byEmail(email); } }
    public int heartCount(int huddleId) { synchronized (state) { return state.huddles.get(huddleId).hearts.size(); } }
    public boolean hearted(int huddleId, String userId) { synchronized (state) { return state.huddles.get(huddleId).hearts.contains(userId); } }
    public List<State.Comment> comments(int huddleId) { synchronized (state) { return new ArrayList<>(state.huddles.get(huddleId).comments); } }
    public int replays(int huddleOrParagraphId) {
        synchronized (state) { Huddle h = state.huddles.get(huddleOrParagraphId); return h != null ? h.replays : state.paragraphReplays.getOrDefault(huddleOrParagraphId, 0); }
    }
    public Set<String> likes(String userId) {
        synchronized (state) { User u = state.users.get(userId); Set<String> s = new LinkedHashSet<>(u.likedAttractions); s.addAll(u.likedEventgroups); return s; }
    }
    public List<String> following(String userId) { synchronized (state) { List<String> l = new ArrayList<>(); for (Follow f : state.follows) if (f.follower.equals(userId)) l.add(f.followee); return l; } }
    public List<String> followers(String userId) { synchronized (state) { List<String> l = new ArrayList<>(); for (Follow f : state.follows) if (f.followee.equals(userId)) l.add(f.follower); return l; } }
    public List<State.ContentReport> contentReports() { synchronized (state) { return new ArrayList<>(state.contentReports); } }
    public List<State.Alert> alerts(String userId) { synchronized (state) { return state.alertsOf(userId); } }

    // ---- HTTP ----
    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            byte[] body = readAll(x.getRequestBody());
            if (path.startsWith(PREFIX + "media/")) { media(x, path.substring(PREFIX.length() + 6)); return; }
            long t = System.nanoTime();
            ObjectNode env = Views.obj(); JsonNode resp = null; String error = null;
            synchronized (state) {
                env.put("uid", String.format("req-%06d", ++requests)).put("version", "1.6");
                try {
                    Endpoint e = path.startsWith(PREFIX) ? routes.get(path.substring(PREFIX.length())) : null;
                    if (e == null) throw new Fail("Unknown endpoint " + path);
                    Req q = request(x, body, path.substring(PREFIX.length()));
                    resp = e.run(q);
                    if (q.adverts != null) env.set("adverts", q.adverts);
                } catch (Fail f) { error = f.getMessage(); }
                catch (RuntimeException f) { error = "Server error: " + f; }
            }
            env.put("elapsed", String.format(Locale.ROOT, "%.3f", (System.nanoTime() - t) / 1e9)).put("status", error == null ? "ok" : "error").put("error", error);
            if (error == null && resp != null) env.set("response", resp);
            send(x, 200, "application/json; charset=utf-8", State.M.writeValueAsBytes(env));
        } catch (RuntimeException e) {
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally { x.close(); }
    }

    private Req request(HttpExchange x, byte[] body, String route) {
        Req r = new Req(x, body);
        if (!route.equals("auth/application") && !route.equals("auth/galvezo-login")) {
            String id = r.p("auth-galvezo-id");
            if (!id.isEmpty()) {
                User u = state.users.get(id);
                if (u == null || !u.tokens.contains(r.p("auth-galvezo-token"))) throw new Fail("Invalid session");
                r.me = u;
            }
        }
        String host = x.getRequestHeaders().getFirst("Host");
        r.v = new Views(state, r.me, "http://" + (host == null ? "127.0.0.1:" + port() : host) + PREFIX, now(), r.i("tz_offset", 0));
        return r;
    }

    private void media(HttpExchange x, String name) throws IOException {
        byte[] data = null; String type = "application/octet-stream";
        if (name.startsWith("avatar/")) {
            synchronized (state) { User u = state.users.get(name.substring(7).replace(".jpg", "")); if (u != null) data = u.avatar; }
            type = "image/jpeg";
        } else if (name.matches("[a-z0-9_-]+\\.(png|mp4)")) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) { if (in != null) data = readAll(in); }
            type = name.endsWith(".png") ? "image/png" : "video/mp4";
        }
        if (data == null) send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); else send(x, 200, type, data);
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.getResponseHeaders().set("Cache-Control", "no-store");
        x.sendResponseHeaders(code, b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream(); byte[] b = new byte[8192]; int n;
        while ((n = in.read(b)) > 0) o.write(b, 0, n);
        return o.toByteArray();
    }

    // ---- helpers ----
    static <T> List<T> page(List<T> all, Function<T, String> uid, String cursor, int limit) {
        int from = 0;
        if (!cursor.isEmpty()) {
            from = -1;
            for (int i = 0; i < all.size(); i++) if (uid.apply(all.get(i)).equals(cursor)) { from = i + 1; break; }
            if (from < 0) return Collections.emptyList();
        }
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    static String uid(Object o) {
        if (o instanceof Huddle) return (((Huddle) o).isReport() ? "rep:" : "su:") + ((Huddle) o).id;
        if (o instanceof News) return "news:" + ((News) o).id;
        return "fx:" + ((Event) o).id;
    }

    static int time(Object o) { return o instanceof Huddle ? ((Huddle) o).created : ((News) o).time; }

    static void newestFirst(List<?> l) {
        l.sort((a, b) -> time(a) != time(b) ? Integer.compare(time(b), time(a)) : uid(b).compareTo(uid(a)));
    }

    private ArrayNode feed(Req r, List<Object> rows) {
        List<Object> pg = page(rows, BackendServer::uid, r.p("older_than"), r.limit());
        int end = rows.indexOf(pg.isEmpty() ? null : pg.get(pg.size() - 1));
        if (end >= 0 && rows.get(end) instanceof Event && end + 1 < rows.size()) { pg = new ArrayList<>(pg); pg.add(rows.get(end + 1)); }
        ArrayNode a = Views.arr();
        for (Object o : pg) {
            if (o instanceof Huddle) a.add(r.v.item((Huddle) o, Collections.<Comment>emptyList()));
            else if (o instanceof News) a.add(r.v.news((News) o));
            else a.add(r.v.fixture((Event) o).put("type", "fixture").put("source", "fixture"));
        }
        return a;
    }

    private List<Object> huddles(Predicate<Huddle> f) {
        List<Object> l = new ArrayList<>(); for (Huddle h : state.huddles.values()) if (f.test(h)) l.add(h);
        newestFirst(l); return l;
    }

    private boolean eventLiked(Event e, User u, Set<String> groups) { return e != null && (state.eventOfTeams(e, u) || state.eventOfGroups(e, groups)); }

    private ArrayNode fixtures(Req r, Predicate<Event> f) {
        List<Event> all = new ArrayList<>(); for (Event e : state.events.values()) if (f.test(e)) all.add(e);
        Comparator<Event> key = (a, b) -> a.start != b.start ? Integer.compare(a.start, b.start) : ("fx:" + a.id).compareTo("fx:" + b.id);
        all.sort(key);
        // Pages hold whole days of the caller's tz_offset: the first from yesterday on,
        // older_than the days before the cursor fixture's day (newest first), newer_than the days after it.
        String newer = r.p("newer_than"), older = r.p("older_than"), c = newer.isEmpty() ? older : newer;
        Event cur = c.startsWith("fx:") ? state.events.get(c.substring(3)) : null;
        int tz = r.i("tz_offset", 0);
        IntUnaryOperator day = t -> Math.floorDiv(t + tz, 86400);
        int from = cur == null ? day.applyAsInt(r.v.now) - 1 : day.applyAsInt(cur.start);
        boolean back = cur != null && newer.isEmpty();
        if (back) Collections.reverse(all);
        List<Event> out = new ArrayList<>();
        if (!c.isEmpty() && cur == null) all.clear();
        for (Event e : all) {
            int d = day.applyAsInt(e.start);
            if (cur == null ? d < from : back ? d >= from : d <= from) continue;
            if (out.size() >= (cur == null ? 30 : 20) && d != day.applyAsInt(out.get(out.size() - 1).start)) break;
            out.add(e);
        }
        ArrayNode a = Views.arr(); for (Event e : out) a.add(r.v.fixture(e));
        return a;
    }

    private ArrayNode followList(Req r, boolean following) {
        User u = r.target(); List<Follow> l = new ArrayList<>();
        for (Follow f : state.follows) if ((following ? f.follower : f.followee).equals(u.id)) l.add(f);
        Collections.reverse(l);
        l.sort((a, b) -> Integer.compare(b.time, a.time));
        ArrayNode a = Views.arr();
        for (Follow f : page(l, f -> "fol:" + f.follower + ":" + f.followee, r.p("older_than"), r.limit()))
            a.add(r.v.followRow(state.users.get(following ? f.followee : f.follower), "fol:" + f.follower + ":" + f.followee));
        return a;
    }

    private void notifyHuddle(Huddle h, User actor, int type) {
        if (!h.owner.equals(actor.id)) state.alert(h.owner, type, actor.id, h.id, now());
    }

    // ---- endpoints ----
    private void routes() {
        routes.put("auth/application", r -> {
            User u = state.newUser(now());
            return Views.obj().put("user_id", u.id).put("token", u.tokens.iterator().next());
        });
        routes.put("auth/galvezo-login", r -> {
            User u = state.byEmail(r.p("auth-galvezo-username").trim());
            if (u == null || !u.hasPassword() || !u.passwordHash.equals(State.hash(u.id, r.p("auth-galvezo-password")))) throw new Fail("Wrong e-mail or password");
            String tok = state.hex(16); u.tokens.add(tok);
            return Views.obj().put("user_id", u.id).put("token", tok);
        });
        routes.put("auth/galvezo-register", r -> {
            User u = r.me();
            if (r.contentType.startsWith("multipart/")) {
                byte[] img = part(r.body, r.contentType, "user-image");
                if (img == null || img.length == 0) throw new Fail("No image received");
                u.avatar = img; u.image = "media/avatar/" + u.id + ".jpg?v=" + (++u.avatarVersion);
                return null;
            }
            String email = r.p("email").trim(), pw = r.p("password");
            if (!email.isEmpty()) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid e-mail address");
                User o = state.byEmail(email); if (o != null && o != u) throw new Fail("This e-mail address is already registered");
            }
            if (!pw.isEmpty() && pw.length() < 8) throw new Fail("The password must be at least 8 characters");
            if (r.has("first-name")) u.name = r.p("first-name");
            if (r.has("bio")) u.bio = r.p("bio");
            if (!email.isEmpty()) u.email = email;
            if (!pw.isEmpty()) u.passwordHash = State.hash(u.id, pw);
            return null;
        });
        routes.put("user/profile", r -> r.v.profile(r.target()));
        routes.put("user/follow-user", r -> {
            User me = r.me(), t = r.user(r.p("user_id"));
            if (me == t) throw new Fail("You cannot follow yourself");
            if (state.follow(me.id, t.id, now())) state.alert(t.id, 4, me.id, null, now());
            return r.v.stats(t);
        });
        routes.put("user/unfollow-user", r -> {
            User me = r.me(), t = r.user(r.p("user_id"));
            state.follows.remove(state.findFollow(me.id, t.id));
            return r.v.stats(t);
        });
        routes.put("user/users-you-follow", r -> Views.obj().set("users", followList(r, true)));
        routes.put("user/users-following-you", r -> Views.obj().set("users", followList(r, false)));
        routes.put("eventgroup/get-tree", r -> { r.me(); return r.v.likesTree(); });
        routes.put("user/set-likes", r -> { state.setLikes(r.me(), r.list("add[]"), r.list("add-eventgroups[]"), r.list("delete[]"), r.list("delete-eventgroups[]")); return null; });
        routes.put("user/report", r -> {
            ContentReport c = new ContentReport(); c.reporter = r.me().id; c.time = now();
            if (!r.p("huddle_id").isEmpty()) { c.kind = 1; c.target = String.valueOf(r.huddle("huddle_id").id); }
            else if (!r.p("itemId").isEmpty()) { c.kind = 2; if (!state.news.containsKey(r.i("itemId", -1))) throw new Fail("Unknown item"); c.target = r.p("itemId"); }
            else if (!r.p("huddle_message_id").isEmpty()) { c.kind = 3; if (!state.comments.containsKey(r.i("huddle_message_id", -1))) throw new Fail("Unknown comment"); c.target = r.p("huddle_message_id"); }
            else throw new Fail("Nothing to report");
            state.contentReports.add(c); return null;
        });
        routes.put("socialupdate/huddle-heart", r -> {
            User me = r.me(); Huddle h = r.huddle("id");
            if (h.hearts.add(me.id)) notifyHuddle(h, me, 3);
            return null;
        });
        routes.put("socialupdate/huddle-unheart", r -> { r.huddle("id").hearts.remove(r.me().id); return null; });
        routes.put("socialupdate/huddle-view", r -> {
            Huddle h = r.huddle("huddle_id");
            return r.v.item(h, page(Views.newestFirst(h.comments), c -> "c:" + c.id, r.p("older_than"), r.limit()));
        });
        routes.put("socialupdate/huddle-comment", r -> {
            User me = r.me(); Huddle h = r.huddle("huddle_id");
            if (r.p("text").isEmpty()) throw new Fail("Please write a comment first");
            Set<String> earlier = new LinkedHashSet<>(); for (Comment c : h.comments) earlier.add(c.user);
            Comment c = state.comment(h, me.id, r.p("text"), now());
            notifyHuddle(h, me, 1);
            for (String u : earlier) if (!u.equals(me.id) && !u.equals(h.owner)) state.alert(u, 2, me.id, h.id, now());
            return Views.obj().set("inserted", r.v.comment(c));
        });
        routes.put("notifications/unseen", r -> {
            ArrayNode a = Views.arr();
            for (Alert al : state.alertsOf(r.me().id)) if (al.seen == 0 && a.size() < r.limit()) a.add(r.v.alert(al));
            return a;
        });
        routes.put("notifications/all", r -> {
            ArrayNode a = Views.arr();
            for (Alert al : page(state.alertsOf(r.me().id), al -> "al:" + al.id, r.p("older_than"), r.limit())) a.add(r.v.alert(al));
            return a;
        });
        routes.put("notifications/mark-seen", r -> {
            boolean on = r.p("older_than").isEmpty();
            for (Alert al : state.alertsOf(r.me().id)) { if (("al:" + al.id).equals(r.p("older_than"))) on = true; if (on) al.seen = 1; }
            return null;
        });
        routes.put("news/recommended", r -> {
            User me = r.me(); Set<String> gs = state.expandedGroups(me); List<Object> l = new ArrayList<>();
            for (News n : state.news.values()) {
                boolean ok = n.tags.isEmpty();
                for (String t : n.tags) ok |= me.likedAttractions.contains(t) || gs.contains(t) || eventLiked(state.events.get(t), me, gs);
                if (ok) l.add(n);
            }
            newestFirst(l); return feed(r, l);
        });
        routes.put("news/all", r -> { List<Object> l = new ArrayList<>(state.news.values()); newestFirst(l); return feed(r, l); });
        routes.put("news/get-item", r -> {
            News n = state.news.get(r.i("itemid", -1)); if (n == null) throw new Fail("Unknown news item");
            return r.v.newsItem(n);
        });
        routes.put("news/replay-increment", r -> {
            int id = r.i("id", -1); Huddle h = state.huddles.get(id);
            if (h == null && state.paragraphHuddle.containsKey(id)) { state.paragraphReplays.merge(id, 1, Integer::sum); h = state.huddles.get(state.paragraphHuddle.get(id)); }
            if (h == null) throw new Fail("Unknown item");
            h.replays++;
            return Views.obj().put("count", state.paragraphReplays.getOrDefault(id, h.replays));
        });
        routes.put("reports/featured", r -> {
            List<Object> l = huddles(h -> h.isReport() && h.featured);
            Event fx = state.featuredFixture == null ? null : state.events.get(state.featuredFixture);
            if (fx != null && l.size() > 2) l.add(2, fx);
            return feed(r, l);
        });
        routes.put("reports/my-feed", r -> {
            User me = r.me(); Set<String> gs = state.expandedGroups(me);
            if (r.p("older_than").isEmpty()) r.adverts = state.adverts;
            return feed(r, huddles(h -> {
                if (h.owner.equals(me.id) || state.follows(me.id, h.owner)) return true;
                for (String e : h.events) if (eventLiked(state.events.get(e), me, gs)) return true;
                return false;
            }));
        });
        routes.put("reports/user-profile", r -> { User u = r.target(); return feed(r, huddles(h -> h.owner.equals(u.id))); });
        routes.put("reports/per-event", r -> { String e = r.p("event_id"); return feed(r, huddles(h -> h.events.contains(e))); });
        routes.put("reports/single-item", r -> r.v.item(r.huddle("huddle_id"), Collections.<Comment>emptyList()));
        routes.put("events/fixtures-and-results", r -> fixtures(r, e -> true));
        routes.put("events/my-eventgroups-fixtures-and-results", r -> { Set<String> gs = state.expandedGroups(r.me()); return fixtures(r, e -> state.eventOfGroups(e, gs)); });
        routes.put("events/my-fixtures-and-results", r -> { User me = r.me(); return fixtures(r, e -> state.eventOfTeams(e, me)); });
        routes.put("events/watch-my-next-fixtures", r -> {
            User me = r.me(); Set<String> gs = state.expandedGroups(me); List<Event> l = new ArrayList<>();
            for (Event e : state.events.values()) if (eventLiked(e, me, gs) && !"played".equals(r.v.status(e))) l.add(e);
            l.sort((a, b) -> a.start != b.start ? Integer.compare(a.start, b.start) : a.id.compareTo(b.id));
            ArrayNode a = Views.arr(); for (Event e : l.subList(0, Math.min(10, l.size()))) a.add(r.v.fixture(e));
            return a;
        });
        routes.put("events/eventgroup-standings", r -> {
            Group g = state.groups.get(r.p("eventgroup_id")); JsonNode st = g == null ? null : state.standings.get(g.id);
            if (st == null || !g.standings) throw new Fail("No standings for this competition");
            ObjectNode o = (ObjectNode) r.v.rewrite(st); o.put("image", r.v.url(g.image)); return o;
        });
    }

    static byte[] part(byte[] body, String contentType, String name) {
        int bi = contentType.indexOf("boundary="); if (bi < 0) return null;
        String boundary = contentType.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String p : s.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = p.indexOf("\r\n\r\n");
            if (h < 0 || !p.substring(0, h).contains("name=\"" + name + "\"")) continue;
            String data = p.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
