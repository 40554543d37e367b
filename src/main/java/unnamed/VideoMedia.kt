/*
 * Response model holding primary and fallback video sources, both nullable.
 */
package unnamed

class VideoMedia {
    val primary: VideoSource? = null

    val fallback: VideoSource? = null
}
