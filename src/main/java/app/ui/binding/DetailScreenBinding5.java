/*
 * Binds an already inflated detail layout whose root is a ShadowLayout, exposing its children
 * through public final fields. bind looks up every child by ID in one deeply nested chain and
 * calls the private constructor only once all of them are found; the first lookup that returns
 * null ends the chain, and the shared id variable lets the final throw name that view. One child
 * is bound through SectionBinding.bind instead of a plain lookup, and the root is exposed twice,
 * as root and as shadowLayout. No inflate method exists here, so callers inflate the layout
 * themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.alsaria.zap.ui.view.InfoCardView;

public final class DetailScreenBinding5 implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; it is the same object stored in shadowLayout.
     */
    private final ShadowLayout root;

    /**
     * Arguments are positional and many share a type, such as the twenty detail TextViews, so two
     * swapped arguments of the same type would still compile; bind passes them in the same order
     * as the field assignments below.
     */
    private DetailScreenBinding5(ShadowLayout root, TextView titleText, InfoCardView infoCard, View dividerTop, View dividerBottom, View placeholderFirst, View placeholderSecond, View placeholderThird, FrameLayout contentFrame, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom, ImageView logoImage, TextView headerText, ImageView closeImage, LinearLayout rowLayout1, LinearLayout rowLayout2, LinearLayout rowLayout3, SectionBinding summarySection, ShadowLayout shadowLayout, LinearLayout footerLayout, RecyclerView listView, RecyclerView gridView, TextView valueText, TextView labelText, TextView detailText1, TextView detailText2, TextView detailText3, TextView detailText4, TextView detailText5, TextView detailText6, TextView detailText7, TextView detailText8, TextView detailText9, TextView detailText10, TextView detailText11, TextView detailText12, TextView detailText13, TextView detailText14, TextView detailText15, TextView detailText16, TextView detailText17, TextView detailText18, TextView detailText19, TextView detailText20) {
        this.root = root;
        this.titleText = titleText;
        this.infoCard = infoCard;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.placeholderFirst = placeholderFirst;
        this.placeholderSecond = placeholderSecond;
        this.placeholderThird = placeholderThird;
        this.contentFrame = contentFrame;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.logoImage = logoImage;
        this.headerText = headerText;
        this.closeImage = closeImage;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.summarySection = summarySection;
        this.shadowLayout = shadowLayout;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.gridView = gridView;
        this.valueText = valueText;
        this.labelText = labelText;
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
        this.detailText12 = detailText12;
        this.detailText13 = detailText13;
        this.detailText14 = detailText14;
        this.detailText15 = detailText15;
        this.detailText16 = detailText16;
        this.detailText17 = detailText17;
        this.detailText18 = detailText18;
        this.detailText19 = detailText19;
        this.detailText20 = detailText20;
    }

    /**
     * Returns the ShadowLayout itself rather than a plain View, so callers get the concrete root
     * type without a cast.
     */
    @Override
    public ShadowLayout getRoot() {
        return root;
    }

    /**
     * Found from R.id.detail_screen5_title_text; it is the first lookup in bind, so a root missing
     * this ID is reported before any other.
     */
    public final TextView titleText;

    /**
     * Cast to the app's InfoCardView; a view with this ID of another type fails with
     * ClassCastException, not the missing-view exception.
     */
    public final InfoCardView infoCard;

    /**
     * Kept as a plain View with no cast, so any view type carrying R.id.detail_screen5_divider_top
     * satisfies bind.
     */
    public final View dividerTop;

    /**
     * Also an uncast View, found from R.id.detail_screen5_divider_bottom.
     */
    public final View dividerBottom;

    /**
     * The three placeholder fields are uncast Views, found from placeholder_first,
     * placeholder_second and placeholder_third in that order.
     */
    public final View placeholderFirst;

    public final View placeholderSecond;

    public final View placeholderThird;

    /**
     * Found from R.id.detail_screen4_frame_container, an ID whose name differs from this class's
     * prefix; renaming that ID in the layout requires changing bind to match.
     */
    public final FrameLayout contentFrame;

    /**
     * The four guideline fields are cast to ConstraintLayout's Guideline and found from
     * guideline_start, guideline_end, guideline_top and guideline_bottom.
     */
    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final Guideline guidelineTop;

    public final Guideline guidelineBottom;

    /**
     * Found from R.id.image_icon1.
     */
    public final ImageView logoImage;

    public final TextView headerText;

    /**
     * Found from R.id.close_image and cast to ImageView.
     */
    public final ImageView closeImage;

    /**
     * Found from R.id.container, a generic ID; the lookup searches only below this root, so the
     * same ID elsewhere in the app does not interfere.
     */
    public final LinearLayout rowLayout1;

    /**
     * Found from R.id.detail_screen4_row_one.
     */
    public final LinearLayout rowLayout2;

    /**
     * Found from R.id.row_layout3.
     */
    public final LinearLayout rowLayout3;

    /**
     * Not a view but a nested binding, built by SectionBinding.bind from the view with
     * R.id.summary_section.
     */
    public final SectionBinding summarySection;

    /**
     * Not looked up: bind casts the root itself, so this is the same object getRoot returns.
     */
    public final ShadowLayout shadowLayout;

    public final LinearLayout footerLayout;

    /**
     * Found from R.id.recycler_one; bind only stores it and sets no adapter or layout manager.
     */
    public final RecyclerView listView;

    /**
     * Found from R.id.recycler_two; like listView, only stored here.
     */
    public final RecyclerView gridView;

    /**
     * Found from R.id.detail_screen5_value_text.
     */
    public final TextView valueText;

    /**
     * Found from R.id.detail_screen4_text_three.
     */
    public final TextView labelText;

    /**
     * Found from R.id.headline rather than a detail_text ID.
     */
    public final TextView detailText1;

    /**
     * detailText2 through detailText13 come from detail_text2 through detail_text13, matched by
     * number.
     */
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

    public final TextView detailText12;

    public final TextView detailText13;

    /**
     * Found from R.id.label_three, breaking the detail_text numbering that the fields before it
     * follow.
     */
    public final TextView detailText14;

    /**
     * detailText15 through detailText18 come from detail_text15 through detail_text18.
     */
    public final TextView detailText15;

    public final TextView detailText16;

    public final TextView detailText17;

    public final TextView detailText18;

    /**
     * Found from R.id.detail_panel_value_three.
     */
    public final TextView detailText19;

    /**
     * Found from R.id.detail_text20, the last lookup; it is checked only after every other view is
     * present.
     */
    public final TextView detailText20;

    /**
     * The passed root must already contain every ID below and must itself be a ShadowLayout, since
     * it is cast twice. Each lookup runs only if the one before it succeeded, so the order decides
     * which missing ID gets reported.
     */
    public static DetailScreenBinding5 bind(View rootView) {
        // Reassigned inside each lookup call, so at the throw it holds the ID of the lookup whose
        // null check failed.
        int id;
        // findChildViewById returns null when no view with the ID is found under rootView, which
        // sends control straight to the throw below.
        TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_screen5_title_text));
        if (titleText != null) {
            InfoCardView infoCard = (InfoCardView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_screen5_info_card));
            if (infoCard != null) {
                View dividerTop = ViewBindings.findChildViewById(rootView, (id = R.id.detail_screen5_divider_top));
                if (dividerTop != null) {
                    View dividerBottom = ViewBindings.findChildViewById(rootView, (id = R.id.detail_screen5_divider_bottom));
                    if (dividerBottom != null) {
                        View placeholderFirst = ViewBindings.findChildViewById(rootView, (id = R.id.placeholder_first));
                        if (placeholderFirst != null) {
                            View placeholderSecond = ViewBindings.findChildViewById(rootView, (id = R.id.placeholder_second));
                            if (placeholderSecond != null) {
                                View placeholderThird = ViewBindings.findChildViewById(rootView, (id = R.id.placeholder_third));
                                if (placeholderThird != null) {
                                    // The cast runs before the null check; a view with this ID
                                    // that is not a FrameLayout fails with ClassCastException.
                                    FrameLayout contentFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, (id = R.id.detail_screen4_frame_container));
                                    if (contentFrame != null) {
                                        Guideline guidelineStart = (Guideline)ViewBindings.findChildViewById(rootView, (id = R.id.guideline_start));
                                        if (guidelineStart != null) {
                                            Guideline guidelineEnd = (Guideline)ViewBindings.findChildViewById(rootView, (id = R.id.guideline_end));
                                            if (guidelineEnd != null) {
                                                Guideline guidelineTop = (Guideline)ViewBindings.findChildViewById(rootView, (id = R.id.guideline_top));
                                                if (guidelineTop != null) {
                                                    Guideline guidelineBottom = (Guideline)ViewBindings.findChildViewById(rootView, (id = R.id.guideline_bottom));
                                                    if (guidelineBottom != null) {
                                                        ImageView logoImage = (ImageView)ViewBindings.findChildViewById(rootView, (id = R.id.image_icon1));
                                                        if (logoImage != null) {
                                                            TextView headerText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.header_text));
                                                            if (headerText != null) {
                                                                ImageView closeImage = (ImageView)ViewBindings.findChildViewById(rootView, (id = R.id.close_image));
                                                                if (closeImage != null) {
                                                                    LinearLayout rowLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, (id = R.id.container));
                                                                    if (rowLayout1 != null) {
                                                                        LinearLayout rowLayout2 = (LinearLayout)ViewBindings.findChildViewById(rootView, (id = R.id.detail_screen4_row_one));
                                                                        if (rowLayout2 != null) {
                                                                            LinearLayout rowLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, (id = R.id.row_layout3));
                                                                            if (rowLayout3 != null) {
                                                                                // Fetched as a plain View so it can be handed to
                                                                                // SectionBinding.bind; any exception from that call
                                                                                // propagates out of this method unchanged.
                                                                                View summary = ViewBindings.findChildViewById(rootView, (id = R.id.summary_section));
                                                                                if (summary != null) {
                                                                                    SectionBinding summarySection = SectionBinding.bind(summary);
                                                                                    // A cast rather than a lookup, so id is not updated.
                                                                                    // A root that is not a ShadowLayout throws
                                                                                    // ClassCastException here, before the footer lookup.
                                                                                    ShadowLayout shadowLayout = (ShadowLayout)rootView;
                                                                                    // Lookups resume after the root cast; from here on
                                                                                    // id again tracks the latest ID.
                                                                                    LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, (id = R.id.detail_screen5_footer_layout));
                                                                                    if (footerLayout != null) {
                                                                                        RecyclerView listView = (RecyclerView)ViewBindings.findChildViewById(rootView, (id = R.id.recycler_one));
                                                                                        if (listView != null) {
                                                                                            RecyclerView gridView = (RecyclerView)ViewBindings.findChildViewById(rootView, (id = R.id.recycler_two));
                                                                                            if (gridView != null) {
                                                                                                TextView valueText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_screen5_value_text));
                                                                                                if (valueText != null) {
                                                                                                    TextView labelText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_screen4_text_three));
                                                                                                    if (labelText != null) {
                                                                                                        // detailText1 is taken from R.id.headline, so a
                                                                                                        // layout lacking headline is reported under that
                                                                                                        // name.
                                                                                                        TextView detailText1 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.headline));
                                                                                                        if (detailText1 != null) {
                                                                                                            TextView detailText2 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text2));
                                                                                                            if (detailText2 != null) {
                                                                                                                TextView detailText3 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text3));
                                                                                                                if (detailText3 != null) {
                                                                                                                    TextView detailText4 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text4));
                                                                                                                    if (detailText4 != null) {
                                                                                                                        TextView detailText5 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text5));
                                                                                                                        if (detailText5 != null) {
                                                                                                                            TextView detailText6 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text6));
                                                                                                                            if (detailText6 != null) {
                                                                                                                                TextView detailText7 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text7));
                                                                                                                                if (detailText7 != null) {
                                                                                                                                    TextView detailText8 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text8));
                                                                                                                                    if (detailText8 != null) {
                                                                                                                                        TextView detailText9 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text9));
                                                                                                                                        if (detailText9 != null) {
                                                                                                                                            TextView detailText10 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text10));
                                                                                                                                            if (detailText10 != null) {
                                                                                                                                                TextView detailText11 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text11));
                                                                                                                                                if (detailText11 != null) {
                                                                                                                                                    TextView detailText12 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text12));
                                                                                                                                                    if (detailText12 != null) {
                                                                                                                                                        TextView detailText13 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text13));
                                                                                                                                                        if (detailText13 != null) {
                                                                                                                                                            // detailText14 is taken from R.id.label_three,
                                                                                                                                                            // matching the field comment above.
                                                                                                                                                            TextView detailText14 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.label_three));
                                                                                                                                                            if (detailText14 != null) {
                                                                                                                                                                TextView detailText15 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text15));
                                                                                                                                                                if (detailText15 != null) {
                                                                                                                                                                    TextView detailText16 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text16));
                                                                                                                                                                    if (detailText16 != null) {
                                                                                                                                                                        TextView detailText17 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text17));
                                                                                                                                                                        if (detailText17 != null) {
                                                                                                                                                                            TextView detailText18 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text18));
                                                                                                                                                                            if (detailText18 != null) {
                                                                                                                                                                                // detailText19 is taken from
                                                                                                                                                                                // R.id.detail_panel_value_three.
                                                                                                                                                                                TextView detailText19 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_panel_value_three));
                                                                                                                                                                                if (detailText19 != null) {
                                                                                                                                                                                    TextView detailText20 = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.detail_text20));
                                                                                                                                                                                    if (detailText20 != null) {
                                                                                                                                                                                        // rootView is cast to ShadowLayout again for the
                                                                                                                                                                                        // root argument, so root and shadowLayout end up the
                                                                                                                                                                                        // same object.
                                                                                                                                                                                        return new DetailScreenBinding5((ShadowLayout)rootView, titleText, infoCard, dividerTop, dividerBottom, placeholderFirst, placeholderSecond, placeholderThird, contentFrame, guidelineStart, guidelineEnd, guidelineTop, guidelineBottom, logoImage, headerText, closeImage, rowLayout1, rowLayout2, rowLayout3, summarySection, shadowLayout, footerLayout, listView, gridView, valueText, labelText, detailText1, detailText2, detailText3, detailText4, detailText5, detailText6, detailText7, detailText8, detailText9, detailText10, detailText11, detailText12, detailText13, detailText14, detailText15, detailText16, detailText17, detailText18, detailText19, detailText20);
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view exists except R.id.recycler_two, id equals that ID here and the
        // message ends with its resource name; a missing summary_section is reported the same way.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
