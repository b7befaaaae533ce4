/*
 * Binds the item_company dialog layout: a scrolling root with a tappable base layout, a container
 * for detail rows and a description text. inflate builds the tree and calls bind. bind finds the
 * three children in order and throws at the first missing one, so every field is non-null once
 * built. showCompanyDetail fills layoutDetail at runtime by adding one inflated row per non-empty
 * value.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;

public final class ItemCompanyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Tapping it dismisses the company dialog.
   */
  @NonNull
  public final LinearLayout layoutBase;

  /**
   * Empty in the binding itself; rows are added to it at runtime.
   */
  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final TextView textContent;

  private ItemCompanyBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutBase,
      @NonNull LinearLayout layoutDetail, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.layoutBase = layoutBase;
    this.layoutDetail = layoutDetail;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens next, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in field order, so the exception names the first view found missing.
    missingId: {
      id = R.id.layoutBase;
      LinearLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The root must be a ScrollView or the cast throws.
      return new ItemCompanyBinding((ScrollView) rootView, layoutBase, layoutDetail, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
