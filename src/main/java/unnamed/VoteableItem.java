package unnamed;

import net.zenvora.jraw.legacy.models.Thing;
import net.zenvora.jraw.legacy.models.VoteDirection;

/**
 * Something that can be voted on, with the vote the user currently holds on it.
 */
public interface VoteableItem {

    Thing getThing();

    VoteDirection getVoteDirection();

    void setVoteDirection(VoteDirection voteDirection);
}
