/*
 * Gives typed access to the six views of a screen holding a Lottie animation, a header logo, two
 * LinearLayouts and two TextViews, rooted in a CoordinatorLayout rather than a ConstraintLayout.
 * The two inflate overloads lead to bind, which checks the six ids in order. bind stops at the
 * first missing id and throws with its resource name. Only a complete set of views produces a
 * binding, and getRoot returns the root narrowed to CoordinatorLayout.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_shop_in_car_less_intrusive_flow.xml that its callers read,
 * found by id under a CoordinatorLayout root.
 */
public final class FragmentShopInCarLessIntrusiveFlowBinding implements ViewBinding {
    /**
     * The root, narrowed to CoordinatorLayout; the cast in bind fails with ClassCastException if
     * the layout's root is any other class.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A LottieAnimationView; the binding only holds it and sets nothing on it.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageView imageHeaderLogo;

    @NonNull
    public final LinearLayout layoutAppbar;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final TextView textFuelStatus;

    @NonNull
    public final TextView titleText;

    /**
     * Receives the root and six views by position from bind; layoutAppbar and layoutHeader share a
     * type, as do textFuelStatus and titleText, so their order must match the call.
     */
    private FragmentShopInCarLessIntrusiveFlowBinding(@NonNull CoordinatorLayout rootView, @NonNull LottieAnimationView animation, @NonNull ImageView imageHeaderLogo, @NonNull LinearLayout layoutAppbar, @NonNull LinearLayout layoutHeader, @NonNull TextView textFuelStatus, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.animation = animation;
        this.imageHeaderLogo = imageHeaderLogo;
        this.layoutAppbar = layoutAppbar;
        this.layoutHeader = layoutHeader;
        this.textFuelStatus = textFuelStatus;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopInCarLessIntrusiveFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters during inflation; the root joins parent only through the
     * addView below, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentShopInCarLessIntrusiveFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shop_in_car_less_intrusive_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopInCarLessIntrusiveFlowBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // animation is checked first, so a layout without it is reported as missing animation
            // whatever else is absent.
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.image_header_logo;
            ImageView imageHeaderLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageHeaderLogo == null) {
                break missingId;
            }

            id = R.id.layout_appbar;
            LinearLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppbar == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.text_fuel_status;
            TextView textFuelStatus = ViewBindings.findChildViewById(rootView, id);
            if (textFuelStatus == null) {
                break missingId;
            }

            // titleText is the last lookup; reaching the return means all six ids were found under
            // rootView.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FragmentShopInCarLessIntrusiveFlowBinding((CoordinatorLayout) rootView, animation, imageHeaderLogo, layoutAppbar, layoutHeader, textFuelStatus, titleText);
        }
        // Example: if only text_fuel_status is missing, four lookups succeed, the fifth breaks
        // with id set to text_fuel_status, and this line resolves that id to its name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
