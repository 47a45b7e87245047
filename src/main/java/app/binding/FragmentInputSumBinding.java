/*
 * Binds the views of the fragment_input_sum layout to typed final fields. inflate creates the
 * layout and delegates to bind, which resolves eleven child views by id in a fixed order. It
 * throws a NullPointerException naming the first id that is not found; otherwise the constructor
 * stores the views by position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentInputSumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction;

  /**
   * Filled from chip_form_chip_one; chip1000 and chip2000 take chip_two and chip_three.
   */
  @NonNull
  public final Chip chip500;

  @NonNull
  public final Chip chip1000;

  @NonNull
  public final Chip chip2000;

  /**
   * Holds chip_form_input_field, while inputLayout holds chip_form_input_layout. The two are
   * looked up separately, with the spacer lookup between them.
   */
  @NonNull
  public final TextInputEditText etSum;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * tvRecipientLabel, tvRecipientName and tvRecipientLogin take chip_form_label_one, label_two and
   * label_three in that order.
   */
  @NonNull
  public final TextView tvRecipientLabel;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvRecipientLogin;

  @NonNull
  public final View separatorView;

  /**
   * Three Chip and three TextView parameters share types, so their order must match both the call
   * in bind and the assignments. A swap compiles and silently exchanges fields.
   */
  private FragmentInputSumBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAction,
      @NonNull Chip chipOne, @NonNull Chip chipTwo, @NonNull Chip chipThree,
      @NonNull TextInputEditText inputField, @NonNull Space spacer,
      @NonNull TextInputLayout inputLayout, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull View separatorView) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.chip500 = chipOne;
    this.chip1000 = chipTwo;
    this.chip2000 = chipThree;
    this.etSum = inputField;
    this.spacer = spacer;
    this.inputLayout = inputLayout;
    this.tvRecipientLabel = labelOne;
    this.tvRecipientName = labelTwo;
    this.tvRecipientLogin = labelThree;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputSumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that addView below decides. The parent still provides layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_input_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputSumBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup being tried so the code after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.chip_form_button_action;
      // The generic lookup is cast to Button on assignment, so a view of another class with this
      // id throws ClassCastException instead of reaching the break.
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.chip_form_chip_one;
      Chip chipOne = ViewBindings.findChildViewById(rootView, id);
      if (chipOne == null) {
        break missingId;
      }

      id = R.id.chip_form_chip_two;
      Chip chipTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      id = R.id.chip_form_chip_three;
      Chip chipThree = ViewBindings.findChildViewById(rootView, id);
      if (chipThree == null) {
        break missingId;
      }

      id = R.id.chip_form_input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.chip_form_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.chip_form_input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.chip_form_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.chip_form_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.chip_form_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Typed as plain View, so chip_form_separator_view may be any view class; it is the eleventh
      // and last lookup.
      id = R.id.chip_form_separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root cast to ConstraintLayout is
      // the last check that can fail.
      return new FragmentInputSumBinding((ConstraintLayout) rootView, buttonAction, chipOne, chipTwo,
          chipThree, inputField, spacer, inputLayout, labelOne, labelTwo, labelThree, separatorView);
    }
    // For example, if chip_form_chip_two is absent, buttonAction and chipOne are found, the break
    // leaves id at chip_two, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
