/*
 * Wraps the divider_text_item layout, exposing its FrameLayout root, five TextViews and one
 * ImageView. Both inflate overloads route the created view into bind. bind checks the six ids in
 * declaration order and either returns a complete binding or throws a NullPointerException that
 * names the first missing id, so no field is ever null on an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/divider_text_item.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class DividerTextItemBinding implements ViewBinding {
    /**
     * bind casts the passed view to FrameLayout, so a layout with another root type fails with
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView textContactAvatar;

    /**
     * Private, so only bind creates instances, and only once every view has been found.
     */
    private DividerTextItemBinding(@NonNull FrameLayout rootView, @NonNull TextView detailView, @NonNull ImageView imageAvatar, @NonNull TextView label, @NonNull TextView secondLabel, @NonNull TextView statusView, @NonNull TextView textContactAvatar) {
        this.rootView = rootView;
        this.detailView = detailView;
        this.imageAvatar = imageAvatar;
        this.label = label;
        this.secondLabel = secondLabel;
        this.statusView = statusView;
        this.textContactAvatar = textContactAvatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root itself. The optional
        // attach below therefore never changes what bind receives.
        View root = inflater.inflate(R.layout.divider_text_item, parent, false);
        // Requires a non-null parent whenever this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerTextItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The lookups run in the order below and stop at the first miss. If both avatar views were
        // absent, only image_avatar would be named, since it is checked first.
        missingId: {
            id = R.id.detail_view;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.image_avatar;
            ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.status_view;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.text_contact_avatar;
            TextView textContactAvatar = ViewBindings.findChildViewById(rootView, id);
            if (textContactAvatar == null) {
                break missingId;
            }

            // Built only when all six lookups returned non-null views. The FrameLayout cast is the
            // last step that can fail.
            return new DividerTextItemBinding((FrameLayout) rootView, detailView, imageAvatar, label, secondLabel, statusView, textContactAvatar);
        }
        // Resolves the id to its resource name for the message. An id unknown to these resources
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
