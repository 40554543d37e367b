// Stand-in for the Reddit service behind the client library stand-in (no network): the app reaches it only through net.zenvora.jraw.
package net.zenvora.jraw.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.ToDoubleFunction;
import net.zenvora.jraw.legacy.ApiException;
import net.zenvora.jraw.legacy.http.NetworkException;
import net.zenvora.jraw.legacy.http.oauth.OAuthException;
import net.zenvora.jraw.legacy.models.Account;
import net.zenvora.jraw.legacy.models.Comment;
import net.zenvora.jraw.legacy.models.CommentMessage;
import net.zenvora.jraw.legacy.models.PrivateMessage;
import net.zenvora.jraw.legacy.models.Submission;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.legacy.models.Thing;

/**
 * A small Reddit held in memory for the life of the process, seeded from {@value #DATA_FILE} on
 * the class path (seed times are given as hours before start). Every answer is computed from that
 * state for the viewing user (null when no user is signed in), as Reddit-shaped data nodes.
 *
 * <p>Sign-in: there is no login page. The authorization URL is already the final redirect,
 * {@code <redirect URL>?state=<state>&code=signin.<user>}, for the data file's "sign_in_user";
 * a code {@code signin.<name>} signs in any seeded user, and any other code is refused. Access
 * tokens are random and live with the process; a refresh token is {@code refresh.<name>}, so a
 * stored one signs the same user in again, also after a restart.
 */
public final class LocalReddit {
    public static final String DATA_FILE = "/reddit-standin-data.json";
    public static final String CODE_PREFIX = "signin.";
    public static final String REFRESH_PREFIX = "refresh.";
    private static final String[] USER_LISTS = {"subscriptions", "friends", "upvoted", "downvoted", "saved", "hidden", "unread"};
    private static LocalReddit instance;

    private final ObjectMapper mapper = new ObjectMapper();
    private final long startedAt = now();
    private final String signInUser;
    private final Map<String, ObjectNode> subreddits = new LinkedHashMap<>();
    private final Map<String, ObjectNode> users = new LinkedHashMap<>();
    private final Map<String, ObjectNode> posts = new LinkedHashMap<>();
    private final Map<String, ObjectNode> comments = new LinkedHashMap<>();
    private final Map<String, ObjectNode> messages = new LinkedHashMap<>();
    /** "user/list" to the names in that list: subscriptions (lower-case subreddit names), friends, and fullnames for the rest. */
    private final Map<String, Set<String>> lists = new HashMap<>();
    /** Access token to user name ("" for an app-only token). */
    private final Map<String, String> accessTokens = new HashMap<>();
    private int created;

    /** One page of {kind, data} things and the fullname to continue after (null on the last page). */
    public static final class Page {
        public final List<JsonNode> things;
        public final String after;

        Page(List<JsonNode> things, String after) {
            this.things = things;
            this.after = after;
        }
    }

    public static synchronized LocalReddit get() {
        if (instance == null) instance = new LocalReddit();
        return instance;
    }

    private LocalReddit() {
        JsonNode seed;
        try (InputStream in = LocalReddit.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) throw new IOException("not on the class path");
            seed = mapper.readTree(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
        signInUser = seed.path("sign_in_user").asText();
        for (JsonNode s : seed.path("subreddits")) subreddits.put(lower(s.get("name").asText()), stamp(s));
        for (JsonNode u : seed.path("users")) {
            String name = u.get("name").asText();
            users.put(lower(name), stamp(u));
            for (String list : USER_LISTS) {
                for (JsonNode v : u.path(list)) list(name, list).add(list.equals("subscriptions") ? lower(v.asText()) : v.asText());
            }
        }
        for (JsonNode p : seed.path("posts")) posts.put(p.get("id").asText(), stamp(p));
        for (JsonNode c : seed.path("comments")) comments.put(c.get("id").asText(), stamp(c));
        for (JsonNode m : seed.path("messages")) messages.put(m.get("id").asText(), stamp(m));
    }

    private ObjectNode stamp(JsonNode seed) {
        ObjectNode copy = seed.deepCopy();
        copy.put("created_utc", startedAt - seed.path("hours_ago").asLong() * 3600);
        return copy;
    }

    // ---- reading ----

    /** Posts of a subreddit, or of the front page (subreddit null): the viewer's subscriptions, else the default subreddits. */
    public synchronized Page posts(String subreddit, String viewer, String sort, String period, String after, int limit) {
        Set<String> subs = new LinkedHashSet<>();
        if (subreddit != null) {
            if (!subreddits.containsKey(lower(subreddit))) throw new NetworkException(404, "no subreddit " + subreddit);
            subs.add(lower(subreddit));
        } else if (viewer != null && !list(viewer, "subscriptions").isEmpty()) {
            subs.addAll(list(viewer, "subscriptions"));
        } else {
            for (ObjectNode s : subreddits.values()) if (s.path("default").asBoolean()) subs.add(lower(s.get("name").asText()));
        }
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode p : posts.values()) {
            String name = "t3_" + p.get("id").asText();
            if (subs.contains(lower(p.get("subreddit").asText())) && !has(viewer, "hidden", name)) found.add(wrap("t3", post(p, viewer)));
        }
        return page(sort(found, sort, period), after, limit);
    }

    /** The viewer's subscribed subreddits (where = "subscriber"), by name. */
    public synchronized Page mySubreddits(String where, String viewer, String after, int limit) {
        String me = requireUser(viewer);
        List<ObjectNode> found = new ArrayList<>();
        // Only where = "subscriber" is served; any other value gives an empty page rather than an
        // error, unlike Reddit, which also lists the subreddits where the user is a contributor or
        // moderator.
        if (where.equals("subscriber")) {
            for (ObjectNode s : subreddits.values()) {
                if (list(me, "subscriptions").contains(lower(s.get("name").asText()))) found.add(wrap("t5", subreddit(s, me)));
            }
        }
        found.sort(Comparator.comparing(w -> lower(w.get("data").get("display_name").asText())));
        return page(found, after, limit);
    }

    /** Subreddits whose name holds the query, then those whose title or description does; larger first. */
    public synchronized Page searchSubreddits(String query, String viewer, String after, int limit) {
        String q = lower(query == null ? "" : query.trim());
        List<ObjectNode> byName = new ArrayList<>(), byText = new ArrayList<>();
        for (ObjectNode s : subreddits.values()) {
            if (q.isEmpty()) break;
            ObjectNode d = subreddit(s, viewer);
            if (lower(d.get("display_name").asText()).contains(q)) byName.add(wrap("t5", d));
            else if (lower(d.get("title").asText() + " " + d.get("public_description").asText()).contains(q)) byText.add(wrap("t5", d));
        }
        Comparator<ObjectNode> bySize = Comparator.comparingLong(w -> -w.get("data").get("subscribers").asLong());
        byName.sort(bySize);
        byText.sort(bySize);
        byName.addAll(byText);
        return page(byName, after, limit);
    }

    /** Subreddit about; an unknown name fails the way the app expects. */
    public synchronized JsonNode subredditAbout(String name, String viewer) {
        ObjectNode s = name == null ? null : subreddits.get(lower(name));
        if (s == null) throw new IllegalArgumentException("Expected kind was not found. Expected 't5', got 'Listing'");
        return subreddit(s, viewer);
    }

    public synchronized JsonNode user(String name, String viewer) {
        ObjectNode u = name == null ? null : users.get(lower(name.trim()));
        if (u == null) throw new NetworkException(404, "no user " + name);
        return account(u, viewer);
    }

    public synchronized JsonNode me(String viewer) {
        return user(requireUser(viewer), viewer);
    }

    /** [submission data, comment tree]: the tree is an array of comment data nodes, each with its "replies" array. */
    public synchronized JsonNode submission(String id, String viewer) {
        ObjectNode p = id == null ? null : posts.get(id.startsWith("t3_") ? id.substring(3) : id);
        if (p == null) throw new NetworkException(404, "no submission " + id);
        ArrayNode both = mapper.createArrayNode();
        both.add(post(p, viewer));
        both.add(tree(p.get("id").asText(), "t3_" + p.get("id").asText(), viewer));
        return both;
    }

    /** A comment's data, or null when there is none of that fullname. */
    public synchronized JsonNode comment(String fullName, String viewer) {
        ObjectNode c = fullName != null && fullName.startsWith("t1_") ? comments.get(fullName.substring(3)) : null;
        return c == null ? null : comment(c, viewer);
    }

    /** A user's history: overview, submitted, comments, gilded; and for the user alone upvoted, downvoted, hidden, saved. */
    public synchronized Page history(String username, String where, String viewer, String sort, String period, String after, int limit) {
        ObjectNode u = username == null ? null : users.get(lower(username.trim()));
        if (u == null) throw new NetworkException(404, "no user " + username);
        String name = u.get("name").asText();
        List<ObjectNode> found = new ArrayList<>();
        switch (where) {
            case "overview": case "submitted": case "comments": case "gilded":
                if (!where.equals("comments")) {
                    for (ObjectNode p : posts.values()) if (p.get("author").asText().equals(name)) found.add(wrap("t3", post(p, viewer)));
                }
                if (!where.equals("submitted")) {
                    for (ObjectNode c : comments.values()) if (c.get("author").asText().equals(name)) found.add(wrap("t1", comment(c, viewer)));
                }
                if (where.equals("gilded")) found.removeIf(w -> w.get("data").path("gilded").asInt() == 0);
                break;
            case "upvoted": case "downvoted": case "hidden": case "saved":
                // Votes and saved or hidden things are listed only to their owner. Reddit can also
                // show a user's upvoted and downvoted lists to others when that user has made
                // their votes public.
                if (viewer == null || !lower(viewer).equals(lower(name))) throw new NetworkException(403, "only " + name + " can list their " + where);
                for (String thing : list(name, where)) {
                    ObjectNode t = byName(thing);
                    if (t != null && thing.startsWith("t3_")) found.add(wrap("t3", post(t, viewer)));
                    if (t != null && thing.startsWith("t1_") && where.equals("saved")) found.add(wrap("t1", comment(t, viewer)));
                }
                break;
            default:
                throw new NetworkException(404, "no user listing " + where);
        }
        return page(sort(found, sort, period), after, limit);
    }

    /**
     * The viewer's mail, newest first. inbox: threads with a message to the viewer, and replies to
     * the viewer's posts and comments; unread: those of them still new, one by one; messages: the
     * threads only; sent: what the viewer wrote.
     */
    public synchronized Page inbox(String where, String viewer, String after, int limit) {
        String me = requireUser(viewer);
        List<ObjectNode> found = new ArrayList<>();
        Map<ObjectNode, Long> latest = new IdentityHashMap<>();
        boolean unreadOnly = where.equals("unread");
        if (!where.equals("inbox") && !where.equals("unread") && !where.equals("messages") && !where.equals("sent")) {
            throw new NetworkException(404, "no inbox listing " + where);
        }
        Set<String> threads = new LinkedHashSet<>();
        for (ObjectNode m : messages.values()) {
            boolean received = m.get("dest").asText().equalsIgnoreCase(me), sent = m.get("author").asText().equalsIgnoreCase(me);
            if (where.equals("sent") && sent || unreadOnly && received && has(me, "unread", "t4_" + m.get("id").asText())) {
                found.add(wrap("t4", message(m, me)));
            } else if (received && (where.equals("inbox") || where.equals("messages"))) {
                threads.add(threadRoot(m).get("id").asText());
            }
        }
        for (String rootId : threads) {
            ObjectNode root = messages.get(rootId);
            ObjectNode d = message(root, me);
            ArrayNode children = mapper.createArrayNode();
            long last = root.get("created_utc").asLong();
            for (ObjectNode m : messages.values()) {
                if (m != root && threadRoot(m) == root) {
                    children.add(wrap("t4", message(m, me)));
                    last = Math.max(last, m.get("created_utc").asLong());
                }
            }
            ObjectNode listing = d.putObject("replies");
            listing.put("kind", "Listing");
            listing.putObject("data").set("children", children);
            ObjectNode w = wrap("t4", d);
            latest.put(w, last);
            found.add(w);
        }
        if (where.equals("inbox") || unreadOnly) {
            for (ObjectNode c : comments.values()) {
                ObjectNode parent = byName(parentName(c));
                boolean toMe = parent != null && parent.get("author").asText().equalsIgnoreCase(me) && !c.get("author").asText().equalsIgnoreCase(me);
                if (toMe && (!unreadOnly || has(me, "unread", "t1_" + c.get("id").asText()))) found.add(wrap("t1", commentReply(c, me)));
            }
        }
        found.sort(Comparator.comparingLong(w -> -latest.getOrDefault(w, w.get("data").get("created_utc").asLong())));
        return page(found, after, limit);
    }

    // ---- writing: each needs a signed-in user ----

    public synchronized void setRead(String viewer, List<String> fullNames, boolean read) {
        Set<String> unread = list(requireUser(viewer), "unread");
        for (String name : fullNames) {
            if (read) unread.remove(name);
            else unread.add(name);
        }
    }

    /** Comments on a submission or comment, or answers a private message; returns the new thing as {kind, data}. */
    public synchronized JsonNode reply(String viewer, String parentName, String text) {
        String me = requireUser(viewer);
        if (text == null || text.trim().isEmpty()) throw new ApiException("NO_TEXT", "we need something here");
        ObjectNode parent = byName(parentName);
        if (parent == null) throw new NetworkException(404, "no thing " + parentName);
        String id = newId();
        ObjectNode thing = mapper.createObjectNode();
        thing.put("id", id).put("author", me).put("body", text).put("created_utc", now());
        if (parentName.startsWith("t4_")) {
            String other = parent.get("author").asText().equalsIgnoreCase(me) ? parent.get("dest").asText() : parent.get("author").asText();
            String subject = threadRoot(parent).get("subject").asText();
            thing.put("dest", other).put("subject", subject.startsWith("re: ") ? subject : "re: " + subject).put("parent", parent.get("id").asText());
            messages.put(id, thing);
            list(other, "unread").add("t4_" + id);
            return wrap("t4", message(thing, me));
        }
        boolean onPost = parentName.startsWith("t3_");
        thing.put("post", onPost ? parent.get("id").asText() : parent.get("post").asText()).put("ups", 0).put("downs", 0);
        if (!onPost) thing.put("parent", parent.get("id").asText());
        comments.put(id, thing);
        list(me, "upvoted").add("t1_" + id);
        String parentAuthor = parent.get("author").asText();
        if (!parentAuthor.equalsIgnoreCase(me) && users.containsKey(lower(parentAuthor))) list(parentAuthor, "unread").add("t1_" + id);
        return wrap("t1", comment(thing, me));
    }

    /** dir 1, -1 or 0 (clear); returns the thing's new data. */
    public synchronized JsonNode vote(String viewer, String fullName, int dir) {
        String me = requireUser(viewer);
        ObjectNode thing = votable(fullName);
        list(me, "upvoted").remove(fullName);
        list(me, "downvoted").remove(fullName);
        if (dir != 0) list(me, dir > 0 ? "upvoted" : "downvoted").add(fullName);
        return fullName.startsWith("t3_") ? post(thing, me) : comment(thing, me);
    }

    public synchronized JsonNode save(String viewer, String fullName, boolean save) {
        String me = requireUser(viewer);
        ObjectNode thing = votable(fullName);
        if (save) list(me, "saved").add(fullName);
        else list(me, "saved").remove(fullName);
        return fullName.startsWith("t3_") ? post(thing, me) : comment(thing, me);
    }

    public synchronized JsonNode subscribe(String viewer, String subreddit, boolean subscribe) {
        String me = requireUser(viewer);
        ObjectNode s = subreddit == null ? null : subreddits.get(lower(subreddit));
        if (s == null) throw new ApiException("SUBREDDIT_NOEXIST", "that subreddit doesn't exist");
        if (subscribe) list(me, "subscriptions").add(lower(subreddit));
        else list(me, "subscriptions").remove(lower(subreddit));
        return subreddit(s, me);
    }

    /** A self post (url null) or a link post; returns its data, with its new id. */
    public synchronized JsonNode submit(String viewer, String subreddit, String title, String selfText, String url) {
        String me = requireUser(viewer);
        ObjectNode s = subreddit == null ? null : subreddits.get(lower(subreddit));
        if (s == null) throw new ApiException("SUBREDDIT_NOEXIST", "that subreddit doesn't exist");
        if (title == null || title.trim().isEmpty()) throw new ApiException("NO_TEXT", "a title is required");
        // The only link check is the http or https scheme. A link already posted to the same
        // subreddit is accepted again, where Reddit refuses a repeated link unless resubmitting is
        // asked for. Nor is there any rate limit.
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) throw new ApiException("BAD_URL", "you should check that url");
        ObjectNode p = mapper.createObjectNode();
        String id = newId();
        p.put("id", id).put("subreddit", s.get("name").asText()).put("author", me).put("title", title.trim())
                .put("ups", 0).put("downs", 0).put("created_utc", now());
        if (url == null) p.put("selftext", selfText == null ? "" : selfText);
        else p.put("url", url);
        // Only image links get a thumbnail, the link itself. Any other post reaches the app with a
        // null thumbnail, where Reddit sends markers such as "self" or "default".
        if (url != null && isImage(url)) p.put("thumbnail", url);
        posts.put(id, p);
        list(me, "upvoted").add("t3_" + id);
        return post(p, me);
    }

    // ---- sign-in ----

    /** The stand-in of the authorization page: the final redirect, with the code of the data file's sign-in user. */
    public URL authorizationUrl(String redirectUrl, String state) {
        try {
            return new URL(redirectUrl + "?state=" + state + "&code=" + CODE_PREFIX + signInUser);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("bad redirect URL " + redirectUrl, e);
        }
    }

    /** Exchanges a code signin.NAME for tokens of that seeded user; anything else is refused. */
    public synchronized JsonNode exchangeCode(String code, boolean permanent) {
        ObjectNode u = code != null && code.startsWith(CODE_PREFIX) ? users.get(lower(code.substring(CODE_PREFIX.length()))) : null;
        // A code is not used up here: the same signin.NAME code can be exchanged again and again,
        // each time giving a fresh access token. Reddit's authorization codes can be exchanged
        // only once.
        if (u == null) throw new OAuthException("invalid_grant: the code " + code + " is not valid");
        ObjectNode token = token(u.get("name").asText());
        if (permanent) token.put("refresh_token", REFRESH_PREFIX + u.get("name").asText());
        return token;
    }

    public synchronized JsonNode appOnlyToken() {
        return token(null);
    }

    /** A new access token for the user of a refresh token refresh.NAME. */
    public synchronized JsonNode refresh(String refreshToken) {
        ObjectNode u = refreshToken != null && refreshToken.startsWith(REFRESH_PREFIX)
                ? users.get(lower(refreshToken.substring(REFRESH_PREFIX.length()))) : null;
        if (u == null) throw new OAuthException("invalid_grant: unknown refresh token");
        return token(u.get("name").asText()).put("refresh_token", refreshToken);
    }

    /** The user an access token was given to, null for an app-only token. */
    public synchronized String userForToken(String accessToken) {
        String user = accessTokens.get(accessToken);
        if (user == null) throw new OAuthException("unknown access token");
        return user.isEmpty() ? null : user;
    }

    private ObjectNode token(String user) {
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, user == null ? "" : user);
        ObjectNode token = mapper.createObjectNode();
        // Access tokens are random, grant every scope ("*") whatever was asked, and are never
        // dropped from accessTokens. expires_in still says 3600, but userForToken keeps accepting
        // the token for the life of the process, unlike Reddit, which refuses an access token once
        // its hour is over.
        return token.put("access_token", access).put("token_type", "bearer").put("expires_in", 3600).put("scope", "*");
    }

    /** The decoded value of a query parameter of url, or null. */
    public static String queryParam(String url, String name) {
        if (url == null || url.indexOf('?') < 0) return null;
        String query = url.substring(url.indexOf('?') + 1);
        if (query.indexOf('#') >= 0) query = query.substring(0, query.indexOf('#'));
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name)) {
                try {
                    return kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /** The client model of a {kind, data} thing. */
    public static Thing model(JsonNode thing) {
        JsonNode d = thing.get("data");
        switch (thing.path("kind").asText()) {
            case "t1": return d.path("was_comment").asBoolean() ? new CommentMessage(d) : new Comment(d);
            case "t2": return new Account(d);
            case "t3": return new Submission(d);
            case "t4": return new PrivateMessage(d);
            case "t5": return new Subreddit(d);
            default: throw new IllegalArgumentException("unknown kind " + thing.path("kind").asText());
        }
    }

    // ---- data nodes, computed for the viewer ----

    private ObjectNode post(ObjectNode p, String viewer) {
        String id = p.get("id").asText(), name = "t3_" + id, sub = p.get("subreddit").asText();
        ObjectNode s = subreddits.get(lower(sub));
        boolean self = !p.hasNonNull("url");
        // Reddit puts a slug of the title between the id and the last slash; here the slug is left
        // out. comment() uses "_" in its place, and Reddit also accepts any slug in a link.
        String permalink = "/r/" + sub + "/comments/" + id + "/";
        int comments = 0;
        for (ObjectNode c : this.comments.values()) if (c.get("post").asText().equals(id)) comments++;
        ObjectNode d = mapper.createObjectNode();
        d.put("id", id).put("name", name).put("subreddit", sub).put("subreddit_id", "t5_" + s.get("id").asText())
                .put("author", p.get("author").asText()).put("title", p.get("title").asText())
                .put("is_self", self).put("selftext", p.path("selftext").asText(""))
                .put("url", self ? "https://www.reddit.com" + permalink : p.get("url").asText())
                .put("domain", self ? "self." + sub : host(p.get("url").asText()))
                .put("permalink", permalink).put("thumbnail", p.path("thumbnail").asText(null))
                .put("over_18", p.path("over_18").asBoolean() || s.path("over18").asBoolean())
                .put("created_utc", p.get("created_utc").asLong()).put("num_comments", comments)
                .put("gilded", p.path("gilded").asInt()).put("hidden", has(viewer, "hidden", name));
        if (p.has("media")) d.set("media", p.get("media").deepCopy());
        return scored(d, p, name, viewer);
    }

    private ObjectNode comment(ObjectNode c, String viewer) {
        String id = c.get("id").asText(), name = "t1_" + id;
        ObjectNode p = posts.get(c.get("post").asText());
        ObjectNode d = mapper.createObjectNode();
        d.put("id", id).put("name", name).put("link_id", "t3_" + p.get("id").asText()).put("parent_id", parentName(c))
                .put("author", c.get("author").asText()).put("body", c.get("body").asText())
                .put("subreddit", p.get("subreddit").asText()).put("link_title", p.get("title").asText())
                .put("permalink", "/r/" + p.get("subreddit").asText() + "/comments/" + p.get("id").asText() + "/_/" + id + "/")
                .put("created_utc", c.get("created_utc").asLong()).put("gilded", c.path("gilded").asInt());
        return scored(d, c, name, viewer);
    }

    /** Adds ups, downs and score (the seed's counts plus the seeded users' votes) and the viewer's likes and saved. */
    private ObjectNode scored(ObjectNode d, ObjectNode seed, String name, String viewer) {
        // Counts are exact: seed counts plus one for each seeded user holding the fullname in that
        // list. Reddit fuzzes the vote counts it reports.
        int ups = seed.path("ups").asInt() + votes("upvoted", name), downs = seed.path("downs").asInt() + votes("downvoted", name);
        d.put("ups", ups).put("downs", downs).put("score", ups - downs).put("saved", has(viewer, "saved", name));
        if (has(viewer, "upvoted", name)) d.put("likes", true);
        else if (has(viewer, "downvoted", name)) d.put("likes", false);
        else d.putNull("likes");
        return d;
    }

    private ArrayNode tree(String postId, String parentName, String viewer) {
        List<ObjectNode> children = new ArrayList<>();
        for (ObjectNode c : comments.values()) {
            if (c.get("post").asText().equals(postId) && parentName(c).equals(parentName)) children.add(comment(c, viewer));
        }
        children.sort(Comparator.comparingInt((ObjectNode d) -> -d.get("score").asInt()).thenComparingLong(d -> d.get("created_utc").asLong()));
        ArrayNode out = mapper.createArrayNode();
        for (ObjectNode d : children) {
            d.set("replies", tree(postId, d.get("name").asText(), viewer));
            out.add(d);
        }
        return out;
    }

    private ObjectNode subreddit(ObjectNode s, String viewer) {
        String name = s.get("name").asText();
        int subscribers = 0;
        for (String u : users.keySet()) if (list(u, "subscriptions").contains(lower(name))) subscribers++;
        ObjectNode d = mapper.createObjectNode();
        d.put("id", s.get("id").asText()).put("name", "t5_" + s.get("id").asText()).put("display_name", name)
                .put("title", s.path("title").asText()).put("public_description", s.path("description").asText())
                .put("description", s.path("description").asText()).put("url", "/r/" + name + "/")
                .put("subscribers", s.path("subscribers").asLong() + subscribers).put("over18", s.path("over18").asBoolean())
                .put("created_utc", s.get("created_utc").asLong());
        if (viewer == null) d.putNull("user_is_subscriber");
        else d.put("user_is_subscriber", list(viewer, "subscriptions").contains(lower(name)));
        return d;
    }

    /** Karma is the seed's plus the seeded users' votes on the user's posts and comments. */
    private ObjectNode account(ObjectNode u, String viewer) {
        String name = u.get("name").asText();
        int link = 0, comment = 0;
        for (ObjectNode p : posts.values()) {
            if (p.get("author").asText().equals(name)) link += votes("upvoted", "t3_" + p.get("id").asText()) - votes("downvoted", "t3_" + p.get("id").asText());
        }
        for (ObjectNode c : comments.values()) {
            if (c.get("author").asText().equals(name)) comment += votes("upvoted", "t1_" + c.get("id").asText()) - votes("downvoted", "t1_" + c.get("id").asText());
        }
        ObjectNode d = mapper.createObjectNode();
        return d.put("id", u.get("id").asText()).put("name", name)
                .put("link_karma", u.path("link_karma").asInt() + link).put("comment_karma", u.path("comment_karma").asInt() + comment)
                .put("is_gold", u.path("is_gold").asBoolean()).put("is_mod", u.path("is_mod").asBoolean())
                .put("is_friend", viewer != null && list(viewer, "friends").contains(name))
                .put("created_utc", u.get("created_utc").asLong());
    }

    private ObjectNode message(ObjectNode m, String viewer) {
        String name = "t4_" + m.get("id").asText();
        ObjectNode root = threadRoot(m);
        ObjectNode d = mapper.createObjectNode();
        d.put("id", m.get("id").asText()).put("name", name).put("author", m.get("author").asText())
                .put("dest", m.get("dest").asText()).put("subject", m.get("subject").asText()).put("body", m.get("body").asText())
                .put("created_utc", m.get("created_utc").asLong()).put("was_comment", false).putNull("subreddit");
        d.put("first_message_name", root == m ? null : "t4_" + root.get("id").asText());
        d.put("parent_id", m.hasNonNull("parent") ? "t4_" + m.get("parent").asText() : null);
        // A message counts as new only for its recipient and only while its fullname is in their
        // unread list. Sent messages therefore never show as new to their author.
        d.put("new", m.get("dest").asText().equalsIgnoreCase(viewer) && has(viewer, "unread", name));
        d.put("replies", "");
        return d;
    }

    /** A reply to the viewer's post or comment, as the inbox shows it. */
    private ObjectNode commentReply(ObjectNode c, String viewer) {
        ObjectNode d = comment(c, viewer);
        boolean onPost = !c.hasNonNull("parent");
        return d.put("was_comment", true).put("dest", viewer).put("subject", onPost ? "post reply" : "comment reply")
                .put("type", onPost ? "post_reply" : "comment_reply").put("context", d.get("permalink").asText() + "?context=3")
                .put("new", has(viewer, "unread", d.get("name").asText())).put("replies", "");
    }

    // ---- helpers ----

    private List<ObjectNode> sort(List<ObjectNode> things, String sort, String period) {
        long window = 0;
        switch (period == null ? "ALL" : period) {
            case "HOUR": window = 3600; break;
            case "DAY": window = 86400; break;
            case "WEEK": window = 7 * 86400; break;
            case "MONTH": window = 30 * 86400; break;
            case "YEAR": window = 365 * 86400; break;
            default: break;
        }
        long now = now(), since = now - window;
        if (window > 0 && ("TOP".equals(sort) || "CONTROVERSIAL".equals(sort))) things.removeIf(w -> w.get("data").get("created_utc").asLong() < since);
        ToDoubleFunction<JsonNode> key;
        switch (sort == null ? "HOT" : sort) {
            case "NEW": key = d -> d.get("created_utc").asLong(); break;
            case "TOP": key = d -> d.get("score").asInt(); break;
            case "RISING": key = d -> d.get("score").asInt() / ((now - d.get("created_utc").asLong()) / 3600.0 + 2); break;
            case "CONTROVERSIAL": key = d -> {
                double ups = d.get("ups").asInt(), downs = d.get("downs").asInt();
                return ups <= 0 || downs <= 0 ? 0 : Math.pow(ups + downs, Math.min(ups, downs) / Math.max(ups, downs));
            }; break;
            default: key = d -> {
                int score = d.get("score").asInt();
                return Math.signum(score) * Math.log10(Math.max(Math.abs(score), 1)) + d.get("created_utc").asLong() / 45000.0;
            }; break;
        }
        ToDoubleFunction<JsonNode> k = key;
        things.sort(Comparator.comparingDouble((ObjectNode w) -> -k.applyAsDouble(w.get("data"))).thenComparing(w -> w.get("data").get("name").asText()));
        return things;
    }

    private Page page(List<ObjectNode> things, String after, int limit) {
        int start = 0;
        if (after != null) {
            start = things.size();
            for (int i = 0; i < things.size(); i++) if (things.get(i).get("data").get("name").asText().equals(after)) start = i + 1;
        }
        int end = Math.min(things.size(), start + limit);
        String next = end < things.size() ? things.get(end - 1).get("data").get("name").asText() : null;
        return new Page(Collections.unmodifiableList(new ArrayList<JsonNode>(things.subList(start, end))), next);
    }

    private ObjectNode wrap(String kind, ObjectNode data) {
        ObjectNode w = mapper.createObjectNode();
        w.put("kind", kind);
        w.set("data", data);
        return w;
    }

    private String requireUser(String viewer) {
        if (viewer == null || !users.containsKey(lower(viewer))) throw new ApiException("USER_REQUIRED", "Please log in to do that.");
        return users.get(lower(viewer)).get("name").asText();
    }

    private ObjectNode votable(String fullName) {
        ObjectNode thing = fullName != null && (fullName.startsWith("t1_") || fullName.startsWith("t3_")) ? byName(fullName) : null;
        if (thing == null) throw new NetworkException(404, "no submission or comment " + fullName);
        return thing;
    }

    private ObjectNode byName(String fullName) {
        if (fullName == null || fullName.length() < 4) return null;
        String id = fullName.substring(3);
        switch (fullName.substring(0, 3)) {
            case "t1_": return comments.get(id);
            case "t3_": return posts.get(id);
            case "t4_": return messages.get(id);
            default: return null;
        }
    }

    private String parentName(ObjectNode c) {
        return c.hasNonNull("parent") ? "t1_" + c.get("parent").asText() : "t3_" + c.get("post").asText();
    }

    private ObjectNode threadRoot(ObjectNode m) {
        while (m.hasNonNull("parent") && messages.containsKey(m.get("parent").asText())) m = messages.get(m.get("parent").asText());
        return m;
    }

    private Set<String> list(String user, String list) {
        return lists.computeIfAbsent(lower(user) + "/" + list, k -> new LinkedHashSet<>());
    }

    private boolean has(String viewer, String list, String name) {
        return viewer != null && list(viewer, list).contains(name);
    }

    /** How many seeded users have the thing in that list. */
    private int votes(String list, String name) {
        int n = 0;
        for (String u : users.keySet()) if (list(u, list).contains(name)) n++;
        return n;
    }

    private String newId() {
        return "zz" + Integer.toString(++created, 36);
    }

    private static boolean isImage(String url) {
        String host = host(url), path = lower(url);
        return host.equals("i.imgur.com") || host.equals("i.redd.it") || path.matches(".*\\.(jpe?g|png|gif)$");
    }

    private static String host(String url) {
        try {
            String host = URI.create(url).getHost();
            return host == null ? "" : host.startsWith("www.") ? host.substring(4) : host;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
