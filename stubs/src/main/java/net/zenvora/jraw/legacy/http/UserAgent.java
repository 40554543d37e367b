// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.http;

public final class UserAgent {
    private final String text;

    private UserAgent(String text) {
        this.text = text;
    }

    public static UserAgent of(String text) {
        return new UserAgent(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
