/*
 * Holds typed references to the lin_person_info container and the four text views of
 * R.layout.adapter_call_along_data_item. inflate produces the view tree and passes its root to
 * bind. bind looks up all five ids in turn and constructs the binding only if each one is found.
 * Otherwise the first missing id is reported by its resource name in a NullPointerException.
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

public final class AdapterCallAlongDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linPersonInfo;

  @NonNull
  public final TextView tvAgentNum;

  @NonNull
  public final TextView tvAlongDataContent;

  @NonNull
  public final TextView tvAlongDataPerson;

  @NonNull
  public final TextView tvAlongDataTime;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private AdapterCallAlongDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linPersonInfo, @NonNull TextView tvAgentNum,
      @NonNull TextView tvAlongDataContent, @NonNull TextView tvAlongDataPerson,
      @NonNull TextView tvAlongDataTime) {
    this.rootView = rootView;
    this.linPersonInfo = linPersonInfo;
    this.tvAgentNum = tvAgentNum;
    this.tvAlongDataContent = tvAlongDataContent;
    this.tvAlongDataPerson = tvAlongDataPerson;
    this.tvAlongDataTime = tvAlongDataTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCallAlongDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCallAlongDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate plus a manual addView keeps the return value the item's own root. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_call_along_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCallAlongDataItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that failed. For example, if tv_agent_num is absent,
    // bind stops right after lin_person_info succeeds, reports tv_agent_num, and never checks the
    // three ids after it.
    missingId: {
      id = R.id.lin_person_info;
      LinearLayout linPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (linPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_agent_num;
      TextView tvAgentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNum == null) {
        break missingId;
      }

      id = R.id.tv_along_data_content;
      TextView tvAlongDataContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlongDataContent == null) {
        break missingId;
      }

      id = R.id.tv_along_data_person;
      TextView tvAlongDataPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAlongDataPerson == null) {
        break missingId;
      }

      id = R.id.tv_along_data_time;
      TextView tvAlongDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlongDataTime == null) {
        break missingId;
      }

      // The four TextViews are passed positionally and must stay in constructor order, because
      // swapping two of them would still compile.
      return new AdapterCallAlongDataItemBinding((ConstraintLayout) rootView, linPersonInfo,
          tvAgentNum, tvAlongDataContent, tvAlongDataPerson, tvAlongDataTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
