/*
 * Top-level video response model whose media field may be null.
 */
package unnamed

class VideoResponse {
    val media: VideoMedia? = null
}
