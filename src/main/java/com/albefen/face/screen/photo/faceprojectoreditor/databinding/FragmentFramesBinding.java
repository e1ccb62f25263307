/*
 * Binds one inflated R.layout.fragment_frames: a LinearLayout root holding the ImageView ivMenu
 * and the RecyclerView rvFrames. bind finds ivMenu, then rvFrames, and reports the first one
 * absent by its resource name. The private constructor runs only after both are found, so neither
 * field is ever null.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albefen.face.screen.photo.faceprojectoreditor.R;

public final class FragmentFramesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  /**
   * This class only holds the list view; it sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvFrames;

  private FragmentFramesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMenu,
      @NonNull RecyclerView rvFrames) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.rvFrames = rvFrames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFramesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached. parent must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFramesBinding bind(@NonNull View rootView) {
    // Falls through to the error below when a required child view is absent.
    int id;
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rvFrames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentFramesBinding((LinearLayout) rootView,
          ivMenu,
          rvFrames);
    }
    // When ivMenu is found and rvFrames is not, id is R.id.rvFrames here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
