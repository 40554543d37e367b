package unnamed;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Message;

public class MessageUtils {

    /**
     * The other party of a message: its author, or the recipient ("dest") when the signed-in user
     * wrote it, or "/r/name" when it has no author.
     */
    public static String getMessageSender(RedditClient client, Message message) {
        if (message.getAuthor() != null) {
            if (!message.getAuthor().equals(client.getAuthenticatedUser()))
                return message.getAuthor();
            return message.getDataNode().path("dest").asText("");
        }
        if (message.getSubreddit() != null)
            return "/r/" + message.getSubreddit();
        return "";
    }
}
