/*
 * Holds the company block of the detail screen: the logo, which loads from a URL, five rating
 * icons, the name and the rating text. bind finds each child by id, in a fixed order. It throws,
 * naming the first one missing. layoutCompany is the root layout itself.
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
import com.quavalio.recruit.items.CacheImageView;

/**
 * Holds the views of the detail screen's company block, whose root is layoutCompany.
 */
public final class LayoutJobCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CacheImageView imgCompanyLogo;

  @NonNull
  public final ImageView imgRate1;

  @NonNull
  public final ImageView imgRate2;

  @NonNull
  public final ImageView imgRate3;

  @NonNull
  public final ImageView imgRate4;

  @NonNull
  public final ImageView imgRate5;

  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textRate;

  private LayoutJobCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull CacheImageView imgCompanyLogo, @NonNull ImageView imgRate1,
      @NonNull ImageView imgRate2, @NonNull ImageView imgRate3, @NonNull ImageView imgRate4,
      @NonNull ImageView imgRate5, @NonNull LinearLayout layoutCompany,
      @NonNull TextView textCompanyName, @NonNull TextView textRate) {
    this.rootView = rootView;
    this.imgCompanyLogo = imgCompanyLogo;
    this.imgRate1 = imgRate1;
    this.imgRate2 = imgRate2;
    this.imgRate3 = imgRate3;
    this.imgRate4 = imgRate4;
    this.imgRate5 = imgRate5;
    this.layoutCompany = layoutCompany;
    this.textCompanyName = textCompanyName;
    this.textRate = textRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The logo is looked up as a CacheImageView, so the layout must use that class for
      // imgCompanyLogo.
      id = R.id.imgCompanyLogo;
      CacheImageView imgCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      // The five rating icons are checked in turn. For example, if imgRate3 is missing, id holds
      // R.id.imgRate3 and imgRate4 onward are never checked.
      id = R.id.imgRate1;
      ImageView imgRate1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRate1 == null) {
        break missingId;
      }

      id = R.id.imgRate2;
      ImageView imgRate2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRate2 == null) {
        break missingId;
      }

      id = R.id.imgRate3;
      ImageView imgRate3 = ViewBindings.findChildViewById(rootView, id);
      if (imgRate3 == null) {
        break missingId;
      }

      id = R.id.imgRate4;
      ImageView imgRate4 = ViewBindings.findChildViewById(rootView, id);
      if (imgRate4 == null) {
        break missingId;
      }

      id = R.id.imgRate5;
      ImageView imgRate5 = ViewBindings.findChildViewById(rootView, id);
      if (imgRate5 == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be the missing view. It is the
      // same object as rootView.
      LinearLayout layoutCompany = (LinearLayout) rootView;

      // The two text views come after the icons. A layout that lacks both an icon and a text view
      // reports the icon.
      id = R.id.textCompanyName;
      TextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.textRate;
      TextView textRate = ViewBindings.findChildViewById(rootView, id);
      if (textRate == null) {
        break missingId;
      }

      return new LayoutJobCompanyBinding((LinearLayout) rootView, imgCompanyLogo, imgRate1,
          imgRate2, imgRate3, imgRate4, imgRate5, layoutCompany, textCompanyName, textRate);
    }
    // Reached only through a break. id then holds the view that was not found, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
