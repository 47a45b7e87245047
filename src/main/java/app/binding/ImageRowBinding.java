/*
 * Binds the image_row layout, whose ConstraintLayout root is exposed twice: privately as root and
 * publicly as markContainer, both the same object. bind casts the root first, then looks up an
 * image view, a View and a TextView in that order. It throws a NullPointerException for the first
 * one that is missing. inflate builds the tree and routes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class ImageRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout markContainer;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final View separatorMark;

    @NonNull
    public final TextView labelText;

    private ImageRowBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
            @NonNull AppCompatImageView iconView, @NonNull View divider,
            @NonNull TextView labelText) {
        this.root = root;
        this.markContainer = layout;
        this.ivCheck = iconView;
        this.separatorMark = divider;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageRowBinding bind(@NonNull View rootView) {
        // Casting before any lookup means a root of another type fails with a ClassCastException
        // before any child is searched.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // Each lookup overwrites id before the null check, so a break leaves id at the missing
        // view's ID. With T1 and g3 found but v4 absent, the message names v4.
        int id;
        missingId: {
            id = R.id.T1;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.g3;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.v4;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // layout is passed twice, so getRoot() and markContainer return the same view.
            return new ImageRowBinding(layout, layout, iconView, divider, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached so the returned view is the row root. With attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
