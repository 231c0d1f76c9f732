/*
 * Holds direct references to the ten child views of a CoordinatorLayout-rooted layout, so callers
 * reach them as fields instead of searching by ID. The static bind method is the only way to build
 * an instance. It looks up each child of the given root in a fixed order, then either passes all
 * of them to the private constructor or throws as soon as one is absent. There is no inflate
 * method, so the caller must already have the root view, which getRoot later hands back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class ContentListBinding implements ViewBinding {

    /**
     * The view passed to bind, already cast to CoordinatorLayout; getRoot returns this same
     * object.
     */
    private final CoordinatorLayout rootView;

    public final ButtonComponent actionButton;

    public final InfoCardView infoCard;

    public final View divider;

    public final SetelHeaderView header;

    public final LinearLayout container;

    public final NotificationComponentView notification;

    public final RecyclerView recyclerView;

    public final RecyclerView secondRecyclerView;

    /**
     * Resolved from the ID value_three_text, which DetailPanelBinding also looks up for its
     * valueTwo field, so renaming that ID in a layout affects both bindings.
     */
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Private, so every instance comes from bind, which calls this only after confirming that each
     * argument is non-null.
     */
    private ContentListBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull ButtonComponent actionButton,
                               @NonNull InfoCardView infoCard,
                               @NonNull View divider,
                               @NonNull SetelHeaderView header,
                               @NonNull LinearLayout container,
                               @NonNull NotificationComponentView notification,
                               @NonNull RecyclerView recyclerView,
                               @NonNull RecyclerView secondRecyclerView,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.infoCard = infoCard;
        this.divider = divider;
        this.header = header;
        this.container = container;
        this.notification = notification;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }


    /**
     * Either returns a binding with all ten views set or throws; it never returns null. If
     * rootView is not a CoordinatorLayout, the cast throws ClassCastException, but only after all
     * ten lookups have succeeded.
     */
    public static ContentListBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out of it, which skips the return and falls
        // through to the error path after the block.
        missingId:
        {
            // id is assigned before each search so that after a break it still holds the ID that
            // was not found. For example, if info_card is absent, id equals R.id.info_card when
            // the message is built.
            id = R.id.content_list_action_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.info_card;
            InfoCardView infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.content_list_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.content_list_header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.frame_content;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.content_list_notification;
            NotificationComponentView notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.content_list_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.second_recycler_view;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.value_three_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.content_list_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast happens only at this point, and the found views are passed in the
            // constructor's declared parameter order.
            return new ContentListBinding((CoordinatorLayout) rootView, actionButton, infoCard, divider,
                    header, container, notification, recyclerView, secondRecyclerView,
                    titleText, subtitleText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so the exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
