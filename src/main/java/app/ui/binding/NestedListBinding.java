/*
 * Binds a layout rooted at a NestedScrollView that holds a header text, a RecyclerView, a divider
 * and two more TextViews. bind finds each child in a fixed order and casts the root once the
 * header is found. It returns a binding whose rootScroll and contentScroll are the same scroll
 * view, or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class NestedListBinding implements ViewBinding {
    private final NestedScrollView rootScroll;
    public final TextView headerText;
    /**
     * This is the same NestedScrollView as rootScroll; bind passes the root for both.
     */
    public final NestedScrollView contentScroll;
    public final RecyclerView listView;
    public final View divider;
    public final TextView footerText;
    public final TextView emptyText;

    private NestedListBinding(NestedScrollView rootScroll, TextView headerText, NestedScrollView contentScroll, RecyclerView listView, View divider, TextView footerText, TextView emptyText) {
        this.rootScroll = rootScroll;
        this.headerText = headerText;
        this.contentScroll = contentScroll;
        this.listView = listView;
        this.divider = divider;
        this.footerText = footerText;
        this.emptyText = emptyText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootScroll;
    }

    /**
     * missingId is updated before every search. For example, if nested_list_list_view is absent,
     * the message reports that ID and the divider and the two text views are never searched.
     */
    public static NestedListBinding bind(View view) {
        int missingId = R.id.frame_text5_text;
        TextView headerText = (TextView) ViewBindings.findChildViewById(view, R.id.frame_text5_text);
        if (headerText != null) {
            // The cast runs right after the header is found. A root that is not a NestedScrollView
            // throws ClassCastException here, before the list is searched.
            NestedScrollView nestedScrollView = (NestedScrollView) view;
            missingId = R.id.nested_list_list_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.nested_list_list_view);
            if (listView != null) {
                missingId = R.id.divider_view;
                View dividerView = ViewBindings.findChildViewById(view, R.id.divider_view);
                if (dividerView != null) {
                    missingId = R.id.title_view;
                    // footerText is bound to title_view and emptyText to value_text; the field
                    // names do not match these IDs.
                    TextView footerText = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
                    if (footerText != null) {
                        missingId = R.id.value_text;
                        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                        if (emptyText != null) {
                            // nestedScrollView is passed for both rootScroll and contentScroll.
                            return new NestedListBinding(nestedScrollView, headerText, nestedScrollView, listView, dividerView, footerText, emptyText);
                        }
                    }
                }
            }
        }
        // The message carries the package:type/entry name of the first ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
