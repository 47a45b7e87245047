/*
 * Binds the fragment_marks_sheet layout's button and RecyclerView to typed fields. inflate creates
 * the views, and bind checks footer_button and then footer_recycler_view before building the
 * instance. If either view is absent, bind throws naming it, and the root must be a
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class FragmentMarksSheetBinding implements ViewBinding {
    /**
     * Filled from the view with ID footer_button.
     */
    public final Button submitButton;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;

    private FragmentMarksSheetBinding(ConstraintLayout rootView, Button button, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.submitButton = button;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMarksSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so bind works on the layout root
        // and not on parent.
        View root = inflater.inflate(R.layout.fragment_marks_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When footer_button is missing, id still holds its ID, so the message names it. When only the
     * list is missing, id is replaced by id2.
     */
    public static FragmentMarksSheetBinding bind(View rootView) {
        int id = R.id.footer_button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            int id2 = R.id.footer_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
            if (recyclerView != null) {
                return new FragmentMarksSheetBinding((ConstraintLayout) rootView, button, recyclerView);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
