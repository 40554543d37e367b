package net.zenvora.jraw.models;

import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.Date;

import net.zenvora.jraw.databind.UnixTime;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Represents a subreddit rule
 */
@AutoValue
public abstract class SubredditRule implements Serializable, Created {
    /** Explains the rule in more detail */
    public abstract String getDescription();

    /** The kind of the rule. */
    public abstract String getKind();

    /** The short name for the rule. */
    @Json(name = "short_name")
    public abstract String getShortName();

    /**
     * When this rule was created.
     */
    @Override
    @Json(name = "created_utc")
    @UnixTime
    public abstract Date getCreated();

    /**
     * The violation reason for the rule.
     */
    @Json(name = "violation_reason")
    public abstract String getViolationReason();

    /**
     * The argument order differs from the getter order: created comes last. The generated
     * constructor takes them in getter order.
     */
    public static SubredditRule create(String description, String kind, String shortName, String violationReason, Date created) {
        return new AutoValue_SubredditRule(description, kind, shortName, created, violationReason);
    }

    /**
     * Maps the short_name, created_utc and violation_reason keys onto the annotated getters, and
     * reads created_utc as Unix time.
     */
    public static JsonAdapter<SubredditRule> jsonAdapter(Moshi moshi) {
        return new AutoValue_SubredditRule.MoshiJsonAdapter(moshi);
    }
}
