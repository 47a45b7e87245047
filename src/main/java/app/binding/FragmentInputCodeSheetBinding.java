/*
 * Holds typed references to the action button, the text input layout and its edit field in the
 * fragment_input_code_sheet layout. inflate builds the tree detached, optionally adds it to the
 * parent and delegates to bind. bind resolves the three children in order and, at the first
 * missing one, throws a NullPointerException with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentInputCodeSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputLayout inputLayout;

  private FragmentInputCodeSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    // The view with id input_form_2_input_field is exposed as etCode.
    this.etCode = inputField;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputCodeSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater and parent carry no nullability marks here. A null parent works only when
    // attachToParent is false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.fragment_input_code_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputCodeSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id in it for the
    // message below.
    missingId: {
      id = R.id.input_form_2_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants at any depth, so the edit field is found
      // wherever it sits below the root.
      id = R.id.input_form_2_input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_form_2_input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return new FragmentInputCodeSheetBinding((ConstraintLayout) rootView, actionButton, inputField,
          inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
