/*
 * Wraps the layout_contact layout, whose root is itself the contact button. There is nothing to
 * look up, so bind cannot report a missing view.
 */
package com.quavalio.recruit.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_contact, whose root is itself the contact button.
 */
public final class LayoutContactBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btContact;

  private LayoutContactBinding(@NonNull Button rootView, @NonNull Button btContact) {
    this.rootView = rootView;
    this.btContact = btContact;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactBinding bind(@NonNull View rootView) {
    // btContact and rootView are the same object. A root that is not a Button throws
    // ClassCastException here.
    Button btContact = (Button) rootView;

    return new LayoutContactBinding((Button) rootView, btContact);
  }
}
