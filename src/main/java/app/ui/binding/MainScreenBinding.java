/*
 * Binds the main screen's CoordinatorLayout-rooted tree and exposes each required descendant as a
 * final field: icons, constraint Groups, sections, three SavingMotionLayouts, two RecyclerViews, a
 * SwipeRefreshLayout, text views, the toolbar, an InternetOutageView and plain divider views. bind
 * looks the descendants up by id in a fixed order and keeps the current id in one shared variable,
 * so the first one absent is reported by name in a NullPointerException. One descendant,
 * header_container, is not kept as a view but handed to IncludedLayoutBinding.bind, so the nested
 * layout's views are resolved during this bind and are reached through includedLayout. Several
 * field names differ from their ids, so the id used in bind is the guide to which view a field
 * holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InternetOutageView;
import com.alsaria.zap.ui.view.SavingMotionLayout;

/**
 * Every field is final and non-null once bind returns; nothing here changes the views after
 * construction.
 */
public final class MainScreenBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Holds the view with id empty_overlay, typed as plain View, so its class is not checked.
     */
    @NonNull public final View overlayView;

    @NonNull public final TextView emptyText;

    @NonNull public final ImageView firstIcon;

    @NonNull public final ImageView secondIcon;

    @NonNull public final ImageView thirdIcon;

    /**
     * Filled from header_parking_group; Group is a ConstraintLayout helper view, so it is found
     * like any other descendant.
     */
    @NonNull public final Group firstGroup;

    /**
     * Filled from header_scstation_group.
     */
    @NonNull public final Group secondGroup;

    /**
     * fourthIcon and fifthIcon come from item_icon and item_icon_off respectively.
     */
    @NonNull public final ImageView fourthIcon;

    @NonNull public final ImageView fifthIcon;

    /**
     * firstSection and secondSection come from item_section1 and item_section2.
     */
    @NonNull public final LinearLayout firstSection;

    @NonNull public final LinearLayout secondSection;

    /**
     * Holds the view with id scstation_start_station, not header_container; that id feeds
     * includedLayout instead.
     */
    @NonNull public final ConstraintLayout headerLayout;

    /**
     * Nested binding whose root is the header_container view; it is built inside this bind, so its
     * own views already exist when this object is returned.
     */
    @NonNull public final IncludedLayoutBinding includedLayout;

    /**
     * From main_motion_layout; firstMotionLayout and secondMotionLayout below come from
     * scstation_items_motion_layout and scstation_items_motion_layout1.
     */
    @NonNull public final SavingMotionLayout mainMotionLayout;

    /**
     * From scstation_card_layout1, while footerLayout comes from scstation_card_layout2 and is a
     * LinearLayout rather than a ConstraintLayout.
     */
    @NonNull public final ConstraintLayout bodyLayout;

    @NonNull public final SavingMotionLayout firstMotionLayout;

    @NonNull public final SavingMotionLayout secondMotionLayout;

    @NonNull public final LinearLayout footerLayout;

    /**
     * From empty_layout, a RelativeLayout, and distinct from overlayView, which comes from
     * empty_overlay.
     */
    @NonNull public final RelativeLayout overlayLayout;

    /**
     * The two lists come from first_recycler and second_recycler; this binding only finds them,
     * and sets up no adapter or layout manager.
     */
    @NonNull public final RecyclerView firstList;

    @NonNull public final RecyclerView secondList;

    @NonNull public final SwipeRefreshLayout refreshLayout;

    /**
     * firstText through seventhText come, in order, from stall_no_text, first_section_title1,
     * first_section_title2, toolar_location_text, toolar_name_text, type_text and type_text_off.
     */
    @NonNull public final TextView firstText;

    @NonNull public final TextView secondText;

    @NonNull public final TextView thirdText;

    @NonNull public final TextView fourthText;

    @NonNull public final TextView fifthText;

    @NonNull public final TextView sixthText;

    @NonNull public final TextView seventhText;

    @NonNull public final MaterialToolbar toolbar;

    /**
     * The three divider fields come from uparrow2, uparrow3 and uparrow4 and are typed as plain
     * View.
     */
    @NonNull public final View firstDivider;

    @NonNull public final InternetOutageView outageView;

    @NonNull public final View secondDivider;

    @NonNull public final View thirdDivider;

    /**
     * Private, and takes the finished IncludedLayoutBinding rather than its root view, so
     * includedLayout is never left unbound.
     */
    private MainScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull View overlayView,
            @NonNull TextView emptyText,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon,
            @NonNull Group firstGroup,
            @NonNull Group secondGroup,
            @NonNull ImageView fourthIcon,
            @NonNull ImageView fifthIcon,
            @NonNull LinearLayout firstSection,
            @NonNull LinearLayout secondSection,
            @NonNull ConstraintLayout headerLayout,
            @NonNull IncludedLayoutBinding includedLayout,
            @NonNull SavingMotionLayout mainMotionLayout,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull SavingMotionLayout firstMotionLayout,
            @NonNull SavingMotionLayout secondMotionLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull RelativeLayout overlayLayout,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText,
            @NonNull TextView sixthText,
            @NonNull TextView seventhText,
            @NonNull MaterialToolbar toolbar,
            @NonNull View firstDivider,
            @NonNull InternetOutageView outageView,
            @NonNull View secondDivider,
            @NonNull View thirdDivider
    ) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.emptyText = emptyText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.headerLayout = headerLayout;
        this.includedLayout = includedLayout;
        this.mainMotionLayout = mainMotionLayout;
        this.bodyLayout = bodyLayout;
        this.firstMotionLayout = firstMotionLayout;
        this.secondMotionLayout = secondMotionLayout;
        this.footerLayout = footerLayout;
        this.overlayLayout = overlayLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.refreshLayout = refreshLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.toolbar = toolbar;
        this.firstDivider = firstDivider;
        this.outageView = outageView;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.empty_overlay;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.header_icon1;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.header_icon2;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.header_icon3;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.header_parking_group;
            // Lookups are typed by assignment, so a view with this id that is not a Group fails
            // with ClassCastException instead of the missing-view message.
            Group firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }

            id = R.id.header_scstation_group;
            Group secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            id = R.id.item_icon;
            ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = R.id.item_icon_off;
            ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthIcon == null) {
                break missingId;
            }

            id = R.id.item_section1;
            LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
            if (firstSection == null) {
                break missingId;
            }

            id = R.id.item_section2;
            LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
            if (secondSection == null) {
                break missingId;
            }

            id = R.id.scstation_start_station;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.header_container;
            // Looked up as a plain View because only its presence is checked here; the typed
            // access to its children happens in the nested binding.
            View includedRoot = ViewBindings.findChildViewById(rootView, id);
            if (includedRoot == null) {
                break missingId;
            }
            // This call runs before the remaining lookups. If it throws because the nested layout
            // lacks one of its own views, the exception leaves this bind at once: it does not come
            // from the missingId block, and main_motion_layout and every later view are never
            // checked.
            IncludedLayoutBinding includedLayout = IncludedLayoutBinding.bind(includedRoot);

            // The search covers all descendant levels, so views nested inside motion layouts or
            // card layouts are still found from rootView.
            id = R.id.main_motion_layout;
            SavingMotionLayout mainMotionLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainMotionLayout == null) {
                break missingId;
            }

            id = R.id.scstation_card_layout1;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.scstation_items_motion_layout;
            SavingMotionLayout firstMotionLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstMotionLayout == null) {
                break missingId;
            }

            id = R.id.scstation_items_motion_layout1;
            SavingMotionLayout secondMotionLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondMotionLayout == null) {
                break missingId;
            }

            id = R.id.scstation_card_layout2;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = R.id.first_recycler;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.second_recycler;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.stall_no_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.first_section_title1;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.first_section_title2;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.toolar_location_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.toolar_name_text;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.type_text;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.type_text_off;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            // The toolbar id also appears in other bindings; each search is limited to its own
            // root, so the shared id does not clash.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.uparrow2;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.outage_view;
            InternetOutageView outageView = ViewBindings.findChildViewById(rootView, id);
            if (outageView == null) {
                break missingId;
            }

            id = R.id.uparrow3;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.uparrow4;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            // The root cast comes only after all lookups and the nested bind have succeeded, so a
            // wrong root type surfaces as ClassCastException here.
            return new MainScreenBinding((CoordinatorLayout) rootView, overlayView, emptyText,
                    firstIcon, secondIcon, thirdIcon, firstGroup, secondGroup, fourthIcon,
                    fifthIcon, firstSection, secondSection, headerLayout, includedLayout,
                    mainMotionLayout, bodyLayout, firstMotionLayout, secondMotionLayout,
                    footerLayout, overlayLayout, firstList, secondList, refreshLayout, firstText,
                    secondText, thirdText, fourthText, fifthText, sixthText, seventhText, toolbar,
                    firstDivider, outageView, secondDivider, thirdDivider);
        }
        // If header_container were absent, the message would end in a name of the form
        // package:id/header_container, since that id was the last one set before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
