/*
 * Binds the activity_change_approval_person layout: a search EditText, the shared title bar, a
 * LetterView and a contact RecyclerView. inflate creates the tree and passes it to bind, which
 * finds each id in order and wraps layout_top in LayoutTitleCommonBinding. It throws with the name
 * of the first id that is missing. The class only holds references; wiring these views together is
 * left to the caller.
 */
package com.welverex.ykf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welverex.ykf.R;
import com.welverex.ykf.common.view.LetterView;

public final class ActivityChangeApprovalPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LayoutTitleCommonBinding layoutTop;

  @NonNull
  public final LetterView letterView;

  @NonNull
  public final RecyclerView recyclerContact;

  /**
   * Only bind calls this, once all four lookups are non-null; the root must already have passed
   * the ConstraintLayout cast.
   */
  private ActivityChangeApprovalPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull LayoutTitleCommonBinding layoutTop,
      @NonNull LetterView letterView, @NonNull RecyclerView recyclerContact) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutTop = layoutTop;
    this.letterView = letterView;
    this.recyclerContact = recyclerContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeApprovalPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeApprovalPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params come from it; attaching happens by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_approval_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeApprovalPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block is left by break on the first null lookup, with id naming that view; the lookup
    // order (et_search first, recycler_contact last) decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleCommonBinding binding_layoutTop = LayoutTitleCommonBinding.bind(layoutTop);

      id = R.id.letter_view;
      // LetterView is a class of this project; the assignment casts to it, so the element with id
      // letter_view must be that class or a subclass.
      LetterView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.recycler_contact;
      RecyclerView recyclerContact = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContact == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a root of another type passes all lookups
      // before failing with ClassCastException.
      return new ActivityChangeApprovalPersonBinding((ConstraintLayout) rootView, etSearch,
          binding_layoutTop, letterView, recyclerContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the full resource name of the first missing id rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
