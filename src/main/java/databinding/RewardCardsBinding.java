package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/reward_cards.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class RewardCardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnViewMore;

    @NonNull
    public final Button buttonViewMore;

    @NonNull
    public final RecyclerView recyclerContentCards;

    @NonNull
    public final RecyclerView recyclerViewBadgeGroup;

    @NonNull
    public final RecyclerView recyclerViewCatalogList;

    @NonNull
    public final RecyclerView recyclerViewCategoryDeals;

    @NonNull
    public final TextView textBadge;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvCategoryTitle;

    @NonNull
    public final TextView valueText;

    private RewardCardsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnViewMore, @NonNull Button buttonViewMore, @NonNull RecyclerView recyclerContentCards, @NonNull RecyclerView recyclerViewBadgeGroup, @NonNull RecyclerView recyclerViewCatalogList, @NonNull RecyclerView recyclerViewCategoryDeals, @NonNull TextView textBadge, @NonNull TextView textView, @NonNull TextView titleText, @NonNull TextView tvCategoryTitle, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.btnViewMore = btnViewMore;
        this.buttonViewMore = buttonViewMore;
        this.recyclerContentCards = recyclerContentCards;
        this.recyclerViewBadgeGroup = recyclerViewBadgeGroup;
        this.recyclerViewCatalogList = recyclerViewCatalogList;
        this.recyclerViewCategoryDeals = recyclerViewCategoryDeals;
        this.textBadge = textBadge;
        this.textView = textView;
        this.titleText = titleText;
        this.tvCategoryTitle = tvCategoryTitle;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.reward_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardCardsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.btn_view_more;
            Button btnViewMore = ViewBindings.findChildViewById(rootView, id);
            if (btnViewMore == null) {
                break missingId;
            }

            id = R.id.button_view_more;
            Button buttonViewMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewMore == null) {
                break missingId;
            }

            id = R.id.recycler_content_cards;
            RecyclerView recyclerContentCards = ViewBindings.findChildViewById(rootView, id);
            if (recyclerContentCards == null) {
                break missingId;
            }

            id = R.id.recycler_view_badge_group;
            RecyclerView recyclerViewBadgeGroup = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBadgeGroup == null) {
                break missingId;
            }

            id = R.id.recycler_view_catalog_list;
            RecyclerView recyclerViewCatalogList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCatalogList == null) {
                break missingId;
            }

            id = R.id.recycler_view_category_deals;
            RecyclerView recyclerViewCategoryDeals = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCategoryDeals == null) {
                break missingId;
            }

            id = R.id.text_badge;
            TextView textBadge = ViewBindings.findChildViewById(rootView, id);
            if (textBadge == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_category_title;
            TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryTitle == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new RewardCardsBinding((ConstraintLayout) rootView, btnViewMore, buttonViewMore, recyclerContentCards, recyclerViewBadgeGroup, recyclerViewCatalogList, recyclerViewCategoryDeals, textBadge, textView, titleText, tvCategoryTitle, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
