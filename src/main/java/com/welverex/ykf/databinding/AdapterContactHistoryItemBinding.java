/*
 * Binds a contact history item: under a ConstraintLayout root it finds a LinearLayout, four text
 * views for agent name, agent number, date and order type, and two plain Views. bind performs
 * seven ordered lookups and builds the holder only if none is absent, otherwise throwing with the
 * first missing id's name. The inflate overloads create the tree and hand it to bind, so every
 * instance has passed the same checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;

public final class AdapterContactHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The class check happens at the lookup in bind, so changing this element in the layout to a
   * different container type makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout linAgent;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Both plain View fields accept any view class; bind only requires that their ids exist.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottomZw;

  /**
   * Seven parameters, four of them TextViews, so their order here and in the call from bind must
   * match exactly.
   */
  private AdapterContactHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linAgent, @NonNull TextView tvAgentName, @NonNull TextView tvAgentNum,
      @NonNull TextView tvDate, @NonNull TextView tvOrderType, @NonNull View viewBg,
      @NonNull View viewBottomZw) {
    this.rootView = rootView;
    this.linAgent = linAgent;
    this.tvAgentName = tvAgentName;
    this.tvAgentNum = tvAgentNum;
    this.tvDate = tvDate;
    this.tvOrderType = tvOrderType;
    this.viewBg = viewBg;
    this.viewBottomZw = viewBottomZw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContactHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContactHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields layout params fitted to parent
    // without adding the root; attachToParent true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.adapter_contact_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContactHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With lin_agent present but tv_date and view_bg missing, id is tv_date when the break
      // fires, so that is the name reported.
      id = R.id.lin_agent;
      LinearLayout linAgent = ViewBindings.findChildViewById(rootView, id);
      if (linAgent == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_agent_num;
      TextView tvAgentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNum == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_zw;
      View viewBottomZw = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomZw == null) {
        break missingId;
      }

      return new AdapterContactHistoryItemBinding((ConstraintLayout) rootView, linAgent,
          tvAgentName, tvAgentNum, tvDate, tvOrderType, viewBg, viewBottomZw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
