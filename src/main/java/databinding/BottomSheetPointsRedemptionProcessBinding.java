/*
 * Binds the points-redemption process bottom sheet: a generic view, two buttons, an image and two
 * text views under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * resolves each id in a fixed order and stops at the first one it cannot find. Only a fully
 * resolved set of views reaches the private constructor, so every public field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_points_redemption_process.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetPointsRedemptionProcessBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind sets it by casting its argument, so the layout's top
     * element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so the lookup accepts any view class with this id, and callers must
     * cast to use anything beyond View.
     */
    @NonNull
    public final View animationView;

    @NonNull
    public final Button buttonAction;

    @NonNull
    public final Button buttonSecondaryAction;

    @NonNull
    public final ImageView imageFail;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * The arguments are stored unchanged. bind has already rejected any null among them.
     */
    private BottomSheetPointsRedemptionProcessBinding(@NonNull ConstraintLayout rootView, @NonNull View animationView, @NonNull Button buttonAction, @NonNull Button buttonSecondaryAction, @NonNull ImageView imageFail, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonAction = buttonAction;
        this.buttonSecondaryAction = buttonSecondaryAction;
        this.imageFail = imageFail;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPointsRedemptionProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPointsRedemptionProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach argument to the inflater is fixed at false, so the inflater returns the
        // layout's root, which bind needs, and never the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_points_redemption_process, parent, false);
        // The parent is not null-checked, so passing true with a null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPointsRedemptionProcessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The lookups run in the order animation_view, button_action, button_secondary_action,
        // image_fail, subtitle_view, title_view. For example, if image_fail is absent, the first
        // three succeed, id is left at R.id.image_fail, and the last two are skipped.
        missingId: {
            id = R.id.animation_view;
            View animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.button_action;
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.button_secondary_action;
            Button buttonSecondaryAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondaryAction == null) {
                break missingId;
            }

            id = R.id.image_fail;
            ImageView imageFail = ViewBindings.findChildViewById(rootView, id);
            if (imageFail == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // All six views were found, so the binding can be built.
            return new BottomSheetPointsRedemptionProcessBinding((ConstraintLayout) rootView, animationView, buttonAction, buttonSecondaryAction, imageFail, subtitleView, titleView);
        }
        // The missing id is resolved to its resource name so the NullPointerException message
        // identifies it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
