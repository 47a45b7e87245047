/*
 * Binds the three icon layout. bind finds three image views and a label TextView by ID under a
 * LinearLayout root, and inflate creates the tree before passing it to bind. Lookups run left,
 * center, right, then label, and the first missing one ends bind with a NullPointerException
 * naming its ID; only a complete set reaches the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

/**
 * Provides access to view references within the {@link R.layout#three_icon} layout.
 */
public final class ThreeIconBinding implements ViewBinding {
  /** The root view of this layout. */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView centerIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView labelText;

  private ThreeIconBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView centerIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, the view is then added to parent by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.three_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeIconBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block to the error path, and id still holds the ID of
    // that lookup.
    missingId: {
      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.center_icon;
      AppCompatImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.three_icon_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-ID error.
      return new ThreeIconBinding((LinearLayout) rootView, leftIcon, centerIcon, rightIcon,
          labelText);
    }
    // If only right_icon is absent, the left and center lookups pass, id holds right_icon, and the
    // label is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
