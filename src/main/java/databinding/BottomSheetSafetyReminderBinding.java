/*
 * Binds the safety-reminder bottom sheet: a button, two linear layouts, a RecyclerView and a
 * generic view, all found by id under a ConstraintLayout root. inflate builds the layout and
 * routes its root into bind. bind checks the five ids one by one and either returns a binding with
 * every field set or throws naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_safety_reminder.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetSafetyReminderBinding implements ViewBinding {
    /**
     * getRoot returns this field. It is produced by casting bind's argument, which must therefore
     * be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonGotIt;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Kept as plain View, so whatever view class carries this id is accepted, and callers cast if
     * they need more.
     */
    @NonNull
    public final View scrollView;

    /**
     * The constructor is private, so bind is the only source of instances and has null-checked
     * every argument.
     */
    private BottomSheetSafetyReminderBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonGotIt, @NonNull LinearLayout headerLayout, @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerView, @NonNull View scrollView) {
        this.rootView = rootView;
        this.buttonGotIt = buttonGotIt;
        this.headerLayout = headerLayout;
        this.layoutContent = layoutContent;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSafetyReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSafetyReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false to the inflater keeps root as the layout's own top view. The parent, when
        // present, only provides layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_safety_reminder, parent, false);
        // Attaching calls addView on parent, so a null parent with attachToParent true throws
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSafetyReminderBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is updated before each search, so the exception names the first gap. For example, if
        // recycler_view is absent, the first three lookups succeed, id holds R.id.recycler_view,
        // and scroll_view is not checked.
        missingId: {
            id = R.id.button_got_it;
            Button buttonGotIt = ViewBindings.findChildViewById(rootView, id);
            if (buttonGotIt == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            View scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // All five lookups have succeeded at this point.
            return new BottomSheetSafetyReminderBinding((ConstraintLayout) rootView, buttonGotIt, headerLayout, layoutContent, recyclerView, scrollView);
        }
        // The missing id's resource name is fetched for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
