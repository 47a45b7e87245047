package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class LinearFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button bSign;

    @NonNull
    public final Button bMore1;

    @NonNull
    public final Button bMore2;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Space spBottomDoc;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView tvDocument2;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;

    private LinearFormBinding(@NonNull LinearLayout root, @NonNull Button saveButton,
            @NonNull Button cancelButton, @NonNull Button deleteButton, @NonNull Barrier barrier,
            @NonNull Space spacer, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView detailText, @NonNull TextView noteText, @NonNull TextView statusText,
            @NonNull TextView footerText, @NonNull View divider) {
        this.root = root;
        this.bSign = saveButton;
        this.bMore1 = cancelButton;
        this.bMore2 = deleteButton;
        this.barrier = barrier;
        this.spBottomDoc = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.tvDocument2 = noteText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.m0;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.n0;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.C0;
            Button deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.I0;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.n3;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.V3;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Z3;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.a4;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.w4;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.I4;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.K4;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.t5;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new LinearFormBinding((LinearLayout) rootView, saveButton, cancelButton,
                    deleteButton, barrier, spacer, titleText, subtitleText, detailText, noteText,
                    statusText, footerText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinearFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
