// Stand-in for the Galvezo backend's data store: users, follows, likes, catalogue, content, hearts,
// comments, alerts and content reports, held in memory and seeded from /backend/seed.json.
package com.galvezo.stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;

/**
 * The constructor reads the seed once and fills the collections in a dependent order: catalogue
 * groups and attractions before likes, because setLikes keeps only ids found there, and report and
 * social huddles before comments, because comment looks each huddle up. Seeded times are offsets
 * added to the construction time; an event without "rel" starts at now minus now mod 86400, plus
 * its day count and its "hm" hours and minutes, and every event ends 6300 seconds after its start.
 * Setting nextComment and nextAlert to each seeded id before the call leaves them one past the
 * last seeded id. New user ids and tokens are random hex strings from SecureRandom.
 */
public class State {
    public static class User {
        public String id, name = "", bio = "", email = "", passwordHash, image;
        public int registered, avatarVersion;
        public byte[] avatar;
        public final Set<String> tokens = new LinkedHashSet<>();
        public final Set<String> likedAttractions = new LinkedHashSet<>(), likedEventgroups = new LinkedHashSet<>();
        public boolean hasPassword() { return passwordHash != null; }
    }
    public static class Follow { public String follower, followee; public int time; }
    public static class Attraction { public String id, name, image; }
    public static class Group {
        public String id, name, image; public int rank; public boolean standings;
        public List<Group> children; public List<Attraction> attractions;
    }
    public static class Event { public String id, home, away; public int start, end; public List<String> groups = new ArrayList<>(); public int[] score; }
    public static class Huddle {
        public int id, created, lastActivity, replays; public String owner, kind, source, title = "", headerMessage = "";
        public boolean featured; public JsonNode body;
        public final Set<String> hearts = new LinkedHashSet<>(), events = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        public boolean isReport() { return "report".equals(kind); }
    }
    public static class Comment { public int id, huddle, time; public String user, text; }
    public static class News { public int id, time, replays; public String type, source, sourceName, content; public List<String> tags = new ArrayList<>(); public ObjectNode payload; }
    public static class Alert { public int id, type, seen, time; public String user, sender; public Integer huddle; }
    public static class ContentReport { public String reporter, target; public int kind, time; }

    static final ObjectMapper M = new ObjectMapper();
    final SecureRandom rnd = new SecureRandom();
    final int t0;
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Follow> follows = new ArrayList<>();
    final List<Group> tree = new ArrayList<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Attraction> attractions = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final Map<Integer, Huddle> huddles = new TreeMap<>();
    final Map<Integer, Integer> paragraphHuddle = new HashMap<>(), paragraphReplays = new HashMap<>();
    final Map<Integer, News> news = new TreeMap<>();
    final Map<Integer, Comment> comments = new HashMap<>();
    final List<Alert> alerts = new ArrayList<>();
    final List<ContentReport> contentReports = new ArrayList<>();
    final Map<String, JsonNode> standings = new HashMap<>();
    String featuredFixture;
    JsonNode adverts;
    int nextComment = 1, nextAlert = 1;

    State(int now) {
        t0 = now;
        JsonNode s;
        try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) { s = M.readTree(in); }
        catch (Exception e) { throw new IllegalStateException("seed.json", e); }
        for (JsonNode n : s.get("catalogue")) tree.add(group(n, 1));
        for (Iterator<Map.Entry<String, JsonNode>> it = s.get("standings").fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next(); standings.put(e.getKey(), e.getValue());
        }
        int midnight = now - Math.floorMod(now, 86400);
        for (JsonNode n : s.get("events")) {
            Event e = new Event(); e.id = n.get("id").asText(); e.home = n.get("home").asText(); e.away = n.get("away").asText();
            if (n.has("rel")) e.start = now + n.get("rel").asInt();
            else { String[] hm = n.get("hm").asText().split(":"); e.start = midnight + n.get("day").asInt() * 86400 + Integer.parseInt(hm[0]) * 3600 + Integer.parseInt(hm[1]) * 60; }
            e.end = e.start + 6300;
            for (JsonNode g : n.get("groups")) e.groups.add(g.asText());
            e.score = new int[]{n.get("score").get(0).asInt(), n.get("score").get(1).asInt()};
            events.put(e.id, e);
        }
        featuredFixture = s.path("featured_fixture").asText(null);
        adverts = s.get("adverts");
        for (JsonNode n : s.get("users")) {
            User u = new User(); u.id = n.get("id").asText(); u.name = n.get("name").asText(); u.bio = n.get("bio").asText();
            u.email = n.get("email").asText(); u.image = n.get("image").isNull() ? null : n.get("image").asText(); u.registered = now + n.get("t").asInt();
            if (!n.get("password").isNull()) u.passwordHash = hash(u.id, n.get("password").asText());
            users.put(u.id, u);
        }
        for (JsonNode n : s.get("follows")) follow(n.get(0).asText(), n.get(1).asText(), now + n.get(2).asInt());
        for (Iterator<Map.Entry<String, JsonNode>> it = s.get("likes").fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            List<String> ids = new ArrayList<>(); for (JsonNode v : e.getValue()) ids.add(v.asText());
            setLikes(users.get(e.getKey()), ids, ids, Collections.<String>emptyList(), Collections.<String>emptyList());
        }
        for (JsonNode n : s.get("reports")) {
            Huddle h = huddle(n, "report"); h.featured = n.get("featured").asBoolean(); h.title = n.get("title").asText(); h.headerMessage = h.title;
            for (JsonNode p : n.get("paragraphs")) {
                paragraphHuddle.put(p.get("id").asInt(), h.id);
                for (JsonNode ev : p.path("event_ids")) h.events.add(ev.asText());
            }
        }
        for (JsonNode n : s.get("social")) {
            Huddle h = huddle(n, "social"); h.headerMessage = n.get("header_message").asText();
            for (JsonNode ev : n.get("event_ids")) h.events.add(ev.asText());
        }
        for (JsonNode n : s.get("news")) {
            News w = new News(); w.id = n.get("id").asInt(); w.type = n.get("type").asText(); w.source = n.get("source").asText();
            w.sourceName = n.get("source_name").asText(); w.time = now + n.get("t").asInt(); w.payload = (ObjectNode) n.get("payload");
            w.content = n.get("content").asText(); for (JsonNode t : n.get("tags")) w.tags.add(t.asText());
            news.put(w.id, w);
        }
        for (JsonNode n : s.get("comments")) {
            nextComment = n.get("id").asInt();
            comment(huddles.get(n.get("huddle").asInt()), n.get("user").asText(), n.get("text").asText(), now + n.get("t").asInt());
        }
        for (JsonNode n : s.get("alerts")) {
            nextAlert = n.get("id").asInt();
            Alert a = alert(n.get("user").asText(), n.get("type").asInt(), n.get("sender").asText(),
                    n.get("huddle").isNull() ? null : n.get("huddle").asInt(), now + n.get("t").asInt());
            a.seen = n.get("seen").asInt();
        }
    }

    private Group group(JsonNode n, int rank) {
        Group g = new Group(); g.id = n.get("id").asText(); g.name = n.get("name").asText(); g.image = n.get("image").asText();
        g.rank = rank; g.standings = n.path("standings").asBoolean(false);
        groups.put(g.id, g);
        if (n.has("children")) { g.children = new ArrayList<>(); for (JsonNode c : n.get("children")) g.children.add(group(c, rank + 1)); }
        if (n.has("attractions")) {
            g.attractions = new ArrayList<>();
            for (JsonNode c : n.get("attractions")) {
                Attraction a = new Attraction(); a.id = c.get("id").asText(); a.name = c.get("name").asText(); a.image = c.get("image").asText();
                g.attractions.add(a); attractions.put(a.id, a);
            }
        }
        return g;
    }

    private Huddle huddle(JsonNode n, String kind) {
        Huddle h = new Huddle(); h.id = n.get("id").asInt(); h.kind = kind; h.owner = n.get("user").asText(); h.source = n.get("source").asText();
        h.created = h.lastActivity = t0 + n.get("t").asInt(); h.body = n; h.replays = n.path("replays").asInt();
        for (JsonNode u : n.path("hearts")) h.hearts.add(u.asText());
        huddles.put(h.id, h);
        return h;
    }

    static String hash(String salt, String pw) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + pw).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder(); for (byte x : d) b.append(String.format("%02x", x)); return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    String hex(int bytes) { byte[] b = new byte[bytes]; rnd.nextBytes(b); StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }

    User newUser(int now) {
        User u = new User(); do u.id = hex(12); while (users.containsKey(u.id));
        u.registered = now; u.tokens.add(hex(16)); users.put(u.id, u); return u;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (!u.email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    Follow findFollow(String a, String b) { for (Follow f : follows) if (f.follower.equals(a) && f.followee.equals(b)) return f; return null; }
    boolean follows(String a, String b) { return a != null && findFollow(a, b) != null; }

    boolean follow(String a, String b, int now) {
        if (findFollow(a, b) != null) return false;
        Follow f = new Follow(); f.follower = a; f.followee = b; f.time = now; follows.add(f); return true;
    }

    void setLikes(User u, List<String> add, List<String> addGroups, List<String> del, List<String> delGroups) {
        for (String id : add) if (attractions.containsKey(id)) u.likedAttractions.add(id);
        for (String id : addGroups) if (groups.containsKey(id)) u.likedEventgroups.add(id);
        u.likedAttractions.removeAll(del); u.likedEventgroups.removeAll(delGroups);
    }

    Set<String> expandedGroups(User u) {
        Set<String> out = new HashSet<>(); Deque<Group> todo = new ArrayDeque<>();
        if (u != null) for (String id : u.likedEventgroups) if (groups.containsKey(id)) todo.add(groups.get(id));
        while (!todo.isEmpty()) { Group g = todo.pop(); if (out.add(g.id) && g.children != null) todo.addAll(g.children); }
        return out;
    }

    boolean eventOfGroups(Event e, Set<String> gs) { for (String g : e.groups) if (gs.contains(g)) return true; return false; }
    boolean eventOfTeams(Event e, User u) { return u != null && (u.likedAttractions.contains(e.home) || u.likedAttractions.contains(e.away)); }

    Comment comment(Huddle h, String user, String text, int now) {
        Comment c = new Comment(); c.id = nextComment++; c.huddle = h.id; c.user = user; c.text = text; c.time = now;
        h.comments.add(c); h.lastActivity = Math.max(h.lastActivity, now); comments.put(c.id, c); return c;
    }

    Alert alert(String user, int type, String sender, Integer huddle, int now) {
        Alert a = new Alert(); a.id = nextAlert++; a.user = user; a.type = type; a.sender = sender; a.huddle = huddle; a.time = now;
        alerts.add(a); return a;
    }

    List<Alert> alertsOf(String user) {
        List<Alert> out = new ArrayList<>();
        for (Alert a : alerts) if (a.user.equals(user)) out.add(a);
        out.sort((x, y) -> x.time != y.time ? Integer.compare(y.time, x.time) : Integer.compare(y.id, x.id));
        return out;
    }
}
