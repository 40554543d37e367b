// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.android;

import android.content.Context;
import android.content.SharedPreferences;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.zenvora.jraw.models.OAuthData;

/**
 * Each user's latest tokens and refresh token, kept in memory and persisted to the shared
 * preferences file "reddit_tokens" (keys latest.NAME as JSON, refresh.NAME).
 */
public class SharedPreferencesTokenStore {
    private final SharedPreferences prefs;
    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, OAuthData> latest = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private boolean autoPersist;

    public SharedPreferencesTokenStore(Context context) {
        this.prefs = context.getSharedPreferences("reddit_tokens", Context.MODE_PRIVATE);
    }

    public synchronized void load() {
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String key = e.getKey(), value = String.valueOf(e.getValue());
            if (key.startsWith("refresh.")) refreshTokens.put(key.substring(8), value);
            if (key.startsWith("latest.")) {
                try {
                    JsonNode n = mapper.readTree(value);
                    List<String> scopes = new ArrayList<>();
                    for (JsonNode s : n.path("scopes")) scopes.add(s.asText());
                    latest.put(key.substring(7), OAuthData.create(n.path("access_token").asText(), scopes,
                            n.hasNonNull("refresh_token") ? n.get("refresh_token").asText() : null, new Date(n.path("expiration").asLong())));
                } catch (IOException ex) {
                    // an unreadable entry is left out
                }
            }
        }
    }

    public synchronized void persist() {
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (Map.Entry<String, String> e : refreshTokens.entrySet()) editor.putString("refresh." + e.getKey(), e.getValue());
        for (Map.Entry<String, OAuthData> e : latest.entrySet()) {
            ObjectNode n = mapper.createObjectNode();
            n.put("access_token", e.getValue().getAccessToken()).put("refresh_token", e.getValue().getRefreshToken())
                    .put("expiration", e.getValue().getExpiration() == null ? 0 : e.getValue().getExpiration().getTime());
            for (String s : e.getValue().getScopes()) n.withArray("scopes").add(s);
            editor.putString("latest." + e.getKey(), n.toString());
        }
        editor.apply();
    }

    public boolean getAutoPersist() {
        return autoPersist;
    }

    public void setAutoPersist(boolean autoPersist) {
        this.autoPersist = autoPersist;
    }

    public synchronized void storeLatest(String username, OAuthData data) {
        latest.put(username, data);
        if (data.getRefreshToken() != null) refreshTokens.put(username, data.getRefreshToken());
        if (autoPersist) persist();
    }

    public synchronized void storeRefreshToken(String username, String refreshToken) {
        if (refreshToken == null) refreshTokens.remove(username);
        else refreshTokens.put(username, refreshToken);
        if (autoPersist) persist();
    }

    public synchronized OAuthData fetchLatest(String username) {
        return latest.get(username);
    }

    public synchronized String fetchRefreshToken(String username) {
        return refreshTokens.get(username);
    }
}
