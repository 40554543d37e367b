/*
 * Video source model carrying a nullable URL string.
 */
package unnamed

class VideoSource {
    val url: String? = null
}
