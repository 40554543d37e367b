/*
 * Adds the thumbnail and image-type marker views to the bindings made by
 * PostViewHolder_ViewBinding.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.view.View;
import android.widget.ImageView;

import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class PostWithThumbnailViewHolder_ViewBinding extends PostViewHolder_ViewBinding {
  private PostWithThumbnailViewHolder target;

  public PostWithThumbnailViewHolder_ViewBinding(PostWithThumbnailViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required, so any layout used with this holder must contain post_thumbnail and
    // image_marker as ImageViews.
    target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.post_thumbnail, "field 'thumbnailView'", ImageView.class);
    target.imageTypeMarker = Utils.findRequiredViewAsType(source, R.id.image_marker, "field 'imageTypeMarker'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostWithThumbnailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Own fields are nulled before super.unbind(), and a second call throws before reaching the
    // base fields.
    target.thumbnailView = null;
    target.imageTypeMarker = null;

    super.unbind();
  }
}
