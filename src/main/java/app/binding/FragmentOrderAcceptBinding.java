/*
 * Binds the fragment_order_accept layout, whose root is a SwipeRefreshLayout wrapping a
 * RecyclerView with ID refresh_recycler_view. bind needs only that one child lookup. The root is
 * then exposed both through getRoot and through the swipeRefreshLayout field, which hold the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

public final class FragmentOrderAcceptBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final SwipeRefreshLayout rootView;

    private FragmentOrderAcceptBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOrderAcceptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_accept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderAcceptBinding bind(View rootView) {
        int id = R.id.refresh_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // The root is cast only after the list is found. The same reference fills both
            // rootView and swipeRefreshLayout, so changes made through either field act on the
            // same widget.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
            return new FragmentOrderAcceptBinding(refreshLayout, recyclerView, refreshLayout);
        }
        // Reached only when refresh_recycler_view is absent, so id still names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
