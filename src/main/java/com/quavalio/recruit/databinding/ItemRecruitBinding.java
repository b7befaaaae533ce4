/*
 * Creates and binds the item_recruit layout so callers get typed references to its six child views
 * under a ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent,
 * then passes it to bind. bind looks up each child by ID and builds the instance only when every
 * lookup succeeds. The first missing child stops it with a NullPointerException naming that
 * resource. The constructor is private, so instances come only from bind.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.CacheImageView;
import com.quavalio.recruit.items.MarqueeTextView;

public final class ItemRecruitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final CacheImageView imgIcon;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView textPageView;

  @NonNull
  public final MarqueeTextView textSummary;

  @NonNull
  public final MarqueeTextView textTitle;

  private ItemRecruitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCollect,
      @NonNull CacheImageView imgIcon, @NonNull LinearLayout layoutTag,
      @NonNull TextView textPageView, @NonNull MarqueeTextView textSummary,
      @NonNull MarqueeTextView textTitle) {
    this.rootView = rootView;
    this.imgCollect = imgCollect;
    this.imgIcon = imgIcon;
    this.layoutTag = layoutTag;
    this.textPageView = textPageView;
    this.textSummary = textSummary;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while a non-null
    // parent still supplies layout params for the root's layout_* attributes.
    View root = inflater.inflate(R.layout.item_recruit, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecruitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the message below can name it.
    missingId: {
      id = R.id.imgCollect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      CacheImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.textPageView;
      TextView textPageView = ViewBindings.findChildViewById(rootView, id);
      if (textPageView == null) {
        break missingId;
      }

      id = R.id.textSummary;
      MarqueeTextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MarqueeTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemRecruitBinding((ConstraintLayout) rootView, imgCollect, imgIcon, layoutTag,
          textPageView, textSummary, textTitle);
    }
    // getResourceName turns the numeric ID into its readable "package:type/name" form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
