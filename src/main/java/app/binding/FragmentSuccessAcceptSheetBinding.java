/*
 * Gives typed access to the views of the fragment_success_accept_sheet layout. inflate builds the
 * layout detached, adds it to the parent when asked, and passes the root to bind. bind finds eight
 * required children by id in a fixed order. The first failed lookup leaves the labeled block and
 * throws with that view's resource name, so a binding exists only with every view present, and its
 * final fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class FragmentSuccessAcceptSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView icon;

    /**
     * A Space takes up room in the layout and draws nothing; bind requires it all the same.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    private FragmentSuccessAcceptSheetBinding(@NonNull ConstraintLayout root, @NonNull Button closeButton,
            @NonNull Button confirmButton, @NonNull ImageView icon, @NonNull Space spacer,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull View dividerTop, @NonNull View dividerBottom) {
        this.root = root;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.icon = icon;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSuccessAcceptSheetBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this labeled block to the throw after it; the return
        // inside runs only when all eight views exist.
        missingId: {
            // R.id.d0 becomes closeButton here and also bCloseSheet in FragmentUpdateSheetBinding,
            // so both sheets find their close button by the same id.
            id = R.id.d0;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.B0;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.z2;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.q3;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.B4;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.b5;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.r5;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.w5;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // The root is cast, not looked up, so bind needs a ConstraintLayout root; any other
            // root class fails here with a ClassCastException.
            return new FragmentSuccessAcceptSheetBinding((ConstraintLayout) rootView, closeButton, confirmButton,
                    icon, spacer, titleText, subtitleText, dividerTop, dividerBottom);
        }
        // id still holds the last id tried. For example, if the view with R.id.z2 is absent, both
        // buttons were already found and the message names z2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSuccessAcceptSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets it supply layout params while
        // the layout's own root is returned for bind; a true attachToParent then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_success_accept_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
