// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy;

import com.fasterxml.jackson.databind.JsonNode;
import net.zenvora.jraw.legacy.http.UserAgent;
import net.zenvora.jraw.legacy.http.oauth.OAuthData;
import net.zenvora.jraw.legacy.http.oauth.OAuthHelper;
import net.zenvora.jraw.legacy.models.Account;
import net.zenvora.jraw.legacy.models.Submission;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.standin.LocalReddit;

/**
 * Talks to the in-memory service shared by every client of the process. Reads work before
 * authenticate() as if userless; what needs a user throws ApiException USER_REQUIRED.
 */
public class RedditClient {
    private final UserAgent userAgent;
    private final OAuthHelper oAuthHelper = new OAuthHelper();
    private volatile boolean authenticated;
    private volatile String user;

    public RedditClient(UserAgent userAgent) {
        this.userAgent = userAgent;
    }

    public OAuthHelper getOAuthHelper() {
        return oAuthHelper;
    }

    /** Installs the tokens: from now on the client acts as their user (none for an app-only token). */
    public void authenticate(OAuthData data) {
        user = LocalReddit.get().userForToken(data.getAccessToken());
        authenticated = true;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    /** True when signed in as a user rather than userless. */
    public boolean hasActiveUserContext() {
        return user != null;
    }

    /** The signed-in user's name, or null. */
    public String getAuthenticatedUser() {
        return user;
    }

    public Account me() {
        return new Account(LocalReddit.get().me(user));
    }

    public Account getUser(String username) {
        return new Account(LocalReddit.get().user(username, user));
    }

    /** The submission with its comment tree. */
    public Submission getSubmission(String id) {
        JsonNode both = LocalReddit.get().submission(id, user);
        return new Submission(both.get(0), both.get(1));
    }

    public Subreddit getSubreddit(String displayName) {
        return new Subreddit(LocalReddit.get().subredditAbout(displayName, user));
    }
}
