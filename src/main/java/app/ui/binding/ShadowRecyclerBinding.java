/*
 * Binds an already built view tree whose root is a ShadowLayout, exposing a content
 * ConstraintLayout, an icon, four LinearLayout sections, a RecyclerView and nineteen text labels.
 * bind runs twenty-six lookups under the root in constructor order and hands all the views to the
 * private constructor, which only stores them. Any lookup that returns null ends binding with a
 * NullPointerException naming that ID, so a binding is created only with every field non-null.
 * None of the looked-up views is the root itself, so each comes from a search below it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShadowRecyclerBinding implements ViewBinding {
    /**
     * The ShadowLayout root; getRoot returns it, and bind sets it by casting rootView only after
     * all lookups pass.
     */
    private final ShadowLayout root;

    public final ConstraintLayout contentLayout;

    public final ImageView iconImage;

    /**
     * RecyclerView for the list; this binding only finds it and sets no adapter or layout manager.
     */
    public final RecyclerView itemList;

    public final LinearLayout firstSection;

    public final LinearLayout secondSection;

    public final LinearLayout thirdSection;

    public final LinearLayout fourthSection;

    /**
     * The textLabel fields are numbered in lookup order, not by their resource IDs; for example,
     * textLabel5 is read from detail_screen4_text_five but textLabel10 from detail_text13.
     */
    public final TextView textLabel1;

    public final TextView textLabel10;

    public final TextView textLabel11;

    public final TextView textLabel12;

    public final TextView textLabel13;

    public final TextView textLabel14;

    public final TextView textLabel15;

    public final TextView textLabel16;

    public final TextView textLabel17;

    public final TextView textLabel18;

    public final TextView textLabel19;

    public final TextView textLabel2;

    public final TextView textLabel3;

    public final TextView textLabel4;

    public final TextView textLabel5;

    public final TextView textLabel6;

    public final TextView textLabel7;

    public final TextView textLabel8;

    public final TextView textLabel9;

    /**
     * Parameters follow the same order as the lookups in bind, with the sections before itemList,
     * even though itemList is declared before the sections among the fields.
     */
    private ShadowRecyclerBinding(ShadowLayout root, ConstraintLayout contentLayout,
            ImageView iconImage, LinearLayout firstSection, LinearLayout secondSection,
            LinearLayout thirdSection, LinearLayout fourthSection, RecyclerView itemList,
            TextView textLabel1, TextView textLabel2, TextView textLabel3, TextView textLabel4,
            TextView textLabel5, TextView textLabel6, TextView textLabel7, TextView textLabel8,
            TextView textLabel9, TextView textLabel10, TextView textLabel11, TextView textLabel12,
            TextView textLabel13, TextView textLabel14, TextView textLabel15, TextView textLabel16,
            TextView textLabel17, TextView textLabel18, TextView textLabel19) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.itemList = itemList;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.textLabel12 = textLabel12;
        this.textLabel13 = textLabel13;
        this.textLabel14 = textLabel14;
        this.textLabel15 = textLabel15;
        this.textLabel16 = textLabel16;
        this.textLabel17 = textLabel17;
        this.textLabel18 = textLabel18;
        this.textLabel19 = textLabel19;
    }

    @Override
    public ShadowLayout getRoot() {
        return root;
    }

    public static ShadowRecyclerBinding bind(View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared error path: break leaves with id
        // set to the ID just tried, and the code after the block turns it into a message. With
        // twenty-six checks, this keeps each step to an assignment, a lookup and a break.
        missingId: {
            // contentLayout is found by R.id.detail_screen4_container and cast to
            // ConstraintLayout; a view of another class under that ID throws ClassCastException
            // instead of the missing-view message.
            id = R.id.detail_screen4_container;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.shadow_recycler_icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The four sections come from shadow_button_content_layout, second_section,
            // summary_layout and fee_layout, in that order, and are stored as first through
            // fourth.
            id = R.id.shadow_button_content_layout;
            LinearLayout firstSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstSection == null) {
                break missingId;
            }

            id = R.id.second_section;
            LinearLayout secondSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondSection == null) {
                break missingId;
            }

            id = R.id.summary_layout;
            LinearLayout thirdSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdSection == null) {
                break missingId;
            }

            id = R.id.fee_layout;
            LinearLayout fourthSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourthSection == null) {
                break missingId;
            }

            id = R.id.recycler_two;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // The nineteen labels follow, and each is required. A layout without the text_label6
            // view, for example, stops with a message naming text_label6, and labels 7 to 19 are
            // never looked up.
            id = R.id.coordinator_toolbar3_title_text;
            TextView textLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel1 == null) {
                break missingId;
            }

            id = R.id.constraint_toolbar_label_text;
            TextView textLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel2 == null) {
                break missingId;
            }

            id = R.id.shadow_button_value_text;
            TextView textLabel3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel3 == null) {
                break missingId;
            }

            // textLabel4 is taken from R.id.headline and textLabel12 later from R.id.code_text.
            // Code reaches the labels by number, so the ID is the only link to which view each one
            // is.
            id = R.id.headline;
            TextView textLabel4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel4 == null) {
                break missingId;
            }

            id = R.id.detail_screen4_text_five;
            TextView textLabel5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel5 == null) {
                break missingId;
            }

            id = R.id.text_label6;
            TextView textLabel6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel6 == null) {
                break missingId;
            }

            id = R.id.summary_fare_item_tv1;
            TextView textLabel7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel7 == null) {
                break missingId;
            }

            // Each cast here is to TextView, so a Button or any other TextView subclass under the
            // same ID is accepted.
            id = R.id.discount_text;
            TextView textLabel8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel8 == null) {
                break missingId;
            }

            id = R.id.shadow_button_total_text;
            TextView textLabel9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel9 == null) {
                break missingId;
            }

            id = R.id.detail_text13;
            TextView textLabel10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel10 == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView textLabel11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel11 == null) {
                break missingId;
            }

            id = R.id.code_text;
            TextView textLabel12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel12 == null) {
                break missingId;
            }

            id = R.id.detail_text15;
            TextView textLabel13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel13 == null) {
                break missingId;
            }

            id = R.id.text_view12;
            TextView textLabel14 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel14 == null) {
                break missingId;
            }

            id = R.id.detail_screen4_text_eleven;
            TextView textLabel15 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel15 == null) {
                break missingId;
            }

            // text_twelve, text_thirteen and text_fourteen feed textLabel16 to textLabel18, so the
            // number in each field name and in its ID differ by four here.
            id = R.id.text_twelve;
            TextView textLabel16 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel16 == null) {
                break missingId;
            }

            id = R.id.text_thirteen;
            TextView textLabel17 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel17 == null) {
                break missingId;
            }

            id = R.id.text_fourteen;
            TextView textLabel18 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel18 == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all twenty-six views were found.
            id = R.id.text_label19;
            TextView textLabel19 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel19 == null) {
                break missingId;
            }

            // rootView is cast to ShadowLayout only here, so if the root is another class, every
            // lookup can pass and this cast still throws ClassCastException.
            return new ShadowRecyclerBinding((ShadowLayout) rootView, contentLayout, iconImage,
                    firstSection, secondSection, thirdSection, fourthSection, itemList, textLabel1,
                    textLabel2, textLabel3, textLabel4, textLabel5, textLabel6, textLabel7,
                    textLabel8, textLabel9, textLabel10, textLabel11, textLabel12, textLabel13,
                    textLabel14, textLabel15, textLabel16, textLabel17, textLabel18, textLabel19);
        }
        // id holds whichever ID broke the block, and getResourceName renders it as
        // package:type/entry, so the message names the ID of the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
