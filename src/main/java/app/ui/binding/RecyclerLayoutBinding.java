/*
 * Binds a layout rooted at a LinearLayout that holds three lists, an image, a nested linear
 * layout, a frame, three text views and a separator. bind looks up ten children by id in a fixed
 * order. The root itself is not looked up; it is cast once and stored twice, as the private root
 * and as the public linearLayout2. The binding is built only when every lookup succeeds; otherwise
 * the first missing id is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class RecyclerLayoutBinding implements ViewBinding {
   /**
    * Holds the same object as linearLayout2, because bind passes one cast view to both parameters.
    */
   private final LinearLayout rootView;
   public final ImageView imageView;
   public final LinearLayout linearLayout1;
   /**
    * Not a child: it is always the root LinearLayout, so changes made through it affect the whole
    * layout.
    */
   public final LinearLayout linearLayout2;
   public final FrameLayout frameLayout;
   public final RecyclerView recyclerView1;
   public final RecyclerView recyclerView2;
   public final RecyclerView recyclerView3;
   public final TextView textView1;
   public final TextView textView2;
   public final TextView textView3;
   public final View separator;

   private RecyclerLayoutBinding(
      LinearLayout rootView,
      ImageView imageView,
      LinearLayout linearLayout1,
      LinearLayout linearLayout2,
      FrameLayout frameLayout,
      RecyclerView recyclerView1,
      RecyclerView recyclerView2,
      RecyclerView recyclerView3,
      TextView textView1,
      TextView textView2,
      TextView textView3,
      View separator
   ) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.linearLayout1 = linearLayout1;
      this.linearLayout2 = linearLayout2;
      this.frameLayout = frameLayout;
      this.recyclerView1 = recyclerView1;
      this.recyclerView2 = recyclerView2;
      this.recyclerView3 = recyclerView3;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.separator = separator;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Ten lookups run, each inside the else branch of the previous one. For example, if
    * manage_cards_saved_cards_rv is missing, imageView, linearLayout1, frameLayout and
    * recyclerView1 are found first, then the chain stops and the three text views and the
    * separator are never searched.
    */
   public static RecyclerLayoutBinding bind(View view) {

      // id of the view being looked up; reported if that view is missing
      int viewId = R.id.icon_start;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_start);
      if (!(imageView != null)) viewId = R.id.icon_start;
      else {


         viewId = R.id.linear_layout1;
         LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_layout1);
         if (!(linearLayout1 != null)) viewId = R.id.linear_layout1;
         else {
            // the root view is also exposed as linearLayout2
            LinearLayout rootView = (LinearLayout) view;


            // The root cast above runs before this frame lookup. A root that is not a LinearLayout
            // therefore throws ClassCastException after only two lookups, instead of at
            // construction as in the other bindings.
            viewId = R.id.recycler_layout_frame_layout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.recycler_layout_frame_layout);
            if (!(frameLayout != null)) viewId = R.id.recycler_layout_frame_layout;
            else {


               // recyclerView1 to recyclerView3 map to top_list_view, manage_cards_saved_cards_rv
               // and bottom_list_view, in that order. All three are cast to RecyclerView, so each
               // of these ids must sit on a RecyclerView.
               viewId = R.id.top_list_view;
               RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.top_list_view);
               if (!(recyclerView1 != null)) viewId = R.id.top_list_view;
               else {


                  viewId = R.id.manage_cards_saved_cards_rv;
                  RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.manage_cards_saved_cards_rv);
                  if (!(recyclerView2 != null)) viewId = R.id.manage_cards_saved_cards_rv;
                  else {


                     viewId = R.id.bottom_list_view;
                     RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.bottom_list_view);
                     if (!(recyclerView3 != null)) viewId = R.id.bottom_list_view;
                     else {


                        viewId = R.id.constraint_content_title_view;
                        TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.constraint_content_title_view);
                        if (!(textView1 != null)) viewId = R.id.constraint_content_title_view;
                        else {


                           viewId = R.id.constraint_content_subtitle_view;
                           TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.constraint_content_subtitle_view);
                           if (!(textView2 != null)) viewId = R.id.constraint_content_subtitle_view;
                           else {


                              viewId = R.id.value_text;
                              TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                              if (!(textView3 != null)) viewId = R.id.value_text;
                              else {


                                 viewId = R.id.manage_cards_title_divider2;
                                 // The separator is fetched as a plain View, so this last step can
                                 // fail only when the id is absent, never through a cast.
                                 View separator = ViewBindings.findChildViewById(view, R.id.manage_cards_title_divider2);
                                 if (separator != null) {
                                    // rootView appears twice in this call, as the root and as
                                    // linearLayout2. Both positions must stay aligned with the
                                    // constructor's parameter order.
                                    return new RecyclerLayoutBinding(
                                       rootView,
                                       imageView,
                                       linearLayout1,
                                       rootView,
                                       frameLayout,
                                       recyclerView1,
                                       recyclerView2,
                                       recyclerView3,
                                       textView1,
                                       textView2,
                                       textView3,
                                       separator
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
      }

      // viewId names the first child whose lookup returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
   }
}
