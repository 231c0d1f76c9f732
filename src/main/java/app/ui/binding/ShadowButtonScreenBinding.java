/*
 * Binds a screen rooted at a ShadowLayout that holds 38 child views: a ButtonComponent, a
 * ConstraintLayout, a FrameLayout, an ImageView, eleven LinearLayouts, a divider, a RecyclerView,
 * nineteen TextViews and two more plain Views. bind searches for these one at a time in the
 * constructor's parameter order and records the ID about to be searched in missingId. Only when
 * every search succeeds does it cast the root and build the binding. Many field names do not match
 * the IDs they are bound to, so the mapping in bind, not the field name, tells which layout view a
 * field holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Every field is public final and set once in the constructor, so callers read the views directly
 * and cannot reassign them. None is null, because bind constructs only after each search
 * succeeded.
 */
public final class ShadowButtonScreenBinding implements ViewBinding {
    /**
     * This is the root of the tree passed to bind. It is cast to ShadowLayout only after every
     * child is found, and getRoot() returns it with that type.
     */
    private final ShadowLayout shadowRoot;
    /**
     * Holds the view with ID detail_screen5_title_text, cast to ButtonComponent. That layout view
     * must stay a ButtonComponent or bind fails with ClassCastException.
     */
    public final ButtonComponent actionButton;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameContainer;
    public final ImageView avatar;
    /**
     * optionRow1 through optionRow11 come from eleven different IDs. Only option_row3,
     * option_row5, option_row9 and option_row11 have names that match their fields; see bind for
     * the others.
     */
    public final LinearLayout optionRow1;
    public final LinearLayout optionRow2;
    public final LinearLayout optionRow3;
    public final LinearLayout optionRow4;
    public final LinearLayout optionRow5;
    public final LinearLayout optionRow6;
    public final LinearLayout optionRow7;
    public final LinearLayout optionRow8;
    public final LinearLayout optionRow9;
    public final LinearLayout optionRow10;
    public final LinearLayout optionRow11;
    /**
     * Taken from shadow_button_screen_divider. separatorTop and separatorBottom below are separate
     * views, from detail_screen4_divider_one and detail_screen4_divider_two.
     */
    public final View divider;
    /**
     * Taken from recycler_two.
     */
    public final RecyclerView listView;
    /**
     * textOne through textEight are filled, in that order, from the bind locals textView, textTwo
     * to textSeven, and textView8.
     */
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    /**
     * detailText1 gets the view with ID shadow_button_total_text, which bind holds in the local
     * textView9; there is no local named detailText1.
     */
    public final TextView detailText1;
    public final TextView detailText2;
    public final TextView detailText3;
    public final TextView detailText4;
    public final TextView detailText5;
    public final TextView detailText6;
    public final TextView detailText7;
    public final TextView detailText8;
    public final TextView detailText9;
    public final TextView detailText10;
    /**
     * detailText11 gets shadow_button_screen_detail_text11 through the local textView19.
     */
    public final TextView detailText11;
    public final View separatorTop;
    public final View separatorBottom;

    /**
     * Private; the only caller is bind, which passes 39 arguments by position. Adding or
     * reordering a parameter here shifts every later field unless the call in bind changes with
     * it. Many arguments share the type TextView or LinearLayout, so the compiler would not catch
     * a swap.
     */
    private ShadowButtonScreenBinding(ShadowLayout shadowRoot, ButtonComponent actionButton, ConstraintLayout contentLayout, FrameLayout frameContainer, ImageView avatar, LinearLayout optionRow1, LinearLayout optionRow2, LinearLayout optionRow3, LinearLayout optionRow4, LinearLayout optionRow5, LinearLayout optionRow6, LinearLayout optionRow7, LinearLayout optionRow8, LinearLayout optionRow9, LinearLayout optionRow10, LinearLayout optionRow11, View divider, RecyclerView listView, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView detailText1, TextView detailText2, TextView detailText3, TextView detailText4, TextView detailText5, TextView detailText6, TextView detailText7, TextView detailText8, TextView detailText9, TextView detailText10, TextView detailText11, View separatorTop, View separatorBottom) {
        this.shadowRoot = shadowRoot;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.avatar = avatar;
        this.optionRow1 = optionRow1;
        this.optionRow2 = optionRow2;
        this.optionRow3 = optionRow3;
        this.optionRow4 = optionRow4;
        this.optionRow5 = optionRow5;
        this.optionRow6 = optionRow6;
        this.optionRow7 = optionRow7;
        this.optionRow8 = optionRow8;
        this.optionRow9 = optionRow9;
        this.optionRow10 = optionRow10;
        this.optionRow11 = optionRow11;
        this.divider = divider;
        this.listView = listView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
    }

    /**
     * Overrides ViewBinding.getRoot() with the narrower return type ShadowLayout, so callers get
     * the root without casting.
     */
    @Override
    public ShadowLayout getRoot() {
        return shadowRoot;
    }

    /**
     * The nesting is 38 levels deep, one level per child. Each level sets missingId, searches, and
     * goes on only if the result is not null. Any null jumps straight to the throw, so later IDs
     * are never searched. For example, if container and shadow_button_content_layout exist but
     * option_row3 is absent, the message names option_row3 and none of the text views are
     * examined.
     */
    public static ShadowButtonScreenBinding bind(View view) {
        int missingId = R.id.detail_screen5_title_text;
        // The first search uses detail_screen5_title_text but casts to ButtonComponent; this is
        // the view exposed as actionButton.
        ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.detail_screen5_title_text);
        if (actionButton != null) {
            missingId = R.id.detail_screen4_container;
            // contentLayout and frameContainer come from detail_screen4_container and
            // detail_screen4_frame_container and must be a ConstraintLayout and a FrameLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.detail_screen4_container);
            if (contentLayout != null) {
                missingId = R.id.detail_screen4_frame_container;
                FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.detail_screen4_frame_container);
                if (frameContainer != null) {
                    missingId = R.id.close_image;
                    // avatar is the view with ID close_image, cast to ImageView.
                    ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, R.id.close_image);
                    if (avatar != null) {
                        missingId = R.id.container;
                        // optionRow1 is the view with the generic ID container. It must be a
                        // LinearLayout; a view with that ID of another class throws
                        // ClassCastException instead of producing the missing-view message.
                        LinearLayout optionRow1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
                        if (optionRow1 != null) {
                            missingId = R.id.shadow_button_content_layout;
                            // optionRow2 comes from shadow_button_content_layout, and optionRow4
                            // below comes from shadow_button_footer_layout; both are cast to
                            // LinearLayout.
                            LinearLayout optionRow2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shadow_button_content_layout);
                            if (optionRow2 != null) {
                                missingId = R.id.option_row3;
                                // option_row3 is one of the few row IDs whose name matches its
                                // field.
                                LinearLayout optionRow3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.option_row3);
                                if (optionRow3 != null) {
                                    missingId = R.id.shadow_button_footer_layout;
                                    LinearLayout optionRow4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shadow_button_footer_layout);
                                    if (optionRow4 != null) {
                                        missingId = R.id.option_row5;
                                        LinearLayout optionRow5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.option_row5);
                                        if (optionRow5 != null) {
                                            missingId = R.id.summary_layout;
                                            // optionRow6, optionRow7 and optionRow8 come from
                                            // summary_layout, detail_screen5_footer_layout and
                                            // fee_layout.
                                            LinearLayout optionRow6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.summary_layout);
                                            if (optionRow6 != null) {
                                                missingId = R.id.detail_screen5_footer_layout;
                                                LinearLayout optionRow7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.detail_screen5_footer_layout);
                                                if (optionRow7 != null) {
                                                    missingId = R.id.fee_layout;
                                                    LinearLayout optionRow8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.fee_layout);
                                                    if (optionRow8 != null) {
                                                        missingId = R.id.option_row9;
                                                        // option_row9 and option_row11 below map straight to
                                                        // optionRow9 and optionRow11.
                                                        LinearLayout optionRow9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.option_row9);
                                                        if (optionRow9 != null) {
                                                            missingId = R.id.row_five;
                                                            // optionRow10 comes from row_five.
                                                            LinearLayout optionRow10 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_five);
                                                            if (optionRow10 != null) {
                                                                missingId = R.id.option_row11;
                                                                LinearLayout optionRow11 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.option_row11);
                                                                if (optionRow11 != null) {
                                                                    missingId = R.id.shadow_button_screen_divider;
                                                                    // The divider is kept as a plain View, so there is
                                                                    // no cast and a view of any class with this ID is
                                                                    // accepted.
                                                                    View dividerView = ViewBindings.findChildViewById(view, R.id.shadow_button_screen_divider);
                                                                    if (dividerView != null) {
                                                                        missingId = R.id.recycler_two;
                                                                        // listView comes from recycler_two and must be a
                                                                        // RecyclerView.
                                                                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_two);
                                                                        if (listView != null) {
                                                                            missingId = R.id.coordinator_toolbar3_title_text;
                                                                            // The local textView becomes textOne; it is the view
                                                                            // with ID coordinator_toolbar3_title_text.
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.coordinator_toolbar3_title_text);
                                                                            if (textView != null) {
                                                                                missingId = R.id.constraint_toolbar_label_text;
                                                                                // textTwo and textThree come from
                                                                                // constraint_toolbar_label_text and
                                                                                // shadow_button_value_text.
                                                                                TextView textTwo = (TextView) ViewBindings.findChildViewById(view, R.id.constraint_toolbar_label_text);
                                                                                if (textTwo != null) {
                                                                                    missingId = R.id.shadow_button_value_text;
                                                                                    TextView textThree = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_button_value_text);
                                                                                    if (textThree != null) {
                                                                                        missingId = R.id.headline;
                                                                                        // textFour is the view with ID headline, and
                                                                                        // textFive is detail_screen4_text_five.
                                                                                        TextView textFour = (TextView) ViewBindings.findChildViewById(view, R.id.headline);
                                                                                        if (textFour != null) {
                                                                                            missingId = R.id.detail_screen4_text_five;
                                                                                            TextView textFive = (TextView) ViewBindings.findChildViewById(view, R.id.detail_screen4_text_five);
                                                                                            if (textFive != null) {
                                                                                                missingId = R.id.shadow_button_screen_text_six;
                                                                                                // textSix comes from shadow_button_screen_text_six.
                                                                                                TextView textSix = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_button_screen_text_six);
                                                                                                if (textSix != null) {
                                                                                                    missingId = R.id.detail_screen4_text_ten;
                                                                                                    // textSeven is the view with ID
                                                                                                    // detail_screen4_text_ten.
                                                                                                    TextView textSeven = (TextView) ViewBindings.findChildViewById(view, R.id.detail_screen4_text_ten);
                                                                                                    if (textSeven != null) {
                                                                                                        missingId = R.id.discount_text;
                                                                                                        // The local textView8, from discount_text, becomes
                                                                                                        // textEight in the constructor call.
                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.discount_text);
                                                                                                        if (textView8 != null) {
                                                                                                            missingId = R.id.shadow_button_total_text;
                                                                                                            // The local textView9, from
                                                                                                            // shadow_button_total_text, becomes detailText1, so
                                                                                                            // the detailText locals below start at detailText2.
                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_button_total_text);
                                                                                                            if (textView9 != null) {
                                                                                                                missingId = R.id.detail_text13;
                                                                                                                // detailText2 is detail_text13, detailText3 is
                                                                                                                // label_three, and detailText4 is code_text.
                                                                                                                TextView detailText2 = (TextView) ViewBindings.findChildViewById(view, R.id.detail_text13);
                                                                                                                if (detailText2 != null) {
                                                                                                                    missingId = R.id.label_three;
                                                                                                                    TextView detailText3 = (TextView) ViewBindings.findChildViewById(view, R.id.label_three);
                                                                                                                    if (detailText3 != null) {
                                                                                                                        missingId = R.id.code_text;
                                                                                                                        TextView detailText4 = (TextView) ViewBindings.findChildViewById(view, R.id.code_text);
                                                                                                                        if (detailText4 != null) {
                                                                                                                            missingId = R.id.detail_text15;
                                                                                                                            // detailText5 is detail_text15, and detailText6 is
                                                                                                                            // shadow_button_screen_detail_text6.
                                                                                                                            TextView detailText5 = (TextView) ViewBindings.findChildViewById(view, R.id.detail_text15);
                                                                                                                            if (detailText5 != null) {
                                                                                                                                missingId = R.id.shadow_button_screen_detail_text6;
                                                                                                                                TextView detailText6 = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_button_screen_detail_text6);
                                                                                                                                if (detailText6 != null) {
                                                                                                                                    missingId = R.id.detail_screen4_text_eleven;
                                                                                                                                    // detailText7 through detailText10 come from
                                                                                                                                    // detail_screen4_text_eleven, text_twelve,
                                                                                                                                    // text_thirteen and text_fourteen.
                                                                                                                                    TextView detailText7 = (TextView) ViewBindings.findChildViewById(view, R.id.detail_screen4_text_eleven);
                                                                                                                                    if (detailText7 != null) {
                                                                                                                                        missingId = R.id.text_twelve;
                                                                                                                                        TextView detailText8 = (TextView) ViewBindings.findChildViewById(view, R.id.text_twelve);
                                                                                                                                        if (detailText8 != null) {
                                                                                                                                            missingId = R.id.text_thirteen;
                                                                                                                                            TextView detailText9 = (TextView) ViewBindings.findChildViewById(view, R.id.text_thirteen);
                                                                                                                                            if (detailText9 != null) {
                                                                                                                                                missingId = R.id.text_fourteen;
                                                                                                                                                TextView detailText10 = (TextView) ViewBindings.findChildViewById(view, R.id.text_fourteen);
                                                                                                                                                if (detailText10 != null) {
                                                                                                                                                    missingId = R.id.shadow_button_screen_detail_text11;
                                                                                                                                                    // The local textView19 becomes detailText11.
                                                                                                                                                    TextView textView19 = (TextView) ViewBindings.findChildViewById(view, R.id.shadow_button_screen_detail_text11);
                                                                                                                                                    if (textView19 != null) {
                                                                                                                                                        missingId = R.id.detail_screen4_divider_one;
                                                                                                                                                        // Both separators are plain Views, so, like the
                                                                                                                                                        // divider, they are checked only for presence and
                                                                                                                                                        // not for type.
                                                                                                                                                        View separatorTopView = ViewBindings.findChildViewById(view, R.id.detail_screen4_divider_one);
                                                                                                                                                        if (separatorTopView != null) {
                                                                                                                                                            missingId = R.id.detail_screen4_divider_two;
                                                                                                                                                            View separatorBottomView = ViewBindings.findChildViewById(view, R.id.detail_screen4_divider_two);
                                                                                                                                                            if (separatorBottomView != null) {
                                                                                                                                                                // The root cast to ShadowLayout happens only here,
                                                                                                                                                                // after all 38 children are found; a root of another
                                                                                                                                                                // class throws ClassCastException even when every
                                                                                                                                                                // child exists. The arguments follow the constructor
                                                                                                                                                                // order exactly, with textView, textView8, textView9
                                                                                                                                                                // and textView19 going to textOne, textEight,
                                                                                                                                                                // detailText1 and detailText11.
                                                                                                                                                                return new ShadowButtonScreenBinding((ShadowLayout) view, actionButton, contentLayout, frameContainer, avatar, optionRow1, optionRow2, optionRow3, optionRow4, optionRow5, optionRow6, optionRow7, optionRow8, optionRow9, optionRow10, optionRow11, dividerView, listView, textView, textTwo, textThree, textFour, textFive, textSix, textSeven, textView8, textView9, detailText2, detailText3, detailText4, detailText5, detailText6, detailText7, detailText8, detailText9, detailText10, textView19, separatorTopView, separatorBottomView);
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
        // Reached from any failed search. getResourceName gives the package:type/entry form of
        // missingId, so the message names the first absent view in the search order and never more
        // than one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
