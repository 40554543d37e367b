/*
 * Post holder variant with a thumbnail. loadThumbnail sets a shared-element transition name, uses
 * Glide to load either the post image or an NSFW placeholder, and sets a marker icon by post type.
 * For image posts, a thumbnail click posts an ImageQuickViewEvent carrying the view and its
 * transition name and then calls castVoteAndReveal from the base holder.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Submission;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.otto.Bus;
import com.bumptech.glide.Glide;
import unnamed.LinkResolver;
import unnamed.NsfwListAdapter;
import unnamed.ImageQuickViewEvent;

public class PostWithThumbnailViewHolder extends PostViewHolder {

  @BindView(R.id.post_thumbnail) ImageView thumbnailView;
  @BindView(R.id.image_marker) ImageView imageTypeMarker;

  private String thumbnailTransitionName;
  /**
   * Both flags come from the constructor and matter only for NSFW posts, where either one being
   * false swaps the image for the NSFW placeholder.
   */
  private boolean showThumbnail = true;
  private boolean showImageType = true;

  public PostWithThumbnailViewHolder(Context context, Bus bus, RedditClient redditClient, NsfwListAdapter adapter, View layout, boolean showThumbnail, boolean showImageType) {
    super(context, redditClient, bus, adapter, layout);
    this.showThumbnail = showThumbnail;
    this.showImageType = showImageType;
    ButterKnife.bind(this, layout);
  }

  @Override
  public void loadThumbnail(String url) {
    setTransitionName();
    thumbnailView.setVisibility(View.VISIBLE);
    Submission submission = (Submission) contribution;

    // Since the inner !isNsfw() is false whenever the outer test holds, this reduces to NSFW and
    // (showThumbnail false or showImageType false). For example, an NSFW post with showThumbnail
    // true and showImageType false gets ic_nsfw, while with both true it gets its real thumbnail.
    if (submission.isNsfw() && (!submission.isNsfw() || !showThumbnail || !showImageType)) {
      Glide.with(getItemView().getContext())
          .load(R.drawable.ic_nsfw)
          .override(256, 256)
          .centerCrop()
          .placeholder(R.drawable.ic_image_dark_24dp)
          .crossFade()
          .into(thumbnailView);
    }
    else {
      // Remote thumbnails use DiskCacheStrategy.ALL and are sized to 256 by 256 and
      // center-cropped, with a placeholder shown while loading.
      Glide.with(getItemView().getContext())
          .load(url)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .override(256, 256)
          .centerCrop()
          .placeholder(R.drawable.ic_image_dark_24dp)
          .crossFade()
          .into(thumbnailView);
    }
    // Only IMAGE posts get the quick-view click; WEB_LINK and UNKNOWN clear the marker by setting
    // resource 0.
    switch (LinkResolver.getPostType(submission)) {
      case IMAGE:
        setThumbnailClick();
        imageTypeMarker.setImageResource(R.drawable.ic_image_white_24dp);
        break;
      case ALBUM:
        imageTypeMarker.setImageResource(R.drawable.ic_image_album_white_24dp);
        showAlbumMarker();
        break;
      case GIF:
        imageTypeMarker.setImageResource(R.drawable.ic_image_gif_white_24dp);
        break;
      case VIDEO:
        imageTypeMarker.setImageResource(R.drawable.ic_video_white_24dp);
        break;
      case WEB_LINK:
        imageTypeMarker.setImageResource(0);
        break;
      case UNKNOWN:
        imageTypeMarker.setImageResource(0);
        break;
      default:
        break;
    }
  }

  private void showAlbumMarker() {
  }

  private void setTransitionName() {
    if (thumbnailView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The name is a fixed prefix plus the adapter's view type for this post, so holders of the
      // same view type share a name; it is applied only on API 21 and up, where setTransitionName
      // exists.
      thumbnailTransitionName = "2131689681_" + String.valueOf(adapter.getViewType(getPublicContribution()));
      thumbnailView.setTransitionName(thumbnailTransitionName);
    }
  }

  private void setThumbnailClick() {
    thumbnailView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The contribution is read at click time, so a recycled holder posts the submission it
        // currently shows.
        Submission contribution = (Submission) PostWithThumbnailViewHolder.this.contribution;
        bus.post(new ImageQuickViewEvent(contribution, thumbnailView, thumbnailTransitionName));
        castVoteAndReveal();
      }
    });
  }
}
