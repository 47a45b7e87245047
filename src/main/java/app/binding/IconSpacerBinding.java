/*
 * Binds the icon spacer layout, a LinearLayout root holding an image view and a Space that bind
 * finds by ID in that order. inflate creates the tree and passes it to bind. If either child is
 * missing, bind throws a NullPointerException naming the first absent ID and returns nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

/**
 * Provides access to view references within the {@link R.layout#icon_spacer} layout.
 */
public final class IconSpacerBinding implements ViewBinding {
  /** The root view of this layout. */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Holds the Space found under icon_spacer_space; the constructor receives it as spacer and
   * stores it under this field name.
   */
  @NonNull
  public final Space spTop;

  private IconSpacerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconImage,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.spTop = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.icon_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconSpacerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_spacer_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_spacer_space;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new IconSpacerBinding((LinearLayout) rootView, iconImage, spacer);
    }
    // If the icon is missing, id is still icon_spacer_icon and the space is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
