/*
 * Binds a list item layout whose root is a FrameLayout, holding two images, a Material
 * LinearProgressIndicator, a divider and four texts. bind looks up the eight children in a fixed
 * order and throws at the first missing id. inflate creates the layout from
 * R.layout.progress_item, optionally adds it to parent and hands it to bind, so both entry points
 * share the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressItemBinding implements ViewBinding {

    private final FrameLayout root;

    public final ImageView imageOne;
    public final ImageView imageTwo;
    /**
     * Only found by bind; its progress value and visibility are not set here.
     */
    public final LinearProgressIndicator progressBar;
    /**
     * Typed as plain View, so any view class under R.id.divider_view passes the assignment.
     */
    public final View divider;
    /**
     * textOne is read from R.id.value_eight, the id CurrentWalletBinding uses for valueEight.
     * textThree comes from R.id.list_item4_text_five and textFour from R.id.text_fifteen, so the
     * field numbers do not follow the ids.
     */
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;

    private ProgressItemBinding(FrameLayout root,
                                ImageView imageOne,
                                ImageView imageTwo,
                                LinearProgressIndicator progressBar,
                                View divider,
                                TextView textOne,
                                TextView textTwo,
                                TextView textThree,
                                TextView textFour) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.progressBar = progressBar;
        this.divider = divider;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * view must be the item's root, since the lookups search only its descendants; passing one of
     * its children ends in the throw for the first id outside that child.
     */
    public static ProgressItemBinding bind(View view) {
        // viewId always holds the id currently being looked up, so the error names the missing view.
        int viewId = R.id.progress_item_image_one;
        ImageView imageOne = ViewBindings.findChildViewById(view, R.id.progress_item_image_one);
        if (imageOne != null) {
            viewId = R.id.second_image_view;
            ImageView imageTwo = ViewBindings.findChildViewById(view, R.id.second_image_view);
            if (imageTwo != null) {
                viewId = R.id.progress_item_progress_bar;
                LinearProgressIndicator progressBar = ViewBindings.findChildViewById(view, R.id.progress_item_progress_bar);
                if (progressBar != null) {
                    viewId = R.id.divider_view;
                    View divider = ViewBindings.findChildViewById(view, R.id.divider_view);
                    if (divider != null) {
                        viewId = R.id.value_eight;
                        TextView textOne = ViewBindings.findChildViewById(view, R.id.value_eight);
                        if (textOne != null) {
                            viewId = R.id.progress_item_text_two;
                            TextView textTwo = ViewBindings.findChildViewById(view, R.id.progress_item_text_two);
                            if (textTwo != null) {
                                viewId = R.id.list_item4_text_five;
                                TextView textThree = ViewBindings.findChildViewById(view, R.id.list_item4_text_five);
                                if (textThree != null) {
                                    viewId = R.id.text_fifteen;
                                    TextView textFour = ViewBindings.findChildViewById(view, R.id.text_fifteen);
                                    if (textFour != null) {
                                        // The FrameLayout cast is the last step, after all eight
                                        // lookups succeeded, so a root of another type fails with
                                        // ClassCastException only when every child is present.
                                        return new ProgressItemBinding((FrameLayout) view, imageOne, imageTwo, progressBar, divider, textOne, textTwo, textThree, textFour);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, and reports the resource name held in viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ProgressItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // With false, inflate returns the new item itself instead of parent, which bind needs as
        // its root; parent still supplies the item's layout params.
        View view = inflater.inflate(R.layout.progress_item, parent, false);
        // When true, parent must be non-null because addView is called on it. The view is added
        // before bind runs, so if bind then throws, the view stays attached.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
