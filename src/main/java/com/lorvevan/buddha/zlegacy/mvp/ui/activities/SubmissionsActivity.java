/*
 * Base activity for screens that list submissions and open them in place. It hosts a draggable
 * panel holding a video player and the comments for one submission, and a full-screen image quick
 * view overlay. It decides what Back closes first, from the top layer down. It keeps the current
 * selection, where a comment node and a submission state exclude each other. Subclasses route bus
 * events to openSubmission, showImageQuickView and openPublicContributionOptionsDialog.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.riptide.features.comments.CommentsFragment;
import com.lorvevan.buddha.zlegacy.features.publiccontribution.menu.PublicContributionOptionsDialog;
import com.lorvevan.buddha.zlegacy.mvp.base.activity.BaseActivity;
import com.lorvevan.buddha.zlegacy.views.BuddhaDraggableView;
import com.lorvevan.buddha.zlegacy.views.TouchImageView;

import net.zenvora.jraw.legacy.models.Comment;
import net.zenvora.jraw.legacy.models.CommentNode;
import net.zenvora.jraw.legacy.models.Submission;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.DraggableListener;
import unnamed.DraggableTouchEvent;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import unnamed.ImagePagerAdapter;
import unnamed.ImageQuickViewEvent;
import com.bumptech.glide.request.target.Target;
import unnamed.LinkResolver;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import unnamed.OpenContributionEvent;
import unnamed.ShareSheetFragment;
import unnamed.SubmissionState;
import unnamed.VideoPlayerFragment;
import unnamed.YoutubePlayerOpenedEvent;

public abstract class SubmissionsActivity extends BaseActivity implements ShareSheetFragment.ShareSheetListener
{
    /**
     * Image pager set elsewhere; when non-null it is emptied as the quick view is dismissed with
     * Back.
     */
    protected ImagePagerAdapter mediaViewer;

    @BindView(R.id.imageQuickViewContainer) FrameLayout imageQuickViewContainer;
    @BindView(R.id.quickImageView) TouchImageView quickImageView;
    @BindView(R.id.imageQuickViewProgress) ProgressBar imageQuickViewProgress;
    @BindView(R.id.draggableView) BuddhaDraggableView draggableView;

    /**
     * Selection state: setSelectedCommentNode and setSelectedItem each clear the other, so at most
     * one of a comment node or a submission state is selected, while selectedComment is kept
     * independently.
     */
    private CommentNode selectedCommentNode;
    private Comment selectedComment;
    private SubmissionState selectedItem;
    /**
     * Player of the submission currently open in the panel; it is null until openSubmission runs,
     * which is why Back checks it before asking about fullscreen.
     */
    private VideoPlayerFragment contentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Tapping either the image or its container hides the overlay and drops the drawable, so
        // the image is not held while hidden.
        View.OnClickListener closeQuickView = new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                imageQuickViewContainer.setVisibility(View.GONE);
                quickImageView.setImageDrawable(null);
            }
        };
        quickImageView.setOnClickListener(closeQuickView);
        imageQuickViewContainer.setOnClickListener(closeQuickView);
    }


    /**
     * Opens a video submission in the draggable panel: the player goes into content_frag and the
     * comments for the same submission into comments_frag in one transaction, then the panel is
     * shown and maximized.
     */
    public void openSubmission(Submission submission, String videoId)
    {
        // Briefly request sensor portrait, then release the orientation request again
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // Announces on the bus that the player is opening, before the fragments are swapped.
        getBus().post(new YoutubePlayerOpenedEvent());

        contentFragment = VideoPlayerFragment.newInstance(videoId);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frag, contentFragment);
        fragmentTransaction.replace(R.id.comments_frag, CommentsFragment.Companion.newInstance(submission));
        fragmentTransaction.commit();

        draggableView.setVisibility(View.VISIBLE);
        draggableView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Each move event posts a DraggableTouchEvent; returning false leaves the event to
                // the draggable view, so dragging still works.
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                {
                    getBus().post(new DraggableTouchEvent());
                }
                return false;
            }
        });

        // A new listener is attached for each opened submission and is bound to that submission's
        // player fragment.
        draggableView.setDraggableListener(new DraggableListener(this, getBus(), draggableView, contentFragment));
        draggableView.maximize();

    }

    /**
     * Back undoes the top layer in a fixed order: leave video fullscreen, then minimize a
     * maximized panel, then dismiss the image quick view, then close a minimized panel, and only
     * then perform the default Back.
     */
    @Override
    public void onBackPressed()
    {
        if (contentFragment != null && contentFragment.isFullscreen())
        {
            contentFragment.exitFullscreen();
        }
       else if (draggableView != null && !draggableView.isClosed() && draggableView.isMaximized())
        {
            draggableView.minimize();
        }
        else if(imageQuickViewContainer != null && imageQuickViewContainer.getVisibility() == View.VISIBLE)
        {
            // Slides the overlay left by its own width while fading it over 100 ms; at the end,
            // translation and alpha are reset so the next showImageQuickView starts from a normal
            // position.
            imageQuickViewContainer.animate().translationX(0 - imageQuickViewContainer.getWidth()).alpha(0).setDuration(100).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    imageQuickViewContainer.setTranslationX(0);
                    imageQuickViewContainer.setAlpha(1);
                    imageQuickViewContainer.setVisibility(View.GONE);
                }
            });

            if (mediaViewer != null)
            {
                mediaViewer.clearImages();
            }
        }
        else if (draggableView != null && !draggableView.isClosed())
        {
            draggableView.close();
        }
        else
        {
            super.onBackPressed();
        }
    }

    public void openPublicContributionOptionsDialog(OpenContributionEvent event)
    {
        PublicContributionOptionsDialog dialogFragment = PublicContributionOptionsDialog.newInstance(event.getType(), event.getContribution());
        dialogFragment.setRetainInstance(false);
        dialogFragment.show(getSupportFragmentManager(), null);

    }

    /**
     * Takes the image URL from the second slot of the pair LinkResolver returns for the submission
     * link, falls back to the raw link when that slot is null, then loads it with Glide into the
     * zoomable view.
     */
    protected void showImageQuickView(ImageQuickViewEvent event)
    {
        String imageUrl = (String) LinkResolver.getMediaLink(event.getSubmission().getUrl()).second;
        if (imageUrl == null)
        {
            imageUrl = event.getSubmission().getUrl();
        }

        imageQuickViewContainer.setVisibility(View.VISIBLE);
        imageQuickViewProgress.setVisibility(View.VISIBLE);
        quickImageView.setVisibility(View.VISIBLE);
        // Resets any zoom left from the previous image.
        quickImageView.setZoom(1);
        // The application context ties the load to the app rather than to this activity; both
        // callbacks only hide the spinner and return false, so Glide still applies its normal
        // result or error handling.
        Glide.with(getApplicationContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.empty_image)
                .listener(new RequestListener<String, GlideDrawable>()
                {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource)
                    {
                        imageQuickViewProgress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource)
                    {
                        imageQuickViewProgress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .dontAnimate()
                .into(quickImageView);
    }

    @Override
    public void onOptionSelected(int optionId)
    {
        Log.d("", "");
    }

    public CommentNode getSelectedCommentNode()
    {
        return selectedCommentNode;
    }

    public void setSelectedCommentNode(CommentNode selected)
    {
        selectedCommentNode = selected;
        selectedItem = null;
    }

    public Comment getSelectedComment()
    {
        return selectedComment;
    }

    public void setSelectedComment(Comment selectedComment)
    {
        this.selectedComment = selectedComment;
    }

    public SubmissionState getSelectedItem()
    {
        return selectedItem;
    }

    public void setSelectedItem(SubmissionState selected)
    {
        selectedItem = selected;
        selectedCommentNode = null;
    }
}
