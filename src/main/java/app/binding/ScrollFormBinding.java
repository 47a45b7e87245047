/*
 * Binds the scroll_form layout: a ScrollView root holding three EditTexts, a Spinner, a TextView
 * and a Button. inflate builds the tree detached, attaches it if asked and passes it to bind. bind
 * looks up the six children in a fixed order and constructs the binding only when all are found,
 * casting the root to ScrollView at that point. Callers read and write the inputs and spinner
 * directly through the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final EditText quantityInput;

    @NonNull
    public final Spinner unitSpinner;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final Button submitButton;

    private ScrollFormBinding(@NonNull ScrollView root, @NonNull EditText nameInput,
            @NonNull EditText codeInput, @NonNull EditText quantityInput,
            @NonNull Spinner unitSpinner, @NonNull TextView statusText,
            @NonNull Button submitButton) {
        this.root = root;
        this.nameInput = nameInput;
        this.codeInput = codeInput;
        this.quantityInput = quantityInput;
        this.unitSpinner = unitSpinner;
        this.statusText = statusText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // id carries the last ID tried out of the labeled block. If nameInput and codeInput are
        // found but R.id.M2 is not, the throw names M2, and the spinner, status and button lookups
        // are skipped.
        int id;
        missingId: {
            id = R.id.F1;
            // findChildViewById searches the views under rootView, so these IDs must sit inside
            // the ScrollView's content, not on the ScrollView itself.
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.F2;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.M2;
            EditText quantityInput = ViewBindings.findChildViewById(rootView, id);
            if (quantityInput == null) {
                break missingId;
            }

            id = R.id.i3;
            Spinner unitSpinner = ViewBindings.findChildViewById(rootView, id);
            if (unitSpinner == null) {
                break missingId;
            }

            id = R.id.i5;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.j5;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // A root that is not a ScrollView passes every lookup and then fails this cast with a
            // ClassCastException.
            return new ScrollFormBinding((ScrollView) rootView, nameInput, codeInput, quantityInput,
                    unitSpinner, statusText, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the ScrollView itself. With attachToParent true, a null
        // parent throws on addView.
        View root = inflater.inflate(R.layout.scroll_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
