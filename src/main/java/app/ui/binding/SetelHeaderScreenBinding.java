/*
 * Binds a screen whose root is a CoordinatorLayout, exposing a LinearLayout container, three text
 * views and a SetelHeaderView. Its static bind takes an already inflated view and looks up
 * container, title_text, subtitle_text, value_text and header in that order. It throws a
 * NullPointerException naming the first one that is absent. The root is cast only after all five
 * are found, so a wrong root type surfaces as ClassCastException instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.SetelHeaderView;
import com.alsaria.zap.R;

public final class SetelHeaderScreenBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final LinearLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Read from value_text, an id that ButtonRowBinding, ImageTextRowBinding and
     * ReceiptScreenBinding also bind, each within its own root.
     */
    public final TextView valueText;

    public final SetelHeaderView header;

    private SetelHeaderScreenBinding(CoordinatorLayout root, LinearLayout container,
            TextView titleText, TextView subtitleText, TextView valueText, SetelHeaderView header) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.header = header;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static SetelHeaderScreenBinding bind(View rootView) {
        int id;
        // The id local is reassigned before every lookup. When header is missing, for example, the
        // break leaves id as header and the message names it.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, R.id.value_text);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, R.id.header);
            if (header == null) {
                break missingId;
            }

            return new SetelHeaderScreenBinding((CoordinatorLayout) rootView, container, titleText,
                    subtitleText, valueText, header);
        }
        // getResourceName gives the package:type/entry form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
