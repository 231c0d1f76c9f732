/*
 * Wraps the shop-in-car status card in one object that exposes nine child views, including a
 * Lottie animation and three status images, plus its LinearLayout root. The inflate overloads
 * create the tree from R.layout.layout_fuel_complete_shop_in_car and defer to bind. bind looks up
 * each id in turn and either returns a full binding or throws with the name of the first missing
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_fuel_complete_shop_in_car.xml (the shop-in-car order status of the fuel receipt) that its callers read.
 */
public final class LayoutFuelCompleteShopInCarBinding implements ViewBinding {
    /**
     * A separate field from layoutRoot: this is the view bind received, while layoutRoot comes
     * from its own lookup of the id layout_root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The assignment in bind casts the lookup result to this class, so a different view type at
     * this id fails with ClassCastException rather than the missing-view message. The binding
     * itself starts and stops no animation.
     */
    @NonNull
    public final LottieAnimationView animationInProgress;

    @NonNull
    public final Button buttonViewDetails;

    @NonNull
    public final ImageView imageError;

    @NonNull
    public final ImageView imageStatus;

    @NonNull
    public final ImageView imageSuccess;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textStatusDescription;

    @NonNull
    public final TextView textStatusTitle;

    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private LayoutFuelCompleteShopInCarBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationInProgress, @NonNull Button buttonViewDetails, @NonNull ImageView imageError, @NonNull ImageView imageStatus, @NonNull ImageView imageSuccess, @NonNull LinearLayout layoutRoot, @NonNull View separator, @NonNull TextView textStatusDescription, @NonNull TextView textStatusTitle) {
        this.rootView = rootView;
        this.animationInProgress = animationInProgress;
        this.buttonViewDetails = buttonViewDetails;
        this.imageError = imageError;
        this.imageStatus = imageStatus;
        this.imageSuccess = imageSuccess;
        this.layoutRoot = layoutRoot;
        this.separator = separator;
        this.textStatusDescription = textStatusDescription;
        this.textStatusTitle = textStatusTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuelCompleteShopInCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is detached and
        // carries no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuelCompleteShopInCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added to parent by hand rather than by the inflater, so the result of
        // inflate is always the layout's root, which bind casts and searches.
        View root = inflater.inflate(R.layout.layout_fuel_complete_shop_in_car, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuelCompleteShopInCarBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in the order of the fields, and a null result breaks out with id set to that
        // view's id. For example, with animation_in_progress and button_view_details found but
        // image_error missing, the block exits with id equal to R.id.image_error and the last six
        // ids are never looked up.
        missingId: {
            id = R.id.animation_in_progress;
            LottieAnimationView animationInProgress = ViewBindings.findChildViewById(rootView, id);
            if (animationInProgress == null) {
                break missingId;
            }

            id = R.id.button_view_details;
            Button buttonViewDetails = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewDetails == null) {
                break missingId;
            }

            id = R.id.image_error;
            ImageView imageError = ViewBindings.findChildViewById(rootView, id);
            if (imageError == null) {
                break missingId;
            }

            id = R.id.image_status;
            ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageStatus == null) {
                break missingId;
            }

            id = R.id.image_success;
            ImageView imageSuccess = ViewBindings.findChildViewById(rootView, id);
            if (imageSuccess == null) {
                break missingId;
            }

            id = R.id.layout_root;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.text_status_description;
            TextView textStatusDescription = ViewBindings.findChildViewById(rootView, id);
            if (textStatusDescription == null) {
                break missingId;
            }

            id = R.id.text_status_title;
            TextView textStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (textStatusTitle == null) {
                break missingId;
            }

            // Built only after all nine views are found; the cast requires the layout's root to be
            // a LinearLayout.
            return new LayoutFuelCompleteShopInCarBinding((LinearLayout) rootView, animationInProgress, buttonViewDetails, imageError, imageStatus, imageSuccess, layoutRoot, separator, textStatusDescription, textStatusTitle);
        }
        // Runs only after a break, turning id into its package:type/entry resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
