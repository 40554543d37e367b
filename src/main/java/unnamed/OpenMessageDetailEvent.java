package unnamed;

import com.lorvevan.buddha.zlegacy.holders.message.PrivateMessageHolder;

import net.zenvora.jraw.legacy.models.PrivateMessage;

/**
 * Asks the mail screen to open a private message thread; the holder's card is the shared element.
 */
public class OpenMessageDetailEvent {
    private final PrivateMessageHolder holder;
    private final PrivateMessage message;

    public OpenMessageDetailEvent(PrivateMessageHolder holder, PrivateMessage message) {
        this.holder = holder;
        this.message = message;
    }

    public PrivateMessageHolder getHolder() {
        return holder;
    }

    public PrivateMessage getMessage() {
        return message;
    }
}
