/*
 * Binds a header layout rooted at a ConstraintLayout to three text views, an image view and a
 * header view. bind finds the five children in order and returns a binding only when none is
 * missing; the first missing id is reported through a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    * Five nested lookups run in order. For example, if title_view is absent, the first three
    * succeed, viewId is set to title_view, that lookup returns null, and value_text is never
    * tried.
    */
   public static HeaderViewBinding bind(View view) {

      // id of the view being looked up; reported if that view is missing
      int viewId = R.id.button_icon_row_button;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.button_icon_row_button);
      if (!(textView1 != null)) viewId = R.id.button_icon_row_button;
      else {


         viewId = R.id.header_view_image_view;
         ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.header_view_image_view);
         if (!(imageView != null)) viewId = R.id.header_view_image_view;
         else {


            // The header field is filled from the child with id body_layout. That child must be of
            // the header view class, or the cast throws ClassCastException.
            viewId = R.id.body_layout;
            SetelHeaderView header = (SetelHeaderView) ViewBindings.findChildViewById(view, R.id.body_layout);
            if (!(header != null)) viewId = R.id.body_layout;
            else {


               viewId = R.id.title_view;
               TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
               if (!(textView2 != null)) viewId = R.id.title_view;
               else {


                  viewId = R.id.value_text;
                  TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                  if (textView3 != null) {
                     // The argument order matches the constructor, with textView1 before
                     // imageView. This differs from the image-first order in most of the other
                     // bindings here, so keep it when editing.
                     return new HeaderViewBinding((ConstraintLayout) view, textView1, imageView, header, textView2, textView3);
                  }
               }
            }
         }
      }

      // viewId holds the id of the lookup that returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
   }
}
