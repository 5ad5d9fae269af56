/*
 * Gives typed access to the network monitor dialog: an ImageView, a LineChartView, a RecyclerView,
 * a Button and a TextView under a ConstraintLayout root. inflate builds
 * R.layout.dialog_net_monitor_layout and delegates to bind. bind resolves the five children in a
 * fixed order and either returns a fully populated instance or throws naming the first unresolved
 * ID.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;
import com.welverex.ykf.base.weight.LineChartView;

public final class DialogNetMonitorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final LineChartView linChart;

  @NonNull
  public final RecyclerView recyclerPingDetail;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final TextView tvLineChartTitle;

  /**
   * Only bind calls this, so each field is non-null once an instance exists.
   */
  private DialogNetMonitorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCancel, @NonNull LineChartView linChart,
      @NonNull RecyclerView recyclerPingDetail, @NonNull Button refreshBtn,
      @NonNull TextView tvLineChartTitle) {
    this.rootView = rootView;
    this.imageCancel = imageCancel;
    this.linChart = linChart;
    this.recyclerPingDetail = recyclerPingDetail;
    this.refreshBtn = refreshBtn;
    this.tvLineChartTitle = tvLineChartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetMonitorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetMonitorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; parent only shapes the root's layout params. addView
    // below performs the attach, which is why attachToParent true needs a real parent.
    View root = inflater.inflate(R.layout.dialog_net_monitor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed before the next runs, so with several views absent only the first in
   * this order is reported.
   */
  @NonNull
  public static DialogNetMonitorLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported below.
    int id;
    missingId: {
      id = R.id.image_cancel;
      ImageView imageCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.lin_chart;
      LineChartView linChart = ViewBindings.findChildViewById(rootView, id);
      if (linChart == null) {
        break missingId;
      }

      id = R.id.recycler_ping_detail;
      RecyclerView recyclerPingDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPingDetail == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.tv_line_chart_title;
      TextView tvLineChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineChartTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogNetMonitorLayoutBinding((ConstraintLayout) rootView, imageCancel, linChart,
          recyclerPingDetail, refreshBtn, tvLineChartTitle);
    }
    // id was last set just before the failed lookup. For example, with image_cancel and lin_chart
    // present but recycler_ping_detail absent, that ID's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
