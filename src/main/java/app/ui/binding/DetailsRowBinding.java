/*
 * Binds an inflated LinearLayout row to a title TextView, a divider view, a FrameLayout container
 * and two nested bindings built from included subviews. bind looks up each child in order and
 * hands the detailsSection and footerSection subviews to those nested bindings' own bind methods.
 * The root view is passed twice to the constructor, once as the private root and once as the
 * public content field. A missing child ends the lookup with a NullPointerException naming its
 * resource ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alsaria.zap.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsRowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout content;

    /**
     * Nested binding over the detailsSection subview; InfoCardFrameBinding.bind resolves its own
     * children.
     */
    @NonNull
    public final InfoCardFrameBinding detailsSection;

    @NonNull
    public final CheckableItemBinding5 footerSection;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    @NonNull
    private final LinearLayout root;

    private DetailsRowBinding(@NonNull LinearLayout root, @NonNull TextView title,
    @NonNull View divider, @NonNull FrameLayout container,
    @NonNull InfoCardFrameBinding detailsSection, @NonNull LinearLayout content,
    @NonNull CheckableItemBinding5 footerSection) {
        this.root = root;
        this.title = title;
        this.divider = divider;
        this.container = container;
        this.detailsSection = detailsSection;
        this.content = content;
        this.footerSection = footerSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailsRowBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.detailsSection;
            View detailsSection = ViewBindings.findChildViewById(rootView, id);
            if (detailsSection == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups. An exception thrown inside it
            // surfaces before footerSection is checked.
            InfoCardFrameBinding binding_detailsSection = InfoCardFrameBinding.bind(detailsSection);

            // The root itself is cast rather than looked up. This cast runs before footerSection
            // is searched, so a non-LinearLayout root throws ClassCastException even if
            // footerSection is also absent.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.footerSection;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            CheckableItemBinding5 binding_footerSection = CheckableItemBinding5.bind(footerSection);

            // content is passed as both the root and the content field, so getRoot() and content
            // refer to the same object.
            return new DetailsRowBinding(content, title, divider, container,
                    binding_detailsSection, content, binding_footerSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
