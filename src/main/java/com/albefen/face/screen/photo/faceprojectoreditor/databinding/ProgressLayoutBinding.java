package com.albefen.face.screen.photo.faceprojectoreditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.albefen.face.screen.photo.faceprojectoreditor.R;

/**
 * Binding for R.layout.progress_layout. Its fields hold the root ConstraintLayout, the spinner and
 * the text view of one inflated copy of that layout.
 */
public abstract class ProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout progressll;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView text;

  protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout progressll, SpinKitView spinKit, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressll = progressll;
    this.spinKit = spinKit;
    this.text = text;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   *
   * @param bindingComponent The DataBindingComponent to be used by the binding
   *                         layout.
   */
  @NonNull
  @Deprecated
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToParent false leaves the root detached. The cast relies on
    // progress_layout resolving to this binding type.
    return (ProgressLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.progress_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout into the given parent with the given binding component,
   * passed as an Object.
   *
   * @param bindingComponent The DataBindingComponent to be used by the binding
   *                         layout.
   */
  @NonNull
  @Deprecated
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is true the root is added to parent, and the binding is still returned
    // for it.
    return (ProgressLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.progress_layout, parent, attachToParent, bindingComponent);
  }

  public static ProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as an Object.
   *
   * @param bindingComponent The DataBindingComponent to be used by the binding
   *                         layout.
   */
  @Deprecated
  public static ProgressLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a progress_layout hierarchy, or the cast to this type fails.
    return (ProgressLayoutBinding)bind(bindingComponent, view, R.layout.progress_layout);
  }
}
