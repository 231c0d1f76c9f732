/*
 * Binds a scrolling screen rooted at a NestedScrollView to a text view, a linear layout and a
 * toolbar. bind looks the three children up in order and returns the binding only when all are
 * present; otherwise it throws with the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedScrollBinding implements ViewBinding {
   private final NestedScrollView rootView;
   public final TextView textView;
   public final LinearLayout linearLayout;
   public final MaterialToolbar toolbar;

   private NestedScrollBinding(
      NestedScrollView rootView,
      TextView textView,
      LinearLayout linearLayout,
      MaterialToolbar toolbar
   ) {
      this.rootView = rootView;
      this.textView = textView;
      this.linearLayout = linearLayout;
      this.toolbar = toolbar;
   }

   @Override
   public NestedScrollView getRoot() {
      return rootView;
   }

   /**
    * Three nested lookups run in order. A missing button_icon_row_button stops the chain
    * immediately, so the toolbar is never searched and the message names only that first id.
    */
   public static NestedScrollBinding bind(View view) {

      // id of the view being looked up; reported if that view is missing
      int viewId = R.id.button_icon_row_button;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.button_icon_row_button);
      if (!(textView != null)) viewId = R.id.button_icon_row_button;
      else {


         viewId = R.id.nested_scroll_linear_layout;
         LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.nested_scroll_linear_layout);
         if (!(linearLayout != null)) viewId = R.id.nested_scroll_linear_layout;
         else {


            viewId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
               // The root is cast to NestedScrollView here. A root of another type passes the
               // child lookups but then fails at this cast with ClassCastException.
               return new NestedScrollBinding((NestedScrollView) view, textView, linearLayout, toolbar);
            }
         }
      }

      // viewId holds the id of the first missing child.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
   }
}
