package unnamed;

/**
 * Holder for the Kind values LinkResolver returns when it classifies a submission URL.
 */
public final class PostKind {

    public enum Kind {
        IMAGE, ALBUM, GIF, VIDEO, TEXT, WEB_LINK, UNKNOWN;
    }
}
