/*
 * Base pager adapter that holds the context, Reddit client, event bus and dialog listener shared
 * with its subclasses. It also holds the contribution passed at construction, which stays private
 * to this class.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import com.squareup.otto.Bus;
import android.content.Context;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.PublicContribution;

public abstract class ContributionPagerBase extends PagerAdapter {

    protected Context context;
    protected RedditClient client;
    protected Bus eventBus;
    protected BaseDialogFragment listener;
    private PublicContribution contribution;

    public ContributionPagerBase(Context context, RedditClient client, Bus eventBus,
                                 BaseDialogFragment listener, PublicContribution contribution) {
        this.context = context;
        this.client = client;
        this.eventBus = eventBus;
        this.listener = listener;
        this.contribution = contribution;
    }
}
