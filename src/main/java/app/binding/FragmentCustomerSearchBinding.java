/*
 * Binds the fragment_customer_search layout: a ConstraintLayout root, three buttons, a
 * LinearLayout, and a Material TextInputEditText with a TextInputLayout. bind looks up six
 * children in order, nesting each lookup inside the previous success, and throws a
 * NullPointerException naming the first id not found. inflate creates the layout, optionally
 * attaches it and then binds it. getRoot returns the root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCustomerSearchBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;
	
	/**
	 * Three fields share one declaration. The constructor takes them in the order searchButton,
	 * byNumberButton, byPhoneButton, which differs from this one.
	 */
	@NonNull
	public final Button byNumberButton, byPhoneButton, searchButton;
	
	@NonNull
	public final LinearLayout fieldsLayout;
	
	/**
	 * Filled from the phoneText parameter.
	 */
	@NonNull
	public final TextInputEditText etPhone;
	
	@NonNull
	public final TextInputLayout inputLayout;

	/**
	 * Arguments are positional, and three parameters share the Button type. Swapping two of them
	 * in bind would compile and bind the wrong views.
	 */
	private FragmentCustomerSearchBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button searchButton, @NonNull final Button byNumberButton, 
			@NonNull final Button byPhoneButton, @NonNull final LinearLayout fieldsLayout, @NonNull final TextInputEditText phoneText, 
			@NonNull final TextInputLayout inputLayout) {
		this.rootView = rootView;
		this.searchButton = searchButton;
		this.byNumberButton = byNumberButton;
		this.byPhoneButton = byPhoneButton;
		this.fieldsLayout = fieldsLayout;
		this.etPhone = phoneText;
		this.inputLayout = inputLayout;
	}
    
    @NonNull
    public static FragmentCustomerSearchBinding bind(@NonNull final View rootView) {
        var id = R.id.i0;
    	Button searchButton = ViewBindings.findChildViewById(rootView, id);
    	
    	if (searchButton != null) {
    		id = R.id.q0;
            Button byNumberButton = ViewBindings.findChildViewById(rootView, id);
            
        	if (byNumberButton != null) {
        		id = R.id.v0;
                Button byPhoneButton = ViewBindings.findChildViewById(rootView, id);
                
            	if (byPhoneButton != null) {
            		id = R.id.V0;
	                LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
	                
	            	if (fieldsLayout != null) {
	            		id = R.id.z1;
	            		// The edit text is searched for in the whole tree below the root, so it
	            		// can sit inside the TextInputLayout that is looked up after it.
	            		TextInputEditText phoneText = ViewBindings.findChildViewById(rootView, id);
	            		
	                    if (phoneText != null) {
	                    	id = R.id.K3;
	                        TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
	                        
	                    	if (inputLayout != null) {
	                    		// The root is cast only after all six lookups. A root that is not
	                    		// a ConstraintLayout throws ClassCastException.
	                    		return new FragmentCustomerSearchBinding((ConstraintLayout) rootView, searchButton, byNumberButton, byPhoneButton, fieldsLayout, 
	                    				phoneText, inputLayout);
	                    	}
	                    }
	            	}
            	}
        	}
        }
    	
    	// id still names the lookup that failed, since it is reassigned just before each one.
    	String missingId = rootView.getResources().getResourceName(id);
    	
    	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentCustomerSearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        var root = inflater.inflate(R.layout.fragment_customer_search, parent, false);
        
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
