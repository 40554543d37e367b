// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.http.oauth;

/** Sign-in was refused: a bad or unknown code, a state that does not match, or an unknown token. */
public class OAuthException extends RuntimeException {
    public OAuthException(String message) {
        super(message);
    }
}
