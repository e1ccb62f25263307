/*
 * Wraps the frame item layout, a MaterialCardView holding one ImageView, so callers reach the
 * image without their own lookups. Both inflate overloads inflate without attaching, add the root
 * to the parent themselves when asked, and finish in bind. bind finds the image by id and throws
 * if it is missing.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.albefen.face.screen.photo.faceprojectoreditor.R;

public final class RvFramesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivFrames;

  private RvFramesBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivFrames) {
    this.rootView = rootView;
    this.ivFrames = ivFrames;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFramesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_frames, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true needs a non-null parent; the
      // one-argument inflate passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFramesBinding bind(@NonNull View rootView) {
    // Falls through to the error below when the required child view is absent.
    int id;
    missingId: {
      id = R.id.iv_Frames;
      ImageView ivFrames = ViewBindings.findChildViewById(rootView, id);
      if (ivFrames == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a MaterialCardView.
      return new RvFramesBinding((MaterialCardView) rootView, ivFrames);
    }
    // Reached only through the break; the resource name of the absent id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
