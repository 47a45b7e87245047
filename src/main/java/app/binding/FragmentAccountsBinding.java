/*
 * Holds typed references to the floating button and the list inside the fragment_accounts layout,
 * whose root is a CoordinatorLayout. inflate builds the view tree without attaching it, optionally
 * adds it to the parent, then hands it to bind. bind looks up each required child by id and, if
 * one is absent, fails with that id's resource name. Callers reach the views through the public
 * fields and the whole tree through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Provides access to view references within the {@link R.layout#fragment_accounts} layout.
 */
public final class FragmentAccountsBinding implements ViewBinding {
  /** The root view of this layout. */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAccountsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton floatingButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind receives the layout
    // root itself. Attaching during inflate would return the parent instead. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, and at that point id
    // still holds the id that was not found.
    missingId: {
      id = R.id.list_floating_button;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so any other root type throws ClassCastException
      // here.
      return new FragmentAccountsBinding((CoordinatorLayout) rootView, floatingButton, recyclerView);
    }
    // If the button is found but the list is not, id is list_recycler_view and its resource name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
