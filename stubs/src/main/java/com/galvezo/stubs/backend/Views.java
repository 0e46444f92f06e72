// Stand-in for the Galvezo backend's JSON views: builds the app's reply objects from State,
// as seen by one requester at one moment (hearts, follows, fixture status, media URLs).
package com.galvezo.stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.text.SimpleDateFormat;
import java.util.*;

import com.galvezo.stubs.backend.State.*;

/**
 * Each instance fixes one requester, which may be null, one clock and one timezone offset, and
 * every builder reads State through them. Event status, percentage and scores compare now with the
 * event's start and end, the hearted and follow flags use the requester, and hr adds tz seconds
 * before formatting in UTC. A text value that starts with "media/" gets base prefixed, and rewrite
 * applies this to every string inside seeded JSON. The builders nest: item embeds huddle, which
 * embeds one comment object for each comment in the given page. likesTree reads the requester's
 * likes directly, so it needs a non-null requester.
 */
class Views {
    static final String OWN_DEFAULT = "http://cdn.media-host.example/resource/mobile-app/common/default_profile.png";
    static final String OTHER_DEFAULT = "http://cdn.sportsapp.example/resource/mobile-app/common/default_profile.png";
    static final JsonNodeFactory F = JsonNodeFactory.instance;
    final State s; final User me; final String base; final int now, tz;

    Views(State s, User me, String base, int now, int tz) { this.s = s; this.me = me; this.base = base; this.now = now; this.tz = tz; }

    static ObjectNode obj() { return F.objectNode(); }
    static ArrayNode arr() { return F.arrayNode(); }

    String url(String rel) { return rel != null && rel.startsWith("media/") ? base + rel : rel; }

    JsonNode rewrite(JsonNode n) {
        if (n.isTextual()) return new TextNode(url(n.asText()));
        if (n.isObject()) { ObjectNode o = obj(); for (Iterator<Map.Entry<String, JsonNode>> it = n.fields(); it.hasNext(); ) { Map.Entry<String, JsonNode> e = it.next(); o.set(e.getKey(), rewrite(e.getValue())); } return o; }
        if (n.isArray()) { ArrayNode a = arr(); for (JsonNode c : n) a.add(rewrite(c)); return a; }
        return n;
    }

    String hr(int t, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.UK); f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date((t + (long) tz) * 1000L));
    }

    String image(User u) { return u.image == null ? OTHER_DEFAULT : url(u.image); }

    ObjectNode userRef(User u) { return obj().put("id", u.id).put("name", u.name).put("image", image(u)); }
    ObjectNode userData(User u) { return obj().put("name", u.name).put("image", image(u)); }

    ObjectNode stats(User u) {
        int followers = 0, following = 0, friends = 0, huddles = 0;
        for (Follow f : s.follows) {
            if (f.followee.equals(u.id)) { followers++; if (s.follows(u.id, f.follower)) friends++; }
            if (f.follower.equals(u.id)) following++;
        }
        for (Huddle h : s.huddles.values()) if (h.owner.equals(u.id)) huddles++;
        return obj().put("likes", u.likedAttractions.size() + u.likedEventgroups.size()).put("friends", friends).put("huddles", huddles)
                .put("is_followed_by", followers).put("is_following", following)
                .put("i_follow", me != null && s.follows(me.id, u.id) ? 1 : 0).put("follows_me", me != null && s.follows(u.id, me.id) ? 1 : 0);
    }

    ObjectNode profile(User u) {
        boolean own = me != null && me.id.equals(u.id);
        ObjectNode d = obj().put("name", own && u.name.isEmpty() ? "You" : u.name).put("bio", u.bio).put("email", own ? u.email : "")
                .put("has_password", u.hasPassword() ? 1 : 0).put("date_registered", u.registered)
                .put("image", u.image == null ? (own ? OWN_DEFAULT : OTHER_DEFAULT) : url(u.image));
        ObjectNode r = obj(); r.set("user_data", d); r.set("user_stats", stats(u)); return r;
    }

    ObjectNode followRow(User u, String uniqid) {
        ObjectNode o = obj().put("id", u.id).put("uniqid", uniqid).put("name", u.name).put("bio", u.bio).put("image", image(u));
        o.set("user_stats", stats(u)); return o;
    }

    String status(Event e) { return now < e.start ? "fixture" : now < e.end ? "playing" : "played"; }
    int percentage(Event e) { return now < e.start ? 0 : now >= e.end ? 100 : (int) ((now - e.start) * 100L / (e.end - e.start)); }
    String title(Event e) { return s.attractions.get(e.home).name + " v " + s.attractions.get(e.away).name; }

    JsonNode scores(Event e) { return now < e.start ? F.nullNode() : obj().put("home", e.score[0]).put("away", e.score[1]); }

    ObjectNode side(String id, boolean withId) {
        Attraction a = s.attractions.get(id); ObjectNode o = obj(); if (withId) o.put("id", a.id);
        return o.put("name", a.name).put("image", url(a.image));
    }

    // Event as in report tags (full = replay.EventID keys for social-update tags)
    ObjectNode event(Event e, boolean full) {
        ObjectNode o = obj().put("id", e.id);
        if (full) o.put("name", title(e)).put("inFuture", now < e.start).put("uniqid", "fx:" + e.id);
        o.put("status", status(e)).put("time_start", e.start).put("time_end", e.end).put("percentage_played", percentage(e));
        o.set("scores", scores(e));
        ObjectNode at = obj(); at.set("home", side(e.home, false)); at.set("away", side(e.away, false)); o.set("attractions", at);
        return o;
    }

    ObjectNode fixture(Event e) {
        ObjectNode o = obj().put("id", e.id).put("uniqid", "fx:" + e.id).put("title", title(e)).put("status", status(e)).put("inFuture", now < e.start)
                .put("time_start", e.start).put("time_end", e.end).put("time_start_hr", hr(e.start, "HH:mm")).put("time_end_hr", hr(e.end, "HH:mm"))
                .put("minutes_played", Math.min(90, percentage(e) * 105 / 100)).put("percentage_played", percentage(e));
        o.set("scores", scores(e));
        o.putArray("attractions").add(side(e.home, true)).add(side(e.away, true));
        ArrayNode gs = o.putArray("eventgroups");
        for (String id : e.groups) { Group g = s.groups.get(id); gs.addObject().put("id", g.id).put("name", g.name).put("image", url(g.image)).put("has_standings", g.standings); }
        return o;
    }

    ObjectNode comment(Comment c) {
        ObjectNode o = obj().put("id", c.id).put("uniqid", "c:" + c.id).put("user_id", c.user).put("message", c.text).put("in_reply_to", 0).put("date_posted", c.time);
        o.set("user_data", userData(s.users.get(c.user))); return o;
    }

    static List<Comment> newestFirst(List<Comment> cs) {
        List<Comment> l = new ArrayList<>(cs);
        l.sort((a, b) -> a.time != b.time ? Integer.compare(b.time, a.time) : Integer.compare(b.id, a.id));
        return l;
    }

    ObjectNode huddle(Huddle h, List<Comment> page) {
        User owner = s.users.get(h.owner);
        ObjectNode o = obj().put("id", h.id);
        if (!h.isReport()) o.put("type_id", 2).put("user_id", h.owner).put("is_public", 1);
        o.put("header_message", h.headerMessage).put("parent_huddle_id", 0).put("date_created", h.created).put("date_created_hr", hr(h.created, "dd MMM yyyy HH:mm"))
                .put("date_last_activity", h.lastActivity).put("date_last_activity_hr", hr(h.lastActivity, "dd MMM yyyy HH:mm"))
                .put("num_messages", h.comments.size()).put("num_hearts", h.hearts.size()).put("is_hearted", me != null && h.hearts.contains(me.id)).put("replays", h.replays);
        if (h.isReport()) o.set("user", userRef(owner)); else o.set("user_data", userData(owner));
        ArrayNode cs = o.putArray("comments"); for (Comment c : page) cs.add(comment(c));
        return o;
    }

    ObjectNode item(Huddle h, List<Comment> page) {
        ObjectNode o = obj();
        if (h.isReport()) {
            o.put("type", "replay-report").put("source", "replay-report-" + h.source).put("uniqid", "rep:" + h.id);
            ObjectNode r = o.putObject("report").put("title", h.title); r.set("user", userRef(s.users.get(h.owner)));
            ArrayNode ps = r.putArray("paragraphs");
            for (JsonNode p : h.body.get("paragraphs")) {
                ObjectNode q = (ObjectNode) rewrite(p); q.remove("event_ids");
                if (p.has("event_ids")) { ArrayNode evs = q.putObject("tags").putArray("events"); for (JsonNode id : p.get("event_ids")) evs.add(event(s.events.get(id.asText()), false)); }
                ps.add(q);
            }
        } else {
            o.put("type", "social-update").put("source", "socialupdate" + h.source).put("uniqid", "su:" + h.id);
            ObjectNode p = (ObjectNode) rewrite(h.body.get("payload")); p.put("user_id", h.owner); p.set("user_data", userData(s.users.get(h.owner)));
            o.set("payload", p);
            ObjectNode evs = o.putObject("tags").putObject("events"); for (String id : h.events) evs.set(id, event(s.events.get(id), true));
        }
        o.set("huddle", huddle(h, page));
        return o;
    }

    ObjectNode news(News n) {
        ObjectNode o = obj().put("type", n.type).put("source", n.source).put("source_name", n.sourceName).put("uniqid", "news:" + n.id).put("itemid", n.id)
                .put("externalid", "ext-" + n.id).put("typegroup", "news".equals(n.type) ? "news" : "social").put("datetime", n.time)
                .put("datetime_hr", hr(n.time, "dd MMM yyyy HH:mm")).put("imagelevel", 1).put("socialupdate_id", 0).put("huddle_id", 0).put("replays", n.replays);
        o.set("payload", rewrite(n.payload));
        return o;
    }

    ObjectNode newsItem(News n) {
        JsonNode p = n.payload;
        String title = p.has("title") ? p.get("title").asText() : p.has("text") ? p.get("text").asText() : p.path("caption").asText();
        String link = p.has("url") ? p.get("url").asText() : p.path("entities").path("urls").path(0).path("url").asText("");
        JsonNode img = p.path("image").isObject() ? p.get("image").get("url") : p.path("image");
        ObjectNode o = obj().put("itemid", n.id).put("externalid", "ext-" + n.id).put("type", n.type).put("typegroup", "news".equals(n.type) ? "news" : "social")
                .put("source", n.source).put("source_name", n.sourceName).put("datetime", n.time).put("imagelevel", 1).put("trending", false)
                .putNull("eventid").put("country", "gb").put("language", "en").put("thumbsup", 0).put("thumbsdown", 0);
        o.putObject("payload").put("title", title).put("url", link).put("content", n.content).put("image", img.isTextual() ? url(img.asText()) : null);
        return o;
    }

    ObjectNode alert(Alert a) {
        User from = a.sender == null ? null : s.users.get(a.sender);
        String[] msg = {"", "commented on your post", "also commented on a post you commented on", "hearted your post", "started following you"};
        ObjectNode o = obj().put("uniqid", "al:" + a.id).put("type_id", a.type).put("seen", a.seen)
                .put("title", from == null || from.name.isEmpty() ? "Someone" : from.name).put("message", a.type >= 1 && a.type <= 4 ? msg[a.type] : "")
                .put("image", from == null ? OTHER_DEFAULT : image(from)).put("date_generated", a.time)
                .put("link_to_user_id", a.type == 4 && from != null ? from.id : null);
        if (a.huddle == null) o.putNull("link_to_huddle_id"); else o.put("link_to_huddle_id", a.huddle);
        return o;
    }

    ObjectNode likeNode(String id, String name, int rank, boolean liked) {
        ObjectNode o = obj().put("id", id).put("name", name).put("rank", rank).put("liked", liked);
        o.putNull("children"); o.putNull("attractions"); return o;
    }

    ObjectNode treeNode(Group g) {
        ObjectNode o = likeNode(g.id, g.name, g.rank, me != null && me.likedEventgroups.contains(g.id));
        if (g.children != null) { ArrayNode a = o.putArray("children"); for (Group c : g.children) a.add(treeNode(c)); }
        else if (g.attractions != null) {
            ArrayNode a = o.putArray("attractions");
            for (Attraction t : g.attractions) a.add(likeNode(t.id, t.name, 0, me != null && me.likedAttractions.contains(t.id)));
        }
        return o;
    }

    ObjectNode likesTree() {
        ObjectNode r = obj(), l = r.putObject("likes");
        ArrayNode eg = l.putArray("eventgroups"), at = l.putArray("attractions");
        for (String id : me.likedEventgroups) { Group g = s.groups.get(id); eg.add(likeNode(g.id, g.name, g.rank, true)); }
        for (String id : me.likedAttractions) at.add(likeNode(id, s.attractions.get(id).name, 0, true));
        ArrayNode t = r.putArray("tree"); for (Group g : s.tree) t.add(treeNode(g));
        return r;
    }
}
