package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to a ConstraintLayout holding one image and eight text views, all required.
 */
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
    * Performs nine ordered lookups. Construction happens only when every one returns non-null.
    */
   public static ConstraintItemBinding bind(View view) {

      // id of the view being looked up; reported if that view is missing
      int viewGroup = 2131363529;
      // A wrong view type under this id throws ClassCastException rather than the missing-view
      // exception.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363529);
      if (!(imageView != null)) viewGroup = 2131363529;
      else {


         viewGroup = 2131365652;
         TextView textView1 = (TextView) ViewBindings.findChildViewById(view, 2131365652);
         if (!(textView1 != null)) viewGroup = 2131365652;
         else {


            // This lookup and the next four use consecutive ids but are still checked one by one.
            // A gap in them is reported as the first missing id.
            viewGroup = 2131365653;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131365653);
            if (!(textView2 != null)) viewGroup = 2131365653;
            else {


               viewGroup = 2131365654;
               TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131365654);
               if (!(textView3 != null)) viewGroup = 2131365654;
               else {


                  viewGroup = 2131365655;
                  TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131365655);
                  if (!(textView4 != null)) viewGroup = 2131365655;
                  else {


                     viewGroup = 2131365656;
                     TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131365656);
                     if (!(textView5 != null)) viewGroup = 2131365656;
                     else {


                        viewGroup = 2131365657;
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131365657);
                        if (!(textView6 != null)) viewGroup = 2131365657;
                        else {


                           viewGroup = 2131366081;
                           TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131366081);
                           if (!(textView7 != null)) viewGroup = 2131366081;
                           else {


                              // This id is also looked up by several other bindings in this
                              // package, so it exists in each of those layouts.
                              viewGroup = 2131366123;
                              TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131366123);
                              if (textView8 != null) {
                                 // The root is cast to ConstraintLayout; a different root type
                                 // throws here.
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

      // The message names the view whose id viewGroup held when the chain stopped.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewGroup)));
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
