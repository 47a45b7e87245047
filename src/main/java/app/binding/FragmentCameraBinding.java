/*
 * Holds typed references to twenty child views of the fragment_camera layout under a
 * ConstraintLayout root: a camera preview, a HoleView, four corner images, two icons, three
 * buttons, a group, a guideline, two spaces, four texts and a divider. bind looks the children up
 * one by one in a fixed order, each lookup nested inside the previous success. It builds the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * id not found. inflate creates the layout, optionally attaches it and passes it to bind.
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

    /**
     * ivHighlight is filled from the flashIcon parameter. Neither icon gets any click handling in
     * this class.
     */
    @NonNull
    public final AppCompatImageView ivHighlight, switchIcon;

    @NonNull
    public final Button bInputNumber, bDone, bScan;

    /**
     * A ConstraintLayout Group shows or hides the views it references together. It is itself a
     * view, so bind finds it by id like the others.
     */
    @NonNull
    public final Group groupAcceptOrder;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final HoleView holeView;

    /**
     * Typed as the CameraX PreviewView, so the layout must hold that class or a subclass under
     * this id.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space spFrame, bottomSpace;

    @NonNull
    public final TextView tvOrderNumber, tvScannedCount, tvHintLoadingCamera, tvHintCamera;

    /**
     * Typed as plain View, so any view type under that id passes the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Arguments are positional, and many field names differ from their parameters. flashIcon lands
     * in ivHighlight, topSpace in spFrame, titleText in tvHintCamera, subtitleText in
     * tvHintLoadingCamera, scannedCountText in tvScannedCount, orderNumberText in tvOrderNumber
     * and controlGroup in groupAcceptOrder. Reordering parameters of the same type therefore
     * silently swaps views.
     */
    private FragmentCameraBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button inputNumberButton, @NonNull final Button doneButton,
            @NonNull final Button scanButton, @NonNull final Group controlGroup, @NonNull final Guideline guideline, @NonNull final HoleView holeView,
            @NonNull final AppCompatImageView cornerTopLeft, @NonNull final AppCompatImageView cornerTopRight, @NonNull final AppCompatImageView cornerBottomLeft,
            @NonNull final AppCompatImageView cornerBottomRight, @NonNull final AppCompatImageView flashIcon, @NonNull final AppCompatImageView switchIcon,
            @NonNull final PreviewView previewView, @NonNull final Space topSpace, @NonNull final Space bottomSpace, @NonNull final TextView titleText,
            @NonNull final TextView subtitleText, @NonNull final TextView scannedCountText, @NonNull final TextView orderNumberText, @NonNull final View divider) {
        // rootView stays private; callers reach it through getRoot.
        this.rootView = rootView;
        this.bInputNumber = inputNumberButton;
        this.bDone = doneButton;
        this.bScan = scanButton;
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
        this.tvScannedCount = scannedCountText;
        this.tvOrderNumber = orderNumberText;
        this.divider = divider;
    }

    @NonNull
    public static FragmentCameraBinding bind(@NonNull final View rootView) {
        // The lookup order matches the constructor's parameter order. id is reassigned before each
        // lookup, so a failure leaves it on the view that was not found.
        var id = R.id.i0;
        Button inputNumberButton = ViewBindings.findChildViewById(rootView, id);

        if (inputNumberButton != null) {
            id = R.id.r0;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);

            if (doneButton != null) {
                id = R.id.w0;
                Button scanButton = ViewBindings.findChildViewById(rootView, id);

                if (scanButton != null) {
                    id = R.id.H1;
                    // Group and Guideline are typed through the generic findChildViewById. A view
                    // of another type under this id would fail with ClassCastException rather than
                    // the absent-view error.
                    Group controlGroup = ViewBindings.findChildViewById(rootView, id);

                    if (controlGroup != null) {
                        id = R.id.J1;
                        Guideline guideline = ViewBindings.findChildViewById(rootView, id);

                        if (guideline != null) {
                            id = R.id.K1;
                            HoleView holeView = ViewBindings.findChildViewById(rootView, id);

                            if (holeView != null) {
                                id = R.id.c2;
                                AppCompatImageView cornerTopLeft = ViewBindings.findChildViewById(rootView, id);

                                if (cornerTopLeft != null) {
                                    id = R.id.f2;
                                    AppCompatImageView cornerTopRight = ViewBindings.findChildViewById(rootView, id);

                                    if (cornerTopRight != null) {
                                        id = R.id.h2;
                                        AppCompatImageView cornerBottomLeft = ViewBindings.findChildViewById(rootView, id);

                                        if (cornerBottomLeft != null) {
                                            id = R.id.i2;
                                            AppCompatImageView cornerBottomRight = ViewBindings.findChildViewById(rootView, id);

                                            if (cornerBottomRight != null) {
                                                id = R.id.t2;
                                                AppCompatImageView flashIcon = ViewBindings.findChildViewById(rootView, id);

                                                if (flashIcon != null) {
                                                    id = R.id.u2;
                                                    AppCompatImageView switchIcon = ViewBindings.findChildViewById(rootView, id);

                                                    if (switchIcon != null) {
                                                        id = R.id.O2;
                                                        PreviewView previewView = ViewBindings.findChildViewById(rootView, id);

                                                        if (previewView != null) {
                                                            id = R.id.s3;
                                                            Space topSpace = ViewBindings.findChildViewById(rootView, id);

                                                            if (topSpace != null) {
                                                                id = R.id.u3;
                                                                Space bottomSpace = ViewBindings.findChildViewById(rootView, id);

                                                                if (bottomSpace != null) {
                                                                    id = R.id.e4;
                                                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);

                                                                    if (titleText != null) {
                                                                        id = R.id.f4;
                                                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);

                                                                        if (subtitleText != null) {
                                                                            id = R.id.J4;
                                                                            TextView scannedCountText = ViewBindings.findChildViewById(rootView, id);

                                                                            if (scannedCountText != null) {
                                                                                id = R.id.a5;
                                                                                TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);

                                                                                if (orderNumberText != null) {
                                                                                    id = R.id.s5;
                                                                                    View divider = ViewBindings.findChildViewById(rootView, id);

                                                                                    if (divider != null) {
                                                                                        // All twenty lookups succeeded. The root cast
                                                                                        // happens only now, so a root that is not a
                                                                                        // ConstraintLayout throws ClassCastException.
                                                                                        return new FragmentCameraBinding((ConstraintLayout) rootView, inputNumberButton, doneButton, scanButton, controlGroup, guideline, holeView,
                                                                                                cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight, flashIcon, switchIcon, previewView,
                                                                                                topSpace, bottomSpace, titleText, subtitleText, scannedCountText, orderNumberText, divider);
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

        // Reached on the first null lookup. getResourceName turns the numeric id into its package,
        // type and entry name for the message.
        var missingId = rootView.getResources().getResourceName(id);

        // The NullPointerException carries that name, so a layout that lacks a view can be traced
        // to the id it lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentCameraBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup rootView, final boolean attachToParent) {
        // The nullable rootView here is the parent, not the binding's root. It only provides
        // layout params, since attachToRoot is false.
        var root = layoutInflater.inflate(R.layout.fragment_camera, rootView, false);

        if (attachToParent) {
            // With attachToParent true, a null parent throws here. The view is added once, after
            // inflation, and then bound.
            rootView.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, cast to ConstraintLayout.
        return rootView;
    }

}
