/*
 * Binds the fragment_order_history layout's RecyclerView and text view to typed fields under a
 * ConstraintLayout root. inflate creates the views and hands the root to bind. bind looks up
 * item_recycler_view and then text_view, and builds the instance only when both exist; otherwise
 * it throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class FragmentOrderHistoryBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    /**
     * Filled from the view with ID text_view.
     */
    public final TextView tvEmptyList;

    private FragmentOrderHistoryBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView textView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvEmptyList = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards only when attachToParent is true,
        // in which case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If item_recycler_view is missing, id keeps its initial value and text_view is never looked
     * up. If only text_view is missing, id becomes id2.
     */
    public static FragmentOrderHistoryBinding bind(View rootView) {
        int id = R.id.item_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            int id2 = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (textView != null) {
                return new FragmentOrderHistoryBinding((ConstraintLayout) rootView, recyclerView, textView);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
