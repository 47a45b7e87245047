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

    @NonNull
    private final NestedScrollView rootView;
    
    @NonNull
    public final Button cancelButton, signButton;
    
    @NonNull
    public final CheckBox optionCheckBox;
    
    @NonNull
	public final TextView tvSignatoryLabel, tvDocument1, tvSignatory, tvDocument2;
    
    @NonNull
    public final View dividerBottom, dividerTop;

    private FragmentDocumentSignSheetBinding(@NonNull final NestedScrollView rootView, @NonNull final Button confirmButton, @NonNull final Button dismissButton, 
    		@NonNull final CheckBox optionCheckBox, @NonNull final TextView labelOne, @NonNull final TextView labelTwo, @NonNull final TextView labelThree, 
    		@NonNull final TextView labelFour, @NonNull final View dividerTop, @NonNull final View dividerBottom) {
        this.rootView = rootView;
        this.cancelButton = confirmButton;
        this.signButton = dismissButton;
        this.optionCheckBox = optionCheckBox;
        this.tvDocument1 = labelOne;
        this.tvDocument2 = labelTwo;
        this.tvSignatory = labelThree;
        this.tvSignatoryLabel = labelFour;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
    
    @NonNull
    public static FragmentDocumentSignSheetBinding bind(@NonNull final View rootView) {
        var id = R.id.c0;
        Button confirmButton = ViewBindings.findChildViewById(rootView, id);
        
        if (confirmButton != null) {
        	id = R.id.e0;
        	Button dismissButton = ViewBindings.findChildViewById(rootView, id);
        	
            if (dismissButton != null) {
            	id = R.id.M0;
                CheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
            	
                if (optionCheckBox != null) {
                	id = R.id.Z3;
                	TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                    
                    if (labelOne != null) {
                    	id = R.id.a4;
                    	TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                        
                        if (labelTwo != null) {
                            id = R.id.G4;
                            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                            
                            if (labelThree != null) {
                            	id = R.id.K4;
                            	TextView labelFour = ViewBindings.findChildViewById(rootView, id);
                                
                                if (labelFour != null) {
                                	id = R.id.o5;
                                	View dividerTop = ViewBindings.findChildViewById(rootView, id);
                                    
                                    if (dividerTop != null) {
                                    	id = R.id.w5;
                                    	View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                        
                                    	if (dividerBottom != null) {
                                    		return new FragmentDocumentSignSheetBinding((NestedScrollView) rootView, confirmButton, dismissButton, 
                                    				optionCheckBox, labelOne, labelTwo, labelThree, labelFour, dividerTop, dividerBottom);
                                    	}
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        String missingId = rootView.getResources().getResourceName(id);
        
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentDocumentSignSheetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        var root = inflater.inflate(R.layout.fragment_document_sign_sheet, parent, false);
        
        if (attachToParent) {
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
