/*
 * Abstract base for contribution lists that adds NSFW display flags read from preferences, a
 * search query string and a helper that sends a row's pager back to its first page whenever the
 * list scrolls. Subclasses choose each row's view type through getViewType.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.zenvora.jraw.legacy.models.PublicContribution;

public abstract class NsfwListAdapter<T extends RecyclerView.ViewHolder>
    extends ContributionAdapter<T> {
  protected boolean showNsfw;
  protected boolean showNsfwThumbs;
  /**
   * The query starts empty rather than null, so getQuery returns an empty string until setQuery is
   * called.
   */
  protected String query = "";

  /**
   * Both flags stay false until this runs, and they also read as false when the preference is not
   * stored.
   */
  protected void loadNsfwPreferences() {
    showNsfw = PreferenceUtils.getBoolean(context, "showNsfw", false);
    showNsfwThumbs = PreferenceUtils.getBoolean(context, "showNsfwThumbs", false);
  }

  public void resetPagerOnScroll(final ViewPager pager) {
    // The pager's context must be an AppCompatActivity or the cast throws; when no
    // contribution_list view is found, no listener is added.
    RecyclerView view = ((AppCompatActivity) pager.getContext()).findViewById(R.id.contribution_list);
    if (view != null) {
      // Each call registers another listener on the same list, and on any scroll that listener
      // moves this pager to page 0 with animation.
      view.addOnScrollListener(
          new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
              super.onScrolled(recyclerView, dx, dy);
              pager.setCurrentItem(0, true);
            }
          });
    }
  }

  public abstract int getViewType(PublicContribution item);

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }
}
