/*
 * Holds typed references to the views of the fragment_bottom_sheet layout under a
 * CoordinatorLayout root. inflate creates the layout without attaching it, adds it to the parent
 * when asked, and hands it to bind. bind looks up five children in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that id. getRoot returns
 * the root passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class FragmentBottomSheetBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout toolbarBottomSheet;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView ivClear;

    private FragmentBottomSheetBinding(@NonNull final CoordinatorLayout rootView, @NonNull final FrameLayout frameContainer, @NonNull final AppCompatImageView clearImage,
            @NonNull final AppCompatImageView closeImage, @NonNull final LinearLayout infoLayout, @NonNull final TextView titleText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.ivClear = clearImage;
        this.ivClose = closeImage;
        this.toolbarBottomSheet = infoLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentBottomSheetBinding bind(@NonNull final View rootView) {
        // id always holds the id being looked up, so after a failed lookup it names the absent
        // view for the message below.
        var id = R.id.K0;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);

        if (frameContainer != null) {
            id = R.id.V1;
            AppCompatImageView clearImage = ViewBindings.findChildViewById(rootView, id);

            if (clearImage != null) {
                id = R.id.X1;
                AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);

                if (closeImage != null) {
                    id = R.id.O3;
                    LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);

                    if (infoLayout != null) {
                        id = R.id.d5;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);

                        if (titleText != null) {
                            // The root is cast only here, after every child was found. A root of
                            // another type throws ClassCastException instead of the absent-view
                            // error.
                            return new FragmentBottomSheetBinding((CoordinatorLayout) rootView, frameContainer, clearImage, closeImage, infoLayout, titleText);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentBottomSheetBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params without adding
        // the view, so attaching happens only once, below.
        var root = layoutInflater.inflate(R.layout.fragment_bottom_sheet, parent, false);

        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}
