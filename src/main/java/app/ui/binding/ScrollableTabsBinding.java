/*
 * Binds the scrollable_tabs layout, a FrameLayout holding a horizontal scroll view, two tab labels
 * and an indicator view for each. bind looks up the scroll view, then both labels, then both
 * indicators. The first absent one ends the search with a NullPointerException carrying its
 * resource name. inflate builds the view with the parent's layout params, attaches it on request
 * and returns bind's result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ScrollableTabsBinding implements ViewBinding {
    private final FrameLayout root;

    public final HorizontalScrollView scrollView;

    public final TextView firstTabText;

    public final TextView secondTabText;

    /**
     * Plain View fields, so any view found at first_indicator or second_indicator satisfies them.
     */
    public final View firstIndicator;

    public final View secondIndicator;

    private ScrollableTabsBinding(FrameLayout root, HorizontalScrollView scrollView,
            TextView firstTabText, TextView secondTabText, View firstIndicator,
            View secondIndicator) {
        this.root = root;
        this.scrollView = scrollView;
        this.firstTabText = firstTabText;
        this.secondTabText = secondTabText;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ScrollableTabsBinding bind(View rootView) {
        int id;
        // Because labels are checked before indicators, a layout missing both second_tab_text and
        // first_indicator reports second_tab_text.
        missingId: {
            id = R.id.scroll_view;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.first_tab_text;
            TextView firstTabText = ViewBindings.findChildViewById(rootView, R.id.first_tab_text);
            if (firstTabText == null) {
                break missingId;
            }

            id = R.id.second_tab_text;
            TextView secondTabText = ViewBindings.findChildViewById(rootView, R.id.second_tab_text);
            if (secondTabText == null) {
                break missingId;
            }

            id = R.id.first_indicator;
            View firstIndicator = ViewBindings.findChildViewById(rootView, R.id.first_indicator);
            if (firstIndicator == null) {
                break missingId;
            }

            id = R.id.second_indicator;
            View secondIndicator = ViewBindings.findChildViewById(rootView, R.id.second_indicator);
            if (secondIndicator == null) {
                break missingId;
            }

            // FrameLayout is the only root type accepted, and the cast runs after all five
            // lookups.
            return new ScrollableTabsBinding((FrameLayout) rootView, scrollView, firstTabText,
                    secondTabText, firstIndicator, secondIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScrollableTabsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so attaching happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.scrollable_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
