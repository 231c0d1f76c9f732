/*
 * Binds a row layout rooted at a LinearLayout to an image, three text views and a separator.
 * inflate creates the view from R.layout.linear_item and then calls bind. bind looks the five
 * children up in order and either returns the binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class LinearItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView imageView;
   public final TextView textView1;
   public final TextView textView2;
   public final TextView textView3;
   public final View separator;

   private LinearItemBinding(
      LinearLayout rootView,
      ImageView imageView,
      TextView textView1,
      TextView textView2,
      TextView textView3,
      View separator
   ) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.separator = separator;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static LinearItemBinding bind(View view) {

      // id of the view being looked up; reported if that view is missing
      int viewId = R.id.icon_start;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_start);
      if (!(imageView != null)) viewId = R.id.icon_start;
      else {


         viewId = R.id.linear_item_text_view1;
         TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.linear_item_text_view1);
         if (!(textView1 != null)) viewId = R.id.linear_item_text_view1;
         else {


            viewId = R.id.linear_item_text_view2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.linear_item_text_view2);
            if (!(textView2 != null)) viewId = R.id.linear_item_text_view2;
            else {


               viewId = R.id.value_text;
               TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
               if (!(textView3 != null)) viewId = R.id.value_text;
               else {


                  // The separator is read as a plain View, so any widget type carrying this id
                  // satisfies the lookup and no cast can fail here.
                  viewId = R.id.coordinator_screen4_divider_view;
                  View separator = ViewBindings.findChildViewById(view, R.id.coordinator_screen4_divider_view);
                  if (separator != null) {
                     return new LinearItemBinding((LinearLayout) view, imageView, textView1, textView2, textView3, separator);
                  }
               }
            }
         }
      }

      // viewId holds the id of the first lookup that returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
   }

   public static LinearItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean bindToParent) {
      // Passing viewGroup as the parent with attachToRoot false lets the inflater build layout
      // params from that parent without adding the view. As a result, bind receives the row's own
      // root rather than viewGroup.
      View view = inflater.inflate(R.layout.linear_item, viewGroup, false);
      // Attaching is done by hand after inflation. When bindToParent is true, viewGroup must be
      // non-null or addView throws NullPointerException.
      if (bindToParent) {
         viewGroup.addView(view);
      }
      // bind runs after any addView, so a missing child is reported only after the row has already
      // been added to viewGroup.
      return bind(view);
   }
}
