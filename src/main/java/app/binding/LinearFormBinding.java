/*
 * Binds the linear_form layout, a LinearLayout root with three buttons, a Barrier, a Space, six
 * TextViews and a plain View. bind walks twelve IDs in a fixed order inside one labeled block. The
 * first lookup that returns null ends the walk, and the ID it left in id is resolved to a resource
 * name for the exception message. Only when every lookup succeeds is the root cast and the private
 * constructor called, so a returned binding has all twelve fields set.
 */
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

    /**
     * A Barrier is a ConstraintLayout helper, but here it is found by ID like any other child. It
     * must therefore sit somewhere under the LinearLayout root for bind to succeed.
     */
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
    public final TextView tvDocument1;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;

    /**
     * Parameters arrive in the same order as the lookups in bind and are stored without checks.
     * bind is the only caller, and it never passes null.
     */
    private LinearFormBinding(@NonNull LinearLayout root, @NonNull Button signButton,
            @NonNull Button moreButton1, @NonNull Button moreButton2, @NonNull Barrier barrier,
            @NonNull Space spacer, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView detailText, @NonNull TextView document2Text, @NonNull TextView document1Text,
            @NonNull TextView footerText, @NonNull View divider) {
        this.root = root;
        this.bSign = signButton;
        this.bMore1 = moreButton1;
        this.bMore2 = moreButton2;
        this.barrier = barrier;
        this.spBottomDoc = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.tvDocument2 = document2Text;
        this.tvDocument1 = document1Text;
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
        // id is reassigned before each lookup and read after the block, so it identifies the
        // failing view. Say the first eight succeed and R.id.w4 is absent: the exception names
        // w4's resource, and the remaining three IDs are never searched.
        int id;
        missingId: {
            id = R.id.m0;
            Button signButton = ViewBindings.findChildViewById(rootView, id);
            if (signButton == null) {
                break missingId;
            }

            id = R.id.n0;
            Button moreButton1 = ViewBindings.findChildViewById(rootView, id);
            if (moreButton1 == null) {
                break missingId;
            }

            id = R.id.C0;
            Button moreButton2 = ViewBindings.findChildViewById(rootView, id);
            if (moreButton2 == null) {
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
            TextView document2Text = ViewBindings.findChildViewById(rootView, id);
            if (document2Text == null) {
                break missingId;
            }

            id = R.id.I4;
            TextView document1Text = ViewBindings.findChildViewById(rootView, id);
            if (document1Text == null) {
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

            // The LinearLayout cast runs here, after all lookups. A root of the wrong type is
            // therefore reported as a ClassCastException only once every child has been found.
            return new LinearFormBinding((LinearLayout) rootView, signButton, moreButton1,
                    moreButton2, barrier, spacer, titleText, subtitleText, detailText, document2Text,
                    document1Text, footerText, divider);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinearFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view equal to the layout root. Attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.linear_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
