package unnamed;

import net.zenvora.jraw.legacy.models.Submission;

/**
 * Asks the activity to open a post's content with the handler LinkResolver chose for it.
 */
public class OpenLinkEvent {

    private final Submission post;
    private final ContentHandler opener;

    public OpenLinkEvent(Submission post, ContentHandler opener) {
        this.post = post;
        this.opener = opener;
    }

    public Submission getPost() {
        return post;
    }

    public ContentHandler getOpener() {
        return opener;
    }
}
