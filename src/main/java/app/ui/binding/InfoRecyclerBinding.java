/*
 * Binds a ScrollView screen that holds an included shimmer card, an info-card view, two
 * RecyclerViews and an empty-state text. bind finds each child in a fixed order; the included card
 * is wrapped in its own ShimmerCardBinding before the remaining lookups run. Once all are found,
 * the root is cast to ScrollView and stored. A missing child ends the chain with a
 * NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InfoCardView;

public final class InfoRecyclerBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    /**
     * A nested binding for the included card, so callers reach that card's views through this
     * object.
     */
    @NonNull
    public final ShimmerCardBinding includedCard;

    @NonNull
    public final InfoCardView infoCard;

    /**
     * listPrimary and listSecondary are both RecyclerViews; which list is which depends only on
     * the list_primary and list_secondary IDs.
     */
    @NonNull
    public final RecyclerView listPrimary;

    @NonNull
    public final RecyclerView listSecondary;

    @NonNull
    public final TextView emptyText;

    private InfoRecyclerBinding(
            @NonNull ScrollView rootView,
            @NonNull ShimmerCardBinding includedCard,
            @NonNull InfoCardView infoCard,
            @NonNull RecyclerView listPrimary,
            @NonNull RecyclerView listSecondary,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.includedCard = includedCard;
        this.infoCard = infoCard;
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoRecyclerBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the thrown message can name it. For example, if
        // list_primary is found but list_secondary is not, the message reports list_secondary.
        int id;
        missingId: {
            id = R.id.included_card;
            View includedCard2 = ViewBindings.findChildViewById(rootView, R.id.included_card);
            if (includedCard2 != null) {
                // An exception thrown from ShimmerCardBinding.bind propagates unchanged, before
                // info_card is looked up.
                ShimmerCardBinding includedCard = ShimmerCardBinding.bind(includedCard2);
                id = R.id.info_card;
                InfoCardView infoCard = ViewBindings.findChildViewById(rootView, R.id.info_card);
                if (infoCard != null) {
                    id = R.id.list_primary;
                    RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, R.id.list_primary);
                    if (listPrimary != null) {
                        id = R.id.list_secondary;
                        RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, R.id.list_secondary);
                        if (listSecondary != null) {
                            id = R.id.empty_text;
                            TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.empty_text);
                            if (emptyText != null) {
                                // The ScrollView cast happens only after all five lookups succeed;
                                // a root of another type fails here with ClassCastException.
                                return new InfoRecyclerBinding((ScrollView) rootView, includedCard, infoCard, listPrimary, listSecondary, emptyText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
