/*
 * Feeds a RecyclerView with a list of submissions, each shown in a holder built around a
 * ViewPager. getItemViewType picks type 2 for posts with a thumbnail and 1 otherwise.
 * createPostViewHolder builds the matching holder and passes it through the subclass's wrapHolder.
 * bindPostViewHolder fills the holder, then calls the subclass's bindSubmission. addSubmissions
 * appends only posts not already listed, dropping NSFW posts unless the preference shows them.
 * loadSavedIds copies stored read ids into the inherited selectedIds set, and bindContribution
 * adds one id and saves it.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvevan.buddha.zlegacy.holders.PostViewHolder;
import com.lorvevan.buddha.zlegacy.holders.PostWithThumbnailViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Contribution;
import net.zenvora.jraw.legacy.models.PublicContribution;
import net.zenvora.jraw.legacy.models.Submission;

public abstract class BasePostAdapter extends NsfwListAdapter {

    /**
     * Set by BasePostAdapter_MembersInjector or DefaultPostAdapter_Factory after construction, so
     * this field is still null inside the constructor, as are bus and historyStore.
     */
    @Inject
    RedditClient redditClient;

    @Inject
    protected Bus bus;

    @Inject
    HistoryStore historyStore;

    /**
     * Backing list in adapter order, so index i is RecyclerView position i. Within this class only
     * addSubmissions grows it and only clear empties it, and each sends its notify call;
     * getSubmissions hands out this same list.
     */
    private List<Submission> submissions = new ArrayList<>();

    public BasePostAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null thumbnail selects type 2, the thumbnail layout in createPostViewHolder; a
        // null one selects 1.
        if (submissions.get(position).getThumbnail() != null) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPostViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        bindPostViewHolder((PostViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        unbindViewHolder((PostViewHolder) holder);
    }

    public abstract PostViewHolder wrapHolder(ViewPager pager, PostViewHolder holder);

    public abstract void bindSubmission(PostViewHolder holder, Submission submission);

    /**
     * Cases 1 and 2 differ only in layout and holder class. Each inflates a ViewPager, installs a
     * new SubmissionPagerAdapter on the inner R.id.pager view and forces full width. Any other
     * view type gets the plain layout with no inner adapter. Every path returns through
     * wrapHolder.
     */
    public PostViewHolder createPostViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewPager pager;
        PostViewHolder holder;
        switch (viewType) {
            case 1:
                pager = (ViewPager) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewpager_post, parent, false);
                SubmissionPagerAdapter pagerAdapter = new SubmissionPagerAdapter();

                ViewPager submissionPager = pager.findViewById(R.id.pager);
                submissionPager.setAdapter(pagerAdapter);

                ViewGroup.LayoutParams p = pager.getLayoutParams();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                pager.requestLayout();

                resetPagerOnScroll(pager);

                holder = new PostViewHolder(context, redditClient, bus, this, pager);
                break;
            case 2:
                pager = (ViewPager) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewpager_post_w_thumbnail, parent, false);
                pagerAdapter = new SubmissionPagerAdapter();

                submissionPager = pager.findViewById(R.id.pager);
                submissionPager.setAdapter(pagerAdapter);

                p = pager.getLayoutParams();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                pager.requestLayout();

                resetPagerOnScroll(pager);

                holder = new PostWithThumbnailViewHolder(context, bus, redditClient, this,
                        pager, showNsfw, showNsfwThumbs);
                break;
            default:
                pager = (ViewPager) inflater
                        .inflate(R.layout.viewpager_post, parent, false);
                holder = new PostViewHolder(context, redditClient, bus, this, pager);
                break;
        }

        return wrapHolder(pager, holder);
    }

    /**
     * Sets every field on each bind, so nothing from the previously bound post survives recycling.
     * getScore and getCommentCount must be non-null, because toString is called on them.
     * bindSubmission runs after the shared fields and theme backgrounds are set, and onRecycle and
     * restoreVoteReveal run after it.
     */
    public void bindPostViewHolder(PostViewHolder holder, int position) {
        Submission submission = submissions.get(position);
        String thumbnail = submission.getThumbnail();

        holder.setContribution(submission);
        holder.setUsername(submission.getAuthor());
        holder.setSubreddit(submission.getSubredditName());
        holder.setScore(submission.getScore().toString());
        holder.setTitle(HtmlUtils.unescape(submission.getTitle()));
        holder.setNumComments(submission.getCommentCount().toString());
        holder.setDomain(submission.getDomain());
        holder.setCreated(submission.getCreated());
        holder.setVoteDirection(submission.getVote());
        holder.showSavedState();
        holder.resetReveal();
        holder.enableClick();
        holder.enableTouch();
        holder.bindSlideMenu();
        if (thumbnail != null) {
            holder.loadThumbnail(submission.getThumbnail());
        }
        // In the free flavor a post is shown expanded when its id is in selectedIds, the set that
        // loadSavedIds and bindContribution fill from read history.
        if (BuildFlavor.isFreeVersion()){
            holder.setExpanded(selectedIds.contains(submission.getId()));
        }

        holder.cardView.setBackgroundResource(ThemeAttrs.getAttrResourceId(context,
                R.attr.card_background, R.color.light_color_card_background));
        holder.revealBackground.setBackgroundResource(ThemeAttrs.getAttrResourceId(context,
                R.attr.card_background, R.color.light_color_card_background));
        holder.reveal.setVisibility(View.INVISIBLE);
        holder.reveal.setBackgroundResource(ThemeAttrs.getAttrResourceId(context,
                R.attr.colorPrimary, R.color.primary));

        bindSubmission(holder, submission);

        holder.onRecycle();

        holder.restoreVoteReveal();
    }

    /**
     * Runs the parent's recycle step, then animates the reveal out only when the inherited query
     * equals the holder's contribution full name; query must be non-null because equals is called
     * on it.
     */
    public void unbindViewHolder(PostViewHolder holder) {
        super.onViewRecycled(holder);
        if (query.equals(holder.getContribution().getFullName())) {
            holder.animateRevealOut();
        }
    }

    /**
     * The removal is reported before the list is emptied, so the count is the old size: with 25
     * posts, positions 0 to 24 are reported removed.
     */
    public void clear() {
        notifyItemRangeRemoved(0, submissions.size());
        submissions.clear();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reloads NSFW preferences on each call. Example: 20 posts listed and 25 incoming, 5 of them
     * NSFW and hidden, 3 already present. 17 posts are appended and positions 20 to 36 are
     * reported inserted. An empty batch reports a zero-length range.
     */
    public void addSubmissions(List<Submission> newSubmissions) {
        loadNsfwPreferences();

        List<Submission> freshSubmissions = new ArrayList<>();

        if (showNsfw) {
            freshSubmissions = filterNew(newSubmissions);
            submissions.addAll(freshSubmissions);
            notifyItemRangeInserted(submissions.size() - freshSubmissions.size(), freshSubmissions.size());
        } else {
            List<Submission> filteredSubmissions = new ArrayList<>();
            Iterator<Submission> iter = newSubmissions.iterator();
            while (iter.hasNext()) {
                Submission submission = iter.next();
                if (!submission.isNsfw()) {
                    filteredSubmissions.add(submission);
                }
            }
            freshSubmissions = filterNew(filteredSubmissions);
            submissions.addAll(freshSubmissions);
            notifyItemRangeInserted(submissions.size() - freshSubmissions.size(), freshSubmissions.size());
        }
    }

    /**
     * Compares only against posts already in the adapter, using Submission's equals and hashCode,
     * so duplicates within one batch are all kept in incoming order.
     */
    private List<Submission> filterNew(List<Submission> newSubmissions) {
        Set<Submission> seen = new HashSet<>();
        List<Submission> freshSubmissions = new ArrayList<>();

        seen.addAll(submissions);
        for (Submission submission : newSubmissions) {
            if (!seen.contains(submission)) {
                freshSubmissions.add(submission);
            }
        }

        return freshSubmissions;
    }

    public List<Submission> getSubmissions(){
        return submissions;
    }

    @Override
    public int getItemCount() {
        return submissions.size();
    }

    public void loadSavedIds(){
        // Reads and writes use the same "t3" kind and must change together. Ids are added to
        // selectedIds, which is never cleared here.
        List<ReadRecord> readRecords = historyStore.loadReadRecords("t3");
        for (ReadRecord record : readRecords){
            selectedIds.add(record.getPostId());
        }
    }

    /**
     * Marks a contribution as read: its id enters selectedIds at once, and a "t3" ReadRecord
     * stamped with the current time is saved for later loadSavedIds calls.
     */
    @Override
    public void bindContribution(Contribution submission) {
        selectedIds.add(submission.getId());
        ReadRecord readRecord = new ReadRecord(null, "t3", submission.getId(), new Date());
        historyStore.save(readRecord);
    }

    /**
     * Returns the post's list position, or -1 when it is not listed. A non-Submission is logged as
     * a ClassCastException rather than thrown, and also yields -1.
     */
    @Override
    public int getViewType(PublicContribution publicContribution) {
        if (publicContribution instanceof Submission) {
            return submissions.indexOf(publicContribution);
        } else {
            ErrorLogger.log(new ClassCastException("Could not case Public Contribution to Submission. PostListAdapter.getItemPosition(PublicContribution publicConribution"));
            return -1;
        }
    }
}
