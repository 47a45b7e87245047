/*
 * Binds the fragment_payment_error layout's button, image, two text views and divider to typed
 * fields. The root ConstraintLayout is exposed both as the root and as contentLayout. inflate
 * builds the view tree and passes its root to bind. bind looks up five children in order, reusing
 * one id variable so that the exception names the first ID whose lookup returned null.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class FragmentPaymentErrorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button tryAgainButton;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * titleText and subtitleText share one declaration and one annotation, and both are required
     * by bind.
     */
    @NonNull
    public final TextView titleText, subtitleText;

    @NonNull
    public final View dividerView;

    private FragmentPaymentErrorBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button tryAgainButton, @NonNull final AppCompatImageView thumbnailImage, 
    		@NonNull final ConstraintLayout contentLayout, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final View dividerView) {
        this.rootView = rootView;
        this.tryAgainButton = tryAgainButton;
        this.thumbnailImage = thumbnailImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }
    
    @NonNull
    public static FragmentPaymentErrorBinding bind(@NonNull final View rootView) {
        // id is overwritten before each lookup, so when a lookup fails it still holds that
        // lookup's ID. For example, a missing R.id.o4 leaves id equal to R.id.o4, and the message
        // names it.
        var id = R.id.s0;
        // The assignment target fixes the generic return type of findChildViewById. A view with
        // this ID but of another type therefore throws ClassCastException here instead of
        // producing the missing-view message, and the same holds for each later lookup.
        Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
        
        if (tryAgainButton != null) {
        	id = R.id.Y1;
            AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            
        	if (thumbnailImage != null) {
        		// The root is cast here, before the title lookup. A root that is not a
        		// ConstraintLayout throws ClassCastException as soon as the button and image are
        		// found. This same reference later fills both rootView and contentLayout.
        		var contentLayout = (ConstraintLayout) rootView;
        		id = R.id.o4;
        		TextView titleText = ViewBindings.findChildViewById(rootView, id);
        		
        		if (titleText != null) {
        			id = R.id.N4;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    
                    if (subtitleText != null) {
                    	id = R.id.l5;
                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                        
                    	if (dividerView != null) {
                    		return new FragmentPaymentErrorBinding(contentLayout, tryAgainButton, thumbnailImage, contentLayout, titleText, subtitleText, dividerView);
                    	}
                    }
        		}
        	}
        }
        
        // Reached only when a lookup returned null, because the complete chain returns earlier.
        String missingId = rootView.getResources().getResourceName(id);
        
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPaymentErrorBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent may be null for inflation itself. addView is called on it when attachToParent is
        // true, so a caller asking to attach must pass a parent.
        var root = inflater.inflate(R.layout.fragment_payment_error, parent, false);
        
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object as contentLayout.
        return rootView;
    }
}
