/*
 * Turns the fragment_inbox_v2 layout into an object holding seven named child views, among them a
 * TabLayout and a ViewPager2. inflate parses the layout and passes its root to bind, which checks
 * the children one by one in a fixed order. The binding is built only when all seven are found, so
 * every public field is non-null. The first absent child ends the search with a
 * NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alsaria.zap.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of layout/fragment_inbox_v2.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentInboxV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonMenu;

    /**
     * Typed as plain View, so callers cast it themselves if they need a subclass.
     */
    @NonNull
    public final View cardEnableNotification;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textUnreadMessageCircle;

    @NonNull
    public final TextView textUnreadMessageLong;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; bind is the only caller and passes views it has already found.
     */
    private FragmentInboxV2Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonMenu, @NonNull View cardEnableNotification, @NonNull LinearLayout layoutMain, @NonNull TabLayout tabLayout, @NonNull TextView textUnreadMessageCircle, @NonNull TextView textUnreadMessageLong, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.buttonMenu = buttonMenu;
        this.cardEnableNotification = cardEnableNotification;
        this.layoutMain = layoutMain;
        this.tabLayout = tabLayout;
        this.textUnreadMessageCircle = textUnreadMessageCircle;
        this.textUnreadMessageLong = textUnreadMessageLong;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInboxV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInboxV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used only to build the root's LayoutParams; passing false
        // keeps the return value the layout root.
        View root = inflater.inflate(R.layout.fragment_inbox_v2, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root attached above stays in the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentInboxV2Binding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup that returns null breaks to the throw after this block, leaving id set to
        // the id that failed.
        missingId: {
            id = R.id.button_menu;
            Button buttonMenu = ViewBindings.findChildViewById(rootView, id);
            if (buttonMenu == null) {
                break missingId;
            }

            id = R.id.card_enable_notification;
            View cardEnableNotification = ViewBindings.findChildViewById(rootView, id);
            if (cardEnableNotification == null) {
                break missingId;
            }

            id = R.id.layout_main;
            LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.text_unread_message_circle;
            TextView textUnreadMessageCircle = ViewBindings.findChildViewById(rootView, id);
            if (textUnreadMessageCircle == null) {
                break missingId;
            }

            id = R.id.text_unread_message_long;
            TextView textUnreadMessageLong = ViewBindings.findChildViewById(rootView, id);
            if (textUnreadMessageLong == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // Reached only after the six earlier lookups succeeded; a missing view_pager is
            // reported only when all of them are present.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException for a root of another class.
            return new FragmentInboxV2Binding((ConstraintLayout) rootView, buttonMenu, cardEnableNotification, layoutMain, tabLayout, textUnreadMessageCircle, textUnreadMessageLong, viewPager);
        }
        // Example: with button_menu missing, the search stops at the first lookup and the message
        // ends with package:id/button_menu, even if later children are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
