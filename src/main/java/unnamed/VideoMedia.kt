package unnamed

class VideoMedia {
    /**
     * Both sources may be null, so each needs a check before use.
     */
    val primary: MediaSource2? = null

    val fallback: MediaSource2? = null
}
