/*
 * Binds the views of the fragment_finish_chek_sheet layout to typed fields. inflate creates the
 * layout, and bind resolves eight child views by id, throwing a NullPointerException that names
 * the first id not found. The fields are final, set once in the constructor and never changed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class FragmentFinishChekSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView labelText;

  /**
   * Set from image_buttons_view_one; dividerBottom and footerView take view_two and view_three in
   * that order.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View footerView;

  /**
   * Mapping is positional: buttonOne becomes cancelButton and buttonTwo becomes finishButton. Both
   * are Buttons, so swapping them in bind would compile and silently exchange the two.
   */
  private FragmentFinishChekSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOne,
      @NonNull Button buttonTwo, @NonNull AppCompatImageView imageView, @NonNull Space spacer,
      @NonNull TextView labelText, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull View viewThree) {
    this.rootView = rootView;
    this.cancelButton = buttonOne;
    this.finishButton = buttonTwo;
    this.imageView = imageView;
    this.spacer = spacer;
    this.labelText = labelText;
    this.dividerTop = viewOne;
    this.dividerBottom = viewTwo;
    this.footerView = viewThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishChekSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_finish_chek_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishChekSheetBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress; the throw after the block reads it to name the
    // missing view.
    int id;
    missingId: {
      id = R.id.image_buttons_button_one;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.image_buttons_button_two;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.image_buttons_image_view;
      // The generic lookup casts to AppCompatImageView on assignment. A differently typed view
      // with this id therefore throws ClassCastException instead of taking the missing-view path.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_buttons_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.image_buttons_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.image_buttons_view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.image_buttons_view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.image_buttons_view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the ConstraintLayout cast still fails for
      // any other root class.
      return new FragmentFinishChekSheetBinding((ConstraintLayout) rootView, buttonOne, buttonTwo, imageView,
          spacer, labelText, viewOne, viewTwo, viewThree);
    }
    // For example, if image_buttons_spacer is absent, the break comes after three successful
    // lookups and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
