/*
 * Gives code typed access to the views of the fragment_filter_sheet layout. inflate builds the
 * layout and passes its root to bind, which looks up fourteen child views one by one and keeps
 * them in public final fields. A missing id stops the lookup and throws. The constructor maps
 * generically named arguments onto differently named fields purely by position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFilterSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RadioButton rbWebAgent;

  @NonNull
  public final RadioButton rbAllAgents;

  @NonNull
  public final RadioButton rbPackageAgent;

  @NonNull
  public final RadioGroup rgTypes;

  /**
   * Typed as plain View, so the layout may use any view class under
   * radio_group_form_separator_view without a cast failing.
   */
  @NonNull
  public final View separatorView;

  /**
   * Receives the radio_group_form_input_field_one view; its partner etStart gets input_field_two.
   */
  @NonNull
  public final TextInputEditText etEnd;

  @NonNull
  public final TextInputEditText etStart;

  /**
   * Likewise, tiEnd holds input_layout_one and tiStart holds input_layout_two.
   */
  @NonNull
  public final TextInputLayout tiEnd;

  @NonNull
  public final TextInputLayout tiStart;

  @NonNull
  public final TextView tvTypeLabel;

  @NonNull
  public final TextView tvPeriodLabel;

  /**
   * Holds placeholder_view_one; startDateOverlay below holds placeholder_view_two.
   */
  @NonNull
  public final View endDateOverlay;

  @NonNull
  public final View startDateOverlay;

  /**
   * Arguments are matched by position only: radioOne, radioTwo and radioThree become rbWebAgent,
   * rbAllAgents and rbPackageAgent. Reordering the parameters or the arguments in bind would
   * therefore silently swap fields of the same type.
   */
  private FragmentFilterSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RadioButton radioThree, @NonNull RadioGroup radioGroup,
      @NonNull View separatorView, @NonNull TextInputEditText inputFieldOne,
      @NonNull TextInputEditText inputFieldTwo, @NonNull TextInputLayout inputLayoutOne,
      @NonNull TextInputLayout inputLayoutTwo, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull View placeholderViewOne,
      @NonNull View placeholderViewTwo) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.rbWebAgent = radioOne;
    this.rbAllAgents = radioTwo;
    this.rbPackageAgent = radioThree;
    this.rgTypes = radioGroup;
    this.separatorView = separatorView;
    this.etEnd = inputFieldOne;
    this.etStart = inputFieldTwo;
    this.tiEnd = inputLayoutOne;
    this.tiStart = inputLayoutTwo;
    this.tvTypeLabel = labelOne;
    this.tvPeriodLabel = labelTwo;
    this.endDateOverlay = placeholderViewOne;
    this.startDateOverlay = placeholderViewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from it.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSheetBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the code past the block knows which
    // view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning. Only a full run of
    // all fourteen lookups reaches the return inside it.
    missingId: {
      id = R.id.radio_group_form_submit_button;
      // findChildViewById is generic, so the assigned type decides the class. A view of another
      // class under this id throws ClassCastException rather than reaching the missing branch.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.radio_group_form_radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_group_form_radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radio_group_form_radio_three;
      RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.radio_group_form_radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_group_form_separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.radio_group_form_input_field_one;
      TextInputEditText inputFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldOne == null) {
        break missingId;
      }

      id = R.id.radio_group_form_input_field_two;
      TextInputEditText inputFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldTwo == null) {
        break missingId;
      }

      id = R.id.radio_group_form_input_layout_one;
      TextInputLayout inputLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOne == null) {
        break missingId;
      }

      id = R.id.radio_group_form_input_layout_two;
      TextInputLayout inputLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTwo == null) {
        break missingId;
      }

      id = R.id.radio_group_form_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.radio_group_form_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.radio_group_form_placeholder_view_one;
      View placeholderViewOne = ViewBindings.findChildViewById(rootView, id);
      if (placeholderViewOne == null) {
        break missingId;
      }

      id = R.id.radio_group_form_placeholder_view_two;
      View placeholderViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (placeholderViewTwo == null) {
        break missingId;
      }

      // Casting rootView here means a root that is not a ConstraintLayout fails only after every
      // child was found.
      return new FragmentFilterSheetBinding((ConstraintLayout) rootView, submitButton, radioOne,
          radioTwo, radioThree, radioGroup, separatorView, inputFieldOne, inputFieldTwo,
          inputLayoutOne, inputLayoutTwo, labelOne, labelTwo, placeholderViewOne,
          placeholderViewTwo);
    }
    // Reached only through a break. id then holds the first missing id, for example
    // radio_group_form_label_one if that lookup is the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
