/*
 * Wraps the detail_section layout, exposing its ConstraintLayout root and one required Button.
 * inflate creates the view and may attach it to a parent, then calls bind. bind finds the button
 * by id and throws a NullPointerException naming the id when it is absent, so a returned binding
 * always holds the button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/detail_section.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class DetailSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonSkipForNow;

    private DetailSectionBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSkipForNow) {
        this.rootView = rootView;
        this.buttonSkipForNow = buttonSkipForNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as this layout's root. The
        // parent, if any, only shapes its layout params.
        View root = inflater.inflate(R.layout.detail_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailSectionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Only this one id is checked. When it is absent, the break leaves id set to it, so
            // the message names button_skip_for_now.
            id = R.id.button_skip_for_now;
            Button buttonSkipForNow = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkipForNow == null) {
                break missingId;
            }

            // The root is cast only after the button is found, so a missing button is reported
            // ahead of a wrong root type.
            return new DetailSectionBinding((ConstraintLayout) rootView, buttonSkipForNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
