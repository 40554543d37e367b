/*
 * Fills the eight public view fields of a CommentsHeaderHolder from the source view.
 * ButterKnife.bind in the holder's constructor reaches this class through the library's
 * Holder_ViewBinding naming convention. Every lookup is required, so a layout missing any of these
 * ids makes construction throw IllegalStateException naming the field.
 */
package com.lorvevan.buddha.zlegacy.holders.comment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvevan.buddha.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CommentsHeaderHolder_ViewBinding implements Unbinder {

    private CommentsHeaderHolder target;

    public CommentsHeaderHolder_ViewBinding(CommentsHeaderHolder target, View source) {
        this.target = target;

        target.votes = Utils.findRequiredViewAsType(source, R.id.votes, "field 'votes'", TextView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        target.subreddit = Utils.findRequiredViewAsType(source, R.id.subreddit, "field 'subreddit'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.numComments = Utils.findRequiredViewAsType(source, R.id.num_comments, "field 'numComments'", TextView.class);
        target.domain = Utils.findRequiredViewAsType(source, R.id.domain, "field 'domain'", TextView.class);
        target.timePosted = Utils.findRequiredViewAsType(source, R.id.time_posted, "field 'timePosted'", TextView.class);
        // subtitleWrapper is the only field that is not a TextView, so its requested type is
        // RelativeLayout.
        target.subtitleWrapper = Utils.findRequiredViewAsType(source, R.id.subtitle_wrapper, "field 'subtitleWrapper'", RelativeLayout.class);
    }

    /**
     * unbind only clears the target reference, and a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
