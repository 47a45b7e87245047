/*
 * Binds the space_text layout, a ConstraintLayout root holding a plain View, a Space and two
 * TextViews. bind casts the root first, then looks up the four children in order, throwing a
 * NullPointerException that names the first missing one. On success the root is stored twice, as
 * the private root and the public layout field. inflate builds the tree detached, optionally
 * attaches it, and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class SpaceTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * This is the same object that getRoot() returns, since bind passes the cast root for both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final View divider;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private SpaceTextBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
            @NonNull View divider, @NonNull Space spacer, @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.root = root;
        this.layout = layout;
        this.divider = divider;
        this.spacer = spacer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SpaceTextBinding bind(@NonNull View rootView) {
        // The cast comes before the lookups, so a root of another type throws a ClassCastException
        // before any child is searched.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // Each step stores its ID in id before the null test. With e3 and p3 found but d4 missing,
        // the break leaves id at d4, and g4 is never searched.
        int id;
        missingId: {
            id = R.id.e3;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.p3;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.d4;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.g4;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // Passing layout for both the root and layout parameters is what makes the two fields
            // share one view.
            return new SpaceTextBinding(layout, layout, divider, spacer, primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SpaceTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.space_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
