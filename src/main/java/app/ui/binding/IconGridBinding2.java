/*
 * Wraps the icon_grid2 layout's four images, footer layout and two texts in one object with typed
 * final fields. inflate builds the layout from R.layout.icon_grid2, attaches it to the parent only
 * when asked, and then hands the root to bind. bind finds each child by ID in a fixed order and
 * builds the object only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class IconGridBinding2 implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so a
     * root of another type fails there.
     */
    private final ConstraintLayout root;

    private IconGridBinding2(ConstraintLayout root, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, LinearLayout footerLayout, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Found from R.id.left_image, unlike the other three icons, which use icon_grid2 IDs.
     */
    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    public final ImageView iconFourth;

    public final LinearLayout footerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public static IconGridBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so it can supply layout params for the root while
        // the attach itself waits for the flag check below.
        View rootView = inflater.inflate(R.layout.icon_grid2, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent with that flag set fails on
            // this call.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static IconGridBinding2 bind(View rootView) {
        // Tracks the ID of each lookup in turn so the throw can report which view was missing.
        int id;
        // Lookups are nested, so a later one runs only when all earlier ones succeeded; the first
        // missing view in this order is the one reported.
        ImageView iconFirst = (ImageView)ViewBindings.findChildViewById(rootView, (id = R.id.left_image));
        if (iconFirst != null) {
            ImageView iconSecond = (ImageView)ViewBindings.findChildViewById(rootView, (id = R.id.icon_grid2_icon_second));
            if (iconSecond != null) {
                ImageView iconThird = (ImageView)ViewBindings.findChildViewById(rootView, (id = R.id.icon_grid2_icon_third));
                if (iconThird != null) {
                    ImageView iconFourth = (ImageView)ViewBindings.findChildViewById(rootView, (id = R.id.icon_grid2_icon_fourth));
                    if (iconFourth != null) {
                        LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, (id = R.id.icon_grid2_footer_layout));
                        if (footerLayout != null) {
                            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.icon_grid2_title_text));
                            if (titleText != null) {
                                TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.icon_grid2_subtitle_text));
                                if (subtitleText != null) {
                                    return new IconGridBinding2((ConstraintLayout)rootView, iconFirst, iconSecond, iconThird, iconFourth, footerLayout, titleText, subtitleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with left_image and icon_grid2_icon_second present but icon_grid2_icon_third
        // missing, id equals R.id.icon_grid2_icon_third and the message ends with that ID's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
