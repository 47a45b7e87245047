/*
 * Wraps a view tree whose root is a FrameLayout and exposes twelve of its child views as typed
 * final fields. inflate builds the tree from a layout resource and passes its root to bind. bind
 * finds each child by id, casts it to its expected widget type and constructs the binding only
 * when every lookup succeeds. If a lookup fails, it throws a NullPointerException that names the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class MainScreenBinding2 implements ViewBinding {

    /**
     * Kept private and returned through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final Button firstButton, secondButton, thirdButton;
    
    @NonNull
    public final FrameLayout contentFrame;
    
    @NonNull
    public final ImageView logoImage;
    
    @NonNull
    public final LinearLayout footerLayout, toolbarLayout;
    
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    
    @NonNull
    public final RecyclerView itemList;
    
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    
    @NonNull
    public final TextView emptyText, statusText;
    
    /**
     * Private so that bind is the only way to create an instance, which keeps every field
     * non-null. The parameter order differs from the order the fields are declared in, so
     * arguments must be matched by name.
     */
    private MainScreenBinding2(@NonNull final FrameLayout rootView, @NonNull final FrameLayout contentFrame, @NonNull final Button firstButton, 
    		@NonNull final Button secondButton, @NonNull final Button thirdButton, @NonNull final LinearLayout toolbarLayout, @NonNull final ImageView logoImage, 
    		@NonNull final LinearLayout footerLayout, @NonNull final CoordinatorLayout coordinatorLayout, @NonNull final RecyclerView itemList, 
    		@NonNull final SwipeRefreshLayout refreshLayout, @NonNull final TextView statusText, @NonNull final TextView emptyText) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.toolbarLayout = toolbarLayout;
        this.logoImage = logoImage;
        this.footerLayout = footerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.statusText = statusText;
        this.emptyText = emptyText;
    }
    
    @NonNull
    public static MainScreenBinding2 bind(@NonNull final View rootView) {
        // id is reassigned just before each lookup, so when a lookup returns null it still holds
        // that view's id for the error message. For example, if contentFrame and firstButton are
        // found but secondButton is not, control leaves the nested ifs with id equal to R.id.g0.
        var id = R.id.T;
        final var viewId = id;
        // findChildViewById searches rootView's descendants. If a view with this id exists but has
        // another type, the cast throws ClassCastException instead of the missing-view error.
        var contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
        
        if (contentFrame != null) {
    	    id = R.id.Z;
    	    final var frameId = id;
    	    var firstButton = (Button) ViewBindings.findChildViewById(rootView, frameId);
        		
    	    if (firstButton != null) {
	    		id = R.id.g0;
	    	    final var id2 = id;
	    		var secondButton = (Button) ViewBindings.findChildViewById(rootView, id2);
				
	    		
				if (secondButton != null) {
	    			id = R.id.p0;
	    			final var id3 = id;
	    			var thirdButton = (Button) ViewBindings.findChildViewById(rootView, id3);
					
					if (thirdButton != null) {
	    				id = R.id.V0;
	    				final var id4 = id;
	    				var toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id4);
						
	    				
						if (toolbarLayout != null) {
	    					id = R.id.a2;
	    					final var id5 = id;
	    					var logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id5);
							
	    					
							if (logoImage != null) {
	    						id = R.id.C2;
	    						final var id6 = id;
	    						var footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id6);
								
	    						
								if (footerLayout != null) {
	    							id = R.id.D2;
	    							final var id7 = id;
	    							var coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id7);
									
									if (coordinatorLayout != null) {
	    								id = R.id.Z2;
	    								final var id8 = id;
	    								var itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id8);
										
										
	    								if (itemList != null) {
	    									id = R.id.z3;
	    									final var id9 = id;
	    									var refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id9);
											
	    									
											if (refreshLayout != null) {
	    										id = R.id.p4;
	    										final var id10 = id;
	    										var statusText = (TextView) ViewBindings.findChildViewById(rootView, id10);
												
												if (statusText != null) {
	    											id = R.id.P4;
	    											final var id11 = id;
	    											var emptyText = (TextView) ViewBindings.findChildViewById(rootView, id11);
													
													if (emptyText != null) {
													    // The root must itself be a FrameLayout, or this
													    // cast throws ClassCastException even after all
													    // children were found.
													    return new MainScreenBinding2((FrameLayout) rootView, contentFrame, firstButton, secondButton, 
															thirdButton, toolbarLayout, logoImage, footerLayout, coordinatorLayout, itemList, refreshLayout, 
	    													statusText, emptyText);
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

		// Reached only when some lookup returned null. getResourceName turns the numeric id into
		// its resource name so the message identifies the view.
		String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @NonNull
    public static MainScreenBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout parameters without
        // attaching the view yet. Attachment is done explicitly below.
        var root = inflater.inflate(R.layout.j, parent, false);
        
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null.
			parent.addView(root);
		}
        
        // Binding happens after any attachment, so a missing view throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns the same view that was passed to bind, whether or not inflate attached it to a
        // parent.
        return rootView;
    }
}
