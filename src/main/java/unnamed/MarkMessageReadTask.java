/*
 * Marks one inbox message read or unread through InboxManager in the background. On success it
 * emits a single null and completes; on failure it logs the error and passes it to onError.
 */
package unnamed;

import rx.Subscriber;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.managers.InboxManager;
import net.zenvora.jraw.legacy.models.Message;

public class MarkMessageReadTask extends RedditTask<Void> {

    private Message message;
    private boolean read;

    public MarkMessageReadTask(RedditClient client, Message message, boolean read) {
        super(client);
        this.message = message;
        this.read = read;
    }

    @Override
    public void doInBackground(Subscriber<? super Void> emitter) {
        try {
            new InboxManager(client).setRead(read, message);
            emitter.onNext(null);
            emitter.onCompleted();
        } catch (Exception e) {
            ErrorLogger.log(e);
            emitter.onError(e);
        }
    }
}
