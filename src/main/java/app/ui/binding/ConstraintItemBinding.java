/*
 * Binds an item layout rooted at a ConstraintLayout to one image view and eight text views, all
 * found by id beneath the root. bind looks them up one after another and constructs the binding
 * only when all nine were found. The first missing one ends the chain and becomes a
 * NullPointerException naming its resource id. Once constructed, the fields are final, so the
 * references stay fixed for the binding's lifetime, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ConstraintItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ImageView imageView;
   public final TextView textView1;
   public final TextView textView2;
   public final TextView textView3;
   public final TextView textView4;
   public final TextView textView5;
   public final TextView textView6;
   public final TextView textView7;
   public final TextView textView8;

   private ConstraintItemBinding(
      ConstraintLayout rootView,
      ImageView imageView,
      TextView textView1,
      TextView textView2,
      TextView textView3,
      TextView textView4,
      TextView textView5,
      TextView textView6,
      TextView textView7,
      TextView textView8
   ) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.textView7 = textView7;
      this.textView8 = textView8;
   }

   /**
    * Nine lookups give nine levels of nesting: success at one step opens the next, and failure at
    * any step leaves viewId on that step's id and drops to the throw. For example, if the image
    * and the first two text views exist but constraint_item_text_view3 does not, the message names
    * constraint_item_text_view3 and text_view4 onward are never searched.
    */
   public static ConstraintItemBinding bind(View view) {

      // id of the view being looked up; reported if that view is missing
      int viewId = R.id.constraint_item_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.constraint_item_image_view);
      if (!(imageView != null)) viewId = R.id.constraint_item_image_view;
      else {


         // The ids mix two naming styles, so check each one against the layout rather than
         // inferring it from the field name. Here textView1 comes from constraint_item_text_view1,
         // while textView2 below comes from text_view2.
         viewId = R.id.constraint_item_text_view1;
         TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.constraint_item_text_view1);
         if (!(textView1 != null)) viewId = R.id.constraint_item_text_view1;
         else {


            viewId = R.id.text_view2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view2);
            if (!(textView2 != null)) viewId = R.id.text_view2;
            else {


               viewId = R.id.constraint_item_text_view3;
               TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.constraint_item_text_view3);
               if (!(textView3 != null)) viewId = R.id.constraint_item_text_view3;
               else {


                  viewId = R.id.text_view4;
                  TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view4);
                  if (!(textView4 != null)) viewId = R.id.text_view4;
                  else {


                     viewId = R.id.text_view5;
                     TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view5);
                     if (!(textView5 != null)) viewId = R.id.text_view5;
                     else {


                        viewId = R.id.text_view6;
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view6);
                        if (!(textView6 != null)) viewId = R.id.text_view6;
                        else {


                           // textView7 and textView8 come from button_two_labels_title_text and
                           // value_text, ids whose names share nothing with their fields.
                           viewId = R.id.button_two_labels_title_text;
                           TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.button_two_labels_title_text);
                           if (!(textView7 != null)) viewId = R.id.button_two_labels_title_text;
                           else {


                              viewId = R.id.value_text;
                              TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                              if (textView8 != null) {
                                 // The cast to ConstraintLayout happens only here, after all
                                 // children were found. A root of another type therefore fails
                                 // with ClassCastException rather than with the missing-view
                                 // message.
                                 return new ConstraintItemBinding(
                                    (ConstraintLayout) view,
                                    imageView,
                                    textView1,
                                    textView2,
                                    textView3,
                                    textView4,
                                    textView5,
                                    textView6,
                                    textView7,
                                    textView8
                                 );
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The message names the view whose id viewId held when the chain stopped.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
   }

   /**
    * Returns the view that bind received, already typed as ConstraintLayout so callers need no
    * cast.
    */
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
