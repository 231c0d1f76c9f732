/*
 * Binds a layout whose root is a SavingMotionLayout holding a swipe-refresh list, a header, text
 * fields, panels and dividers. bind looks up thirteen children by id in field order, casts the
 * root, and passes everything to the private constructor. The first failed lookup aborts with a
 * NullPointerException naming that id. root and motionLayout hold the same object, because
 * motionLayout is taken from rootView rather than looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SavingMotionLayout;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class MotionRefreshBinding implements ViewBinding {
    @NonNull
    private final SavingMotionLayout root;

    @NonNull
    public final Button button;

    /**
     * The Group is found like any other child, so a view with this id must exist among the root's
     * descendants.
     */
    @NonNull
    public final Group group;

    /**
     * Same instance as root; bind assigns it from the cast rootView.
     */
    @NonNull
    public final SavingMotionLayout motionLayout;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final SetelHeaderView header;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup; the same holds
     * for secondDivider.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    private MotionRefreshBinding(
            @NonNull SavingMotionLayout root,
            @NonNull Button button,
            @NonNull Group group,
            @NonNull SavingMotionLayout motionLayout,
            @NonNull LinearLayout firstPanel,
            @NonNull LinearLayout secondPanel,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView list,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull SetelHeaderView header,
            @NonNull View firstDivider,
            @NonNull View secondDivider) {
        this.root = root;
        this.button = button;
        this.group = group;
        this.motionLayout = motionLayout;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.header = header;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public SavingMotionLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView must be a SavingMotionLayout with all thirteen ids present among its
     * descendants, each on a view of the declared type.
     */
    @NonNull
    public static MotionRefreshBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup, so after a break it is the id the exception names. For
        // example, it stays at R.id.list when refresh_layout was found but list was not.
        int id;
        missingId: {
            id = R.id.motion_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // Only the root is cast, not searched. A root of another type throws
            // ClassCastException here, after button and group have already been found.
            SavingMotionLayout motionLayout = (SavingMotionLayout) rootView;

            id = R.id.motion_first_panel;
            LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = R.id.motion_second_panel;
            LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.motion_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.motion_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.motion_third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.motion_fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.first_divider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.second_divider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            // The constructor receives rootView twice, once as root and once through motionLayout.
            return new MotionRefreshBinding((SavingMotionLayout) rootView, button, group,
                    motionLayout, firstPanel, secondPanel, refreshLayout, list, firstText,
                    secondText, thirdText, fourthText, header, firstDivider, secondDivider);
        }
        // Reached only through a break; getResourceName turns the int id into a readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
