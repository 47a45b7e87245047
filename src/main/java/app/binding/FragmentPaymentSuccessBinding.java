/*
 * Gives direct, typed access to the views of the fragment_payment_success layout. inflate builds
 * the layout without attaching it, adds it to the parent when asked, and passes the new root to
 * bind. bind looks up each of the seven required children by id in a fixed order, then either
 * builds the binding or throws with the first id it could not find. All fields are final and set
 * once by the private constructor, so a binding exists only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class FragmentPaymentSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button btnNext;

    /**
     * A ConstraintLayout helper that other views constrain against and that draws nothing; bind
     * still requires it like the visible views.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvAcceptTerms;

    private FragmentPaymentSuccessBinding(@NonNull ConstraintLayout root, @NonNull Button nextButton,
            @NonNull Barrier barrier, @NonNull AppCompatImageView closeImage,
            @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
            @NonNull TextView titleText, @NonNull TextView termsText) {
        this.root = root;
        this.btnNext = nextButton;
        this.barrier = barrier;
        this.ivClose = closeImage;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.tvTitle = titleText;
        this.tvAcceptTerms = termsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPaymentSuccessBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here first, so after a break this still holds the id of the
        // view that was not found.
        int id;
        // A null lookup breaks out of this labeled block to the throw below; the return inside
        // runs only when all seven views exist.
        missingId: {
            id = R.id.V;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.F0;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.R1;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.f2;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.s2;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.v4;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.e5;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so bind needs a root whose class is
            // ConstraintLayout; any other root fails here with a ClassCastException.
            return new FragmentPaymentSuccessBinding((ConstraintLayout) rootView, nextButton, barrier,
                    closeImage, imageTwo, imageThree, titleText, termsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false lets it supply layout params while the call
        // still returns the layout's own root, which bind needs; attaching here would return the
        // parent instead. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
