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

  @NonNull
  public final Group groupBack;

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

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FragmentContainerView secondFragmentContainer;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final FrameLayout toastContainer;

  @NonNull
  public final Space spacer;

  @NonNull
  public final FrameLayout progressBack;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View spActionBar;

  private MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup,
      @NonNull AppCompatImageView iconImage1, @NonNull AppCompatImageView iconImage2,
      @NonNull AppCompatImageView iconImage3, @NonNull AppCompatImageView iconImage4,
      @NonNull AppCompatImageView iconImage5, @NonNull AppCompatImageView iconImage6,
      @NonNull AppCompatImageView iconImage7, @NonNull AppCompatImageView iconImage8,
      @NonNull AppCompatImageView iconImage9, @NonNull FragmentContainerView fragmentContainer,
      @NonNull FragmentContainerView secondFragmentContainer, @NonNull FrameLayout topContainer,
      @NonNull FrameLayout bottomContainer, @NonNull Space spacer,
      @NonNull FrameLayout sideContainer, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull View footerView) {
    this.rootView = rootView;
    this.groupBack = contentGroup;
    this.ivBack = iconImage1;
    this.ivHistory = iconImage2;
    this.ivClear = iconImage3;
    this.ivAcc = iconImage4;
    this.ivLogout = iconImage5;
    this.ivShare = iconImage6;
    this.ivFilter = iconImage7;
    this.ivTest = iconImage8;
    this.ivLogo = iconImage9;
    this.fragmentContainer = fragmentContainer;
    this.secondFragmentContainer = secondFragmentContainer;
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

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.main_icon_1;
      AppCompatImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.main_icon_2;
      AppCompatImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.main_icon_3;
      AppCompatImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.main_icon_4;
      AppCompatImageView iconImage4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = R.id.main_icon_5;
      AppCompatImageView iconImage5 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage5 == null) {
        break missingId;
      }

      id = R.id.main_icon_6;
      AppCompatImageView iconImage6 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage6 == null) {
        break missingId;
      }

      id = R.id.main_icon_7;
      AppCompatImageView iconImage7 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage7 == null) {
        break missingId;
      }

      id = R.id.main_icon_8;
      AppCompatImageView iconImage8 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage8 == null) {
        break missingId;
      }

      id = R.id.main_icon_9;
      AppCompatImageView iconImage9 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage9 == null) {
        break missingId;
      }

      id = R.id.content_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FragmentContainerView secondFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondFragmentContainer == null) {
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

      return new MainScreenBinding((ConstraintLayout) rootView, contentGroup, iconImage1,
          iconImage2, iconImage3, iconImage4, iconImage5, iconImage6, iconImage7, iconImage8,
          iconImage9, fragmentContainer, secondFragmentContainer, topContainer, bottomContainer,
          spacer, sideContainer, titleText, dividerView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
