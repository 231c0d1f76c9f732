/*
 * Gives typed access to the children of the guideline_list layout. inflate creates the tree
 * without letting the inflater attach it, adds it to the parent only on request, and passes the
 * root to bind. bind resolves thirteen children one after another, storing each ID before it
 * searches for it, and stops at the first lookup that returns null. On success the private
 * constructor only stores the views it found; it does not touch their state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * View holder for a ConstraintLayout layout that includes a Guideline, four images, two linear
 * layouts, a nested ConstraintLayout, three texts and two clickable
 * overlays.
 */
public final class GuidelineListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Guideline guideline19;
    /**
     * Filled from guideline_list_image_one, and iconChevron from guideline_list_image_two. Field
     * names in this class do not follow the IDs, so check the mapping in bind before renaming a
     * field or a view.
     */
    public final ImageView iconAlert;
    public final ImageView iconChevron;
    public final ImageView imageThree;
    /**
     * Filled from button_icon_row_icon, so a change to that ID in the layout must be matched in
     * bind.
     */
    public final ImageView imageFour;
    /**
     * Found under payment_way_checkcard and typed LinearLayout. If the layout gives that view
     * another class, the assignment in bind throws ClassCastException, because the generic lookup
     * result is cast at the assignment.
     */
    public final LinearLayout layoutError;
    public final LinearLayout rightLayout;
    /**
     * Taken from the view with ID linear_layout, yet typed ConstraintLayout, so that view must be
     * a ConstraintLayout or a subclass of it.
     */
    public final ConstraintLayout layoutTop;
    /**
     * Filled from guideline_list_text_one. textTwo comes from checkbox_screen_title_text and
     * textThree from guideline_list_text_three.
     */
    public final TextView textBottom;
    public final TextView textTwo;
    public final TextView textThree;
    /**
     * Bound to separator_one, and viewClickableTop to separator_two. Both are typed plain View, so
     * any view class at those IDs is accepted.
     */
    public final View viewClickableBottom;
    public final View viewClickableTop;

    private GuidelineListBinding(ConstraintLayout rootView, Guideline guideline19,
            ImageView iconAlert, ImageView iconChevron, ImageView imageThree, ImageView imageFour,
            LinearLayout layoutError, LinearLayout rightLayout, ConstraintLayout layoutTop,
            TextView textBottom, TextView textTwo, TextView textThree, View viewClickableBottom,
            View viewClickableTop) {
        this.rootView = rootView;
        this.guideline19 = guideline19;
        this.iconAlert = iconAlert;
        this.iconChevron = iconChevron;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.layoutError = layoutError;
        this.rightLayout = rightLayout;
        this.layoutTop = layoutTop;
        this.textBottom = textBottom;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.viewClickableBottom = viewClickableBottom;
        this.viewClickableTop = viewClickableTop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static GuidelineListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is given parent for layout params only; attaching is left to addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.guideline_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuidelineListBinding bind(View rootView) {
        int id;
        // Example: if right_layout is absent, the block breaks with id equal to R.id.right_layout,
        // and the remaining six lookups never run. The exception message then ends with the
        // resource name of right_layout.
        missingId: {
            id = R.id.guideline19;
            Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
            if (guideline19 == null) {
                break missingId;
            }

            id = R.id.guideline_list_image_one;
            ImageView iconAlert = ViewBindings.findChildViewById(rootView, id);
            if (iconAlert == null) {
                break missingId;
            }

            id = R.id.guideline_list_image_two;
            ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
            if (iconChevron == null) {
                break missingId;
            }

            id = R.id.guideline_list_image_three;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.button_icon_row_icon;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.payment_way_checkcard;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.guideline_list_text_one;
            TextView textBottom = ViewBindings.findChildViewById(rootView, id);
            if (textBottom == null) {
                break missingId;
            }

            id = R.id.checkbox_screen_title_text;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.guideline_list_text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.separator_one;
            View viewClickableBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewClickableBottom == null) {
                break missingId;
            }

            id = R.id.separator_two;
            View viewClickableTop = ViewBindings.findChildViewById(rootView, id);
            if (viewClickableTop == null) {
                break missingId;
            }

            // The root is cast only after every child has been found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException, not with the missing-view
            // exception.
            return new GuidelineListBinding((ConstraintLayout) rootView, guideline19, iconAlert,
                    iconChevron, imageThree, imageFour, layoutError, rightLayout, layoutTop, textBottom,
                    textTwo, textThree, viewClickableBottom, viewClickableTop);
        }
        // getResourceName returns the full package:type/entry form, so the message points straight
        // at the layout ID that is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
