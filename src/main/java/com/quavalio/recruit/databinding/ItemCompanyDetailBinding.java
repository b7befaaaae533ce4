/*
 * Holds the two text views of one label and value row in the company dialog. inflate builds the
 * item_company_detail layout with no parent. bind finds textDetail, then textTitle, and throws,
 * naming the first one missing.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;

/**
 * Holds the views of one label and value row of the company dialog.
 */
public final class ItemCompanyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textTitle;

  private ItemCompanyDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView textDetail,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textDetail = textDetail;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_company_detail, null, false));
  }

  @NonNull
  public static ItemCompanyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order, so when both views are absent the error names textDetail.
      id = R.id.textDetail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ItemCompanyDetailBinding((LinearLayout) rootView, textDetail, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
