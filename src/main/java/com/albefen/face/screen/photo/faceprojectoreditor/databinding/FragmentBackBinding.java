/*
 * Holds references to the No and Yes buttons of one inflated R.layout.fragment_back, whose root is
 * a LinearLayout. inflate always ends in bind. bind finds No first, then Yes, and throws with the
 * resource name of the first one that is absent. On success the two buttons and the root are fixed
 * for the binding's life.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albefen.face.screen.photo.faceprojectoreditor.R;

public final class FragmentBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button No;

  @NonNull
  public final Button Yes;

  private FragmentBackBinding(@NonNull LinearLayout rootView,
      @NonNull Button No,
      @NonNull Button Yes) {
    this.rootView = rootView;
    this.No = No;
    this.Yes = Yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and then added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackBinding bind(@NonNull View rootView) {
    // Falls through to the error below when a required child view is absent.
    int id;
    missingId: {
      id = R.id.No;
      Button No = ViewBindings.findChildViewById(rootView, id);
      if (No == null) {
        break missingId;
      }

      id = R.id.Yes;
      Button Yes = ViewBindings.findChildViewById(rootView, id);
      if (Yes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentBackBinding((LinearLayout) rootView,
          No,
          Yes);
    }
    // If No is present but Yes is not, id holds R.id.Yes here, and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
