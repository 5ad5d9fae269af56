/*
 * Holds typed references to the thirteen views of a work-order history row whose root is a
 * ConstraintLayout, found once so the row can be filled without repeated lookups. inflate creates
 * the row from the layout and hands it to bind, and bind can also be called on a row view inflated
 * elsewhere. bind checks the twelve children in a fixed order and stops at the first absent one,
 * turning its id into an exception message, so a binding exists only when every child was found.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

/**
 * A view binding class for the layout R.layout.adapter_work_order_history_item
 */
public final class AdapterWorkOrderHistoryItemBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot, so every call yields the same row view the child fields were found
   * under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linApprovalInfo;

  @NonNull
  public final LinearLayout linApprovalPerson;

  @NonNull
  public final View phApprovalBottom;

  /**
   * The binding only locates this nested list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerApprovalRecord;

  @NonNull
  public final TextView tvApprovalDate;

  @NonNull
  public final TextView tvApprovalOption;

  @NonNull
  public final TextView tvApprovalPersonName;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final View viewApprovalInfoBg;

  @NonNull
  public final View viewBottomSx;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewTopSx;

  private AdapterWorkOrderHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linApprovalInfo, @NonNull LinearLayout linApprovalPerson,
      @NonNull View phApprovalBottom, @NonNull RecyclerView recyclerApprovalRecord,
      @NonNull TextView tvApprovalDate, @NonNull TextView tvApprovalOption,
      @NonNull TextView tvApprovalPersonName, @NonNull TextView tvNodeName,
      @NonNull View viewApprovalInfoBg, @NonNull View viewBottomSx, @NonNull View viewCircle,
      @NonNull View viewTopSx) {
    this.rootView = rootView;
    this.linApprovalInfo = linApprovalInfo;
    this.linApprovalPerson = linApprovalPerson;
    this.phApprovalBottom = phApprovalBottom;
    this.recyclerApprovalRecord = recyclerApprovalRecord;
    this.tvApprovalDate = tvApprovalDate;
    this.tvApprovalOption = tvApprovalOption;
    this.tvApprovalPersonName = tvApprovalPersonName;
    this.tvNodeName = tvNodeName;
    this.viewApprovalInfoBg = viewApprovalInfoBg;
    this.viewBottomSx = viewBottomSx;
    this.viewCircle = viewCircle;
    this.viewTopSx = viewTopSx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into LayoutParams here,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the row's LayoutParams without
    // adding it, so the addView below is the only place the row gets attached.
    View root = inflater.inflate(R.layout.adapter_work_order_history_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkOrderHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lin_approval_info;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null for a non-ViewGroup root, so such a root fails at this first id.
      // The result is cast to LinearLayout on assignment, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      LinearLayout linApprovalInfo = ViewBindings.findChildViewById(rootView, id);
      if (linApprovalInfo == null) {
        break missingId;
      }

      id = R.id.lin_approval_person;
      LinearLayout linApprovalPerson = ViewBindings.findChildViewById(rootView, id);
      if (linApprovalPerson == null) {
        break missingId;
      }

      id = R.id.ph_approval_bottom;
      View phApprovalBottom = ViewBindings.findChildViewById(rootView, id);
      if (phApprovalBottom == null) {
        break missingId;
      }

      id = R.id.recycler_approval_record;
      RecyclerView recyclerApprovalRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerApprovalRecord == null) {
        break missingId;
      }

      id = R.id.tv_approval_date;
      TextView tvApprovalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalDate == null) {
        break missingId;
      }

      id = R.id.tv_approval_option;
      TextView tvApprovalOption = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalOption == null) {
        break missingId;
      }

      id = R.id.tv_approval_person_name;
      TextView tvApprovalPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalPersonName == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.view_approval_info_bg;
      View viewApprovalInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewApprovalInfoBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_sx;
      View viewBottomSx = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSx == null) {
        break missingId;
      }

      id = R.id.view_circle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.view_top_sx;
      View viewTopSx = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSx == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast assumes a
      // ConstraintLayout root.
      return new AdapterWorkOrderHistoryItemBinding((ConstraintLayout) rootView, linApprovalInfo,
          linApprovalPerson, phApprovalBottom, recyclerApprovalRecord, tvApprovalDate,
          tvApprovalOption, tvApprovalPersonName, tvNodeName, viewApprovalInfoBg, viewBottomSx,
          viewCircle, viewTopSx);
    }
    // id still holds the last value assigned before the break, which is the missing view's id; for
    // example, if tv_node_name and view_circle were both absent, tv_node_name is checked first and
    // is the one named. getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
