/*
 * Binds the mini_button layout, whose root is a LinearLayout, to fifteen typed child views. Either
 * inflate overload creates the tree and passes the root to bind. bind checks the ids one by one,
 * from button_add_vehicle to text_second, and returns a binding only when all fifteen are present;
 * otherwise it throws NullPointerException naming the first missing id. Because the checks stop at
 * the first failure, a layout missing several views reports only the earliest in this order. The
 * binding keeps final references only and does no work after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

/**
 * Holds the views of layout/mini_button.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class MiniButtonBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonAddVehicle;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView imageCardMask;

    @NonNull
    public final ImageView imageFourth;

    @NonNull
    public final ImageView imageLowBalance;

    @NonNull
    public final ImageView imageSwitchWallet;

    @NonNull
    public final View inflate;

    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * The lookup's generic result is cast to MiniButtonComponent at the assignment in bind. A view
     * of another class under R.id.mini_button therefore throws ClassCastException there rather
     * than reaching the missing-id throw.
     */
    @NonNull
    public final MiniButtonComponent miniButton;

    @NonNull
    public final CheckBox selectionButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView labelBalance;

    @NonNull
    public final TextView textSecond;

    /**
     * Many parameters share a type (five TextViews, five ImageViews), so swapped arguments would
     * still compile, and the argument order in bind's return must match this signature exactly.
     * Fields are assigned by name, so the order of the assignments below has no effect.
     */
    private MiniButtonBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAddVehicle, @NonNull ImageView iconImage, @NonNull ImageView imageCardMask, @NonNull ImageView imageFourth, @NonNull ImageView imageLowBalance, @NonNull ImageView imageSwitchWallet, @NonNull View inflate, @NonNull LinearLayout layoutRoot, @NonNull MiniButtonComponent miniButton, @NonNull CheckBox selectionButton, @NonNull TextView subtitleText, @NonNull TextView textThird, @NonNull TextView titleText, @NonNull TextView labelBalance, @NonNull TextView textSecond) {
        this.rootView = rootView;
        this.buttonAddVehicle = buttonAddVehicle;
        this.iconImage = iconImage;
        this.imageCardMask = imageCardMask;
        this.imageFourth = imageFourth;
        this.imageLowBalance = imageLowBalance;
        this.imageSwitchWallet = imageSwitchWallet;
        this.inflate = inflate;
        this.layoutRoot = layoutRoot;
        this.miniButton = miniButton;
        this.selectionButton = selectionButton;
        this.subtitleText = subtitleText;
        this.textThird = textThird;
        this.labelBalance = labelBalance;
        this.textSecond = textSecond;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiniButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
        // against and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiniButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false so the returned view is the layout's own root, which
        // bind needs; passing true would return parent instead.
        View root = inflater.inflate(R.layout.mini_button, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiniButtonBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step stores the id before looking it up, so when a lookup returns null and breaks
        // out of this block, the throw below names exactly that view. For example, with
        // image_fourth missing, the checks stop after image_card_mask succeeds and report
        // image_fourth; image_low_balance and everything after it are never checked.
        missingId: {
            id = R.id.button_add_vehicle;
            Button buttonAddVehicle = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddVehicle == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.image_card_mask;
            ImageView imageCardMask = ViewBindings.findChildViewById(rootView, id);
            if (imageCardMask == null) {
                break missingId;
            }

            id = R.id.image_fourth;
            ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
            if (imageFourth == null) {
                break missingId;
            }

            id = R.id.image_low_balance;
            ImageView imageLowBalance = ViewBindings.findChildViewById(rootView, id);
            if (imageLowBalance == null) {
                break missingId;
            }

            id = R.id.image_switch_wallet;
            ImageView imageSwitchWallet = ViewBindings.findChildViewById(rootView, id);
            if (imageSwitchWallet == null) {
                break missingId;
            }

            id = R.id.inflate;
            View inflate = ViewBindings.findChildViewById(rootView, id);
            if (inflate == null) {
                break missingId;
            }

            id = R.id.layout_root;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.mini_button;
            MiniButtonComponent miniButton = ViewBindings.findChildViewById(rootView, id);
            if (miniButton == null) {
                break missingId;
            }

            id = R.id.selection_button;
            CheckBox selectionButton = ViewBindings.findChildViewById(rootView, id);
            if (selectionButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_third;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.label_balance;
            TextView labelBalance = ViewBindings.findChildViewById(rootView, id);
            if (labelBalance == null) {
                break missingId;
            }

            id = R.id.text_second;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast requires the root to be a
            // LinearLayout.
            return new MiniButtonBinding((LinearLayout) rootView, buttonAddVehicle, iconImage, imageCardMask, imageFourth, imageLowBalance, imageSwitchWallet, inflate, layoutRoot, miniButton, selectionButton, subtitleText, textThird, titleText, labelBalance, textSecond);
        }
        // Resolves the failing id to its resource name for the message; the labelled-block flow
        // means this line runs only when a view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
