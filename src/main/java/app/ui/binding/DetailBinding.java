/*
 * Collects the views of an already inflated layout whose root is a NestedScrollView, so callers
 * reach each child through a typed public field instead of repeated lookups. The static bind
 * method is the only way to build an instance. It looks up twenty-eight child ids one after
 * another and stops at the first one that is absent. It then either returns a binding holding
 * every view or throws a NullPointerException naming that id. The private constructor only stores
 * the references, and getRoot hands back the scroll view passed to bind. There is no inflate
 * method here, so the layout must be inflated elsewhere before bind is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.R;

/**
 * Implements the androidx ViewBinding contract, whose only required member is getRoot. Every field
 * is final and set once by the constructor, so a binding keeps pointing at the views it found at
 * bind time even if the hierarchy is later rearranged.
 */
public final class DetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object that was passed to bind,
     * cast to NestedScrollView.
     */
    private final NestedScrollView root;
    /**
     * The three notification fields hold the children with ids firstNotification,
     * secondNotification and thirdNotification, cast to NotificationComponentView; they are the
     * first three lookups in bind, in that order.
     */
    public final NotificationComponentView firstNotification;
    public final NotificationComponentView secondNotification;
    public final NotificationComponentView thirdNotification;
    /**
     * Holds the child with id frameLayout, the fourth lookup in bind.
     */
    public final FrameLayout frameLayout;
    /**
     * Holds the child with id detailLabelText, not an id named textView, so searching the layout
     * for an id textView will not lead to this field.
     */
    public final TextView textView;
    /**
     * Cast to android.widget.Button in bind, so a view with id button of an unrelated class fails
     * with ClassCastException.
     */
    public final Button button;
    /**
     * The two card fields come from ids firstCard and secondCard and must be CardView instances.
     */
    public final CardView firstCard;
    public final CardView secondCard;
    /**
     * Typed as plain View because bind applies no cast to the detailDividerView lookup, so any
     * view class is accepted here.
     */
    public final View dividerView;
    /**
     * Holds the child with id detailImageView.
     */
    public final ImageView imageView;
    /**
     * The info card fields come from ids firstInfoCard and secondInfoCard, cast to InfoCardView.
     */
    public final InfoCardView firstInfoCard;
    public final InfoCardView secondInfoCard;
    /**
     * headerLayout and the two section fields are all ConstraintLayout, found under ids
     * headerLayout, firstSection and secondSection.
     */
    public final ConstraintLayout headerLayout;
    /**
     * The four row fields map one to one to ids firstRow through fourthRow, and each must be a
     * LinearLayout.
     */
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final ConstraintLayout firstSection;
    public final ConstraintLayout secondSection;
    /**
     * Holds the child with id detailItemList; bind only finds the list and attaches neither an
     * adapter nor a layout manager.
     */
    public final RecyclerView itemList;
    /**
     * Holds the child with id toggle, cast to the Material SwitchMaterial class.
     */
    public final SwitchMaterial toggle;
    /**
     * The fields from titleText to valueText use ids prefixed with detail (detailTitleText,
     * detailSubtitleText, detailText, detailValueText), while captionText, hintText and footerText
     * use ids that match their names.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView valueText;
    public final TextView captionText;
    public final TextView hintText;
    public final TextView footerText;

    /**
     * Private so that instances exist only through bind, which has already confirmed every
     * argument is non-null before this runs; the constructor itself does no checks and only stores
     * each argument in the field of the same name.
     */
    private DetailBinding(NestedScrollView root,
            NotificationComponentView firstNotification,
            NotificationComponentView secondNotification,
            NotificationComponentView thirdNotification,
            FrameLayout frameLayout,
            TextView textView,
            Button button,
            CardView firstCard,
            CardView secondCard,
            View dividerView,
            ImageView imageView,
            InfoCardView firstInfoCard,
            InfoCardView secondInfoCard,
            ConstraintLayout headerLayout,
            LinearLayout firstRow,
            LinearLayout secondRow,
            LinearLayout thirdRow,
            LinearLayout fourthRow,
            ConstraintLayout firstSection,
            ConstraintLayout secondSection,
            RecyclerView itemList,
            SwitchMaterial toggle,
            TextView titleText,
            TextView subtitleText,
            TextView detailText,
            TextView valueText,
            TextView captionText,
            TextView hintText,
            TextView footerText) {
        // With eight TextView parameters and several other parameters sharing a type, a swapped
        // argument in the call from bind would still compile and silently bind the wrong view, so
        // that call must keep this exact parameter order.
        this.root = root;
        this.firstNotification = firstNotification;
        this.secondNotification = secondNotification;
        this.thirdNotification = thirdNotification;
        this.frameLayout = frameLayout;
        this.textView = textView;
        this.button = button;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.firstInfoCard = firstInfoCard;
        this.secondInfoCard = secondInfoCard;
        this.headerLayout = headerLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.itemList = itemList;
        this.toggle = toggle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    /**
     * Narrows the View return type declared by ViewBinding to NestedScrollView, so callers can use
     * scroll methods without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches the children of
     * rootView rather than rootView itself, so rootView should be the layout's top-level
     * NestedScrollView. The lookups are nested ifs in a fixed order, and the method returns only
     * from the innermost branch. Any null falls out of every enclosing if to the throw at the end.
     * Later ids are not searched once one is missing, so only the first gap is ever reported.
     */
    public static DetailBinding bind(View rootView) {
        // id is reassigned before every lookup. When control drops to the throw, it still holds
        // the id that was just searched for and came back null. For example, if the three
        // notifications and frameLayout are found but detailLabelText is missing, id equals
        // R.id.detailLabelText when the message is built.
        int id = R.id.firstNotification;
        // Each cast runs as soon as its view is found, so a child with the right id but an
        // unrelated class raises ClassCastException here rather than the missing-view error.
        NotificationComponentView firstNotification =
                (NotificationComponentView) ViewBindings.findChildViewById(rootView, id);
        // Each nested if guards the next lookup; a null here skips every remaining search and goes
        // straight to the throw.
        if (firstNotification != null) {
            id = R.id.secondNotification;
            NotificationComponentView secondNotification =
                    (NotificationComponentView) ViewBindings.findChildViewById(rootView, id);
            if (secondNotification != null) {
                id = R.id.thirdNotification;
                NotificationComponentView thirdNotification =
                        (NotificationComponentView) ViewBindings.findChildViewById(rootView, id);
                if (thirdNotification != null) {
                    id = R.id.frameLayout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (frameLayout != null) {
                        // The field textView is filled from detailLabelText; the id and the field
                        // name differ, and a failure here is reported as detailLabelText.
                        id = R.id.detailLabelText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.button;
                            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (button != null) {
                                id = R.id.firstCard;
                                CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (firstCard != null) {
                                    id = R.id.secondCard;
                                    CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                    if (secondCard != null) {
                                        id = R.id.detailDividerView;
                                        // No cast here, matching the plain View type of
                                        // dividerView.
                                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerView != null) {
                                            // Like the divider, the image uses a detail-prefixed
                                            // id although its field name has none.
                                            id = R.id.detailImageView;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageView != null) {
                                                id = R.id.firstInfoCard;
                                                InfoCardView firstInfoCard =
                                                        (InfoCardView) ViewBindings.findChildViewById(rootView, id);
                                                if (firstInfoCard != null) {
                                                    id = R.id.secondInfoCard;
                                                    InfoCardView secondInfoCard =
                                                            (InfoCardView) ViewBindings.findChildViewById(rootView, id);
                                                    if (secondInfoCard != null) {
                                                        id = R.id.headerLayout;
                                                        ConstraintLayout headerLayout =
                                                                (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (headerLayout != null) {
                                                            // The four rows are searched in order, so a layout
                                                            // missing both secondRow and fourthRow reports only
                                                            // secondRow.
                                                            id = R.id.firstRow;
                                                            LinearLayout firstRow =
                                                                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (firstRow != null) {
                                                                id = R.id.secondRow;
                                                                LinearLayout secondRow =
                                                                        (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (secondRow != null) {
                                                                    id = R.id.thirdRow;
                                                                    LinearLayout thirdRow =
                                                                            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (thirdRow != null) {
                                                                        id = R.id.fourthRow;
                                                                        LinearLayout fourthRow =
                                                                                (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (fourthRow != null) {
                                                                            id = R.id.firstSection;
                                                                            ConstraintLayout firstSection =
                                                                                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (firstSection != null) {
                                                                                id = R.id.secondSection;
                                                                                ConstraintLayout secondSection =
                                                                                        (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (secondSection != null) {
                                                                                    // The list is found under detailItemList, so a
                                                                                    // failure here names that id rather than itemList.
                                                                                    id = R.id.detailItemList;
                                                                                    RecyclerView itemList =
                                                                                            (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (itemList != null) {
                                                                                        // The toggle lookup needs the view to be a
                                                                                        // SwitchMaterial; a plain switch with this id would
                                                                                        // fail the cast.
                                                                                        id = R.id.toggle;
                                                                                        SwitchMaterial toggle =
                                                                                                (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (toggle != null) {
                                                                                            // From here the title, subtitle, detail and value
                                                                                            // texts use their detail-prefixed ids, in that
                                                                                            // order.
                                                                                            id = R.id.detailTitleText;
                                                                                            TextView titleText =
                                                                                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (titleText != null) {
                                                                                                id = R.id.detailSubtitleText;
                                                                                                TextView subtitleText =
                                                                                                        (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (subtitleText != null) {
                                                                                                    id = R.id.detailText;
                                                                                                    TextView detailText =
                                                                                                            (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (detailText != null) {
                                                                                                        id = R.id.detailValueText;
                                                                                                        TextView valueText =
                                                                                                                (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (valueText != null) {
                                                                                                            id = R.id.captionText;
                                                                                                            TextView captionText =
                                                                                                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (captionText != null) {
                                                                                                                id = R.id.hintText;
                                                                                                                TextView hintText =
                                                                                                                        (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (hintText != null) {
                                                                                                                    // footerText is the last lookup, so a layout that
                                                                                                                    // lacks only this view still walks through all
                                                                                                                    // twenty-seven earlier searches before failing.
                                                                                                                    id = R.id.footerText;
                                                                                                                    TextView footerText =
                                                                                                                            (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (footerText != null) {
                                                                                                                        // Reached only when all twenty-eight lookups
                                                                                                                        // succeeded. The root cast comes last, so a rootView
                                                                                                                        // that holds every child but is not a
                                                                                                                        // NestedScrollView fails with ClassCastException
                                                                                                                        // only after all searching is done.
                                                                                                                        return new DetailBinding((NestedScrollView) rootView,
                                                                                                                                firstNotification,
                                                                                                                                secondNotification,
                                                                                                                                thirdNotification,
                                                                                                                                frameLayout,
                                                                                                                                textView,
                                                                                                                                button,
                                                                                                                                firstCard,
                                                                                                                                secondCard,
                                                                                                                                dividerView,
                                                                                                                                imageView,
                                                                                                                                firstInfoCard,
                                                                                                                                secondInfoCard,
                                                                                                                                headerLayout,
                                                                                                                                firstRow,
                                                                                                                                secondRow,
                                                                                                                                thirdRow,
                                                                                                                                fourthRow,
                                                                                                                                firstSection,
                                                                                                                                secondSection,
                                                                                                                                itemList,
                                                                                                                                toggle,
                                                                                                                                titleText,
                                                                                                                                subtitleText,
                                                                                                                                detailText,
                                                                                                                                valueText,
                                                                                                                                captionText,
                                                                                                                                hintText,
                                                                                                                                footerText);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name with package, type and
        // entry, so the message identifies the view by name rather than by number.
        String resName = rootView.getResources().getResourceName(id);
        // Failure is signalled only by this NullPointerException and never by a null return, so
        // callers that want to handle a missing view must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
