// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

import com.fasterxml.jackson.databind.JsonNode;

public class Account extends Thing {
    public Account(JsonNode data) {
        super(data);
    }

    /** The app keys accounts by this value as a user name, so here it is the name. */
    @Override
    public String getFullName() {
        return text("name");
    }

    public int getLinkKarma() {
        return getDataNode().path("link_karma").asInt();
    }

    public int getCommentKarma() {
        return getDataNode().path("comment_karma").asInt();
    }

    public boolean hasGold() {
        return getDataNode().path("is_gold").asBoolean(false);
    }

    public boolean isFriend() {
        return getDataNode().path("is_friend").asBoolean(false);
    }

    public boolean isMod() {
        return getDataNode().path("is_mod").asBoolean(false);
    }
}
