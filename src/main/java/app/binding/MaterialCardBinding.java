/*
 * Binds the material card layout, whose root is a MaterialCardView holding five TextViews and a
 * divider view. inflate creates the tree and calls bind. bind casts the root, then looks up each
 * child by ID in a fixed order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Provides access to view references within the {@link R.layout#material_card} layout.
 */
public final class MaterialCardBinding implements ViewBinding {
  /** The root view of this layout. */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not a separate child: bind also stores the root here, so cardView and getRoot() are the same
   * MaterialCardView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  private MaterialCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull View dividerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView detailText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout parameters; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.material_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even if every child ID is present, and id has not yet been assigned at
      // that point.
      MaterialCardView cardView = (MaterialCardView) rootView;
      id = R.id.card_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.card_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.card_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView parameter; it is the same object already
      // held in cardView.
      return new MaterialCardBinding((MaterialCardView) rootView, cardView, dividerView, titleText,
          subtitleText, valueText, detailText, statusText);
    }
    // If card_status alone is missing, the five earlier lookups pass and the message names
    // card_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
