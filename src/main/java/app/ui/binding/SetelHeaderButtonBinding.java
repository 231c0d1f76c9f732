/*
 * Binds a view tree with a ConstraintLayout root to five typed fields: a ButtonComponent, an
 * image, two text views and a SetelHeaderView. Only bind is offered, so the caller inflates the
 * layout. bind looks the children up in a fixed order and throws for the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class SetelHeaderButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Filled from options_button and typed ButtonComponent. The assignment in bind casts the
     * lookup result, so that view must be a ButtonComponent or a subclass.
     */
    public final ButtonComponent btnNext;
    public final ImageView image;
    /**
     * Filled from title_view. subtitle comes from options_subtitle, and setelHeader from header.
     */
    public final TextView title;
    public final TextView subtitle;
    public final SetelHeaderView setelHeader;

    private SetelHeaderButtonBinding(ConstraintLayout rootView, ButtonComponent btnNext,
            ImageView image, TextView title, TextView subtitle, SetelHeaderView setelHeader) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.setelHeader = setelHeader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SetelHeaderButtonBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the missing view's ID.
        // Example: if options_image is absent, id is R.id.options_image, and the last three
        // lookups never run.
        missingId: {
            id = R.id.options_button;
            ButtonComponent btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.options_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.options_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView setelHeader = ViewBindings.findChildViewById(rootView, id);
            if (setelHeader == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, so a wrong root type ends
            // in ClassCastException, not in the missing-view message.
            return new SetelHeaderButtonBinding((ConstraintLayout) rootView, btnNext, image, title,
                    subtitle, setelHeader
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
