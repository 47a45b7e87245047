/*
 * Binds the fragment_check_data layout: a ConstraintLayout root holding a button, a RecyclerView
 * and a TextView. bind looks up the three children in order and throws a NullPointerException
 * naming the first id not found. inflate creates the layout, optionally attaches it and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class FragmentCheckDataBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final Button actionButton;
    
    @NonNull
    public final RecyclerView itemList;
    
    /**
     * contentLayout is the same object as the private rootView; both are filled with the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    
    @NonNull
    public final TextView emptyText;

    private FragmentCheckDataBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button actionButton, @NonNull final RecyclerView itemList, 
    		@NonNull final ConstraintLayout contentLayout, @NonNull final TextView emptyText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
    }
    
    @NonNull
    public static FragmentCheckDataBinding bind(@NonNull final View rootView) {
        var id = R.id.o0;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        
    	if (actionButton != null) {
    		id = R.id.Y2;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            
        	if (itemList != null) {
        		// The root is not looked up by id, because findChildViewById searches only below
        		// the view it gets, so the root itself is cast instead. A root of another type
        		// fails here with ClassCastException, before the text lookup.
        		var contentLayout = (ConstraintLayout) rootView;
        		id = R.id.n4;
        		TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                
                if (emptyText != null) {
                    // The cast root is passed twice, once for rootView and once for contentLayout.
                    return new FragmentCheckDataBinding(contentLayout, actionButton, itemList, contentLayout, emptyText);
                }
            }
        }
        
        String missingId = rootView.getResources().getResourceName(id);
        
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentCheckDataBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        var root = inflater.inflate(R.layout.fragment_check_data, parent, false);
        
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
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
