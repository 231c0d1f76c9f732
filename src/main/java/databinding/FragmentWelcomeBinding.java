/*
 * Binds the welcome screen layout, including a nested binding for its included header, so callers
 * reach nine members through final fields. bind looks each view up by id below the root in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. The view found under
 * layout_header is passed to LayoutWelcomeHeaderBinding.bind partway through that sequence, and
 * the resulting header binding is stored instead of the raw view. The object is immutable, and
 * getRoot returns the tree every field points into.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alsaria.zap.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of layout/fragment_welcome.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout appBarLayout;

    /**
     * A binding object rather than a view, built in bind from the view found under layout_header.
     */
    @NonNull
    public final LayoutWelcomeHeaderBinding layoutHeader;

    @NonNull
    public final LinearLayout layoutPhoneNumber;

    @NonNull
    public final LinearLayout layoutTop;

    /**
     * Declared as plain View, so any view class under slider_content satisfies the lookup; only
     * the scroll view around it is given a concrete type.
     */
    @NonNull
    public final View sliderContent;

    @NonNull
    public final NestedScrollView sliderScrollView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textFieldPhoneNumber;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout appBarLayout, @NonNull LayoutWelcomeHeaderBinding layoutHeader, @NonNull LinearLayout layoutPhoneNumber, @NonNull LinearLayout layoutTop, @NonNull View sliderContent, @NonNull NestedScrollView sliderScrollView, @NonNull TabLayout tabLayout, @NonNull TextView textFieldPhoneNumber, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.layoutHeader = layoutHeader;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.layoutTop = layoutTop;
        this.sliderContent = sliderContent;
        this.sliderScrollView = sliderScrollView;
        this.tabLayout = tabLayout;
        this.textFieldPhoneNumber = textFieldPhoneNumber;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A true attachToParent needs a non-null parent. Attaching is never delegated to the
        // inflater, so root is always the layout's own root and is added to the parent by hand.
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The same break-on-first-missing pattern: for example, if app_bar_layout and
        // layout_header are found but layout_phone_number is not, id is R.id.layout_phone_number
        // at the break and the message names it.
        missingId: {
            id = R.id.app_bar_layout;
            LinearLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.layout_header;
            // Looked up as a plain View because this method only checks that it exists; the
            // header's inner views are left to LayoutWelcomeHeaderBinding.bind.
            View layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any exception from this call leaves bind
            // before layout_phone_number or a later id is searched, and the throw at the end of
            // this method is not reached.
            LayoutWelcomeHeaderBinding binding_layoutHeader = LayoutWelcomeHeaderBinding.bind(layoutHeader);

            id = R.id.layout_phone_number;
            LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.slider_content;
            View sliderContent = ViewBindings.findChildViewById(rootView, id);
            if (sliderContent == null) {
                break missingId;
            }

            id = R.id.slider_scroll_view;
            NestedScrollView sliderScrollView = ViewBindings.findChildViewById(rootView, id);
            if (sliderScrollView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.text_field_phone_number;
            TextView textFieldPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (textFieldPhoneNumber == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The header binding, not the raw header view, goes to the constructor, and the root
            // is cast to ConstraintLayout, failing with ClassCastException for any other root
            // class.
            return new FragmentWelcomeBinding((ConstraintLayout) rootView, appBarLayout, binding_layoutHeader, layoutPhoneNumber, layoutTop, sliderContent, sliderScrollView, tabLayout, textFieldPhoneNumber, viewPager);
        }
        // getResourceName gives the full package:type/entry name of the last id tried, so the
        // message identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
