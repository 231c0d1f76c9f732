/*
 * Binds a card whose root is a ShadowLayout, holding a background view, left and right icons, an
 * inner ConstraintLayout content area, and name and detail texts. bind is the only factory: it
 * resolves six children by ID, throwing NullPointerException with the resource name of the first
 * missing one, and only then casts the root to ShadowLayout. Because the root is a ShadowLayout
 * rather than a ConstraintLayout, getRoot returns that type. The nested ConstraintLayout is
 * exposed separately as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.alsaria.zap.R;

public final class ShadowCardBinding3 implements ViewBinding {
    /**
     * Kept as plain View since bind applies no cast to it.
     */
    public final View backgroundView;

    public final ImageView leftIcon;

    private final ShadowLayout root;

    public final ImageView rightIcon;

    /**
     * A descendant found under content_layout and distinct from the root. In AppBarRefreshBinding,
     * by contrast, the content layout is the root itself.
     */
    public final ConstraintLayout contentLayout;

    public final TextView nameText;

    public final TextView detailText;

    private ShadowCardBinding3(ShadowLayout root, View backgroundView, ImageView leftIcon, ImageView rightIcon,
            ConstraintLayout contentLayout, TextView nameText, TextView detailText) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    @Override
    public ShadowLayout getRoot() {
        return root;
    }

    /**
     * Lookup order is background_view, left_icon, right_icon, content_layout, name_text,
     * detail_text, which fixes which ID an error names when several are absent. A wrong root type
     * surfaces as ClassCastException only after all six are found.
     */
    public static ShadowCardBinding3 bind(View rootView) {
        View backgroundView = ViewBindings.findChildViewById(rootView, R.id.background_view);
        if (backgroundView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.background_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.left_icon);
        if (leftIcon == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.left_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.right_icon);
        if (rightIcon == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.right_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (contentLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.content_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_text);
        if (nameText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.name_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, R.id.detail_text);
        if (detailText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.detail_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ShadowCardBinding3((ShadowLayout) rootView, backgroundView, leftIcon, rightIcon, contentLayout,
                nameText, detailText);
    }
}
