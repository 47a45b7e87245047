/*
 * Holds typed references to the views of the edit_text_frame layout, whose FrameLayout root
 * contains one AppCompatEditText. You can call inflate, which builds the view tree and hands it to
 * bind, or call bind directly on a tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class EditTextFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final AppCompatEditText etComment;

    private EditTextFrameBinding(@NonNull FrameLayout root,
            @NonNull AppCompatEditText inputField) {
        this.root = root;
        this.etComment = inputField;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditTextFrameBinding bind(@NonNull View rootView) {
        // The lookup searches the views under rootView, not rootView itself. A missing child ends
        // in a NullPointerException carrying the ID's resource name.
        int id = R.id.y1;
        AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast runs only after the child is found. A root that is not a FrameLayout therefore
        // fails here with a ClassCastException.
        return new EditTextFrameBinding((FrameLayout) rootView, inputField);
    }

    @NonNull
    public static EditTextFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout's own root rather than
        // parent, which bind needs. If attachToParent is true, parent must not be null, or addView
        // throws.
        View root = inflater.inflate(R.layout.edit_text_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
