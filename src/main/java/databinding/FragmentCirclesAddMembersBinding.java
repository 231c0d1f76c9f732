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

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_circles_add_members.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCirclesAddMembersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomList;

    @NonNull
    public final Button buttonAddMembers;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialToolbar header;

    @NonNull
    public final TextView searchInput;

    @NonNull
    public final TextView textNoContactsFound;

    @NonNull
    public final TextView textSelectContacts;

    @NonNull
    public final MaterialToolbar toolbarSection;

    @NonNull
    public final View topList;

    private FragmentCirclesAddMembersBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomList, @NonNull Button buttonAddMembers, @NonNull LinearLayout contentLayout, @NonNull MaterialToolbar header, @NonNull TextView searchInput, @NonNull TextView textNoContactsFound, @NonNull TextView textSelectContacts, @NonNull MaterialToolbar toolbarSection, @NonNull View topList) {
        this.rootView = rootView;
        this.bottomList = bottomList;
        this.buttonAddMembers = buttonAddMembers;
        this.contentLayout = contentLayout;
        this.header = header;
        this.searchInput = searchInput;
        this.textNoContactsFound = textNoContactsFound;
        this.textSelectContacts = textSelectContacts;
        this.toolbarSection = toolbarSection;
        this.topList = topList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCirclesAddMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCirclesAddMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_circles_add_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCirclesAddMembersBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.bottom_list;
            View bottomList = ViewBindings.findChildViewById(rootView, id);
            if (bottomList == null) {
                break missingId;
            }

            id = R.id.button_add_members;
            Button buttonAddMembers = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddMembers == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.header;
            MaterialToolbar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.search_input;
            TextView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.text_no_contacts_found;
            TextView textNoContactsFound = ViewBindings.findChildViewById(rootView, id);
            if (textNoContactsFound == null) {
                break missingId;
            }

            id = R.id.text_select_contacts;
            TextView textSelectContacts = ViewBindings.findChildViewById(rootView, id);
            if (textSelectContacts == null) {
                break missingId;
            }

            id = R.id.toolbar_section;
            MaterialToolbar toolbarSection = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSection == null) {
                break missingId;
            }

            id = R.id.top_list;
            View topList = ViewBindings.findChildViewById(rootView, id);
            if (topList == null) {
                break missingId;
            }

            return new FragmentCirclesAddMembersBinding((ConstraintLayout) rootView, bottomList, buttonAddMembers, contentLayout, header, searchInput, textNoContactsFound, textSelectContacts, toolbarSection, topList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
