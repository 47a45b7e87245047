/*
 * Holds typed references to the ten required children of the fragment_confirm_refill layout, a
 * ConstraintLayout with title, message, hint and footer texts, three buttons, a barrier, a group
 * and a divider. inflate creates the tree detached, attaches it to the parent only on request, and
 * passes it to bind. bind looks the children up in a fixed order and stops at the first missing
 * one, reporting its resource name in a NullPointerException. A layout change that drops or
 * renames one of these ids therefore fails at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

/**
 * Provides access to view references within the {@link R.layout#fragment_confirm_refill} layout.
 */
public final class FragmentConfirmRefillBinding implements ViewBinding {
  /** The root view of this layout. */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button neutralButton;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View dividerView;

  /**
   * The view found as panel_positive_button arrives as positiveButton and is stored in
   * confirmButton, so callers reach the positive button only through confirmButton.
   */
  private FragmentConfirmRefillBinding(@NonNull ConstraintLayout rootView, @NonNull Button positiveButton,
      @NonNull Button negativeButton, @NonNull Button neutralButton,
      @NonNull Barrier buttonBarrier, @NonNull Group contentGroup, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView hintText, @NonNull TextView footerText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.confirmButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.buttonBarrier = buttonBarrier;
    this.contentGroup = contentGroup;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the returned view is the layout root that
    // bind casts. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_confirm_refill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmRefillBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a null check breaks out of the block, id
    // names exactly the view that was missing, and the views already found are dropped.
    missingId: {
      id = R.id.panel_positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.panel_negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.panel_neutral_button;
      Button neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      // The barrier and the group are ConstraintLayout helpers, but they are still required as
      // children with these ids. A layout without them fails here.
      id = R.id.panel_button_barrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.panel_content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.panel_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.panel_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.panel_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.panel_footer;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.panel_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentConfirmRefillBinding((ConstraintLayout) rootView, positiveButton, negativeButton,
          neutralButton, buttonBarrier, contentGroup, titleText, messageText, hintText, footerText,
          dividerView);
    }
    // getResourceName turns the numeric id into its package:id/name form, for example ending in
    // id/panel_hint when the hint text is absent, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
