/*
 * Holds the vote direction the user has picked for one post, shows it on the vote icons at once,
 * and sends it when vote() runs. setDirection updates the pending direction and the icons. vote()
 * sends that direction, or NO_VOTE if it equals the post's current direction. onVoteFinished
 * redraws the icons from the post's own direction when the request fails. Without a logged-in
 * user, vote() posts an ErrorInfo on the bus instead.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.VoteDirection;

public class PostVoter {

    private Context context;
    private RedditClient client;
    private Bus bus;
    private VoteableItem post;
    private VoteDirection direction;
    private VoteIcons voteIcons;

    public PostVoter(Context context, VoteIcons voteIcons, RedditClient client, Bus bus, VoteableItem post) {
        this.context = context;
        this.client = client;
        this.bus = bus;
        // The pending direction starts as the post's current vote, so calling vote() right away
        // sends NO_VOTE.
        this.direction = post.getVoteDirection();
        this.post = post;
        this.voteIcons = voteIcons;
    }

    public void vote() {
        if(client.hasActiveUserContext()) {
            // Example: if the post is already upvoted, a pending UPVOTE sends NO_VOTE and a
            // pending DOWNVOTE sends DOWNVOTE.
            if(direction != post.getVoteDirection()) {
                new VoteTask(context, client, direction, post) {
                    @Override protected void onPreExecute() {}
                    @Override protected void onPostExecute(Boolean result) {
                        onVoteFinished(result);
                    }
                }.execute();
            } else {
                new VoteTask(context, client, VoteDirection.NO_VOTE, post) {
                    @Override protected void onPreExecute() {}
                    @Override protected void onPostExecute(Boolean result) {
                        onVoteFinished(result);
                    }
                }.execute();
            }
        } else {
            bus.post(new ErrorInfo("You need to be logged in to do that.", Toast.LENGTH_SHORT));
        }
    }

    public void setDirection(VoteDirection direction) {
        // Picking the same direction twice clears it: with UPVOTE pending, setDirection(UPVOTE)
        // leaves NO_VOTE and shows neutral icons.
        this.direction = direction == this.direction ? VoteDirection.NO_VOTE : direction;
        if(this.direction == VoteDirection.UPVOTE) {
            Log.d("Vote", "add up icon");
            voteIcons.showUpvoted();
        } else if(this.direction == VoteDirection.DOWNVOTE) {
            Log.d("Vote", "add down icon");
            voteIcons.showDownvoted();
        } else if(this.direction == VoteDirection.NO_VOTE) {
            Log.d("Vote", "remove icons");
            voteIcons.showNeutral();
        }
    }

    public void onVoteFinished(boolean result) {
        // On success the icons already drawn by setDirection stay as they are.
        if(!result) {
            if (post.getVoteDirection() == VoteDirection.UPVOTE) {
                voteIcons.showUpvoted();
            } else if (post.getVoteDirection() == VoteDirection.DOWNVOTE) {
                voteIcons.showDownvoted();
            } else if (post.getVoteDirection() == VoteDirection.NO_VOTE) {
                voteIcons.showNeutral();
            }
        }
    }

}
