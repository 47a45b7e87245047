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
    public final AppCompatImageView bottomImage;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout toolbarBottomSheet;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView ivClear;

    private FragmentBottomSheetBinding(@NonNull final CoordinatorLayout rootView, @NonNull final FrameLayout frameContainer, @NonNull final AppCompatImageView topImage,
            @NonNull final AppCompatImageView bottomImage, @NonNull final LinearLayout infoLayout, @NonNull final TextView titleText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.ivClear = topImage;
        this.bottomImage = bottomImage;
        this.toolbarBottomSheet = infoLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentBottomSheetBinding bind(@NonNull final View rootView) {
        var id = R.id.K0;
        final var viewId = id;
        var frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);

        if (frameContainer != null) {
            id = R.id.V1;
            final var id2 = id;
            var topImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id2);

            if (topImage != null) {
                id = R.id.X1;
                final var id3 = id;
                var bottomImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id3);

                if (bottomImage != null) {
                    id = R.id.O3;
                    final var id4 = id;
                    var infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id4);

                    if (infoLayout != null) {
                        id = R.id.d5;
                        final var id5 = id;
                        var titleText = (TextView) ViewBindings.findChildViewById(rootView, id5);

                        // Luodaan uusi instanssi ViewBinding-oliosta
                        if (titleText != null) {
                            return new FragmentBottomSheetBinding((CoordinatorLayout) rootView, frameContainer, topImage, bottomImage, infoLayout, titleText);
                        }
                    }
                }
            }
        }

        // Jos resurssin ID ei ole yhdenkään komponentin ID löydy, heitetään poikkeus
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentBottomSheetBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Ladataan XML:ään oikein muotoillut komponentit Androidille
        var root = layoutInflater.inflate(R.layout.fragment_bottom_sheet, parent, false);

        if (attachToParent) {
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
