package unnamed;

/**
 * The new-post form switched between a text post and a link post.
 */
public class PostModeEvent {
    private final boolean textPost;

    public PostModeEvent(boolean textPost) {
        this.textPost = textPost;
    }

    public boolean isTextPost() {
        return textPost;
    }
}
