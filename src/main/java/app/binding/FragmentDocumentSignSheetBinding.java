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
    public final Button confirmButton, dismissButton;
    
    @NonNull
    public final CheckBox optionCheckBox;
    
    @NonNull
	public final TextView labelFour, labelOne, labelThree, tvDocument2;
    
    @NonNull
    public final View dividerBottom, dividerTop;

    private FragmentDocumentSignSheetBinding(@NonNull final NestedScrollView rootView, @NonNull final Button confirmButton, @NonNull final Button dismissButton, 
    		@NonNull final CheckBox optionCheckBox, @NonNull final TextView labelOne, @NonNull final TextView labelTwo, @NonNull final TextView labelThree, 
    		@NonNull final TextView labelFour, @NonNull final View dividerTop, @NonNull final View dividerBottom) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.optionCheckBox = optionCheckBox;
        this.labelOne = labelOne;
        this.tvDocument2 = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
    
    @NonNull
    public static FragmentDocumentSignSheetBinding bind(@NonNull final View rootView) {
        var id = R.id.c0;
        final var viewId = id;
        var confirmButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
        
        if (confirmButton != null) {
        	id = R.id.e0;
        	final var id2 = id;
        	var dismissButton = (Button) ViewBindings.findChildViewById(rootView, id2);
        	
            if (dismissButton != null) {
            	id = R.id.M0;
                final var id3 = id;
                var optionCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id3);
            	
                if (optionCheckBox != null) {
                	id = R.id.Z3;
                	final var id4 = id;
                	var labelOne = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    
                    if (labelOne != null) {
                    	id = R.id.a4;
                    	final var id5 = id;
                    	var labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        
                        if (labelTwo != null) {
                            id = R.id.G4;
                            final var id6 = id;
                            var labelThree = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            
                            if (labelThree != null) {
                            	id = R.id.K4;
                            	final var id7 = id;
                            	var labelFour = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                
                                if (labelFour != null) {
                                	id = R.id.o5;
                                	final var id8 = id;
                                	var dividerTop = ViewBindings.findChildViewById(rootView, id8);
                                    
                                    if (dividerTop != null) {
                                    	id = R.id.w5;
                                    	final var id9 = id;
                                    	var dividerBottom = ViewBindings.findChildViewById(rootView, id9);
                                        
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
