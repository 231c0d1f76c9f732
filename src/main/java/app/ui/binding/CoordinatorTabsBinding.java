/*
 * Holds the views of a tabbed screen rooted at a CoordinatorLayout: an image, an info card, a
 * constraint container, a linear layout, a tab strip, three text views and a ViewPager2. bind
 * resolves all nine children by id in a fixed order and builds the binding only if each one is
 * present. Otherwise it throws a NullPointerException naming the first absent id. The fields are
 * public and final, so callers read the widgets directly, while the root stays behind getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alsaria.zap.R;
import com.google.android.material.tabs.TabLayout;
import com.alsaria.zap.ui.view.InfoCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorTabsBinding implements ViewBinding {
   private final CoordinatorLayout rootView;
   public final ImageView imageView;
   /**
    * The child with id info_card_view must be an InfoCardView or a subclass of it; otherwise the
    * cast in bind throws ClassCastException.
    */
   public final InfoCardView infoCardView;
   public final ConstraintLayout constraintLayout;
   public final LinearLayout linearLayout;
   public final TabLayout tabLayout;
   public final TextView textView1;
   public final TextView textView2;
   public final TextView textView3;
   public final ViewPager2 viewPager;

   private CoordinatorTabsBinding(
      CoordinatorLayout rootView,
      ImageView imageView,
      InfoCardView infoCardView,
      ConstraintLayout constraintLayout,
      LinearLayout linearLayout,
      TabLayout tabLayout,
      TextView textView1,
      TextView textView2,
      TextView textView3,
      ViewPager2 viewPager
   ) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.infoCardView = infoCardView;
      this.constraintLayout = constraintLayout;
      this.linearLayout = linearLayout;
      this.tabLayout = tabLayout;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.viewPager = viewPager;
   }

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   /**
    * Every lookup sits inside the else branch of the one before, so the lookup order is also the
    * order in which failures are reported. For example, with both the image and the info card
    * missing, only coordinator_tabs_image_view appears in the message, because the chain stops at
    * the first null.
    */
   public static CoordinatorTabsBinding bind(View view) {

      // id of the view being looked up; reported if that view is missing
      int viewId = R.id.coordinator_tabs_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.coordinator_tabs_image_view);
      if (!(imageView != null)) viewId = R.id.coordinator_tabs_image_view;
      else {


         viewId = R.id.info_card_view;
         InfoCardView infoCardView = (InfoCardView) ViewBindings.findChildViewById(view, R.id.info_card_view);
         if (!(infoCardView != null)) viewId = R.id.info_card_view;
         else {


            viewId = R.id.frame;
            // constraintLayout is taken from the id frame. Because the field and id names differ,
            // layout edits must keep that id on a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.frame);
            if (!(constraintLayout != null)) viewId = R.id.frame;
            else {


               viewId = R.id.coordinator_tabs_linear_layout;
               LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.coordinator_tabs_linear_layout);
               if (!(linearLayout != null)) viewId = R.id.coordinator_tabs_linear_layout;
               else {


                  viewId = R.id.tab_layout;
                  TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                  if (!(tabLayout != null)) viewId = R.id.tab_layout;
                  else {


                     // The three text views map to value_text, date_text and status_text, in that
                     // order. Swapping these ids in the layout would silently swap what textView1
                     // to textView3 refer to, since all three are plain TextView casts.
                     viewId = R.id.value_text;
                     TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                     if (!(textView1 != null)) viewId = R.id.value_text;
                     else {


                        viewId = R.id.date_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.date_text);
                        if (!(textView2 != null)) viewId = R.id.date_text;
                        else {


                           viewId = R.id.status_text;
                           TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.status_text);
                           if (!(textView3 != null)) viewId = R.id.status_text;
                           else {


                              viewId = R.id.view_pager;
                              ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                              // ViewPager2 is the last requirement and the only branch that
                              // returns. A null here falls through with viewId already set to
                              // view_pager, and the root is cast to CoordinatorLayout only once
                              // this check passes.
                              if (viewPager != null) {
                                 return new CoordinatorTabsBinding(
                                    (CoordinatorLayout) view,
                                    imageView,
                                    infoCardView,
                                    constraintLayout,
                                    linearLayout,
                                    tabLayout,
                                    textView1,
                                    textView2,
                                    textView3,
                                    viewPager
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

      // viewId holds the id of the first lookup that returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
   }
}
