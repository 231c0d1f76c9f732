/*
 * Binds a list screen with a ConstraintLayout root to its RecyclerView, a title text and a
 * subtitle text. bind finds the three children by id in that order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RecyclerListBinding18 implements ViewBinding {
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    /**
     * Bound to the main_text id, not to an id named after a title.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private RecyclerListBinding18(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView list,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.root = root;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static RecyclerListBinding18 bind(@NonNull View view) {
        // id tracks the lookup in progress so that the error below names it.
        int id = R.id.list;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
    if (list != null) {
        id = R.id.main_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.main_text);
    if (titleText != null) {
        id = R.id.list_subtitle_text;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.list_subtitle_text);
    if (subtitleText != null) {
            return new RecyclerListBinding18(
            (ConstraintLayout) view,
            list,
            titleText,
            subtitleText
            );
    }
    }
    }

    // Reached only on a null lookup. If the subtitle is absent, the list and title were found and
    // the message names R.id.list_subtitle_text.
    String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
