/*
 * Binds the seventeen views of the frame text layout that callers read, under a FrameLayout root,
 * as final fields. Both inflate overloads end in bind, which looks each view up by id below the
 * root in a fixed order. bind stops at the first one missing and throws a NullPointerException
 * naming it, or else builds the binding through the private constructor. Some ids, such as
 * container and first_text_view, also appear in the frame layout binding's lookups, but each bind
 * searches only the tree it is given.
 */
package databinding;

import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

/**
 * Holds the views of layout/frame_text.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class FrameTextBinding implements ViewBinding {
    /**
     * The view given to bind, cast to FrameLayout; getRoot returns it, and inflate adds it to a
     * parent.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button buttonAddVehicle;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView imageVehicle;

    /**
     * Found under mini_button and typed as Button; the MiniButtonComponent field is a separate
     * lookup under the text id.
     */
    @NonNull
    public final Button miniButton;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed as MiniButtonComponent, so the view under the text id must be of that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final MiniButtonComponent text;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    private FrameTextBinding(@NonNull FrameLayout rootView, @NonNull Button buttonAddVehicle, @NonNull LinearLayout container, @NonNull LinearLayout contentLayout, @NonNull ImageView firstImageView, @NonNull TextView firstTextView, @NonNull ImageView icon, @NonNull ImageView imageVehicle, @NonNull Button miniButton, @NonNull ImageView primaryImage, @NonNull ImageView secondImageView, @NonNull TextView secondTextView, @NonNull TextView subtitleText, @NonNull MiniButtonComponent text, @NonNull TextView textView, @NonNull TextView thirdTextView, @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.buttonAddVehicle = buttonAddVehicle;
        this.container = container;
        this.contentLayout = contentLayout;
        this.firstImageView = firstImageView;
        this.firstTextView = firstTextView;
        this.icon = icon;
        this.imageVehicle = imageVehicle;
        this.miniButton = miniButton;
        this.primaryImage = primaryImage;
        this.secondImageView = secondImageView;
        this.secondTextView = secondTextView;
        this.subtitleText = subtitleText;
        this.text = text;
        this.textView = textView;
        this.thirdTextView = thirdTextView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and stays detached
        // until the caller adds getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A true attachToParent needs a non-null parent. Attaching is never left to the inflater,
        // so root is always the layout's own root.
        View root = inflater.inflate(R.layout.frame_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks here with id holding the id just tried. For example, if every
        // view through icon is found but image_vehicle is missing, id is R.id.image_vehicle at the
        // break, the message names it, and the ten later ids are never searched.
        missingId: {
            id = R.id.button_add_vehicle;
            // findChildViewById searches the descendants of rootView only, and the Button
            // assignment throws ClassCastException if the view under this id is of an unrelated
            // class.
            Button buttonAddVehicle = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddVehicle == null) {
                break missingId;
            }

            id = R.id.container;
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

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.image_vehicle;
            ImageView imageVehicle = ViewBindings.findChildViewById(rootView, id);
            if (imageVehicle == null) {
                break missingId;
            }

            id = R.id.mini_button;
            Button miniButton = ViewBindings.findChildViewById(rootView, id);
            if (miniButton == null) {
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

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text;
            MiniButtonComponent text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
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

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast to FrameLayout runs only after all seventeen lookups succeed, and it throws
            // ClassCastException for any other root class.
            return new FrameTextBinding((FrameLayout) rootView, buttonAddVehicle, container, contentLayout, firstImageView, firstTextView, icon, imageVehicle, miniButton, primaryImage, secondImageView, secondTextView, subtitleText, text, textView, thirdTextView, titleText, valueText);
        }
        // getResourceName maps the failing id to its package:type/entry name, so the message reads
        // as a view name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception instead of a null return means a FrameTextBinding always has all seventeen
        // views set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
