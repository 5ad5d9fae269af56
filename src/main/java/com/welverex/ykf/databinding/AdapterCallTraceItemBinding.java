/*
 * Binds a three-text item layout, rooted in a ConstraintLayout, exposing its description, command
 * and date text views as final fields. Callers either inflate through one of the two overloads or
 * call bind on a tree they inflated themselves; both paths run the same lookups in the same order
 * and yield a holder only when all three are present.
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

public final class AdapterCallTraceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecDesc;

  @NonNull
  public final TextView tvTraceCommand;

  @NonNull
  public final TextView tvTraceDate;

  private AdapterCallTraceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecDesc, @NonNull TextView tvTraceCommand,
      @NonNull TextView tvTraceDate) {
    this.rootView = rootView;
    this.tvRecDesc = tvRecDesc;
    this.tvTraceCommand = tvTraceCommand;
    this.tvTraceDate = tvTraceDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCallTraceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCallTraceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true with a null parent fails at the addView below, so a true flag
    // needs a real parent.
    View root = inflater.inflate(R.layout.adapter_call_trace_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCallTraceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run as desc, command, date; if both tv_rec_desc and tv_trace_date are missing, id
      // still holds tv_rec_desc when the break fires, so that is the name reported.
      id = R.id.tv_rec_desc;
      TextView tvRecDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecDesc == null) {
        break missingId;
      }

      id = R.id.tv_trace_command;
      TextView tvTraceCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceCommand == null) {
        break missingId;
      }

      id = R.id.tv_trace_date;
      TextView tvTraceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceDate == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two of the TextViews would compile but
      // put each text in the wrong place.
      return new AdapterCallTraceItemBinding((ConstraintLayout) rootView, tvRecDesc,
          tvTraceCommand, tvTraceDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
