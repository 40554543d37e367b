/*
 * Supplies the two pages of a submission options pager: a general options page and a link options
 * page, each inflated from the layout named by its Page constant. Positions map to Page by
 * ordinal, and getCount and getPageTitle read the same enum. Each instantiated page gets a helper
 * built with the context, client, event bus, listener and submission. That helper then loads its
 * icons into the inflated view.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.lorvevan.buddha.zlegacy.features.publiccontribution.menu.helpers.GeneralOptionsHelper;
import com.lorvevan.buddha.zlegacy.features.publiccontribution.menu.helpers.LinkOptionsHelper;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Submission;

public class ContributionPagerAdapter extends ContributionPagerBase {

    private View generalView;
    private View linkView;
    private GeneralOptionsHelper generalHelper;
    private LinkOptionsHelper linkHelper;
    private Submission submission;

    public ContributionPagerAdapter(Context context,
                                    RedditClient client,
                                    Bus eventBus,
                                    BaseDialogFragment listener,
                                    Submission submission) {
        super(context, client, eventBus, listener, submission);
        this.submission = submission;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // This is read before the switch, so a position outside the enum's range throws here
        // instead of reaching the null return.
        Page page = Page.values()[position];
        switch (position) {
            case 0:
                generalView = inflater.inflate(page.getLayoutRes(), container, false);
                // The view is added to the container here because instantiateItem returns the view
                // itself as the page object, which is what isViewFromObject compares against.
                container.addView(generalView);
                generalHelper = new GeneralOptionsHelper(context, generalView, client, eventBus, listener, submission);
                generalHelper.loadIcons();
                // Only the general page appends the subreddit name.
                generalHelper.appendSubredditName();
                generalView.invalidate();
                generalView.requestLayout();
                return generalView;
            case 1:
                linkView = inflater.inflate(page.getLayoutRes(), container, false);
                container.addView(linkView);
                linkHelper = new LinkOptionsHelper(context, linkView, client, eventBus, listener, submission);
                linkHelper.loadIcons();
                linkView.invalidate();
                linkView.requestLayout();
                return linkView;
        }
        return null;
    }

    @Override
    public int getCount() {
        return Page.values().length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Assumes the container is a ViewPager; any other parent throws ClassCastException.
        ViewPager pager = (ViewPager) container;
        pager.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Page.values()[position].getTitle();
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved; instantiateItem builds each page again from the submission.
        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public enum Page {

        /**
         * Declaration order fixes the page positions, so reordering these constants swaps which
         * case in instantiateItem builds each page.
         */
        GENERAL("Options", R.layout.menu_options_general), LINK("Link", R.layout.menu_options_link);

        private String title;
        private int layoutRes;

        Page(String title, int layoutRes) {
            this.title = title;
            this.layoutRes = layoutRes;
        }

        public String getTitle() {
            return title;
        }

        public int getLayoutRes() {
            return layoutRes;
        }
    }
}
