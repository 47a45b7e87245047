/*
 * Wraps the root FrameLayout of the fragment_stub layout. inflate builds the view without
 * attaching it, adds it to the parent when asked, and hands it to bind, which casts the view and
 * wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldelin.scanner.R;

public final class FragmentStubBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    private FragmentStubBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentStubBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentStubBinding((FrameLayout) rootView);
    }

    @NonNull
    public static FragmentStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated view itself rather than the parent; attaching, when
        // wanted, happens just below.
        View root = inflater.inflate(R.layout.fragment_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
