/*
 * Wraps the linear_root layout, whose only bound view is its LinearLayout root. No children are
 * looked up, so bind only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldelin.scanner.R;

public final class LinearRootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private LinearRootBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearRootBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so this check throws a
        // NullPointerException with the message rootView. A non-null root that is not a
        // LinearLayout then fails the cast with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LinearRootBinding((LinearLayout) rootView);
    }

    @NonNull
    public static LinearRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the root itself. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.linear_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
