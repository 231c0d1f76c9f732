/*
 * Holds typed references to the six child views of a header layout whose root is a
 * CoordinatorLayout. A caller passes an already inflated root to the static bind, which looks up
 * each child by resource id in a fixed order and hands the results to the private constructor. The
 * binding then exposes those views as public final fields, and getRoot returns the root. The first
 * id that finds no view ends the search with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class HeaderBinding2 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ButtonComponent buttonComponent;

    /**
     * Filled from the child with id content_list_header, which must be a SetelHeaderView.
     */
    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final ImageView leftIconView;

    @NonNull
    public final ImageView rightIconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Private so that every instance comes from bind, which has already checked each argument for
     * null before calling here.
     */
    private HeaderBinding2(@NonNull CoordinatorLayout rootView,
            @NonNull ButtonComponent buttonComponent, @NonNull SetelHeaderView headerView,
            @NonNull ImageView leftIconView, @NonNull ImageView rightIconView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.buttonComponent = buttonComponent;
        this.headerView = headerView;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding only when all six ids resolve. For example, if left_icon_view is absent,
     * button_component and content_list_header are found, the block is left at the third check,
     * and the exception names left_icon_view; the remaining ids are never searched.
     */
    @NonNull
    public static HeaderBinding2 bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // Leaving this block by break skips the return, so control reaches the throw below only
        // with id holding the lookup that failed.
        missingId: {
            id = R.id.button_component;
            ButtonComponent buttonComponent = ViewBindings.findChildViewById(rootView, id);
            if (buttonComponent == null) {
                break missingId;
            }

            id = R.id.content_list_header;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.left_icon_view;
            ImageView leftIconView = ViewBindings.findChildViewById(rootView, id);
            if (leftIconView == null) {
                break missingId;
            }

            id = R.id.right_icon_view;
            ImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
            if (rightIconView == null) {
                break missingId;
            }

            id = R.id.header2_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.header2_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a CoordinatorLayout,
            // even when every child was found.
            return new HeaderBinding2((CoordinatorLayout) rootView, buttonComponent, headerView,
                    leftIconView, rightIconView, titleText, subtitleText);
        }
        // getResourceName gives the full package:type/entry name, so the message shows a readable
        // resource name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
