/*
 * Runs the MessageHolder binding first, then adds the comment wrapper layout. A missing
 * comment_wrapper id makes construction throw.
 */
package com.lorvevan.buddha.zlegacy.holders.message;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.holders.base.MessageHolder_ViewBinding;

import butterknife.internal.Utils;

public class CommentReplyHolder_ViewBinding extends MessageHolder_ViewBinding {

    private CommentReplyHolder target;

    public CommentReplyHolder_ViewBinding(CommentReplyHolder target, View source) {
        super(target, source);
        this.target = target;

        target.commentWrapper = Utils.findRequiredViewAsType(source, R.id.comment_wrapper, "field 'commentWrapper'", LinearLayout.class);
    }
}
