/*
 * Resolves the twenty-three child views of a CoordinatorLayout-rooted main screen into public
 * final fields, covering the app bar, toolbar, tabs, search, lists, card, frames and text. bind is
 * the sole factory. It checks each ID in a fixed order inside a labelled block, and any miss jumps
 * to code that throws a NullPointerException with that ID's resource name. Only after every lookup
 * succeeds is the root cast to CoordinatorLayout and passed with the views to the private
 * constructor. No inflate method exists here, so a root that is already inflated is required.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class MainScreenBinding3 implements ViewBinding {

    /**
     * The view given to bind, cast to CoordinatorLayout; getRoot returns it.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    /**
     * Barrier is a ConstraintLayout helper; it must still exist under the root, or bind fails with
     * its ID.
     */
    public final Barrier barrier;
    public final Button button;

    public final FloatingActionButton fab;

    public final ImageView image;

    public final CardView card;

    public final LinearLayout container;

    public final SearchView searchView;

    /**
     * Looked up under the ID header_container.
     */
    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final ConstraintLayout thirdLayout;

    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    public final FrameLayout thirdFrame;

    public final RecyclerView recyclerView;

    public final RecyclerView secondRecyclerView;

    public final TabLayout tabs;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView labelText;

    /**
     * Filled from the ID image_text3_label_text.
     */
    public final TextView valueText;

    public final TextView captionText;

    public final MaterialToolbar toolbar;

    /**
     * The parameter order differs from the field order: here fab comes before button and card
     * before image. bind passes its arguments in this parameter order, so the constructor and the
     * call must change together.
     */
    private MainScreenBinding3(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,

            @NonNull Barrier barrier,
            @NonNull FloatingActionButton fab,
            @NonNull Button button,
            @NonNull CardView card,
            @NonNull ImageView image,
            @NonNull LinearLayout container,
            @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout,
            @NonNull ConstraintLayout thirdLayout,
            @NonNull FrameLayout firstFrame,
            @NonNull FrameLayout secondFrame,
            @NonNull FrameLayout thirdFrame,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView secondRecyclerView,
            @NonNull SearchView searchView,
            @NonNull TabLayout tabs,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull TextView captionText,
            @NonNull MaterialToolbar toolbar) {
        // Fields are assigned by name, so the order of these lines has no effect; only the
        // parameter order matters to the caller.
        this.rootView = rootView;
        this.appBar = appBar;
        this.barrier = barrier;
        this.button = button;
        this.card = card;
        this.container = container;
        this.firstLayout = firstLayout;
        this.fab = fab;
        this.image = image;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.searchView = searchView;
        this.tabs = tabs;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

        this.labelText = labelText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull
    CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Never returns null: it either returns a binding holding all twenty-three views or throws.
     */
    public static MainScreenBinding3 bind(@NonNull View rootView) {
        int id;
        // Every null check below breaks out of this labelled block to the error path; falling off
        // the end of the block is not possible because its last statement returns.
        missingId:
        {

            // app_bar is checked first and toolbar last. When several IDs are missing, only the
            // first one in this order is reported.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.main_screen3_barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // fab is searched before button, which matches the constructor's parameter order
            // rather than the field order.
            id = R.id.main_screen3_fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.main_screen3_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.main_screen3_card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // The image is looked up under addon_image.
            id = R.id.addon_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.main_screen3_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.header_container;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.main_screen3_second_layout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.third_layout;
            ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.main_screen3_first_frame;
            FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstFrame == null) {
                break missingId;
            }

            id = R.id.main_screen3_second_frame;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }

            id = R.id.main_screen3_third_frame;
            FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
            if (thirdFrame == null) {
                break missingId;
            }

            id = R.id.main_screen3_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.main_screen3_second_recycler_view;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.main_screen3_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.main_screen3_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.main_screen3_label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.image_text3_label_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.main_screen3_caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // R.id.toolbar is the same ID that ToolbarLayoutBinding resolves, so both bindings
            // depend on it.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout runs only after all twenty-three lookups pass; a root
            // of another type throws ClassCastException here.
            return new MainScreenBinding3((CoordinatorLayout) rootView, appBar, barrier,
                    fab, button, card, image, container,
                    firstLayout, secondLayout, thirdLayout,
                    firstFrame, secondFrame, thirdFrame,
                    recyclerView, secondRecyclerView,
                    searchView, tabs, titleText, subtitleText,
                    labelText, valueText, captionText, toolbar);
        }
        // Reached only by a break. The numeric id still set from the failed lookup is turned into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
