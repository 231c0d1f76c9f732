/*
 * Binds a large layout whose root is a ShadowLayout to twenty-four children: a ConstraintLayout, a
 * FrameLayout, five LinearLayouts, one RecyclerView and sixteen TextViews. bind resolves them
 * strictly in the order of the fields, with each lookup guarded by the success of the one before.
 * It constructs the binding only when all twenty-four were found; otherwise the first missing id
 * becomes the text of a NullPointerException. The instance holds no other state, and getRoot
 * returns the root as a ShadowLayout so callers need no cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShadowLayoutBinding2 implements ViewBinding {
   /**
    * Private and typed as ShadowLayout. bind casts the incoming view to that type only at
    * construction, after all twenty-four lookups have passed.
    */
   private final ShadowLayout rootView;
   /**
    * Filled from detail_screen4_container, the first id checked, so a layout missing it fails
    * before any other child is searched.
    */
   public final ConstraintLayout constraintLayout;
   public final FrameLayout frameLayout;
   /**
    * linearLayout1 to linearLayout5 map, in order, to shadow_button_content_layout,
    * shadow_button_footer_layout, summary_layout, detail_screen5_footer_layout and fee_layout.
    */
   public final LinearLayout linearLayout1;
   public final LinearLayout linearLayout2;
   public final LinearLayout linearLayout3;
   public final LinearLayout linearLayout4;
   public final LinearLayout linearLayout5;
   public final RecyclerView recyclerView;
   /**
    * textView1 to textView16 are numbered by their position among the text lookups in bind,
    * running from coordinator_toolbar3_title_text to text_fourteen, not by any number in the id.
    * Look up the id in bind before changing one of these fields.
    */
   public final TextView textView1;
   public final TextView textView2;
   public final TextView textView3;
   public final TextView textView4;
   public final TextView textView5;
   public final TextView textView6;
   public final TextView textView7;
   public final TextView textView8;
   public final TextView textView9;
   public final TextView textView10;
   public final TextView textView11;
   public final TextView textView12;
   public final TextView textView13;
   public final TextView textView14;
   public final TextView textView15;
   public final TextView textView16;

   /**
    * Private, so bind is the only way to build an instance. Its twenty-five parameters are
    * positional and many share the type TextView, so an argument shifted by one still compiles but
    * binds the wrong widget.
    */
   private ShadowLayoutBinding2(
      ShadowLayout rootView,
      ConstraintLayout constraintLayout,
      FrameLayout frameLayout,
      LinearLayout linearLayout1,
      LinearLayout linearLayout2,
      LinearLayout linearLayout3,
      LinearLayout linearLayout4,
      LinearLayout linearLayout5,
      RecyclerView recyclerView,
      TextView textView1,
      TextView textView2,
      TextView textView3,
      TextView textView4,
      TextView textView5,
      TextView textView6,
      TextView textView7,
      TextView textView8,
      TextView textView9,
      TextView textView10,
      TextView textView11,
      TextView textView12,
      TextView textView13,
      TextView textView14,
      TextView textView15,
      TextView textView16
   ) {
      this.rootView = rootView;
      this.constraintLayout = constraintLayout;
      this.frameLayout = frameLayout;
      this.linearLayout1 = linearLayout1;
      this.linearLayout2 = linearLayout2;
      this.linearLayout3 = linearLayout3;
      this.linearLayout4 = linearLayout4;
      this.linearLayout5 = linearLayout5;
      this.recyclerView = recyclerView;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.textView7 = textView7;
      this.textView8 = textView8;
      this.textView9 = textView9;
      this.textView10 = textView10;
      this.textView11 = textView11;
      this.textView12 = textView12;
      this.textView13 = textView13;
      this.textView14 = textView14;
      this.textView15 = textView15;
      this.textView16 = textView16;
   }

   /**
    * Each of the twenty-four lookups runs inside the else branch of the one before, so the nesting
    * grows by one level per lookup. A miss at step k performs k lookups and then throws; nothing
    * after that step is searched.
    */
   public static ShadowLayoutBinding2 bind(View view) {

      // id of the view being looked up; reported if that view is missing
      int viewId = R.id.detail_screen4_container;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.detail_screen4_container);
      // On failure viewId already holds this id, so the message names this view. Reassigning it
      // keeps each branch self-contained.
      if (!(constraintLayout != null)) viewId = R.id.detail_screen4_container;
      else {


         // From here on, each step first sets viewId to the id it is about to query, so that on a
         // null result the throw below reports exactly that step.
         viewId = R.id.detail_screen4_frame_container;
         FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.detail_screen4_frame_container);
         if (!(frameLayout != null)) viewId = R.id.detail_screen4_frame_container;
         else {


            // The five LinearLayout lookups run back to back. Each result is cast to LinearLayout,
            // so an id that moves to another container type fails with ClassCastException rather
            // than with the missing-view message.
            viewId = R.id.shadow_button_content_layout;
            LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shadow_button_content_layout);
            if (!(linearLayout1 != null)) viewId = R.id.shadow_button_content_layout;
            else {


               // shadow_button_footer_layout becomes linearLayout2. It is reached only when
               // detail_screen4_container, detail_screen4_frame_container and
               // shadow_button_content_layout are all present.
               viewId = R.id.shadow_button_footer_layout;
               LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shadow_button_footer_layout);
               if (!(linearLayout2 != null)) viewId = R.id.shadow_button_footer_layout;
               else {


                  viewId = R.id.summary_layout;
                  LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.summary_layout);
                  if (!(linearLayout3 != null)) viewId = R.id.summary_layout;
                  else {


                     // detail_screen5_footer_layout becomes linearLayout4 and fee_layout becomes
                     // linearLayout5. A miss at either one is reported under that id, after six or
                     // seven lookups have already run.
                     viewId = R.id.detail_screen5_footer_layout;
                     LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.detail_screen5_footer_layout);
                     if (!(linearLayout4 != null)) viewId = R.id.detail_screen5_footer_layout;
                     else {


                        viewId = R.id.fee_layout;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.fee_layout);
                        if (!(linearLayout5 != null)) viewId = R.id.fee_layout;
                        else {


                           // recycler_two is the single list in this layout and must be a
                           // RecyclerView. As the eighth lookup, it is reached only when all seven
                           // containers before it were found.
                           viewId = R.id.recycler_two;
                           RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_two);
                           if (!(recyclerView != null)) viewId = R.id.recycler_two;
                           else {


                              // The sixteen text lookups start here. For example, if headline is
                              // missing, the first three text lookups succeed, viewId becomes
                              // headline, and that lookup returns null. The message then names
                              // headline, and detail_screen4_text_five through text_fourteen are
                              // never searched.
                              viewId = R.id.coordinator_toolbar3_title_text;
                              TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.coordinator_toolbar3_title_text);
                              if (!(textView1 != null)) viewId = R.id.coordinator_toolbar3_title_text;
                              else {


                                 // constraint_toolbar_label_text becomes textView2. An id defined
                                 // elsewhere in the app is not enough, because the lookup searches
                                 // only beneath the view passed to bind.
                                 viewId = R.id.constraint_toolbar_label_text;
                                 TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.constraint_toolbar_label_text);
                                 if (!(textView2 != null)) viewId = R.id.constraint_toolbar_label_text;
                                 else {


                                    // shadow_button_value_text becomes textView3. Like every text
                                    // lookup, it is cast to TextView, so any TextView subclass
                                    // carrying the id is accepted.
                                    viewId = R.id.shadow_button_value_text;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_button_value_text);
                                    if (!(textView3 != null)) viewId = R.id.shadow_button_value_text;
                                    else {


                                       viewId = R.id.headline;
                                       TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.headline);
                                       if (!(textView4 != null)) viewId = R.id.headline;
                                       else {


                                          // detail_screen4_text_five becomes textView5, the fifth
                                          // text lookup and the thirteenth lookup overall.
                                          viewId = R.id.detail_screen4_text_five;
                                          TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.detail_screen4_text_five);
                                          if (!(textView5 != null)) viewId = R.id.detail_screen4_text_five;
                                          else {


                                             // textView6 and textView7 come from discount_text and
                                             // shadow_button_total_text. The cast admits a
                                             // TextView or any subclass of it, so a Button with
                                             // one of these ids would also pass.
                                             viewId = R.id.discount_text;
                                             TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.discount_text);
                                             if (!(textView6 != null)) viewId = R.id.discount_text;
                                             else {


                                                viewId = R.id.shadow_button_total_text;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_button_total_text);
                                                if (!(textView7 != null)) viewId = R.id.shadow_button_total_text;
                                                else {


                                                   // detail_text13 becomes textView8, not textView13,
                                                   // because textView8 is the eighth text lookup.
                                                   viewId = R.id.detail_text13;
                                                   TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.detail_text13);
                                                   if (!(textView8 != null)) viewId = R.id.detail_text13;
                                                   else {


                                                      // label_three becomes textView9, the seventeenth
                                                      // lookup overall.
                                                      viewId = R.id.label_three;
                                                      TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.label_three);
                                                      if (!(textView9 != null)) viewId = R.id.label_three;
                                                      else {


                                                         // code_text becomes textView10, the tenth text
                                                         // lookup and the eighteenth lookup overall.
                                                         viewId = R.id.code_text;
                                                         TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.code_text);
                                                         if (!(textView10 != null)) viewId = R.id.code_text;
                                                         else {


                                                            // detail_text15 becomes textView11. A miss here is
                                                            // reported as detail_text15 even though earlier ids
                                                            // such as detail_text13 were already found.
                                                            viewId = R.id.detail_text15;
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.detail_text15);
                                                            if (!(textView11 != null)) viewId = R.id.detail_text15;
                                                            else {


                                                               // text_view12 becomes textView12, while text_twelve,
                                                               // two steps later, becomes textView14. Ids that look
                                                               // alike here do not imply the same field.
                                                               viewId = R.id.text_view12;
                                                               TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view12);
                                                               if (!(textView12 != null)) viewId = R.id.text_view12;
                                                               else {


                                                                  // detail_screen4_text_eleven becomes textView13, the
                                                                  // twenty-first lookup, so a miss here means twenty
                                                                  // lookups had already succeeded.
                                                                  viewId = R.id.detail_screen4_text_eleven;
                                                                  TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.detail_screen4_text_eleven);
                                                                  if (!(textView13 != null)) viewId = R.id.detail_screen4_text_eleven;
                                                                  else {


                                                                     // text_twelve becomes textView14, the twenty-second
                                                                     // lookup overall. The two remaining steps are
                                                                     // text_thirteen and text_fourteen.
                                                                     viewId = R.id.text_twelve;
                                                                     TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.text_twelve);
                                                                     if (!(textView14 != null)) viewId = R.id.text_twelve;
                                                                     else {


                                                                        // text_thirteen is the second-to-last lookup, and
                                                                        // its success is the last condition before the final
                                                                        // step.
                                                                        viewId = R.id.text_thirteen;
                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.text_thirteen);
                                                                        if (!(textView15 != null)) viewId = R.id.text_thirteen;
                                                                        else {


                                                                           // The last lookup is the only one whose success
                                                                           // leads straight to construction. A miss falls
                                                                           // through with viewId still holding this id.
                                                                           viewId = R.id.text_fourteen;
                                                                           TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.text_fourteen);
                                                                           if (textView16 != null) {
                                                                              // The root is cast to ShadowLayout only here. A root
                                                                              // of another type is therefore detected only after
                                                                              // all twenty-four children were found, as a
                                                                              // ClassCastException rather than a missing-view
                                                                              // error. The argument list follows the constructor's
                                                                              // parameter order exactly.
                                                                              return new ShadowLayoutBinding2(
                                                                                 (ShadowLayout) view,
                                                                                 constraintLayout,
                                                                                 frameLayout,
                                                                                 linearLayout1,
                                                                                 linearLayout2,
                                                                                 linearLayout3,
                                                                                 linearLayout4,
                                                                                 linearLayout5,
                                                                                 recyclerView,
                                                                                 textView1,
                                                                                 textView2,
                                                                                 textView3,
                                                                                 textView4,
                                                                                 textView5,
                                                                                 textView6,
                                                                                 textView7,
                                                                                 textView8,
                                                                                 textView9,
                                                                                 textView10,
                                                                                 textView11,
                                                                                 textView12,
                                                                                 textView13,
                                                                                 textView14,
                                                                                 textView15,
                                                                                 textView16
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
               }
            }
         }
      }

      // Reached only after a failed lookup, and viewId holds the id of that first missing view.
      // getResourceName itself throws Resources.NotFoundException if that id is not defined in the
      // view's resources.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
   }

   /**
    * Returns the root stored at construction, the same object bind received, narrowed to
    * ShadowLayout.
    */
   @Override
   public ShadowLayout getRoot() {
      return rootView;
   }
}
