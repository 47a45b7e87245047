/*
 * Wraps the content view layout, whose LinearLayout root must contain one child with the
 * content_view ID; inflate builds the tree, and bind resolves that child or throws a
 * NullPointerException naming the ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

/**
 * Provides access to view references within the {@link R.layout#content_view} layout.
 */
public final class ContentViewBinding implements ViewBinding {
  /** The root view of this layout. */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentView;

  private ContentViewBinding(@NonNull LinearLayout rootView, @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters; passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup succeeds, so a root of another type throws
      // ClassCastException, not the missing-ID error.
      return new ContentViewBinding((LinearLayout) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
