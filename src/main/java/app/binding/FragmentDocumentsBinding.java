/*
 * Gives typed access to the views of the fragment_documents layout. inflate builds the view tree
 * and hands its root to bind. bind looks up seven child views by id and throws a
 * NullPointerException naming the first id it cannot find. The resulting object only stores the
 * view references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zaldelin.scanner.R;

public final class FragmentDocumentsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so any other root class
     * raises ClassCastException there.
     */
    private final ConstraintLayout rootView;
    public final TabLayout tabs;
    public final RecyclerView itemList;
    public final LinearLayout emptyView;
    public final ImageView ivEmpty;
    public final TextView tvEmptyLabel;
    public final TextView tvEmptyText;
    public final Button bEmpty;

    private FragmentDocumentsBinding(ConstraintLayout rootView, TabLayout tabs, RecyclerView itemList, LinearLayout emptyView,
                                     ImageView ivEmpty, TextView tvEmptyLabel, TextView tvEmptyText, Button bEmpty) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.itemList = itemList;
        this.emptyView = emptyView;
        this.ivEmpty = ivEmpty;
        this.tvEmptyLabel = tvEmptyLabel;
        this.tvEmptyText = tvEmptyText;
        this.bEmpty = bEmpty;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDocumentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params here. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_documents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDocumentsBinding bind(View rootView) {
        // Each index must match the cast and constructor position below, so index 0 becomes tabs
        // and index 6 becomes bEmpty.
        int[] ids = {R.id.documents_tabs, R.id.documents_list, R.id.documents_empty, R.id.documents_empty_icon,
                R.id.documents_empty_label, R.id.documents_empty_text, R.id.documents_empty_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first miss. If documents_empty_label (index 4) is absent, the message
            // names that id and later ids are never looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentDocumentsBinding((ConstraintLayout) rootView, (TabLayout) views[0], (RecyclerView) views[1],
                (LinearLayout) views[2], (ImageView) views[3], (TextView) views[4], (TextView) views[5], (Button) views[6]);
    }
}
