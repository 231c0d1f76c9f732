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

import com.dd.ShadowLayout;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds every required view of a screen rooted at a ShadowLayout; all 38 children must exist or
 * bind throws.
 */
public final class ShadowButtonScreenBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot.
     */
    private final ShadowLayout shadowRoot;
    public final ButtonComponent actionButton;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameContainer;
    public final ImageView avatar;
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
    public final View divider;
    public final RecyclerView listView;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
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
    public final TextView detailText11;
    public final View separatorTop;
    public final View separatorBottom;

    /**
     * Argument order must match the lookup order in bind, since many parameters share a type and a
     * swap would compile without error.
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

    @Override
    public ShadowLayout getRoot() {
        return shadowRoot;
    }

    /**
     * Each child is fetched in turn, and missingId is updated before every lookup so that a
     * failure reports the exact id that was absent.
     */
    public static ShadowButtonScreenBinding bind(View view) {
        // The first lookup's id is preset so an absent action button is reported correctly.
        int missingId = 2131362506;
        ButtonComponent buttonComponent = (ButtonComponent) ViewBindings.findChildViewById(view, 2131362506);
        if (buttonComponent != null) {
            missingId = 2131362795;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362795);
            if (constraintLayout != null) {
                missingId = 2131363150;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363150);
                if (frameLayout != null) {
                    missingId = 2131363484;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363484);
                    if (imageView != null) {
                        missingId = 2131363771;
                        // The eleven option rows are all LinearLayouts, so only their position in
                        // the constructor call decides which field each one fills.
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363771);
                        if (linearLayout != null) {
                            missingId = 2131363845;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363845);
                            if (linearLayout2 != null) {
                                missingId = 2131363854;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363854);
                                if (linearLayout3 != null) {
                                    missingId = 2131363986;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363986);
                                    if (linearLayout4 != null) {
                                        missingId = 2131364082;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, 2131364082);
                                        if (linearLayout5 != null) {
                                            missingId = 2131364099;
                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, 2131364099);
                                            if (linearLayout6 != null) {
                                                missingId = 2131364146;
                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, 2131364146);
                                                if (linearLayout7 != null) {
                                                    missingId = 2131364159;
                                                    LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, 2131364159);
                                                    if (linearLayout8 != null) {
                                                        missingId = 2131364175;
                                                        LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, 2131364175);
                                                        if (linearLayout9 != null) {
                                                            missingId = 2131364213;
                                                            LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, 2131364213);
                                                            if (linearLayout10 != null) {
                                                                missingId = 2131364228;
                                                                LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(view, 2131364228);
                                                                if (linearLayout11 != null) {
                                                                    missingId = 2131364279;
                                                                    // This child is taken as a plain View, so any view
                                                                    // type with this id satisfies the lookup.
                                                                    View dividerView = ViewBindings.findChildViewById(view, 2131364279);
                                                                    if (dividerView != null) {
                                                                        missingId = 2131364882;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364882);
                                                                        if (recyclerView != null) {
                                                                            missingId = 2131365284;
                                                                            // The nineteen text views fill textOne to textEight
                                                                            // first, then detailText1 to detailText11, in the
                                                                            // order looked up here.
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131365284);
                                                                            if (textView != null) {
                                                                                missingId = 2131365299;
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131365299);
                                                                                if (textView2 != null) {
                                                                                    missingId = 2131365471;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131365471);
                                                                                    if (textView3 != null) {
                                                                                        missingId = 2131365473;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131365473);
                                                                                        if (textView4 != null) {
                                                                                            missingId = 2131365651;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131365651);
                                                                                            if (textView5 != null) {
                                                                                                missingId = 2131365954;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131365954);
                                                                                                if (textView6 != null) {
                                                                                                    missingId = 2131365956;
                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131365956);
                                                                                                    if (textView7 != null) {
                                                                                                        missingId = 2131365981;
                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131365981);
                                                                                                        if (textView8 != null) {
                                                                                                            missingId = 2131365982;
                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131365982);
                                                                                                            if (textView9 != null) {
                                                                                                                missingId = 2131366036;
                                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131366036);
                                                                                                                if (textView10 != null) {
                                                                                                                    missingId = 2131366041;
                                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, 2131366041);
                                                                                                                    if (textView11 != null) {
                                                                                                                        missingId = 2131366068;
                                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, 2131366068);
                                                                                                                        if (textView12 != null) {
                                                                                                                            missingId = 2131366069;
                                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, 2131366069);
                                                                                                                            if (textView13 != null) {
                                                                                                                                missingId = 2131366091;
                                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, 2131366091);
                                                                                                                                if (textView14 != null) {
                                                                                                                                    missingId = 2131366161;
                                                                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(view, 2131366161);
                                                                                                                                    if (textView15 != null) {
                                                                                                                                        missingId = 2131366173;
                                                                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(view, 2131366173);
                                                                                                                                        if (textView16 != null) {
                                                                                                                                            missingId = 2131366177;
                                                                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(view, 2131366177);
                                                                                                                                            if (textView17 != null) {
                                                                                                                                                missingId = 2131366181;
                                                                                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(view, 2131366181);
                                                                                                                                                if (textView18 != null) {
                                                                                                                                                    missingId = 2131366197;
                                                                                                                                                    TextView textView19 = (TextView) ViewBindings.findChildViewById(view, 2131366197);
                                                                                                                                                    if (textView19 != null) {
                                                                                                                                                        missingId = 2131366513;
                                                                                                                                                        // Both separators are plain Views, so their order
                                                                                                                                                        // alone tells top from bottom.
                                                                                                                                                        View separatorTopView = ViewBindings.findChildViewById(view, 2131366513);
                                                                                                                                                        if (separatorTopView != null) {
                                                                                                                                                            missingId = 2131366514;
                                                                                                                                                            View separatorBottomView = ViewBindings.findChildViewById(view, 2131366514);
                                                                                                                                                            if (separatorBottomView != null) {
                                                                                                                                                                // The root is cast to ShadowLayout only after every
                                                                                                                                                                // child is found; a root of another type throws
                                                                                                                                                                // ClassCastException here instead of the
                                                                                                                                                                // missing-view error.
                                                                                                                                                                return new ShadowButtonScreenBinding((ShadowLayout) view, buttonComponent, constraintLayout, frameLayout, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, dividerView, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, separatorTopView, separatorBottomView);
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
        // Reached when any child lookup returns null; the message carries the resource name of the
        // first id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
