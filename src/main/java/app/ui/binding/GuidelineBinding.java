/*
 * Exposes a guideline, an image view, a nested constraint layout and three text views found under
 * a given root. inflate always merges the guideline layout into the supplied parent and binds
 * against that parent. As a result, getRoot returns the parent rather than a view the layout
 * created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class GuidelineBinding implements ViewBinding {
    /**
     * This is typed as View because it may be a caller's parent group of any class. No cast is
     * applied to it in bind.
     */
    private final View rootView;
    public final Guideline guideline;
    public final ImageView imageView;
    public final ConstraintLayout constraintLayout;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;

    private GuidelineBinding(View rootView, Guideline guideline, ImageView imageView,
                            ConstraintLayout constraintLayout, TextView textFirst,
                            TextView textSecond, TextView textThird) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Since findChildViewById skips the root and walks its children in index order, the first
     * match wins. When rootView is a parent from inflate, an earlier sibling carrying one of these
     * ids would be picked over the layout's own view.
     */
    public static GuidelineBinding bind(View rootView) {
        int id = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = R.id.button_icon_row_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.header_container;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    id = R.id.title_view;
                    TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textFirst != null) {
                        id = R.id.editable_row_subtitle_view;
                        TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textSecond != null) {
                            id = R.id.text5;
                            TextView textThird = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textThird != null) {
                                return new GuidelineBinding(rootView, guideline, imageView, constraintLayout,
                                        textFirst, textSecond, textThird);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GuidelineBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches only when parent is non-null, and bind(parent) relies
        // on that attachment. A null parent is therefore rejected up front with the message
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates straight into the parent, which then serves as the binding's root.
        inflater.inflate(R.layout.guideline, parent);
        // The inflater's return value is ignored because, when attaching, it is the parent itself.
        // Calling this again on the same parent adds another copy of the layout, and lookups then
        // resolve to the first copy.
        return bind(parent);
    }
}
