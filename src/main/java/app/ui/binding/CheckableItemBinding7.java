/*
 * Binds the checkable_item7 layout, whose root is a checkable frame layout holding a content
 * container and two text views. inflate builds the layout and delegates to bind, which checks the
 * children in order and throws naming the first missing ID. The root is exposed twice, through
 * getRoot and through checkableRoot, and both point at the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;

public final class CheckableItemBinding7 implements ViewBinding {
    private final CheckableFrameLayout rootView;

    public final LinearLayout contentLayout;

    public final CheckableFrameLayout checkableRoot;

    public final TextView titleText;

    public final TextView subtitleText;

    private CheckableItemBinding7(
            CheckableFrameLayout rootView,
            LinearLayout contentLayout,
            CheckableFrameLayout checkableRoot,
            TextView titleText,
            TextView subtitleText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.checkableRoot = checkableRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Lookup order is content layout, title, subtitle; id tracks the current lookup, so a missing
     * subtitle with the other two present reports R.id.checkable_item7_subtitle_text.
     */
    public static CheckableItemBinding7 bind(final View rootView) {
        int id = R.id.checkable_item7_content_layout;
        final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.checkable_item7_content_layout);
        if (contentLayout != null) {
            // The root itself is cast, not searched for; a root that is not a checkable frame
            // layout throws ClassCastException here, after the content layout has already been
            // found.
            final CheckableFrameLayout checkableRoot = (CheckableFrameLayout) rootView;
            id = R.id.checkable_item7_title_text;
            final TextView titleText = ViewBindings.findChildViewById(rootView, R.id.checkable_item7_title_text);
            if (titleText != null) {
                id = R.id.checkable_item7_subtitle_text;
                final TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.checkable_item7_subtitle_text);
                if (subtitleText != null) {
                    return new CheckableItemBinding7(checkableRoot, contentLayout, checkableRoot, titleText, subtitleText);
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    public static CheckableItemBinding7 inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects; parent only supplies layout params until the addView below.
        final View view = inflater.inflate(R.layout.checkable_item7, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public CheckableFrameLayout getRoot() {
        return rootView;
    }
}
