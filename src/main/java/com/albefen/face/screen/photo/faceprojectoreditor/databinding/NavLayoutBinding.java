/*
 * Binds one inflated R.layout.nav_layout: a LinearLayout root holding four LinearLayout rows,
 * llHome, llMoreApps, llPrivacy and llShareApp. bind looks them up in that order and throws with
 * the name of the first one missing. Besides being built through its own inflate, this binding is
 * built by FragmentDashboardBinding.bind for the view under R.id.nav. A failure here therefore
 * also fails the dashboard binding.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albefen.face.screen.photo.faceprojectoreditor.R;

public final class NavLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMoreApps;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llShareApp;

  private NavLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHome,
      @NonNull LinearLayout llMoreApps,
      @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llShareApp) {
    this.rootView = rootView;
    this.llHome = llHome;
    this.llMoreApps = llMoreApps;
    this.llPrivacy = llPrivacy;
    this.llShareApp = llShareApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, where a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.nav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavLayoutBinding bind(@NonNull View rootView) {
    // Falls through to the error below when a required child view is absent.
    int id;
    missingId: {
      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llMoreApps;
      LinearLayout llMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (llMoreApps == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException. When called from
      // the dashboard, the root is the view found under R.id.nav.
      return new NavLayoutBinding((LinearLayout) rootView,
          llHome,
          llMoreApps,
          llPrivacy,
          llShareApp);
    }
    // If llHome and llMoreApps are found but llPrivacy is not, id holds R.id.llPrivacy here and
    // llShareApp is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
