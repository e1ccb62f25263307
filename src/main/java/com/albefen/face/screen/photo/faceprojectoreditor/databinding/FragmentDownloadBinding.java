/*
 * Binds one inflated R.layout.fragment_download: a LinearLayout root holding the TextView
 * emptyView, the ImageViews ivEmpty and ivMenu, the FrameLayout loadView and the RecyclerView
 * rvCreation. The inflate overloads end in bind, which checks those five in that order. It stops
 * at the first one missing and names it in a NullPointerException. All six references are final,
 * so a binding belongs to exactly one view tree.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albefen.face.screen.photo.faceprojectoreditor.R;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final FrameLayout loadView;

  /**
   * Only the RecyclerView is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCreation;

  private FragmentDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyView,
      @NonNull ImageView ivEmpty,
      @NonNull ImageView ivMenu,
      @NonNull FrameLayout loadView,
      @NonNull RecyclerView rvCreation) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.ivMenu = ivMenu;
    this.loadView = loadView;
    this.rvCreation = rvCreation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, because parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // Falls through to the error below when a required child view is absent.
    int id;
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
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

      id = R.id.rvCreation;
      RecyclerView rvCreation = ViewBindings.findChildViewById(rootView, id);
      if (rvCreation == null) {
        break missingId;
      }

      // Casting a root that is not a LinearLayout throws ClassCastException.
      return new FragmentDownloadBinding((LinearLayout) rootView,
          emptyView,
          ivEmpty,
          ivMenu,
          loadView,
          rvCreation);
    }
    // getResourceName turns the failed id into its full name for the message; for a tree missing
    // only ivMenu, it names R.id.ivMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
