/*
 * Binds the item_contact dialog layout, whose root is a ConstraintLayout. The fields cover the
 * close button, the save button, the QR image, two labels, the contact detail text and the poster
 * text. inflate builds the tree and calls bind. bind looks up seven children by id, throws at the
 * first one missing and then builds the instance. layoutBase is not looked up: it is the root
 * itself, so it and getRoot refer to the same view. startContact uses the fields to fill the text,
 * toggle the image and handle taps.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the resource id bt_close_dialog.
   */
  @NonNull
  public final ImageView btCloseDialog;

  /**
   * A TextView used as the save button; startContact attaches its click handler.
   */
  @NonNull
  public final TextView btSave;

  /**
   * Shown only for the image contact types; its visibility also tells the save handler whether to
   * store the image.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelContact;

  @NonNull
  public final TextView labelContactType;

  /**
   * Same object as the root view, so a tap listener here reacts to taps on the whole dialog layout
   * that no child handles.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final TextView textContactDetail;

  @NonNull
  public final TextView textPoster;

  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btCloseDialog, @NonNull TextView btSave, @NonNull ImageView imageView,
      @NonNull TextView labelContact, @NonNull TextView labelContactType,
      @NonNull ConstraintLayout layoutBase, @NonNull TextView textContactDetail,
      @NonNull TextView textPoster) {
    this.rootView = rootView;
    this.btCloseDialog = btCloseDialog;
    this.btSave = btSave;
    this.imageView = imageView;
    this.labelContact = labelContact;
    this.labelContactType = labelContactType;
    this.layoutBase = layoutBase;
    this.textContactDetail = textContactDetail;
    this.textPoster = textPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The first lookup; if it fails, the exception names this id.
      id = R.id.bt_close_dialog;
      ImageView btCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btCloseDialog == null) {
        break missingId;
      }

      id = R.id.btSave;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelContact;
      TextView labelContact = ViewBindings.findChildViewById(rootView, id);
      if (labelContact == null) {
        break missingId;
      }

      id = R.id.labelContactType;
      TextView labelContactType = ViewBindings.findChildViewById(rootView, id);
      if (labelContactType == null) {
        break missingId;
      }

      // No lookup here, because the root itself is layoutBase, and this cast throws if the root is
      // not a ConstraintLayout.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.textContactDetail;
      TextView textContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (textContactDetail == null) {
        break missingId;
      }

      id = R.id.textPoster;
      TextView textPoster = ViewBindings.findChildViewById(rootView, id);
      if (textPoster == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, btCloseDialog, btSave, imageView,
          labelContact, labelContactType, layoutBase, textContactDetail, textPoster);
    }
    // The id of the failed lookup is still held in id, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
