/*
 * Binds a layout whose root is a ConstraintLayout holding one image and two text views. bind
 * searches the children for the image, then the title, then the subtitle, and stops at the first
 * one it cannot find, throwing with that resource name. inflate creates the tree from the
 * image_two_text layout and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

@SuppressWarnings({
    "unused",
    "RedundantSuppression"
})
public final class ImageTwoTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    // Found under the image_text_row3_icon_image ID, the same ID that ImageTextRowBinding3 uses
    // for its icon; each search only looks beneath its own root view.
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ImageTwoTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImage,
                                  @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    // Example: if only the subtitle is absent, the image and title lookups succeed, id ends on the
    // subtitle ID, and the exception names it. A root that is not a ConstraintLayout can pass all
    // three lookups and still fail the final cast with ClassCastException.
    @NonNull
    public static ImageTwoTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_text_row3_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.image_text_row3_icon_image);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.image_two_text_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.image_two_text_title_text);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.image_two_text_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.image_two_text_subtitle_text);
            if (subtitleText == null) {
                break missingId;
            }
            return new ImageTwoTextBinding((ConstraintLayout) rootView, iconImage, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Inflation never attaches the view by itself. The view is added to parent only when
    // attachToParent is true, which needs a non-null parent. bind then runs on the new root, so a
    // missing child throws after the add has already happened.
    @NonNull
    public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
