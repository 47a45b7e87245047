/*
 * Holds typed references to the GestureFrameLayout and the RecyclerView in the fragment_pdf_view
 * layout, whose root is a FrameLayout. inflate builds the tree without attaching it, adds it to
 * viewGroup only when z is true, and passes it to bind. bind fails with the missing view's
 * resource name if either child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.zaldelin.scanner.R;

public final class FragmentPdfViewBinding implements ViewBinding {
    public final GestureFrameLayout gestureLayout;
    public final RecyclerView itemList;
    private final FrameLayout rootView;

    private FragmentPdfViewBinding(FrameLayout frameLayout, GestureFrameLayout gestureFrameLayout, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.gestureLayout = gestureFrameLayout;
        this.itemList = recyclerView;
    }

    public static FragmentPdfViewBinding bind(View view) {
        // i holds the id being looked up, so after a failed test it names the missing view.
        // gestureLayout is checked first, then itemList.
        int i = R.id.gestureLayout;
        GestureFrameLayout gestureFrameLayout = (GestureFrameLayout) ViewBindings.findChildViewById(view, i);
        if (gestureFrameLayout != null) {
            i = R.id.itemList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // The root is cast to FrameLayout, and a different root type throws
                // ClassCastException.
                return new FragmentPdfViewBinding((FrameLayout) view, gestureFrameLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentPdfViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating unattached keeps the returned view as the layout root that bind casts. When z
        // is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_pdf_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
