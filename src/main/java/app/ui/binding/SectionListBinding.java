/*
 * Binds a list section layout whose root is a LinearLayout holding an image, a RecyclerView and a
 * title. inflate builds the section_list layout and passes it to bind. bind fetches the three
 * children by ID and, if any is missing, throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class SectionListBinding implements ViewBinding {

    private final LinearLayout rootLayout;

    /**
     * ImageView with ID imageView.
     */
    public final ImageView iconView;

    /**
     * RecyclerView with ID recyclerView6.
     */
    public final RecyclerView listView;

    /**
     * TextView with ID textView25.
     */
    public final TextView titleText;

    private SectionListBinding(LinearLayout rootLayout, ImageView iconView, RecyclerView listView,
                               TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.listView = listView;
        this.titleText = titleText;
    }

    public static SectionListBinding bind(View view) {
        int viewId = R.id.imageView;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (iconView != null) {
            viewId = R.id.recyclerView6;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView6);
            if (listView != null) {
                viewId = R.id.textView25;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.textView25);
                if (titleText != null) {
                    // The root is cast only once all three children exist, so a missing child is
                    // reported before a wrong root type can raise ClassCastException.
                    return new SectionListBinding((LinearLayout) view, iconView, listView, titleText);
                }
            }
        }
        // viewId names the lookup that returned null, for example textView25 when only the title
        // is absent.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * viewGroup must be non-null when attachToRoot is true, since addView is then called on it.
     */
    public static SectionListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                             boolean attachToRoot) {
        View view = layoutInflater.inflate(R.layout.section_list, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
