/*
 * Binds the checkable item layout. bind finds seven child views by ID under a ConstraintLayout
 * root and stores them in final fields, and inflate creates the tree before passing it to bind.
 * Lookups run in a fixed order and stop at the first missing ID, which bind reports in a
 * NullPointerException, so no binding is built from a partial set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

/**
 * Provides access to view references within the {@link R.layout#checkable_item} layout.
 */
public final class CheckableItemBinding implements ViewBinding {
  /** The root view of this layout. */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Not looked up by ID: bind stores the root itself here, so containerLayout and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * containerLayout.
   */
  private CheckableItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageView,
      @NonNull View separatorView, @NonNull Space spacer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.separatorView = separatorView;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added afterwards, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path below reports whichever lookup failed
    // first.
    missingId: {
      id = R.id.item_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is cast here, after only the check box lookup, so a root of another type throws
      // ClassCastException before the remaining IDs are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.item_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.item_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new CheckableItemBinding((ConstraintLayout) rootView, checkBox, containerLayout,
          imageView, separatorView, spacer, titleText, subtitleText, detailText);
    }
    // Reached only by a break. For example, if item_detail is absent, the six earlier lookups have
    // passed and id still holds item_detail, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
