/*
 * Gives typed access to a card layout whose root is a MaterialCardView holding two Lottie
 * animations, an inner ConstraintLayout and four texts. inflate creates the view from the
 * material_card layout and hands it to bind. bind checks each child id in turn and builds the
 * instance only when all are found. The root also serves as the container field, so root and
 * container refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.alsaria.zap.R;

public final class MaterialCardBinding2 implements ViewBinding {
    private final MaterialCardView root;

    @NonNull
    public final LottieAnimationView primaryAnimation;

    @NonNull
    public final LottieAnimationView secondaryAnimation;

    /**
     * The same object as the private root; it is taken from the view passed to bind, not found by
     * id.
     */
    @NonNull
    public final MaterialCardView container;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * Bound to the main_text id.
     */
    @NonNull
    public final TextView amountText;

    private MaterialCardBinding2(
            @NonNull MaterialCardView root,
            @NonNull LottieAnimationView primaryAnimation,
            @NonNull LottieAnimationView secondaryAnimation,
            @NonNull MaterialCardView container,
            @NonNull ConstraintLayout layout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText,
            @NonNull TextView amountText
    ) {
        this.root = root;
        this.primaryAnimation = primaryAnimation;
        this.secondaryAnimation = secondaryAnimation;
        this.container = container;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.root;
    }

    @NonNull
    public static MaterialCardBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.material_card, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly. When it is false, parent may be null.
        if (attachToParent) {
            parent.addView(view);
        }

        // bind runs in both cases, so a layout missing a child throws after the view may already
        // have been added to parent.
        return bind(view);
    }

    @NonNull
    public static MaterialCardBinding2 bind(@NonNull View view) {
        int id = R.id.animation_view;
        LottieAnimationView primaryAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation_view);
    if (primaryAnimation != null) {
        id = R.id.animation_view_2;
        LottieAnimationView secondaryAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation_view_2);
    if (secondaryAnimation != null) {
        // The root is cast here, after the two animation lookups. A root that is not a
        // MaterialCardView throws ClassCastException before the layout lookup, and no id check
        // applies to it.
        MaterialCardView container = (MaterialCardView) view;
        id = R.id.layout;
        ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout);
    if (layout != null) {
        id = R.id.card_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.card_title);
    if (titleText != null) {
        id = R.id.subtitle_text;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
    if (subtitleText != null) {
        id = R.id.value_text;
        TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
    if (valueText != null) {
        id = R.id.main_text;
        TextView amountText = (TextView) ViewBindings.findChildViewById(view, R.id.main_text);
    if (amountText != null) {
            return new MaterialCardBinding2(
            container,
            primaryAnimation,
            secondaryAnimation,
            container,
            layout,
            titleText,
            subtitleText,
            valueText,
            amountText
            );
    }
    }
    }
    }
    }
    }
    }

    // Names the first id whose lookup returned null, for example R.id.card_title when the title
    // text is absent.
    String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
