/*
 * Binds one inflated R.layout.fragment_dashboard: a DrawerLayout root holding two
 * MaterialCardViews, the ImageView ivMenu, the TextView emptyView, the FrameLayout loadView and an
 * included layout under R.id.nav. bind looks up the children by id in declaration order and reuses
 * the root as drawLayout. It then binds the nav child through NavLayoutBinding.bind, so a view
 * missing inside the nav layout also fails here. Any missing id ends bind with a
 * NullPointerException that names it.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albefen.face.screen.photo.faceprojectoreditor.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialCardView cvConnect;

  @NonNull
  public final MaterialCardView cvHelp;

  /**
   * This is the same object as the private root; getRoot returns it too.
   */
  @NonNull
  public final DrawerLayout drawLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final FrameLayout loadView;

  /**
   * A nested binding, not a view; nav.getRoot() gives the included LinearLayout.
   */
  @NonNull
  public final NavLayoutBinding nav;

  private FragmentDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull MaterialCardView cvConnect,
      @NonNull MaterialCardView cvHelp,
      @NonNull DrawerLayout drawLayout,
      @NonNull TextView emptyView,
      @NonNull ImageView ivMenu,
      @NonNull FrameLayout loadView,
      @NonNull NavLayoutBinding nav) {
    this.rootView = rootView;
    this.cvConnect = cvConnect;
    this.cvHelp = cvHelp;
    this.drawLayout = drawLayout;
    this.emptyView = emptyView;
    this.ivMenu = ivMenu;
    this.loadView = loadView;
    this.nav = nav;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Falls through to the error below when a required child view is absent.
    int id;
    missingId: {
      id = R.id.cvConnect;
      MaterialCardView cvConnect = ViewBindings.findChildViewById(rootView, id);
      if (cvConnect == null) {
        break missingId;
      }

      id = R.id.cvHelp;
      MaterialCardView cvHelp = ViewBindings.findChildViewById(rootView, id);
      if (cvHelp == null) {
        break missingId;
      }

      // No lookup is done for drawLayout, so it can never be the missing view. A root that is not
      // a DrawerLayout throws ClassCastException here instead.
      DrawerLayout drawLayout = (DrawerLayout) rootView;

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.loadView;
      FrameLayout loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.nav;
      // Found as a plain View because its type is checked later, when NavLayoutBinding.bind casts
      // it to LinearLayout.
      View nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }
      // If a child of nav such as llPrivacy is absent, this throws with that child's name before
      // this binding is built.
      NavLayoutBinding binding_nav = NavLayoutBinding.bind(nav);

      return new FragmentDashboardBinding((DrawerLayout) rootView,
          cvConnect,
          cvHelp,
          drawLayout,
          emptyView,
          ivMenu,
          loadView,
          binding_nav);
    }
    // For a tree that lacks only emptyView, id is R.id.emptyView here, since cvConnect and cvHelp
    // were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
