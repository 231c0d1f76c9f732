/*
 * Wraps the section layout, a LinearLayout whose only required child is a nested location card
 * block. bind finds that block by ID, delegates it to LocationCardBinding.bind and stores the
 * result. containerLayout and the root both hold the given view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class SectionBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final LocationCardBinding sectionBinding;
    public final LinearLayout containerLayout;

    private SectionBinding(LinearLayout rootLayout, LocationCardBinding sectionBinding, LinearLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.sectionBinding = sectionBinding;
        this.containerLayout = containerLayout;
    }

    public static SectionBinding bind(View view) {
        int id = R.id.section_binding;
        View sectionView = ViewBindings.findChildViewById(view, id);
        if (sectionView == null) {
            throw missingId(view, id);
        }
        LocationCardBinding sectionBinding = LocationCardBinding.bind(sectionView);
        // The same view is cast twice, so a root that is not a LinearLayout throws
        // ClassCastException after the nested binding is built.
        return new SectionBinding((LinearLayout) view, sectionBinding, (LinearLayout) view);
    }

    public static SectionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflated unattached so bind receives the layout root rather than the parent. root is
        // required only when attachToRoot is true.
        View view = inflater.inflate(R.layout.section, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public LinearLayout getRoot() {
        return rootLayout;
    }
}
