/*
 * Abstract data binding type for R.layout.di_alert, with public fields for its four views. Every
 * inflate and bind overload resolves to ViewDataBinding's inflateInternal or bind with that layout
 * id and casts the result. The concrete subclass fills the four view fields through the protected
 * constructor. The overloads without a component argument use DataBindingUtil's default component;
 * the ones that take one are marked deprecated.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albefen.face.screen.photo.faceprojectoreditor.R;

/**
 * Binding for R.layout.di_alert: the close icon, the message and the two text buttons of one
 * inflated copy of that layout.
 */
public abstract class DiAlertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvArrived;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDescription;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; DiAlertBindingImpl
   * passes 0.
   */
  protected DiAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icClose, TextView tvArrived, TextView tvClose, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.tvArrived = tvArrived;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static DiAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating with a null parent and attach set to false returns the root detached.
    return (DiAlertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.di_alert, null, false, bindingComponent);
  }

  @NonNull
  public static DiAlertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiAlertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Unlike the two-argument overload, parent here is non-null, and attachToParent decides
    // whether the inflated root is added to it.
    return (DiAlertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.di_alert, parent, attachToParent, bindingComponent);
  }

  public static DiAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiAlertBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from R.layout.di_alert, because that layout id picks
    // the binding class that bind creates.
    return (DiAlertBinding)bind(bindingComponent, view, R.layout.di_alert);
  }
}
