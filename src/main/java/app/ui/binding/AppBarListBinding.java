package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to a CoordinatorLayout with an app bar, toolbar, list and text views.
 */
public final class AppBarListBinding implements ViewBinding {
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
    * Eight ordered lookups, ending in construction only if all of them are non-null.
    */
   public static AppBarListBinding bind(View view) {

      // id of the view being looked up; reported if that view is missing
      int viewGroup = 2131362170;
      // A wrong type under this id throws ClassCastException before the null check.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, 2131362170);
      if (!(appBar != null)) viewGroup = 2131362170;
      else {


         viewGroup = 2131362172;
         // Stored as a plain View with no cast, so any view type is accepted here.
         View separator = ViewBindings.findChildViewById(view, 2131362172);
         if (!(separator != null)) viewGroup = 2131362172;
         else {


            viewGroup = 2131364200;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131364200);
            if (!(linearLayout != null)) viewGroup = 2131364200;
            else {


               viewGroup = 2131364885;
               RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364885);
               if (!(recyclerView != null)) viewGroup = 2131364885;
               else {


                  viewGroup = 2131366056;
                  TextView textView1 = (TextView) ViewBindings.findChildViewById(view, 2131366056);
                  if (!(textView1 != null)) viewGroup = 2131366056;
                  else {


                     viewGroup = 2131366123;
                     TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131366123);
                     if (!(textView2 != null)) viewGroup = 2131366123;
                     else {


                        viewGroup = 2131366133;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131366133);
                        if (!(textView3 != null)) viewGroup = 2131366133;
                        else {


                           viewGroup = 2131366341;
                           // This toolbar id is also used by NestedScrollBinding.
                           MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131366341);
                           if (toolbar != null) {
                              // The root must be a CoordinatorLayout or this cast throws.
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

      // viewGroup names the first child that was missing.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewGroup)));
   }
}
