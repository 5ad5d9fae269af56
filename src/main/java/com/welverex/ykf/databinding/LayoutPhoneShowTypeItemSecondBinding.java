/*
 * Exposes the five views of a phone entry that has no title, for code that fills in the number and
 * remark and reaches the two action views. bind walks image_message, image_tel, tv_remark, tv_tel
 * and view_hx in order, keeping the id of each attempt. It calls the private constructor only
 * after the last one is found. inflate, with or without a parent, ends in bind, so a layout
 * lacking any of these ids fails there.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * Holds the views of R.layout.layout_phone_show_type_item_second. It takes the same IDs as
 * LayoutPhoneShowTypeItemBinding except tv_title, which is neither looked up nor required here.
 * Every field is non-null once the constructor has run.
 */
public final class LayoutPhoneShowTypeItemSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imageMessage;

  @NonNull
  public final TextView imageTel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final View viewHx;

  /**
   * Private, so a caller can get an instance only from bind or inflate.
   */
  private LayoutPhoneShowTypeItemSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageMessage, @NonNull TextView imageTel, @NonNull TextView tvRemark,
      @NonNull TextView tvTel, @NonNull View viewHx) {
    this.rootView = rootView;
    this.imageMessage = imageMessage;
    this.imageTel = imageTel;
    this.tvRemark = tvRemark;
    this.tvTel = tvTel;
    this.viewHx = viewHx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneShowTypeItemSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneShowTypeItemSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached and added by hand below, so bind receives the row's own root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.layout_phone_show_type_item_second, parent, false);
    // attachToParent true requires a non-null parent. The one-argument inflate passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneShowTypeItemSecondBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_message;
      TextView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.image_tel;
      TextView imageTel = ViewBindings.findChildViewById(rootView, id);
      if (imageTel == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.view_hx;
      View viewHx = ViewBindings.findChildViewById(rootView, id);
      if (viewHx == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked until here, so a root of another class fails
      // only after all five lookups pass.
      return new LayoutPhoneShowTypeItemSecondBinding((ConstraintLayout) rootView, imageMessage,
          imageTel, tvRemark, tvTel, viewHx);
    }
    // id holds the last lookup tried. For example, with tv_remark missing, the message names
    // tv_remark and tv_tel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
