/*
 * Holds the views of the activity_detail layout. inflate builds the layout with no parent, and
 * bind looks up each child by id. The nested blocks are wrapped in their own bindings: contact
 * button, company block and title bar. If any view is missing, bind throws, naming the first one
 * it could not find.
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
 * Holds the views of activity_detail; bind fails if any of them is missing.
 */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutContactBinding layoutContact;

  @NonNull
  public final LayoutJobCompanyBinding layoutJobCompany;

  @NonNull
  public final LayoutHeadBinding layoutTitle;

  @NonNull
  public final TextView textJobContent;

  @NonNull
  public final TextView textJobTitle;

  private ActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutContactBinding layoutContact,
      @NonNull LayoutJobCompanyBinding layoutJobCompany, @NonNull LayoutHeadBinding layoutTitle,
      @NonNull TextView textJobContent, @NonNull TextView textJobTitle) {
    this.rootView = rootView;
    this.layoutContact = layoutContact;
    this.layoutJobCompany = layoutJobCompany;
    this.layoutTitle = layoutTitle;
    this.textJobContent = textJobContent;
    this.textJobTitle = textJobTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is not attached anywhere. setContentView
    // then places it.
    return bind(inflater.inflate(R.layout.activity_detail, null, false));
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id holding the one that was missing. For
    // example, if textJobContent is absent, the error names it and textJobTitle is never checked.
    missingId: {
      id = R.id.layoutContact;
      View layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }
      // The found child is handed to the nested binding, whose own bind can throw for views
      // missing inside it.
      LayoutContactBinding binding_layoutContact = LayoutContactBinding.bind(layoutContact);

      id = R.id.layoutJobCompany;
      View layoutJobCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobCompany == null) {
        break missingId;
      }
      LayoutJobCompanyBinding binding_layoutJobCompany = LayoutJobCompanyBinding.bind(layoutJobCompany);

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHeadBinding binding_layoutTitle = LayoutHeadBinding.bind(layoutTitle);

      id = R.id.textJobContent;
      TextView textJobContent = ViewBindings.findChildViewById(rootView, id);
      if (textJobContent == null) {
        break missingId;
      }

      id = R.id.textJobTitle;
      TextView textJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (textJobTitle == null) {
        break missingId;
      }

      return new ActivityDetailBinding((LinearLayout) rootView, binding_layoutContact,
          binding_layoutJobCompany, binding_layoutTitle, textJobContent, textJobTitle);
    }
    // getResourceName gives the full resource name, such as "package:id/textJobTitle", for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
