/*
 * Gives typed access to the views of the fragment_update_sheet layout. inflate builds the layout
 * detached, adds it to the parent when asked, and passes the root to bind. bind looks up ten
 * required children by id in a fixed order; the first one not found ends the labeled block and
 * throws with its resource name. Only when all ten are present does the private constructor run,
 * setting each final field once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class FragmentUpdateSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button openSiteButton;

    /**
     * Set from the constructor parameter closeButton, which bind finds by R.id.d0.
     */
    @NonNull
    public final Button bCloseSheet;

    @NonNull
    public final Button updateButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    private FragmentUpdateSheetBinding(@NonNull ConstraintLayout root, @NonNull Button openSiteButton,
            @NonNull Button closeButton, @NonNull Button updateButton,
            @NonNull AppCompatImageView iconView, @NonNull Space spacer,
            @NonNull TextView titleText, @NonNull TextView messageText, @NonNull View dividerTop,
            @NonNull View dividerMiddle, @NonNull View dividerBottom) {
        this.root = root;
        this.openSiteButton = openSiteButton;
        this.bCloseSheet = closeButton;
        this.updateButton = updateButton;
        this.iconView = iconView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.messageText = messageText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentUpdateSheetBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labeled block to the throw after it; the return inside
        // runs only after all ten views are found.
        missingId: {
            id = R.id.X;
            Button openSiteButton = ViewBindings.findChildViewById(rootView, id);
            if (openSiteButton == null) {
                break missingId;
            }

            // R.id.d0 is also the close button's id in FragmentSuccessAcceptSheetBinding.
            id = R.id.d0;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.E0;
            Button updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.B2;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.y3;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.u4;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.c5;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.m5;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.n5;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }

            // R.id.w5 is also dividerBottom in FragmentSuccessAcceptSheetBinding, so both layouts
            // carry a view with this id.
            id = R.id.w5;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, so closeButton, second here,
            // is stored in bCloseSheet. The root is cast, so it must be a ConstraintLayout.
            return new FragmentUpdateSheetBinding((ConstraintLayout) rootView, openSiteButton, closeButton,
                    updateButton, iconView, spacer, titleText, messageText, dividerTop, dividerMiddle,
                    dividerBottom);
        }
        // id holds the last id tried. For example, if the view with R.id.m5 is absent, seven views
        // were found and the message names m5.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentUpdateSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets it supply layout params while
        // returning the layout's own root, which bind casts; attaching here would return the
        // parent.
        View root = inflater.inflate(R.layout.fragment_update_sheet, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
