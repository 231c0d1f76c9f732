/*
 * Wraps a layout whose root is a CoordinatorLayout and holds direct references to eight of its
 * descendants: an app bar, a separator, a linear layout, a list, three text views and a toolbar.
 * The static bind method is the only way to build an instance. It looks each child up once, in a
 * fixed order, and either returns a fully populated binding or throws, so callers never receive an
 * instance with a null field. getRoot hands back the view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarListBinding implements ViewBinding {
   /**
    * Kept private and reached through getRoot. It is typed as CoordinatorLayout because bind casts
    * the incoming view to that type when it constructs the binding.
    */
   private final CoordinatorLayout rootView;
   public final AppBarLayout appBar;
   public final View separator;
   public final LinearLayout linearLayout;
   public final RecyclerView recyclerView;
   public final TextView textView1;
   public final TextView textView2;
   public final TextView textView3;
   public final MaterialToolbar toolbar;

   private AppBarListBinding(
      CoordinatorLayout rootView,
      AppBarLayout appBar,
      View separator,
      LinearLayout linearLayout,
      RecyclerView recyclerView,
      TextView textView1,
      TextView textView2,
      TextView textView3,
      MaterialToolbar toolbar
   ) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.separator = separator;
      this.linearLayout = linearLayout;
      this.recyclerView = recyclerView;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.toolbar = toolbar;
   }

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   /**
    * Each lookup runs only after the previous one succeeded, so the nesting depth equals a child's
    * position in the chain. A null at any step skips all later lookups and falls through to the
    * throw below. If view is not a CoordinatorLayout, the cast at construction throws
    * ClassCastException, but only after all eight children were found.
    */
   public static AppBarListBinding bind(View view) {

      // id of the view being looked up; reported if that view is missing
      int viewId = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
      if (!(appBar != null)) viewId = R.id.app_bar;
      else {


         viewId = R.id.separator;
         View separator = ViewBindings.findChildViewById(view, R.id.separator);
         if (!(separator != null)) viewId = R.id.separator;
         else {


            viewId = R.id.linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_layout);
            if (!(linearLayout != null)) viewId = R.id.linear_layout;
            else {


               viewId = R.id.recycler_view;
               RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
               if (!(recyclerView != null)) viewId = R.id.recycler_view;
               else {


                  viewId = R.id.text_view1;
                  TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view1);
                  if (!(textView1 != null)) viewId = R.id.text_view1;
                  else {


                     // Field and id names differ here: textView2 is whichever child carries
                     // value_text. A layout lacking that id makes bind fail at this step and name
                     // value_text.
                     viewId = R.id.value_text;
                     TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                     if (!(textView2 != null)) viewId = R.id.value_text;
                     else {


                        viewId = R.id.text_view3;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view3);
                        if (!(textView3 != null)) viewId = R.id.text_view3;
                        else {


                           viewId = R.id.toolbar;
                           MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                           if (toolbar != null) {
                              // Arguments must follow the constructor's parameter order. Swapping
                              // two arguments of the same type, such as the text views, would
                              // still compile but would bind the wrong widgets.
                              return new AppBarListBinding(
                                 (CoordinatorLayout) view,
                                 appBar,
                                 separator,
                                 linearLayout,
                                 recyclerView,
                                 textView1,
                                 textView2,
                                 textView3,
                                 toolbar
                              );
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // viewId names the first child that was missing.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
   }
}
