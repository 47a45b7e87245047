package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaldelin.scanner.R;

public final class SimpleFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    private SimpleFrameBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleFrameBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SimpleFrameBinding((FrameLayout) rootView);
    }

    @NonNull
    public static SimpleFrameBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.I, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
