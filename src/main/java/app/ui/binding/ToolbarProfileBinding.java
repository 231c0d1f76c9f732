/*
 * Binds a ConstraintLayout-rooted profile toolbar made of a logo ImageView, a ShapeableImageView
 * photo, a LinearLayout content area, a name TextView and a MaterialToolbar. Besides bind it
 * offers inflate, which builds the tree from R.layout.toolbar_profile, adds it to the parent if
 * asked, and then runs bind on the new root. bind resolves each descendant by id in a fixed order
 * and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.alsaria.zap.R;

public final class ToolbarProfileBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull public final ImageView logoImage;

    @NonNull public final ShapeableImageView photoImage;

    /**
     * Filled from profile_toolbar_content; nameText below comes from profile_name_text.
     */
    @NonNull public final LinearLayout contentLayout;

    @NonNull public final TextView nameText;

    @NonNull public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, either directly or through inflate.
     */
    private ToolbarProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView logoImage,
            @NonNull ShapeableImageView photoImage,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView nameText,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.photoImage = photoImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarProfileBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its id below.
        int id;
        // id always holds the lookup in progress, so after a break it names the view that was not
        // found.
        missingId: {
            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.photo_image;
            ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.profile_toolbar_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.profile_name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs last, after all five lookups succeed.
            return new ToolbarProfileBinding((ConstraintLayout) rootView, logoImage, photoImage,
                    contentLayout, nameText, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout parameters from
        // parent without adding the view, which leaves the attach step to the line below.
        View root = inflater.inflate(R.layout.toolbar_profile, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a required child is missing the exception
            // is thrown while root is already inside parent.
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, because every id is searched below the root
        // that the binding will own.
        return bind(root);
    }
}
