package net.zenvora.jraw.models;

import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.Date;

import net.zenvora.jraw.databind.Enveloped;
import net.zenvora.jraw.databind.RedditModel;
import net.zenvora.jraw.databind.UnixTime;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Represents an edit to a wiki page
 */
@RedditModel(enveloped = false)
@AutoValue
public abstract class WikiRevision implements Serializable, UniquelyIdentifiable {

    /**
     * Derived from hashCode, so revisions with equal field values report the same unique id.
     */
    @Override
    public String getUniqueId() {
        return String.valueOf(hashCode());
    }

    /** When this revision was made */
    @UnixTime
    public abstract Date getTimestamp();

    /** The ID of the revision */
    public abstract String getId();

    /** An object representing the user that made the revision */
    @Enveloped
    public abstract Account getAuthor();

    /** The name of the page */
    public abstract String getPage();

    /**
     * Why this revision was made
     */
    public abstract String getReason();

    /**
     * Builds a revision without parsing; author is a plain Account here, although its JSON form is
     * enveloped.
     */
    public static WikiRevision create(Date timestamp, String id, Account author, String page, String reason) {
        return new AutoValue_WikiRevision(timestamp, id, author, page, reason);
    }

    public static JsonAdapter<WikiRevision> jsonAdapter(Moshi moshi) {
        return new AutoValue_WikiRevision.MoshiJsonAdapter(moshi);
    }
}
