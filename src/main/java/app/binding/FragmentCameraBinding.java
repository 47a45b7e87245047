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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;
import com.zaldelin.scanner.ui.HoleView;

public final class FragmentCameraBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView cornerBottomLeft, cornerBottomRight, cornerTopLeft, cornerTopRight;

    @NonNull
    public final AppCompatImageView ivHighlight, switchIcon;

    @NonNull
    public final Button bInputNumber, secondButton, thirdButton;

    @NonNull
    public final Group groupAcceptOrder;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final HoleView holeView;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space spFrame, bottomSpace;

    @NonNull
    public final TextView counterText, hintText, tvHintLoadingCamera, tvHintCamera;

    @NonNull
    public final View divider;

    private FragmentCameraBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button firstButton, @NonNull final Button secondButton,
            @NonNull final Button thirdButton, @NonNull final Group controlGroup, @NonNull final Guideline guideline, @NonNull final HoleView holeView,
            @NonNull final AppCompatImageView cornerTopLeft, @NonNull final AppCompatImageView cornerTopRight, @NonNull final AppCompatImageView cornerBottomLeft,
            @NonNull final AppCompatImageView cornerBottomRight, @NonNull final AppCompatImageView flashIcon, @NonNull final AppCompatImageView switchIcon,
            @NonNull final PreviewView previewView, @NonNull final Space topSpace, @NonNull final Space bottomSpace, @NonNull final TextView titleText,
            @NonNull final TextView subtitleText, @NonNull final TextView hintText, @NonNull final TextView counterText, @NonNull final View divider) {
        this.rootView = rootView;
        this.bInputNumber = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.groupAcceptOrder = controlGroup;
        this.guideline = guideline;
        this.holeView = holeView;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.ivHighlight = flashIcon;
        this.switchIcon = switchIcon;
        this.previewView = previewView;
        this.spFrame = topSpace;
        this.bottomSpace = bottomSpace;
        this.tvHintCamera = titleText;
        this.tvHintLoadingCamera = subtitleText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.divider = divider;
    }

    @NonNull
    public static FragmentCameraBinding bind(@NonNull final View rootView) {
        var id = R.id.i0;
        final var viewId = id;
        var firstButton = (Button) ViewBindings.findChildViewById(rootView, viewId);

        if (firstButton != null) {
            id = R.id.r0;
            final var id2 = id;
            var secondButton = (Button) ViewBindings.findChildViewById(rootView, id2);

            if (secondButton != null) {
                id = R.id.w0;
                final var id3 = id;
                var thirdButton = (Button) ViewBindings.findChildViewById(rootView, id3);

                if (thirdButton != null) {
                    id = R.id.H1;
                    final var id4 = id;
                    var controlGroup = (Group) ViewBindings.findChildViewById(rootView, id4);

                    if (controlGroup != null) {
                        id = R.id.J1;
                        final var id5 = id;
                        var guideline = (Guideline) ViewBindings.findChildViewById(rootView, id5);

                        if (guideline != null) {
                            id = R.id.K1;
                            final var id6 = id;
                            var holeView = (HoleView) ViewBindings.findChildViewById(rootView, id6);

                            if (holeView != null) {
                                id = R.id.c2;
                                final var id7 = id;
                                var cornerTopLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id7);

                                if (cornerTopLeft != null) {
                                    id = R.id.f2;
                                    final var id8 = id;
                                    var cornerTopRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id8);

                                    if (cornerTopRight != null) {
                                        id = R.id.h2;
                                        final var id9 = id;
                                        var cornerBottomLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id9);

                                        if (cornerBottomLeft != null) {
                                            id = R.id.i2;
                                            final var id10 = id;
                                            var cornerBottomRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id10);

                                            if (cornerBottomRight != null) {
                                                id = R.id.t2;
                                                final var id11 = id;
                                                var flashIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id11);

                                                if (flashIcon != null) {
                                                    id = R.id.u2;
                                                    final var id12 = id;
                                                    var switchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id12);

                                                    if (switchIcon != null) {
                                                        id = R.id.O2;
                                                        final var id13 = id;
                                                        var previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id13);

                                                        if (previewView != null) {
                                                            id = R.id.s3;
                                                            final var id14 = id;
                                                            var topSpace = (Space) ViewBindings.findChildViewById(rootView, id14);

                                                            if (topSpace != null) {
                                                                id = R.id.u3;
                                                                final var id15 = id;
                                                                var bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id15);

                                                                if (bottomSpace != null) {
                                                                    id = R.id.e4;
                                                                    final var id16 = id;
                                                                    var titleText = (TextView) ViewBindings.findChildViewById(rootView, id16);

                                                                    if (titleText != null) {
                                                                        id = R.id.f4;
                                                                        final var id17 = id;
                                                                        var subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id17);

                                                                        if (subtitleText != null) {
                                                                            id = R.id.J4;
                                                                            final var id18 = id;
                                                                            var hintText = (TextView) ViewBindings.findChildViewById(rootView, id18);

                                                                            if (hintText != null) {
                                                                                id = R.id.a5;
                                                                                final var id19 = id;
                                                                                var counterText = (TextView) ViewBindings.findChildViewById(rootView, id19);

                                                                                if (counterText != null) {
                                                                                    id = R.id.s5;
                                                                                    final var id20 = id;
                                                                                    var divider = ViewBindings.findChildViewById(rootView, id20);

                                                                                    // Luodaan uusi instanssi ViewBinding-oliosta
                                                                                    if (divider != null) {
                                                                                        return new FragmentCameraBinding((ConstraintLayout) rootView, firstButton, secondButton, thirdButton, controlGroup, guideline, holeView,
                                                                                                cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight, flashIcon, switchIcon, previewView,
                                                                                                topSpace, bottomSpace, titleText, subtitleText, hintText, counterText, divider);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Jos resurssin ID ei ole yhdenkään komponentin ID löydy, heitetään poikkeus
        var missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentCameraBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup rootView, final boolean attachToParent) {
        // Ladataan XML:ään oikein muotoillut komponentit Androidille
        var root = layoutInflater.inflate(R.layout.fragment_camera, rootView, false);

        if (attachToParent) {
            rootView.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
