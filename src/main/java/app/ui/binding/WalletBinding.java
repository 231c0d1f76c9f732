/*
 * Binds a wallet screen under a ConstraintLayout root: an amount input, two custom buttons, a
 * wallet bottom view, an animation, a toolbar, six text views, and several nested layouts,
 * dividers and an image. bind is the only factory, so callers pass a tree that is already
 * inflated. It looks up twenty-one ids in a fixed order, stops at the first one that is absent,
 * and throws with its resource name. Every view, nested layouts included, is found by id and
 * stored in a public field; only the root is taken from the argument itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;
import com.alsaria.zap.ui.view.MiniButtonComponent;

public final class WalletBinding implements ViewBinding {

    @NonNull
    public final EditText amountInput;
    @NonNull
    public final ButtonComponent primaryButton;
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * A nested ConstraintLayout found under wallet_content_layout. It is distinct from the root
     * even though both have the same type.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * A nested CoordinatorLayout, looked up like any other child. findChildViewById searches the
     * tree below the root, so how deeply a view is nested does not affect the lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final View divider;
    /**
     * Comes from the id divider_view, which CheckableItemBinding also uses for its separator.
     */
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final MiniButtonComponent miniButton;
    @NonNull
    public final TextView textFive;
    /**
     * textFive is read from value_text, the same id ButtonTwoLabelsBinding uses for its subtitle.
     * The other five text views use text_first and wallet_text_ ids.
     */
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final CurrentWalletBottomView walletView;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Twenty-two positional parameters, including six TextViews, three LinearLayouts and two plain
     * Views. bind must pass its locals in exactly this order, because the compiler cannot catch a
     * swap between views of the same type.
     */
    private WalletBinding(@NonNull ConstraintLayout root, @NonNull LottieAnimationView animationView,
            @NonNull ButtonComponent primaryButton, @NonNull MiniButtonComponent miniButton,
            @NonNull CurrentWalletBottomView walletView, @NonNull View divider, @NonNull EditText amountInput,
            @NonNull ImageView iconImage, @NonNull FrameLayout frameContainer, @NonNull LinearLayout layoutOne,
            @NonNull LinearLayout layoutTwo, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout layoutThree, @NonNull View dividerTwo,
            @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
            @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.animationView = animationView;
        this.primaryButton = primaryButton;
        this.miniButton = miniButton;
        this.walletView = walletView;
        this.divider = divider;
        this.amountInput = amountInput;
        this.iconImage = iconImage;
        this.frameContainer = frameContainer;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.layoutThree = layoutThree;
        this.dividerTwo = dividerTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup is tried in the order written. When several views are absent, only the first in
     * that order is reported; for example, wallet_animation_view would be named before
     * submit_button. The root cast runs last, after every view is found.
     */
    @NonNull
    public static WalletBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.wallet_animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // primaryButton and miniButton are custom components from submit_button and
            // content_list_action_button. A view of another class under either id throws
            // ClassCastException at the assignment instead of being reported as absent.
            id = R.id.submit_button;
            ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.content_list_action_button;
            MiniButtonComponent miniButton = ViewBindings.findChildViewById(rootView, id);
            if (miniButton == null) {
                break missingId;
            }

            id = R.id.wallet_bottom_view;
            CurrentWalletBottomView walletView = ViewBindings.findChildViewById(rootView, id);
            if (walletView == null) {
                break missingId;
            }

            id = R.id.wallet_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.wallet_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.wallet_frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.wallet_layout_one;
            LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.linear_layout_second;
            LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // Looked up by id, not cast from rootView, so the root and this field are two
            // different ConstraintLayouts.
            id = R.id.wallet_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.wallet_layout_three;
            LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.text_first;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.wallet_text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.wallet_text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.wallet_text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.wallet_text_six;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new WalletBinding((ConstraintLayout) rootView, animationView, primaryButton, miniButton, walletView,
                    divider, amountInput, iconImage, frameContainer, layoutOne, layoutTwo, coordinatorLayout,
                    contentLayout, layoutThree, dividerTwo, textOne, textTwo, textThree, textFour, textFive, textSix,
                    toolbar);
        }
        // Reached with id still set to the lookup that failed. For example, if wallet_text_six
        // returned null, the message ends in :id/wallet_text_six.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
