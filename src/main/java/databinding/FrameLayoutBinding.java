/*
 * Binds the frame layout's two containers, three images and four text views so callers reach them
 * through final fields under a FrameLayout root. Both inflate overloads end in bind, which finds
 * each view by id below the root in field order. bind throws a NullPointerException naming the
 * first id it cannot find; otherwise it builds the immutable binding through the private
 * constructor.
 */
package databinding;

import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/frame_layout.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class FrameLayoutBinding implements ViewBinding {
    /**
     * Set from the view given to bind and cast to FrameLayout; getRoot returns it, and inflate
     * adds it to a parent.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView thirdTextView;

    private FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull LinearLayout contentLayout, @NonNull ImageView firstImageView, @NonNull TextView firstTextView, @NonNull ImageView primaryImage, @NonNull ImageView secondImageView, @NonNull TextView secondTextView, @NonNull TextView textView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.container = container;
        this.contentLayout = contentLayout;
        this.firstImageView = firstImageView;
        this.firstTextView = firstTextView;
        this.primaryImage = primaryImage;
        this.secondImageView = secondImageView;
        this.secondTextView = secondTextView;
        this.textView = textView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached; the
     * caller places getRoot() itself.
     */
    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A true attachToParent needs a non-null parent. The inflater never attaches, so root
        // stays this layout's root and is added by hand below.
        View root = inflater.inflate(R.layout.frame_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A lookup that returns null breaks out with id still set to what it tried. For example,
        // if container and content_layout are found but first_image_view is not, id is
        // R.id.first_image_view at the break, and the six later ids are never searched.
        missingId: {
            id = R.id.container;
            // The search covers only descendants of rootView, so an id set on the FrameLayout root
            // itself does not satisfy this lookup.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.first_image_view;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.primary_image;
            ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
            if (primaryImage == null) {
                break missingId;
            }

            id = R.id.second_image_view;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.second_text_view;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.third_text_view;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            // Reached only when all nine views were found; the cast throws ClassCastException if
            // the layout's root is not a FrameLayout.
            return new FrameLayoutBinding((FrameLayout) rootView, container, contentLayout, firstImageView, firstTextView, primaryImage, secondImageView, secondTextView, textView, thirdTextView);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
