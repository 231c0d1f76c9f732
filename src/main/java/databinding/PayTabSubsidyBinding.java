/*
 * Wraps an inflated pay_tab_subsidy layout, a LinearLayout root with nine child views, so callers
 * reach each view through a field instead of looking it up by id. Both inflate overloads end in
 * bind, which looks the ids up in a fixed order and then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. The fields are final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of layout/pay_tab_subsidy.xml that its callers read,
 * found by id under a LinearLayout root (the fuel subsidy bar of the pay tab).
 */
public final class PayTabSubsidyBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout; getRoot returns it so the caller can attach
     * it or set it as content.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationSubsidy;

    @NonNull
    public final ImageView imageInfo;

    @NonNull
    public final ImageView imageSubsidy;

    /**
     * The three skeleton fields are typed as plain View, so bind accepts any kind of view under
     * those ids and checks only that one is present.
     */
    @NonNull
    public final View skeletonImageSubsidy;

    @NonNull
    public final View skeletonTextFuelSubsidy;

    @NonNull
    public final View skeletonTextFuelSubsidyQuota;

    /**
     * The view under switcher_subsidy_toggle must be a SwitchCompat or a subclass of it; otherwise
     * the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final SwitchCompat switcherSubsidyToggle;

    @NonNull
    public final TextView textFuelSubsidy;

    @NonNull
    public final TextView textFuelSubsidyQuota;

    /**
     * Private, so an instance can only come from bind, after every one of the nine views has been
     * found non-null.
     */
    private PayTabSubsidyBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationSubsidy, @NonNull ImageView imageInfo, @NonNull ImageView imageSubsidy, @NonNull View skeletonImageSubsidy, @NonNull View skeletonTextFuelSubsidy, @NonNull View skeletonTextFuelSubsidyQuota, @NonNull SwitchCompat switcherSubsidyToggle, @NonNull TextView textFuelSubsidy, @NonNull TextView textFuelSubsidyQuota) {
        this.rootView = rootView;
        this.animationSubsidy = animationSubsidy;
        this.imageInfo = imageInfo;
        this.imageSubsidy = imageSubsidy;
        this.skeletonImageSubsidy = skeletonImageSubsidy;
        this.skeletonTextFuelSubsidy = skeletonTextFuelSubsidy;
        this.skeletonTextFuelSubsidyQuota = skeletonTextFuelSubsidyQuota;
        this.switcherSubsidyToggle = switcherSubsidyToggle;
        this.textFuelSubsidy = textFuelSubsidy;
        this.textFuelSubsidyQuota = textFuelSubsidyQuota;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no parent-derived layout params and is not attached; the caller
     * has to add getRoot() to a container.
     */
    @NonNull
    public static PayTabSubsidyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayTabSubsidyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout params are resolved against it, and
        // attaching is done by the next step. So attachToParent set to true needs a non-null
        // parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.pay_tab_subsidy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere. The root must be a LinearLayout, or the cast before
     * the constructor throws a ClassCastException.
     */
    @NonNull
    public static PayTabSubsidyBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Any lookup that returns null breaks out of this block, so the later lookups and the
        // constructor are skipped and only the throw after the block runs.
        missingId: {
            id = R.id.animation_subsidy;
            // findChildViewById searches below the root, not the root itself, so an id placed on
            // the root view would not be found.
            LottieAnimationView animationSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (animationSubsidy == null) {
                break missingId;
            }

            id = R.id.image_info;
            ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageInfo == null) {
                break missingId;
            }

            id = R.id.image_subsidy;
            ImageView imageSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (imageSubsidy == null) {
                break missingId;
            }

            id = R.id.skeleton_image_subsidy;
            View skeletonImageSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (skeletonImageSubsidy == null) {
                break missingId;
            }

            id = R.id.skeleton_text_fuel_subsidy;
            View skeletonTextFuelSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (skeletonTextFuelSubsidy == null) {
                break missingId;
            }

            id = R.id.skeleton_text_fuel_subsidy_quota;
            View skeletonTextFuelSubsidyQuota = ViewBindings.findChildViewById(rootView, id);
            if (skeletonTextFuelSubsidyQuota == null) {
                break missingId;
            }

            id = R.id.switcher_subsidy_toggle;
            SwitchCompat switcherSubsidyToggle = ViewBindings.findChildViewById(rootView, id);
            if (switcherSubsidyToggle == null) {
                break missingId;
            }

            id = R.id.text_fuel_subsidy;
            TextView textFuelSubsidy = ViewBindings.findChildViewById(rootView, id);
            if (textFuelSubsidy == null) {
                break missingId;
            }

            id = R.id.text_fuel_subsidy_quota;
            TextView textFuelSubsidyQuota = ViewBindings.findChildViewById(rootView, id);
            if (textFuelSubsidyQuota == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new PayTabSubsidyBinding((LinearLayout) rootView, animationSubsidy, imageInfo, imageSubsidy, skeletonImageSubsidy, skeletonTextFuelSubsidy, skeletonTextFuelSubsidyQuota, switcherSubsidyToggle, textFuelSubsidy, textFuelSubsidyQuota);
        }
        // getResourceName turns the last id tried into its full package:id/entry name; for
        // example, a failed image_subsidy lookup yields a name ending in id/image_subsidy.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout that lacks a listed id breaks at bind time rather than at
        // the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
