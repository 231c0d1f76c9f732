package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alsaria.zap.ui.view.SetelHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to a ConstraintLayout with a SetelHeaderView, an image and three text views.
 */
public final class HeaderViewBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final TextView textView1;
   public final ImageView imageView;
   public final SetelHeaderView header;
   public final TextView textView2;
   public final TextView textView3;

   private HeaderViewBinding(
      ConstraintLayout rootView,
      TextView textView1,
      ImageView imageView,
      SetelHeaderView header,
      TextView textView2,
      TextView textView3
   ) {
      this.rootView = rootView;
      this.textView1 = textView1;
      this.imageView = imageView;
      this.header = header;
      this.textView2 = textView2;
      this.textView3 = textView3;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Five ordered lookups. The first null is reported by its id name.
    */
   public static HeaderViewBinding bind(View view) {

      // id of the view being looked up; reported if that view is missing
      int viewGroup = 2131362347;
      // This id is also looked up as the first view in NestedScrollBinding.
      TextView textView1 = (TextView) ViewBindings.findChildViewById(view, 2131362347);
      if (!(textView1 != null)) viewGroup = 2131362347;
      else {


         viewGroup = 2131363448;
         ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363448);
         if (!(imageView != null)) viewGroup = 2131363448;
         else {


            viewGroup = 2131363894;
            // The cast requires a SetelHeaderView or a subclass under this id.
            SetelHeaderView header = (SetelHeaderView) ViewBindings.findChildViewById(view, 2131363894);
            if (!(header != null)) viewGroup = 2131363894;
            else {


               viewGroup = 2131365453;
               TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131365453);
               if (!(textView2 != null)) viewGroup = 2131365453;
               else {


                  viewGroup = 2131366123;
                  TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131366123);
                  if (textView3 != null) {
                     // The root must be a ConstraintLayout or this cast throws.
                     return new HeaderViewBinding((ConstraintLayout) view, textView1, imageView, header, textView2, textView3);
                  }
               }
            }
         }
      }

      // viewGroup holds the id of the lookup that returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewGroup)));
   }
}
