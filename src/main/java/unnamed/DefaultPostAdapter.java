/*
 * Concrete post adapter that adds nothing to the base binding: wrapHolder returns the holder
 * unchanged and bindSubmission is empty.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.lorvevan.buddha.zlegacy.holders.PostViewHolder;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.models.Submission;

public class DefaultPostAdapter extends BasePostAdapter {

    @Inject
    public DefaultPostAdapter(){}

    /**
     * Reads the NSFW preferences and the ids of the posts already read.
     */
    public void setupAdapter() {
        // selectedIds must be filled before binding for the free flavor's expanded state to show
        // read posts.
        loadNsfwPreferences();
        loadSavedIds();
    }

    @Override
    public PostViewHolder wrapHolder(ViewPager pager, PostViewHolder holder){
        return holder;
    }

    @Override
    public void bindSubmission(PostViewHolder holder, Submission submission) {

    }
}
