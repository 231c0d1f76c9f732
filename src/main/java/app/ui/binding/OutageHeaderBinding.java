/*
 * Binds a LinearLayout root with two custom children, a header view and an outage view, found by
 * the ids header and outage_view. Only bind creates instances, from a root inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InternetOutageView;
import com.alsaria.zap.ui.view.SetelHeaderView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class OutageHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * If a view with the header id is of a different class, bind fails with ClassCastException
     * rather than the missing-view exception, because the generic lookup result is cast to this
     * type.
     */
    @NonNull
    public final SetelHeaderView header;

    @NonNull
    public final InternetOutageView outageView;

    private OutageHeaderBinding(
            @NonNull LinearLayout root,
            @NonNull SetelHeaderView header,
            @NonNull InternetOutageView outageView) {
        this.root = root;
        this.header = header;
        this.outageView = outageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The header is checked first, so when both children are missing the exception names the
     * header id. The cast to LinearLayout happens only after both lookups succeed.
     */
    public static OutageHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.header;
        SetelHeaderView header = ViewBindings.findChildViewById(rootView, R.id.header);
        if (header != null) {
            id = R.id.outage_view;
            InternetOutageView outageView = ViewBindings.findChildViewById(rootView, R.id.outage_view);
            if (outageView != null) {
                LinearLayout root = (LinearLayout) rootView;
                return new OutageHeaderBinding(root, header, outageView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
