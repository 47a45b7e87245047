/*
 * Binds the main screen layout, exposing nineteen required child views of a ConstraintLayout root
 * as final fields: a Group, nine image views, two fragment containers, three FrameLayouts, a
 * Space, a TextView and two plain views. inflate creates the tree, with a one-argument form for
 * callers that have no parent. bind looks up every child in a fixed order before building the
 * object. The first missing ID stops bind with a NullPointerException that names it, so callers
 * get either every reference or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

/**
 * Provides access to view references within the {@link R.layout#main_screen} layout.
 */
public final class MainScreenBinding implements ViewBinding {
  /** The root view of this layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references; it is found
   * under main_content_group.
   */
  @NonNull
  public final Group groupBack;

  /**
   * The nine image view fields are filled in lookup order from main_icon_1 through main_icon_9,
   * with ivBack taking the first and ivLogo the last.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivAcc;

  @NonNull
  public final AppCompatImageView ivLogout;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivTest;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Both containers are FragmentContainerView instances, found under content_container and
   * overlay_container respectively.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FragmentContainerView overlayContainer;

  /**
   * progress, toastContainer and progressBack hold the FrameLayouts found under
   * main_top_container, main_bottom_container and main_side_container, in that order.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final FrameLayout toastContainer;

  /**
   * Holds the Space found under main_spacer.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final FrameLayout progressBack;

  /**
   * Holds the TextView found under main_title.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final View dividerView;

  /**
   * Holds the plain view found under main_footer.
   */
  @NonNull
  public final View spActionBar;

  /**
   * Parameter names differ from field names. The assignments below pair them by position, matching
   * the order bind passes them in, so reordering either side silently swaps references of matching
   * types.
   */
  private MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView historyIcon,
      @NonNull AppCompatImageView clearIcon, @NonNull AppCompatImageView accountIcon,
      @NonNull AppCompatImageView logoutIcon, @NonNull AppCompatImageView shareIcon,
      @NonNull AppCompatImageView filterIcon, @NonNull AppCompatImageView testIcon,
      @NonNull AppCompatImageView logoIcon, @NonNull FragmentContainerView fragmentContainer,
      @NonNull FragmentContainerView overlayContainer, @NonNull FrameLayout topContainer,
      @NonNull FrameLayout bottomContainer, @NonNull Space spacer,
      @NonNull FrameLayout sideContainer, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull View footerView) {
    this.rootView = rootView;
    this.groupBack = contentGroup;
    this.ivBack = backIcon;
    this.ivHistory = historyIcon;
    this.ivClear = clearIcon;
    this.ivAcc = accountIcon;
    this.ivLogout = logoutIcon;
    this.ivShare = shareIcon;
    this.ivFilter = filterIcon;
    this.ivTest = testIcon;
    this.ivLogo = logoIcon;
    this.fragmentContainer = fragmentContainer;
    this.overlayContainer = overlayContainer;
    this.progress = topContainer;
    this.toastContainer = bottomContainer;
    this.spacer = spacer;
    this.progressBack = sideContainer;
    this.tvBack = titleText;
    this.dividerView = dividerView;
    this.spActionBar = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent: it inflates with a null parent and no attachment,
   * so the root's layout parameters are not generated from any parent.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the view is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can name it.
    int id;
    missingId: {
      id = R.id.main_content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.main_icon_1;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.main_icon_2;
      AppCompatImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.main_icon_3;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.main_icon_4;
      AppCompatImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.main_icon_5;
      AppCompatImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.main_icon_6;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.main_icon_7;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.main_icon_8;
      AppCompatImageView testIcon = ViewBindings.findChildViewById(rootView, id);
      if (testIcon == null) {
        break missingId;
      }

      id = R.id.main_icon_9;
      AppCompatImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.content_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FragmentContainerView overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.main_top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.main_bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.main_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.main_side_container;
      FrameLayout sideContainer = ViewBindings.findChildViewById(rootView, id);
      if (sideContainer == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.main_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.main_footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The ConstraintLayout cast happens last, so
      // a root of another type throws ClassCastException only after every ID was found.
      return new MainScreenBinding((ConstraintLayout) rootView, contentGroup, backIcon,
          historyIcon, clearIcon, accountIcon, logoutIcon, shareIcon, filterIcon, testIcon,
          logoIcon, fragmentContainer, overlayContainer, topContainer, bottomContainer,
          spacer, sideContainer, titleText, dividerView, footerView);
    }
    // For example, if main_footer is the only absent view, eighteen lookups pass and id still
    // holds main_footer, so its resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
