/*
 * ViewPager adapter that shows one zoomable image per URL, loaded with Glide using a placeholder.
 * instantiateItem inflates a page, adds it to the container and returns it, and destroyItem
 * removes it again. Tapping either the frame or the image hides the whole container and clears the
 * image drawable.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorvevan.buddha.zlegacy.views.TouchImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * This is the list passed to the constructor, so clearImages also empties the caller's list.
     */
    private List<String> imageUrls;
    private Context context;

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast means the returned page object must be a FrameLayout, so the root of
        // image_pager_item has to be one.
        return view == ((FrameLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.image_pager_item, container, false);
        container.addView(itemView);
        FrameLayout imagePane = (FrameLayout) itemView.findViewById(R.id.quickview_frame);
        TouchImageView imageView = (TouchImageView) itemView.findViewById(R.id.image);

        // The placeholder shows until Glide finishes loading the URL at this position.
        Glide.with(context).load(imageUrls.get(position)).placeholder(R.drawable.empty_image).into(imageView);

        // Set onclick listener to hide the container
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the container that was passed to instantiateItem, which is the pager
                // itself, not just this page.
                container.setVisibility(View.GONE);
                imageView.setImageDrawable(null);
            }
        };

        imagePane.setOnClickListener(clickListener);
        imageView.setOnClickListener(clickListener);

        return itemView;
    }

    /**
     * The cast means the container must be a ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((FrameLayout) object);
    }

    public void clearImages() {
        // getCount drops to 0 here, but no notifyDataSetChanged is called, so the pager updates
        // only when the caller notifies it.
        imageUrls.clear();
    }
}
