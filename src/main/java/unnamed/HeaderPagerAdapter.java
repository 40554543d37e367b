/*
 * Serves two pager pages that already exist in the container's layout: instantiateItem looks up
 * the details cell or the overflow cell by id instead of inflating a view, and isViewFromObject
 * matches a page by reference identity.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class HeaderPagerAdapter extends PagerAdapter {

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    int resId;
    switch (position) {
      case 0:
        resId = R.id.header_cell_details;
        break;
      case 1:
        resId = R.id.header_cell_overflow;
        break;
      default:
        resId = 0;
        break;
    }
    return container.findViewById(resId);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public int getCount() {
    // With a count of 2 the pager only asks for positions 0 and 1, which are the two cases with
    // real ids.
    return 2;
  }
}
