package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout whose root NestedScrollView also serves as contentScroll.
 */
public final class NestedListBinding implements ViewBinding {
    private final NestedScrollView rootScroll;
    public final TextView headerText;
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

    public static NestedListBinding bind(View view) {
        int missingId = 2131362332;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362332);
        if (textView != null) {
            // The root is cast right after the header is found, before the remaining lookups.
            NestedScrollView nestedScrollView = (NestedScrollView) view;
            missingId = 2131364903;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364903);
            if (recyclerView != null) {
                missingId = 2131365085;
                // Taken as a plain View, so any view type with this id satisfies the lookup.
                View dividerView = ViewBindings.findChildViewById(view, 2131365085);
                if (dividerView != null) {
                    missingId = 2131365453;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131365453);
                    if (textView2 != null) {
                        missingId = 2131366123;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131366123);
                        if (textView3 != null) {
                            // The root is passed twice, as rootScroll and as contentScroll.
                            return new NestedListBinding(nestedScrollView, textView, nestedScrollView, recyclerView, dividerView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Names the first required child not found under the root.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
