/*
 * Binds a LinearLayout-rooted section holding an inner container, a RecyclerView and four text
 * views, and exposes each as a final field. bind is given an already inflated view and checks the
 * six ids in field order. The labeled block is left at the first null, and the resource name of
 * the id set just before that lookup becomes the NullPointerException message. The root is cast to
 * LinearLayout only once every child is found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ListSectionBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView footerText;

    private ListSectionBinding(LinearLayout root, LinearLayout container, RecyclerView recyclerView,
            TextView titleText, TextView subtitleText, TextView detailText, TextView footerText) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ListSectionBinding bind(View rootView) {
        // Assigned before each findChildViewById call rather than after, so its value at the break
        // is the missing view's id. If section_title_text is absent, the message names it and the
        // later ids are never checked.
        int id;
        missingId: {
            id = R.id.section_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.section_container);
            if (container == null) {
                break missingId;
            }

            id = R.id.section_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.section_recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.section_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.section_title_text);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.section_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.section_subtitle_text);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.section_detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, R.id.section_detail_text);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footer_text);
            if (footerText == null) {
                break missingId;
            }

            return new ListSectionBinding((LinearLayout) rootView, container, recyclerView,
                    titleText, subtitleText, detailText, footerText);
        }
        // Reached only by a break, since the successful path returns from inside the block, so id
        // here is always the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
