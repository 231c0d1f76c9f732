/*
 * Gives typed access to the image_strip layout: a ConstraintLayout root with four image views, a
 * LinearLayout row and three text views. inflate creates the view tree and passes it to bind. bind
 * can also be used on its own for a view inflated elsewhere, and in both cases it returns a
 * binding only once every child is found. The fields are final and public, so callers read and
 * change the views directly but cannot swap them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class ImageStripBinding implements ViewBinding {

    /**
     * Private; reached through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    /**
     * Only bind calls this, after all eight lookups have succeeded, so the non-null annotations
     * hold for every instance.
     */
    private ImageStripBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo,
            @NonNull ImageView iconThree,
            @NonNull ImageView iconFour,
            @NonNull LinearLayout row,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree) {
        this.root = root;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.row = row;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Checks the children in declaration order, from left_image to image_strip_label_three, and
     * gives up at the first null. Most lookups use ids prefixed icon_grid2, while the first and
     * last do not; these are the exact names the layout must define. id is reassigned before each
     * lookup. If, say, the four images are found but icon_grid2_footer_layout is not, id is left
     * at that footer id and the thrown message carries its resource name.
     */
    public static ImageStripBinding bind(@NonNull View rootView) {
        int id = R.id.left_image;
        ImageView iconOne = ViewBindings.findChildViewById(rootView, R.id.left_image);
        if (iconOne != null) {
            id = R.id.icon_grid2_icon_second;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, R.id.icon_grid2_icon_second);
            if (iconTwo != null) {
                id = R.id.icon_grid2_icon_third;
                ImageView iconThree = ViewBindings.findChildViewById(rootView, R.id.icon_grid2_icon_third);
                if (iconThree != null) {
                    id = R.id.icon_grid2_icon_fourth;
                    ImageView iconFour = ViewBindings.findChildViewById(rootView, R.id.icon_grid2_icon_fourth);
                    if (iconFour != null) {
                        id = R.id.icon_grid2_footer_layout;
                        LinearLayout row = ViewBindings.findChildViewById(rootView, R.id.icon_grid2_footer_layout);
                        if (row != null) {
                            id = R.id.icon_grid2_title_text;
                            TextView labelOne = ViewBindings.findChildViewById(rootView, R.id.icon_grid2_title_text);
                            if (labelOne != null) {
                                id = R.id.icon_grid2_subtitle_text;
                                TextView labelTwo = ViewBindings.findChildViewById(rootView, R.id.icon_grid2_subtitle_text);
                                if (labelTwo != null) {
                                    id = R.id.image_strip_label_three;
                                    TextView labelThree = ViewBindings.findChildViewById(rootView, R.id.image_strip_label_three);
                                    if (labelThree != null) {
                                        // The root is cast rather than looked up, so a root that
                                        // is not a ConstraintLayout throws ClassCastException
                                        // after all children are found.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                        return new ImageStripBinding(constraintLayout, iconOne, iconTwo, iconThree, iconFour, row, labelOne, labelTwo, labelThree);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ImageStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only provides layout parameters. Attachment happens in the next step, which
        // calls addView on parent and so needs parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.image_strip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
