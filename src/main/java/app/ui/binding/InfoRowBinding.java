/*
 * Binds a row layout with a constraint-layout root: a title text, an icon image, a frame container
 * and three further text views. inflate creates the row from R.layout.info_row, optionally adds it
 * to a parent and hands it to bind. bind looks up the six children in order and fails on the first
 * one absent. The resulting fields give callers direct access to the row's views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class InfoRowBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final FrameLayout frameContainer;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView footerText;

    private InfoRowBinding(ConstraintLayout rootLayout, TextView titleText,
                           ImageView iconImage, FrameLayout frameContainer,
                           TextView subtitleText, TextView valueText,
                           TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.frameContainer = frameContainer;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    /**
     * Lookups run title, icon and frame, then the three texts, and id tracks the current step so
     * the exception names the first absent ID. The three text fields are matched to
     * R.id.title_view, R.id.options_subtitle and R.id.value_text, in that order.
     */
    public static InfoRowBinding bind(View view) {
        int id = R.id.info_row_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.info_row_icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = R.id.info_row_frame_container;
                FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameContainer != null) {
                    id = R.id.title_view;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = R.id.options_subtitle;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (valueText != null) {
                            id = R.id.value_text;
                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (footerText != null) {
                                return new InfoRowBinding((ConstraintLayout) view, titleText, iconImage, frameContainer, subtitleText, valueText, footerText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attachToRoot false, so the parent is used only to build layout parameters,
     * then adds the view itself when attachToParent is true. bind runs after the add, so a missing
     * child throws while the row is already in the parent.
     */
    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.info_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
