/*
 * Binds the layout_job_list layout, whose root view is itself a GridJobListView, so listView and
 * getRoot return the same object. inflate builds the tree, optionally attaches it to parent, and
 * passes it to bind, which checks for null and casts instead of searching for a child by ID.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.GridJobListView;

public final class LayoutJobListBinding implements ViewBinding {
  @NonNull
  private final GridJobListView rootView;

  @NonNull
  public final GridJobListView listView;

  private LayoutJobListBinding(@NonNull GridJobListView rootView,
      @NonNull GridJobListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public GridJobListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobListBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here by hand.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup because the root is the list itself; a root of any other type throws
    // ClassCastException here.
    GridJobListView listView = (GridJobListView) rootView;

    return new LayoutJobListBinding((GridJobListView) rootView, listView);
  }
}
