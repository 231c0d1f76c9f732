/*
 * Binds a LinearLayout that holds an icon, a content ConstraintLayout, an included section and
 * three text views. bind looks each id up in order. For the included section it passes the found
 * view to SectionBinding2.bind, so that section is held as a nested binding. The first absent id
 * ends the lookups and is named in a NullPointerException; getRoot returns the root cast to
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class IncludedInfoBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;

    public final TextView detailText;

    /**
     * Nested binding built from the included_section view, not the view itself.
     */
    public final SectionBinding2 includedSection;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final TextView titleText;

    private final LinearLayout rootView;

    private IncludedInfoBinding(LinearLayout rootView, ImageView iconImage,
            ConstraintLayout contentLayout, SectionBinding2 includedSection,
            TextView titleText, TextView subtitleText,
            TextView detailText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.includedSection = includedSection;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public static IncludedInfoBinding bind(View rootView) {
        // Breaking out of the block reports the id of the view that could not be found.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.button_screen_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.included_section;
            View includedSection = ViewBindings.findChildViewById(rootView, id);
            if (includedSection == null) {
                break missingId;
            }
            // Bound right after its lookup, so the section binding is made before the remaining
            // three text ids are checked.
            SectionBinding2 binding_includedSection = SectionBinding2.bind(includedSection);

            // The ids subtitle_text and value_text fill titleText and subtitleText respectively.
            id = R.id.subtitle_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // Cast to LinearLayout only here, after all six lookups succeed.
            return new IncludedInfoBinding((LinearLayout) rootView, iconImage, contentLayout, binding_includedSection, titleText, subtitleText, detailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
