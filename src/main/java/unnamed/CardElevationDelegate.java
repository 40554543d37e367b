/*
 * Lets the platform draw the card's elevation and shadow, while this class keeps its shape, color
 * and padding consistent. initialize installs a RoundRectCardDrawable as the card background,
 * clips the view to its outline, sets the view elevation and then computes padding. Radius, color
 * and shadow size live in that drawable, and every accessor reaches it through getCardState, so
 * the background has to stay that drawable. Changes to compat padding or corner overlap rerun
 * updateRadius, which pushes the flags into the drawable and then recomputes the shadow padding.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class CardElevationDelegate implements CardViewDelegate {
  @Override
  public void initialize(
      CardViewWrapper cardView,
      Context context,
      ColorStateList backgroundColor,
      float radius,
      float elevation,
      float maxElevation) {
    // The drawable must be set before updateRadius runs, because updateRadius reads it back
    // through getCardState.
    RoundRectCardDrawable background = new RoundRectCardDrawable(backgroundColor, radius);
    cardView.setCardBackground(background);
    View view = cardView.getCardView();
    // Clipping to the outline keeps child content inside the rounded corners of the background
    // drawable.
    view.setClipToOutline(true);
    view.setElevation(elevation);
    updateRadius(cardView, maxElevation);
  }

  @Override
  public void setRadius(CardViewWrapper cardView, float radius) {
    getCardState(cardView).setRadius(radius);
  }

  @Override
  public void updateRadius(CardViewWrapper cardView, float maxElevation) {
    // The three-argument setRadius receives maxElevation together with both flags, so
    // updatePadding reads shadow values that already match the current flags.
    getCardState(cardView)
        .setRadius(maxElevation, cardView.getUseCompatPadding(), cardView.getPreventCornerOverlap());
    updatePadding(cardView);
  }

  @Override
  public float getRadius(CardViewWrapper cardView) {
    return getCardState(cardView).getRadius();
  }

  @Override
  public void initStatic() {}

  @Override
  public float getMinWidth(CardViewWrapper cardView) {
    // One shadow width is counted for each side, so a shadow size of 4 gives a minimum of 8.
    return getShadowSize(cardView) * 2;
  }

  @Override
  public float getMinHeight(CardViewWrapper cardView) {
    return getShadowSize(cardView) * 2;
  }

  @Override
  public float getShadowSize(CardViewWrapper cardView) {
    return getCardState(cardView).getShadowSize();
  }

  @Override
  public void setElevation(CardViewWrapper cardView, float elevation) {
    cardView.getCardView().setElevation(elevation);
  }

  @Override
  public float getElevation(CardViewWrapper cardView) {
    return cardView.getCardView().getElevation();
  }

  @Override
  public void updatePadding(CardViewWrapper cardView) {
    // Without compat padding the padding is set to zero on all four sides and the shadow is left
    // to the view's own elevation.
    if (!cardView.getUseCompatPadding()) {
      cardView.setShadowPadding(0, 0, 0, 0);
      return;
    }
    // The drawable's radius, not the view elevation, is the first argument to both padding
    // helpers.
    float elevation = getRadius(cardView);
    float maxShadowSize = getShadowSize(cardView);
    // Rounding up keeps the padding whole and never smaller than the computed value, so 3.2
    // becomes 4 pixels.
    int hPadding =
        (int)
            Math.ceil(
                RoundRectDrawable.calculateHorizontalPadding(
                    elevation, maxShadowSize, cardView.getPreventCornerOverlap()));
    int vPadding =
        (int)
            Math.ceil(
                RoundRectDrawable.calculateVerticalPadding(
                    elevation, maxShadowSize, cardView.getPreventCornerOverlap()));
    cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
  }

  @Override
  public void onPreventCornerOverlapChanged(CardViewWrapper cardView) {
    // The current radius is passed again as maxElevation so that the drawable and the padding pick
    // up the changed flag.
    updateRadius(cardView, getRadius(cardView));
  }

  @Override
  public void onCompatPaddingChanged(CardViewWrapper cardView) {
    updateRadius(cardView, getRadius(cardView));
  }

  @Override
  public void setBackgroundColor(CardViewWrapper cardView, ColorStateList color) {
    getCardState(cardView).setColor(color);
  }

  @Override
  public ColorStateList getBackgroundColor(CardViewWrapper cardView) {
    return getCardState(cardView).getColor();
  }

  /**
   * Any background other than a RoundRectCardDrawable makes this cast throw ClassCastException, so
   * it relies on the background set in initialize.
   */
  private RoundRectCardDrawable getCardState(CardViewWrapper cardView) {
    return ((RoundRectCardDrawable) cardView.getCardBackground());
  }
}
