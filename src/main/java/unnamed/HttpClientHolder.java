/*
 * Shares one lazily built OkHttpClient; getClient is synchronized, so concurrent first calls still
 * create only one client.
 */
package unnamed;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

    private static OkHttpClient client;

    private HttpClientHolder() {
    }

    public synchronized static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
