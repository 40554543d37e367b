package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Observable;
import com.squareup.otto.Bus;
import com.google.common.base.Optional;

import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.CommentNode;

import rx.schedulers.Schedulers;

/**
 * setSubmissionId must be called before loadSubmission or fetchSubmission, and loadSubmission must
 * run before subscribe.
 */
public class SubmissionRepository {
    private String submissionId;
    private SubmissionState submission;
    private Observable<SubmissionState> submissionObservable;

    private List<CommentTreeNode> comments;

    private Bus bus;
    private RedditClient client;
    private CommentTreeBuilder commentStore;

    @Inject
    public SubmissionRepository(Bus bus, RedditClient client, CommentTreeBuilder commentStore) {
        this.bus = bus;
        this.client = client;
        this.commentStore = commentStore;
    }

    /**
     * The observable is rebuilt on every call, and the new one replaces the one subscribe() uses.
     * A failed fetch is reported, then passed to emitter.onError, and the return skips onNext and onCompleted.
     */
    public Observable<SubmissionState> loadSubmission() {
        submissionObservable = Observable.create((Observable.OnSubscribe<SubmissionState>) emitter -> {
            SubmissionState state;

            try {
                state = fetchSubmission();
            } catch (Exception e) {
                ErrorReporter.report(e);
                emitter.onError(e);
                return;
            }

            emitter.onNext(state);
            emitter.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        return submissionObservable;
    }

    /**
     * Replaces the held submission and the comment list on every call. The contribution is given
     * to commentStore before the tree is built.
     */
    public SubmissionState fetchSubmission() {
        submission = new SubmissionState(client.getSubmission(submissionId));
        commentStore.setContribution(submission);
        comments = commentStore.buildCommentTree();
        submission.setComments(comments);

        return submission;
    }

    // Inserts a newly posted reply directly below its parent and returns the reply's position.
    public int insertComment(CommentNode node) {
        // The reply must already be a child of its parent's node, because the first loop finds it
        // there. Otherwise nothing is inserted and -1 is returned.
        int parentIndex = -1, childIndex;
        CommentNodeItem item = null;

        for (CommentTreeNode i : comments) {
            if(i.getFullName().equals(node.getParent().getComment().getFullName())) {
                Optional<CommentNode> reply= i.getNode().findChild(node.getComment().getFullName());
                if(reply.isPresent()) {
                    item = new CommentNodeItem(false, reply.get());
                    commentStore.buildTreeFrom(item);
                }
            }
        }

        childIndex = -1;
        if (item == null) return childIndex;

        // The reply goes directly after its parent. A parent at index 4 puts the reply at 5 and
        // shifts later entries down by one.
        for(CommentTreeNode i : comments) {
            if(i.getFullName().equals(item.getParentFullName())) {
                parentIndex = comments.indexOf(i);
                childIndex = parentIndex + 1;
                break;
            }
        }

        // The parent's entry is replaced with the store's rebuilt node, so it reflects the new
        // child. If no parent matched, childIndex stays -1 and add throws
        // IndexOutOfBoundsException.
        if(parentIndex != -1) { comments.set(parentIndex, commentStore.getCommentsById().get(item.getParentFullName())); }
        comments.add(childIndex, item);

        return childIndex;
    }

    public void subscribe(Observer<SubmissionState> observer) {
        submissionObservable.subscribe(observer);
    }

    public void clearComments() {
        // A post that failed to load has no comment list yet.
        if (comments != null) {
            comments.clear();
        }
    }

    public SubmissionState getSubmission() {
        return submission;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    // Looks up a comment by its full name in the comment store's index.
    public CommentTreeNode getComment(String id) {
        // Stays null when commentStore is null or the index holds nothing for the id.
        CommentTreeNode node = null;
        if(commentStore != null) {
            node = commentStore.getCommentsById().get(id);
        }

        return node;
    }

}
