/*
 * Keeps typed references to the children of an already inflated home screen layout whose root is a
 * ConstraintLayout. bind looks up each required child by resource id in a fixed order. It also
 * casts the root to fill both the root and bottomLayout references, then passes everything to a
 * private constructor that only stores it. The first lookup that finds nothing ends bind with a
 * NullPointerException naming that resource, so any instance that exists has all its fields set.
 * Callers inflate the layout themselves, call bind, and use getRoot to attach or show it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class HomeScreenBinding implements ViewBinding {
    /**
     * Backs getRoot. bind passes the cast root both here and as bottomLayout, so the two fields
     * refer to the same object.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Looked up last in bind, so a layout that lacks it is reported only if every other child was
     * found.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Searched after layoutThree and before animationView rather than next to the other
     * containers, which matters only for which id the error reports.
     */
    @NonNull
    public final LinearLayout linearContainer;

    /**
     * Both buttons are plain Button widgets, searched right after headerText.
     */
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * Cards are searched after the header text and both buttons and before any image, which
     * decides which id the error names when several children are absent.
     */
    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final CardView cardFour;

    @NonNull
    public final CardView cardFive;

    @NonNull
    public final CardView cardSix;

    @NonNull
    public final CardView cardSeven;

    /**
     * Looked up in the order imageOne, avatarImage, then imageTwo through imageEight, matching the
     * declaration order here.
     */
    @NonNull
    public final ImageView imageOne;

    /**
     * Typed as ShapeableImageView; a plain ImageView carrying this id makes bind fail with
     * ClassCastException, not with the missing-view message.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageSix;

    @NonNull
    public final ImageView imageSeven;

    @NonNull
    public final ImageView imageEight;

    /**
     * These three ConstraintLayouts are children found by id; none of them is the root, unlike
     * bottomLayout.
     */
    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final ConstraintLayout layoutThree;

    /**
     * The four lists are searched after the progress bar and before the scroll view; bind only
     * finds them and sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final RecyclerView listTwo;

    @NonNull
    public final RecyclerView listThree;

    @NonNull
    public final RecyclerView listFour;

    /**
     * Found by id only; bind neither starts nor configures the animation, so playback is left to
     * the caller.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Located after notificationView; bind sets no progress value, so the bar shows whatever the
     * layout declared.
     */
    @NonNull
    public final CircularProgressBar progressBar;

    @NonNull
    public final NotificationComponentView notificationView;

    /**
     * Searched right after the root cast for bottomLayout, so if it is absent the root type has
     * already been checked.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView headerText;

    /**
     * The fifteen text views are searched in numeric order after the scroll view and before the
     * toolbar; in the constructor call they form one long run of TextView arguments, where a swap
     * would still compile.
     */
    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textFifteen;

    /**
     * Not a child: bind fills it by casting the root, so it can only fail with ClassCastException,
     * never with the missing-view error.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Parameter order differs from field declaration order (headerText first, toolbar last) and
     * follows bind's lookup order; the call in bind must match it position by position because
     * many neighbouring parameters share a type.
     */
    private HomeScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView headerText,
            @NonNull Button primaryButton, @NonNull Button secondaryButton,
            @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull CardView cardThree,
            @NonNull CardView cardFour, @NonNull CardView cardFive, @NonNull CardView cardSix,
            @NonNull CardView cardSeven, @NonNull ImageView imageOne,
            @NonNull ShapeableImageView avatarImage, @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree, @NonNull ImageView imageFour,
            @NonNull ImageView imageFive, @NonNull ImageView imageSix,
            @NonNull ImageView imageSeven, @NonNull ImageView imageEight,
            @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
            @NonNull ConstraintLayout layoutThree, @NonNull LinearLayout linearContainer,
            @NonNull LottieAnimationView animationView,
            @NonNull NotificationComponentView notificationView,
            @NonNull CircularProgressBar progressBar, @NonNull RecyclerView listOne,
            @NonNull RecyclerView listTwo, @NonNull RecyclerView listThree,
            @NonNull RecyclerView listFour, @NonNull ConstraintLayout bottomLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
            @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
            @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
            @NonNull TextView textTwelve, @NonNull TextView textThirteen,
            @NonNull TextView textFourteen, @NonNull TextView textFifteen,
            @NonNull MaterialToolbar toolbar) {
        // Only assigns references; no listener, text or visibility is changed, so the views keep
        // the state inflation gave them.
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.linearContainer = linearContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.cardSeven = cardSeven;
        this.imageOne = imageOne;
        this.avatarImage = avatarImage;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.listFour = listFour;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.notificationView = notificationView;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be an inflated view of this layout with a ConstraintLayout root. The root is
     * cast only after the lookups up to listFour succeed, so a root of the wrong class fails late,
     * with ClassCastException.
     */
    @NonNull
    public static HomeScreenBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, after a break, it holds the id of the first
        // child not found.
        int id;
        // Each break jumps past the return to the throw after this block; the block cannot end
        // normally except through the return.
        missingId: {
            // headerText is searched first, so a root with none of the expected children fails
            // here and the message names headerText.
            id = R.id.headerText;
            // findChildViewById searches below rootView for the id and returns null when nothing
            // matches; a match of the wrong class fails the implicit cast with ClassCastException
            // instead.
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // Example: if cardThree and textOne are both absent, bind breaks at cardThree, since
            // cards come before texts, and the message names cardThree's resource; textOne is
            // never searched.
            id = R.id.cardOne;
            CardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.cardTwo;
            CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.cardThree;
            CardView cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = R.id.cardFour;
            CardView cardFour = ViewBindings.findChildViewById(rootView, id);
            if (cardFour == null) {
                break missingId;
            }

            id = R.id.cardFive;
            CardView cardFive = ViewBindings.findChildViewById(rootView, id);
            if (cardFive == null) {
                break missingId;
            }

            id = R.id.cardSix;
            CardView cardSix = ViewBindings.findChildViewById(rootView, id);
            if (cardSix == null) {
                break missingId;
            }

            id = R.id.cardSeven;
            CardView cardSeven = ViewBindings.findChildViewById(rootView, id);
            if (cardSeven == null) {
                break missingId;
            }

            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.imageThree;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.imageFour;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.imageFive;
            ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            id = R.id.imageSix;
            ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
            if (imageSix == null) {
                break missingId;
            }

            id = R.id.imageSeven;
            ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
            if (imageSeven == null) {
                break missingId;
            }

            id = R.id.imageEight;
            ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
            if (imageEight == null) {
                break missingId;
            }

            id = R.id.layoutOne;
            ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layoutTwo;
            ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.layoutThree;
            ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.linearContainer;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.notificationView;
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.listOne;
            RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
            if (listOne == null) {
                break missingId;
            }

            id = R.id.listTwo;
            RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
            if (listTwo == null) {
                break missingId;
            }

            id = R.id.listThree;
            RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
            if (listThree == null) {
                break missingId;
            }

            id = R.id.listFour;
            RecyclerView listFour = ViewBindings.findChildViewById(rootView, id);
            if (listFour == null) {
                break missingId;
            }

            // Cast, not looked up. It runs only when every earlier lookup succeeded, so a root of
            // another class fails here with ClassCastException rather than at the start of bind.
            ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

            // Lookups go by id at any depth below rootView, so children nested inside the scroll
            // view are still found from the root.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reporting stops at the first gap: if textSeven is absent, bind breaks there and
            // textEight onward are never checked.
            id = R.id.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.textThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.textFour;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.textFive;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.textSix;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.textSeven;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.textEight;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = R.id.textNine;
            TextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = R.id.textTen;
            TextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            id = R.id.textEleven;
            TextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }

            id = R.id.textTwelve;
            TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }

            id = R.id.textThirteen;
            TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
            if (textThirteen == null) {
                break missingId;
            }

            id = R.id.textFourteen;
            TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
            if (textFourteen == null) {
                break missingId;
            }

            id = R.id.textFifteen;
            TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
            if (textFifteen == null) {
                break missingId;
            }

            // Toolbar is last; when it alone is absent, every earlier lookup has already run
            // before the error.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments are passed in constructor order, not field order; the first argument and
            // bottomLayout are both the cast root.
            return new HomeScreenBinding((ConstraintLayout) rootView, headerText,
                    primaryButton, secondaryButton, cardOne, cardTwo, cardThree, cardFour, cardFive,
                    cardSix, cardSeven, imageOne, avatarImage, imageTwo, imageThree, imageFour, imageFive,
                    imageSix, imageSeven, imageEight, layoutOne, layoutTwo, layoutThree, linearContainer,
                    animationView, notificationView, progressBar, listOne, listTwo, listThree, listFour,
                    bottomLayout, scrollView, textOne, textTwo, textThree, textFour, textFive, textSix,
                    textSeven, textEight, textNine, textTen, textEleven, textTwelve, textThirteen,
                    textFourteen, textFifteen, toolbar);
        }
        // Reached only when a required child view is missing
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
