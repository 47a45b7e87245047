/*
 * Binds the fragment_document_sign_sheet layout, whose root is a NestedScrollView, to two buttons,
 * a check box, four TextViews and two plain views. bind looks the nine children up in a fixed
 * order, each inside the previous success, and builds the binding only when every one is found.
 * The first one not found ends the walk with a NullPointerException naming its id. inflate creates
 * the view without attaching it, adds it to the parent when asked, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class FragmentDocumentSignSheetBinding implements ViewBinding {

    /**
     * A NestedScrollView hosts one direct child, so every view below is reached through that
     * child. findChildViewById searches the whole subtree.
     */
    @NonNull
    private final NestedScrollView rootView;
    
    @NonNull
    public final Button cancelButton, signButton;
    
    @NonNull
    public final CheckBox optionCheckBox;
    
    /**
     * Filled from the signatoryLabelText, document1Text, signatoryText and document2Text
     * parameters. The constructor takes these four in a different order from this declaration.
     */
    @NonNull
	public final TextView tvSignatoryLabel, tvDocument1, tvSignatory, tvDocument2;
    
    /**
     * Typed as plain View, so any view type under these ids passes the lookup.
     */
    @NonNull
    public final View dividerBottom, dividerTop;

    /**
     * Parameters are positional. document1Text, document2Text, signatoryText and
     * signatoryLabelText are all TextViews, so a swapped argument in bind compiles and binds the
     * wrong text.
     */
    private FragmentDocumentSignSheetBinding(@NonNull final NestedScrollView rootView, @NonNull final Button cancelButton, @NonNull final Button signButton, 
    		@NonNull final CheckBox optionCheckBox, @NonNull final TextView document1Text, @NonNull final TextView document2Text, @NonNull final TextView signatoryText, 
    		@NonNull final TextView signatoryLabelText, @NonNull final View dividerTop, @NonNull final View dividerBottom) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.signButton = signButton;
        this.optionCheckBox = optionCheckBox;
        this.tvDocument1 = document1Text;
        this.tvDocument2 = document2Text;
        this.tvSignatory = signatoryText;
        this.tvSignatoryLabel = signatoryLabelText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
    
    @NonNull
    public static FragmentDocumentSignSheetBinding bind(@NonNull final View rootView) {
        // The lookup order follows the constructor parameters. id is reassigned before each
        // lookup, so a failure leaves it on the view that was not found.
        var id = R.id.c0;
        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        
        if (cancelButton != null) {
        	id = R.id.e0;
        	Button signButton = ViewBindings.findChildViewById(rootView, id);
        	
            if (signButton != null) {
            	id = R.id.M0;
                CheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
            	
                if (optionCheckBox != null) {
                	id = R.id.Z3;
                	TextView document1Text = ViewBindings.findChildViewById(rootView, id);
                    
                    if (document1Text != null) {
                    	id = R.id.a4;
                    	TextView document2Text = ViewBindings.findChildViewById(rootView, id);
                        
                        if (document2Text != null) {
                            id = R.id.G4;
                            TextView signatoryText = ViewBindings.findChildViewById(rootView, id);
                            
                            if (signatoryText != null) {
                            	id = R.id.K4;
                            	TextView signatoryLabelText = ViewBindings.findChildViewById(rootView, id);
                                
                                if (signatoryLabelText != null) {
                                	id = R.id.o5;
                                	View dividerTop = ViewBindings.findChildViewById(rootView, id);
                                    
                                    if (dividerTop != null) {
                                    	id = R.id.w5;
                                    	View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                        
                                    	if (dividerBottom != null) {
                                    		// Reached only when all nine views exist. The root
                                    		// cast comes last, so a root that is not a
                                    		// NestedScrollView throws ClassCastException.
                                    		return new FragmentDocumentSignSheetBinding((NestedScrollView) rootView, cancelButton, signButton, 
                                    				optionCheckBox, document1Text, document2Text, signatoryText, signatoryLabelText, dividerTop, dividerBottom);
                                    	}
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // getResourceName turns the numeric id into its package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentDocumentSignSheetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. The addView below
        // attaches the view once.
        var root = inflater.inflate(R.layout.fragment_document_sign_sheet, parent, false);
        
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        
        return bind(root);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
