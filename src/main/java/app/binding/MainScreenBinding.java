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

  private MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBack,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHistory,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivAcc,
      @NonNull AppCompatImageView ivLogout, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivTest,
      @NonNull AppCompatImageView ivLogo, @NonNull FragmentContainerView fragmentContainer,
      @NonNull FragmentContainerView secondFragmentContainer, @NonNull FrameLayout progress,
      @NonNull FrameLayout toastContainer, @NonNull Space spacer,
      @NonNull FrameLayout progressBack, @NonNull TextView tvBack,
      @NonNull View dividerView, @NonNull View spActionBar) {
    this.rootView = rootView;
    this.groupBack = groupBack;
    this.ivBack = ivBack;
    this.ivHistory = ivHistory;
    this.ivClear = ivClear;
    this.ivAcc = ivAcc;
    this.ivLogout = ivLogout;
    this.ivShare = ivShare;
    this.ivFilter = ivFilter;
    this.ivTest = ivTest;
    this.ivLogo = ivLogo;
    this.fragmentContainer = fragmentContainer;
    this.secondFragmentContainer = secondFragmentContainer;
    this.progress = progress;
    this.toastContainer = toastContainer;
    this.spacer = spacer;
    this.progressBack = progressBack;
    this.tvBack = tvBack;
    this.dividerView = dividerView;
    this.spActionBar = spActionBar;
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
      Group groupBack = ViewBindings.findChildViewById(rootView, id);
      if (groupBack == null) {
        break missingId;
      }

      id = R.id.main_icon_1;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.main_icon_2;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.main_icon_3;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.main_icon_4;
      AppCompatImageView ivAcc = ViewBindings.findChildViewById(rootView, id);
      if (ivAcc == null) {
        break missingId;
      }

      id = R.id.main_icon_5;
      AppCompatImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.main_icon_6;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.main_icon_7;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.main_icon_8;
      AppCompatImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.main_icon_9;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.main_bottom_container;
      FrameLayout toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      id = R.id.main_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.main_side_container;
      FrameLayout progressBack = ViewBindings.findChildViewById(rootView, id);
      if (progressBack == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.main_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.main_footer;
      View spActionBar = ViewBindings.findChildViewById(rootView, id);
      if (spActionBar == null) {
        break missingId;
      }

      return new MainScreenBinding((ConstraintLayout) rootView, groupBack, ivBack,
          ivHistory, ivClear, ivAcc, ivLogout, ivShare, ivFilter, ivTest,
          ivLogo, fragmentContainer, secondFragmentContainer, progress, toastContainer,
          spacer, progressBack, tvBack, dividerView, spActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
