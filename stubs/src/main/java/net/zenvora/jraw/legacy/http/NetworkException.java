// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.http;

/** The request failed with an HTTP error status (404 for an unknown submission or user, 403 for another user's private lists). */
public class NetworkException extends RuntimeException {
    private final int code;

    public NetworkException(int code, String message) {
        super("HTTP " + code + ": " + message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
