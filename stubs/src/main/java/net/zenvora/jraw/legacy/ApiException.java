// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy;

/** Reddit answered with an API error (for example NO_TEXT, SUBREDDIT_NOEXIST, USER_REQUIRED). */
public class ApiException extends RuntimeException {
    private final String reason;

    public ApiException(String reason, String explanation) {
        super(reason + ": " + explanation);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
