/*
 * Stand-in for androidx.viewbinding, which no registry serves: looks up a binding's views.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    /** The view with this id below rootView, not rootView itself; null when there is none. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        for (int i = 0; rootView instanceof ViewGroup && i < ((ViewGroup) rootView).getChildCount(); i++) {
            T view = ((ViewGroup) rootView).getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
