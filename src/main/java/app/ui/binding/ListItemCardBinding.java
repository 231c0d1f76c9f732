/*
 * Turns one list_item_card view tree into a typed holder. inflate builds the tree and passes its
 * root to bind, which looks up six child views by id and stores them, with the root, in final
 * fields. The search stops at the first missing id and throws, so a returned binding always has
 * every field set. The constructor is private, so bind is the only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/list_item_card.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ListItemCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final TextView textCampaignName;

    @NonNull
    public final TextView textMerchantName;

    @NonNull
    public final TextView textSoldOut;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView valueText;

    private ListItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageLogo, @NonNull TextView textCampaignName, @NonNull TextView textMerchantName, @NonNull TextView textSoldOut, @NonNull TextView textTitle, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.imageLogo = imageLogo;
        this.textCampaignName = textCampaignName;
        this.textMerchantName = textMerchantName;
        this.textSoldOut = textSoldOut;
        this.textTitle = textTitle;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is built without a container's layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater still derives layout params from parent without
        // adding the view; the addView below does the attaching. A true attachToParent therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step sets id before searching and breaks out on null, skipping the return. If
        // text_sold_out is absent, the first three lookups succeed, id stays at
        // R.id.text_sold_out, and text_title and value_text are never searched.
        missingId: {
            id = R.id.image_logo;
            ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.text_campaign_name;
            TextView textCampaignName = ViewBindings.findChildViewById(rootView, id);
            if (textCampaignName == null) {
                break missingId;
            }

            id = R.id.text_merchant_name;
            TextView textMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (textMerchantName == null) {
                break missingId;
            }

            id = R.id.text_sold_out;
            TextView textSoldOut = ViewBindings.findChildViewById(rootView, id);
            if (textSoldOut == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with a ClassCastException, after
            // all six lookups.
            return new ListItemCardBinding((ConstraintLayout) rootView, imageLogo, textCampaignName, textMerchantName, textSoldOut, textTitle, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
