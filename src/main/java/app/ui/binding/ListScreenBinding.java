/*
 * Resolves four children of a CoordinatorLayout-rooted screen, namely a title, an icon, a
 * RecyclerView and a subtitle, into one immutable holder. Only bind is offered, so the root must
 * already be inflated elsewhere. bind returns a complete instance or throws NullPointerException
 * naming the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ListScreenBinding implements ViewBinding {
    private final CoordinatorLayout root;
    public final TextView titleView;
    public final ImageView iconView;
    public final RecyclerView listView;
    public final TextView subtitleView;

    private ListScreenBinding(CoordinatorLayout root, TextView titleView, ImageView iconView, RecyclerView listView, TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.listView = listView;
        this.subtitleView = subtitleView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Lookups stop at the first null. If the icon and the list are both absent, the break happens
     * at left_image and only that name is reported, because id still holds it. The casts assume
     * each found view has the declared type; a mismatch raises ClassCastException instead.
     */
    public static ListScreenBinding bind(View view) {
        int id;
        missing_block: {
            id = R.id.list_screen_title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missing_block;
            }
            id = R.id.left_image;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missing_block;
            }
            id = R.id.manage_cards_saved_cards_rv;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listView == null) {
                break missing_block;
            }
            id = R.id.list_screen_subtitle_view;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missing_block;
            }
            return new ListScreenBinding((CoordinatorLayout) view, titleView, iconView, listView, subtitleView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
