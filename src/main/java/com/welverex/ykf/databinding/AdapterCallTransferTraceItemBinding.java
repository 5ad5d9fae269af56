/*
 * Binds a transfer record item whose ConstraintLayout root holds six text views: answer date and
 * status, from and to agent, hangup date and transfer date. bind looks each up by id in a fixed
 * order, leaves at the first absent one, and otherwise passes all six, in constructor order, to
 * the private constructor. The inflate overloads only create the tree and optionally attach it
 * before deferring to bind, so bind is the single place where the layout's shape is checked.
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

public final class AdapterCallTransferTraceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnswerDate;

  @NonNull
  public final TextView tvAnswerStatus;

  @NonNull
  public final TextView tvFromAgent;

  @NonNull
  public final TextView tvHangupDate;

  @NonNull
  public final TextView tvToAgent;

  @NonNull
  public final TextView tvTransferDate;

  /**
   * All six view parameters share one type, so the compiler cannot catch a swapped pair; the call
   * in bind must list them in exactly this order.
   */
  private AdapterCallTransferTraceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnswerDate, @NonNull TextView tvAnswerStatus,
      @NonNull TextView tvFromAgent, @NonNull TextView tvHangupDate, @NonNull TextView tvToAgent,
      @NonNull TextView tvTransferDate) {
    this.rootView = rootView;
    this.tvAnswerDate = tvAnswerDate;
    this.tvAnswerStatus = tvAnswerStatus;
    this.tvFromAgent = tvFromAgent;
    this.tvHangupDate = tvHangupDate;
    this.tvToAgent = tvToAgent;
    this.tvTransferDate = tvTransferDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCallTransferTraceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root has no parent to build layout params from, so its size
    // attributes are dropped until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCallTransferTraceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_call_transfer_trace_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCallTransferTraceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If, say, tv_answer_date and tv_hangup_date are both absent, the break fires at this first
      // check and the message names tv_answer_date only.
      id = R.id.tv_answer_date;
      TextView tvAnswerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDate == null) {
        break missingId;
      }

      id = R.id.tv_answer_status;
      TextView tvAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerStatus == null) {
        break missingId;
      }

      id = R.id.tv_from_agent;
      TextView tvFromAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAgent == null) {
        break missingId;
      }

      id = R.id.tv_hangup_date;
      TextView tvHangupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHangupDate == null) {
        break missingId;
      }

      id = R.id.tv_to_agent;
      TextView tvToAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvToAgent == null) {
        break missingId;
      }

      id = R.id.tv_transfer_date;
      TextView tvTransferDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDate == null) {
        break missingId;
      }

      return new AdapterCallTransferTraceItemBinding((ConstraintLayout) rootView, tvAnswerDate,
          tvAnswerStatus, tvFromAgent, tvHangupDate, tvToAgent, tvTransferDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
