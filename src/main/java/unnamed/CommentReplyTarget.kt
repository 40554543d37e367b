package unnamed

import net.zenvora.jraw.legacy.models.CommentNode

/**
 * The comment node being replied to, together with the type of thing the reply targets.
 */
class CommentReplyTarget(
    /** The type of thing we're replying to  */
    val typeReplyingTo: ThingType,
    val replyNode: CommentNode
)
