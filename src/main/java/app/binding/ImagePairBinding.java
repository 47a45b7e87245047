/*
 * Binds the image_pair layout: a ConstraintLayout root with two image views, a Space, a TextView
 * and a plain View, each exposed as a final field. inflate builds the tree and passes it to bind.
 * bind looks up every child by ID in a fixed order and constructs the binding only when all five
 * are present, so a returned instance never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class ImagePairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View divider;

    private ImagePairBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon, @NonNull Space spacer,
            @NonNull TextView captionText, @NonNull View divider) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.spacer = spacer;
        this.captionText = captionText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        // id always holds the ID just looked up, so when a lookup fails and the block is left, the
        // message names that view. For example, if leftIcon is found but rightIcon is not, id is
        // R.id.e2 and the message names it.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw below. Later lookups are not attempted, so only the first missing
        // view is reported.
        missingId: {
            id = R.id.W1;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.e2;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.x3;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.r4;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.q5;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups succeed. A root of another type
            // therefore surfaces as a ClassCastException rather than a missing-view error.
            return new ImagePairBinding((ConstraintLayout) rootView, leftIcon, rightIcon, spacer,
                    captionText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the inflated root itself, which bind needs. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.image_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
