/*
 * Wraps one inflated list-item layout rooted in a ConstraintLayout, giving typed access to an
 * image, a LinearLayout, a nested RecyclerView and six text views. inflate creates the view tree
 * and delegates to bind, so both entry points share the same checks. bind resolves every child
 * before constructing, so callers never receive a partly filled binding. A lookup that finds
 * nothing ends in a NullPointerException carrying the resource name of that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ItemListBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final RecyclerView listView;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;

    private ItemListBinding(ConstraintLayout root, ImageView imageView, LinearLayout linearLayout, RecyclerView listView, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix) {
        this.root = root;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.listView = listView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The layout is inflated with the parent but with attachToRoot false, so LayoutInflater builds
     * layout params from the parent for the new root without adding it. The addView below then
     * attaches it only when asked. When attachToParent is true the parent must be non-null, or
     * addView throws NullPointerException. A null parent with attachToParent false is accepted,
     * and the root then gets no parent-derived layout params.
     */
    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The nine lookups run in field order, and id is overwritten before each one. After a break
     * out of the labelled block it therefore names exactly the child that was absent. For example,
     * if textFour's view is missing, the first three text lookups succeed, id holds
     * item_list_text_four, and that name goes into the exception text. Lookups search only below
     * the root, so the root itself can never satisfy an id.
     */
    public static ItemListBinding bind(View view) {
        int id;
        missing_block: {
            id = R.id.item_list_image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missing_block;
            }
            id = R.id.item_list_linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout == null) {
                break missing_block;
            }
            id = R.id.item_list_list_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listView == null) {
                break missing_block;
            }
            id = R.id.item_list_text_one;
            TextView textOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (textOne == null) {
                break missing_block;
            }
            id = R.id.item_list_text_two;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (textTwo == null) {
                break missing_block;
            }
            id = R.id.item_list_text_three;
            TextView textThree = (TextView) ViewBindings.findChildViewById(view, id);
            if (textThree == null) {
                break missing_block;
            }
            id = R.id.item_list_text_four;
            TextView textFour = (TextView) ViewBindings.findChildViewById(view, id);
            if (textFour == null) {
                break missing_block;
            }
            id = R.id.item_list_text_five;
            TextView textFive = (TextView) ViewBindings.findChildViewById(view, id);
            if (textFive == null) {
                break missing_block;
            }
            id = R.id.item_list_text_six;
            TextView textSix = (TextView) ViewBindings.findChildViewById(view, id);
            if (textSix == null) {
                break missing_block;
            }
            // The cast assumes the root is a ConstraintLayout; any other root type fails here with
            // ClassCastException after all children were found.
            return new ItemListBinding((ConstraintLayout) view, imageView, linearLayout, listView, textOne, textTwo, textThree, textFour, textFive, textSix);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
