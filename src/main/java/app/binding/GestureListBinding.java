package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindingbase.ChildViews;
import bindingbase.LayoutBinding;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.zaldelin.scanner.Resources;

public final class GestureListBinding implements LayoutBinding {
    public final GestureFrameLayout gestureLayout;
    public final RecyclerView itemList;
    private final FrameLayout rootView;

    private GestureListBinding(FrameLayout frameLayout, GestureFrameLayout gestureFrameLayout, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.gestureLayout = gestureFrameLayout;
        this.itemList = recyclerView;
    }

    public static GestureListBinding bind(View view) {
        int i = Resources.Id.gestureLayout;
        GestureFrameLayout gestureFrameLayout = (GestureFrameLayout) ChildViews.findChildViewById(view, i);
        if (gestureFrameLayout != null) {
            i = Resources.Id.itemList;
            RecyclerView recyclerView = (RecyclerView) ChildViews.findChildViewById(view, i);
            if (recyclerView != null) {
                return new GestureListBinding((FrameLayout) view, gestureFrameLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static GestureListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(Resources.Layout.view_gesture_list, viewGroup, false);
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
