/*
 * Binds a wallet list layout rooted in a ConstraintLayout, giving typed access to a
 * ButtonComponent, a divider, a RecyclerView and title and subtitle text views. bind finds each by
 * ID in order and throws a NullPointerException naming the first absent ID; otherwise it casts the
 * root and stores every reference in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class WalletsData implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private WalletsData(
            @NonNull ConstraintLayout rootView,
            @NonNull ButtonComponent actionButton,
            @NonNull View dividerView,
            @NonNull RecyclerView listView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletsData bind(@NonNull View rootView) {
        // Set before each lookup so the failure path reports the ID that was just searched.
        int id;
        missingId:
        {
            // findChildViewById searches the root's descendants and returns null when the ID is
            // absent; that null sends control to the exception.
            id = R.id.actionButton;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.walletsTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.walletsSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the root cast here throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new WalletsData(
                    (ConstraintLayout) rootView,
                    actionButton,
                    dividerView,
                    listView,
                    titleText,
                    subtitleText);
        }
        // For example, a missing list view leaves id at R.id.listView, so the title and subtitle
        // are never searched and the message names the listView resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
