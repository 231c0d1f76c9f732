/*
 * Binds a ShadowLayout card to an icon, a ConstraintLayout status container and four TextViews for
 * title, subtitle, value and status. bind resolves the six children by ID in that order, casts the
 * root and returns the binding. If an ID comes back null, it throws a NullPointerException naming
 * the first such ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dd.ShadowLayout;
import com.alsaria.zap.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShadowStatusBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout statusContainer;

    @NonNull
    public final TextView detailStatus;

    @NonNull
    public final TextView detailSubtitle;

    @NonNull
    public final TextView detailTitle;

    @NonNull
    public final TextView detailValue;

    /**
     * Private; exposed through getRoot() as the card itself.
     */
    @NonNull
    private final ShadowLayout root;

    private ShadowStatusBinding(@NonNull ShadowLayout root, @NonNull ImageView icon,
    @NonNull ConstraintLayout statusContainer, @NonNull TextView detailTitle,
    @NonNull TextView detailSubtitle, @NonNull TextView detailValue,
    @NonNull TextView detailStatus) {
        this.root = root;
        this.icon = icon;
        this.statusContainer = statusContainer;
        this.detailTitle = detailTitle;
        this.detailSubtitle = detailSubtitle;
        this.detailValue = detailValue;
        this.detailStatus = detailStatus;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShadowStatusBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id always equals the ID of the most recent lookup, which is what the message below
        // reports after a break.
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.statusContainer;
            // Each typed lookup also casts, so a child of another type fails with
            // ClassCastException instead of the missing-view message.
            ConstraintLayout statusContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusContainer == null) {
                break missingId;
            }

            id = R.id.detailTitle;
            TextView detailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailTitle == null) {
                break missingId;
            }

            id = R.id.detailSubtitle;
            TextView detailSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailSubtitle == null) {
                break missingId;
            }

            id = R.id.detailValue;
            TextView detailValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue == null) {
                break missingId;
            }

            id = R.id.detailStatus;
            TextView detailStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailStatus == null) {
                break missingId;
            }

            // The root cast to ShadowLayout comes last, after all six children are found.
            return new ShadowStatusBinding((ShadowLayout) rootView, icon, statusContainer,
                    detailTitle, detailSubtitle, detailValue, detailStatus);
        }
        // Example: if icon and statusContainer are present but detailTitle is absent, id stays at
        // R.id.detailTitle and the message ends in id/detailTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
