/*
 * Reads a submission's video fallback URL from its raw JSON data.
 */
package unnamed

import net.zenvora.jraw.legacy.models.Submission
import org.apache.commons.text.StringEscapeUtils

val Submission.hasVideoFallback: Boolean
    get() {
        // Each level is checked so the chained lookup in videoFallbackUrl never reads a missing
        // node.
        return dataNode != null && dataNode.has("media")
                && dataNode["media"].has("reddit_video")
                && dataNode["media"]["reddit_video"].has("fallback_url")
    }

val Submission.videoFallbackUrl: String
    get() {
        // Empty string without a fallback; otherwise the JSON-unescaped URL with "&amp;" turned
        // into "&".
        return if (hasVideoFallback) {
            var url: String = StringEscapeUtils.unescapeJson( dataNode["media"]["reddit_video"]["fallback_url"].asText())

            // Replace escaped `&amp;` with `&`
             url.replace("&amp;", "&")

        } else {
            ""
        }
    }
