/*
 * Holds the title bar views: back, search and title. bind looks them up by id and throws, naming
 * the first missing one. titleBase is the root layout itself.
 */
package com.quavalio.recruit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;

/**
 * Holds the views of the title bar layout, whose root is titleBase.
 */
public final class LayoutHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout titleBase;

  private LayoutHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull ImageView btSearch, @NonNull TextView textTitle, @NonNull LinearLayout titleBase) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btSearch = btSearch;
    this.textTitle = textTitle;
    this.titleBase = titleBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go btBack, btSearch, textTitle, so id names the first one that is missing, and the
      // later ones are not checked.
      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btSearch;
      ImageView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // titleBase is the same object as rootView and needs no lookup, so it can never be reported
      // missing.
      LinearLayout titleBase = (LinearLayout) rootView;

      return new LayoutHeadBinding((LinearLayout) rootView, btBack, btSearch, textTitle,
          titleBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
