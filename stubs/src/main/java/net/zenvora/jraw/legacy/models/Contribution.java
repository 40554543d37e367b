// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

import com.fasterxml.jackson.databind.JsonNode;

public abstract class Contribution extends Thing {
    public Contribution(JsonNode data) {
        super(data);
    }
}
