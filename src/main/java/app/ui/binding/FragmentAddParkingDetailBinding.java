/*
 * Holds typed references to the views of a screen whose root is a CoordinatorLayout, so callers
 * can reach each child without calling findViewById themselves. The static bind method is the only
 * way to build an instance. It looks up the view for each public field by its R.id among the
 * root's descendants. At the first view it cannot find, it throws a NullPointerException naming
 * that id; otherwise it passes the root and every found view to the private constructor. getRoot
 * then returns that same root, and because every field is final, a binding always describes
 * exactly one view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.google.android.material.card.MaterialCardView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Implements ViewBinding, whose only contract is getRoot. Everything else is public final view
 * fields plus the private root, which is exposed only through getRoot.
 */
public final class FragmentAddParkingDetailBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout because bind fills it by casting the View it was given. The root's
   * real class must therefore be CoordinatorLayout or a subclass of it.
   */
  private final CoordinatorLayout rootView;

  /**
   * One of two ButtonComponent fields. actionButton and buttonPay come from different ids,
   * R.id.actionButton and R.id.buttonPay, so each refers to its own view.
   */
  public final ButtonComponent actionButton;

  /**
   * Shares its type with currentWalletBottomView but is filled from R.id.currentWalletView. The
   * two are separate lookups, and bind never compares them.
   */
  public final CurrentWalletBottomView currentWalletView;

  public final FrameLayout frameContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility and elevation are applied to the
   * views it references. Changing a group can therefore hide views that are also reachable through
   * other fields here. There are six Group fields: firstGroup, secondGroup, thirdGroup,
   * groupBanners, groupZone and groupZoneReview.
   */
  public final Group firstGroup;

  public final Group secondGroup;

  public final Group thirdGroup;

  /**
   * First of six ImageView fields named by ordinal. Together with imageCouncils,
   * imageCouncilsReview, imageVehicleBrand and imgInfoSelectZone, this class has ten ImageView
   * fields, each tied to its own id.
   */
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final ImageView fifthIcon;

  public final ImageView sixthIcon;

  public final LinearLayout linearContainer;

  public final ConstraintLayout topContainer;

  /**
   * Filled from the bind local named topCardView, which reads R.id.firstCard. The differing local
   * name does not change which view lands here.
   */
  public final MaterialCardView firstCard;

  public final ConstraintLayout middleContainer;

  public final MaterialCardView secondCard;

  public final MaterialCardView thirdCard;

  public final MaterialCardView fourthCard;

  public final ConstraintLayout bottomContainer;

  public final ConstraintLayout footerContainer;

  public final ConstraintLayout detailContainer;

  public final ShadowLayout shadowLayout;

  /**
   * NotificationComponentView is an app view class. Four fields share it: firstNotification,
   * secondNotification, notificationEarlyBooking and notificationMonthlyPassCovered, each resolved
   * from its own id.
   */
  public final NotificationComponentView firstNotification;

  public final NotificationComponentView secondNotification;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are attached, and this
   * class attaches neither. The same holds for recyclerViewDuration.
   */
  public final RecyclerView itemList;

  /**
   * One of four NestedScrollView fields, along with secondaryScroll, layoutScrollViewDetail and
   * layoutScrollViewReview. Each is a separate lookup, and bind does not relate them to one
   * another.
   */
  public final NestedScrollView mainScroll;

  public final NestedScrollView secondaryScroll;

  /**
   * R.id.titleText also appears in the other bindings of this package. R ids are shared across
   * layouts, so each binding resolves the id only inside the root it is given.
   */
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView priceText;

  public final TextView feeText;

  public final TextView totalText;

  public final TextView dateText;

  public final TextView amountText;

  public final TextView statusText;

  public final TextView typeText;

  public final TextView referenceText;

  public final TextView summaryText;

  public final TextView addressText;

  public final TextView phoneText;

  public final TextView emailText;

  public final TextView countText;

  public final TextView rateText;

  public final TextView balanceText;

  public final TextView limitText;

  public final TextView codeText;

  public final TextView hintText;

  public final TextView footerText;

  public final TextView buttonText;

  public final TextView messageText;

  public final TextView errorText;

  public final TextView detailText;

  public final TextView helperText;

  /**
   * Same type as viewHeader but filled from R.id.headerView. Each is looked up on its own.
   */
  public final SetelHeaderView headerView;

  /**
   * Typed as plain View, so only View methods are reachable through it. The lookup for it accepts
   * a view of any class; only the view's absence can stop bind.
   */
  public final View dividerView;

  public final View separatorView;

  public final ButtonComponent buttonPay;

  /**
   * Typed TextView, so the view under R.id.buttonSelectZone must be a TextView or a subclass of
   * it, or the assignment in bind throws ClassCastException. buttonVehicle follows the same rule.
   */
  public final TextView buttonSelectZone;

  public final TextView buttonVehicle;

  public final CurrentWalletBottomView currentWalletBottomView;

  public final Group groupBanners;

  public final Group groupZone;

  public final Group groupZoneReview;

  public final ImageView imageCouncils;

  public final ImageView imageCouncilsReview;

  public final ImageView imageVehicleBrand;

  public final ImageView imgInfoSelectZone;

  public final TextView labelVehicleTitleReview;

  public final ConstraintLayout layoutBottom;

  public final LinearLayout layoutContent;

  public final ConstraintLayout layoutMain;

  public final MaterialCardView layoutMonthlyPassCard;

  public final NestedScrollView layoutScrollViewDetail;

  public final NestedScrollView layoutScrollViewReview;

  public final ConstraintLayout layoutSelectableParkingZone;

  public final NotificationComponentView notificationEarlyBooking;

  public final NotificationComponentView notificationMonthlyPassCovered;

  public final RecyclerView recyclerViewDuration;

  /**
   * Plain View like dividerView, separatorView and viewAnchorTooltip. Any view class found under
   * its id is accepted.
   */
  public final View recyclerViewDurationOverlay;

  public final TextView textAddress;

  public final TextView textAddressReview;

  public final TextView textChangeLocation;

  public final TextView textCouncilName;

  public final TextView textCouncilNameReview;

  public final TextView textDuration;

  public final TextView textDurationReview;

  public final TextView textOperationHour;

  public final TextView textStreetName;

  public final TextView textTitleReview;

  public final TextView textTitleSelectZone;

  public final TextView textVehicleInfo;

  public final TextView textVehicleNumber;

  public final TextView textVehiclePlateNumberReview;

  public final TextView textVehicleSelectInfo;

  public final TextView textZoneFixed;

  public final TextView textZoneParkingStreetName;

  public final TextView textZoneParkingType;

  public final TextView textZoneTypeTitle;

  public final View viewAnchorTooltip;

  public final SetelHeaderView viewHeader;

  /**
   * The arguments are positional, and long runs of them share a type. Swapping two TextView or
   * Group arguments in the bind call would still compile, yet wire fields to the wrong views. The
   * call must follow this parameter order, not the lookup order in bind. With the root, there are
   * 105 reference parameters; the JVM allows 255 parameter slots, including the one for this, and
   * each new field uses one more.
   */
  private FragmentAddParkingDetailBinding(final CoordinatorLayout rootView,
      final ButtonComponent actionButton, final CurrentWalletBottomView currentWalletView,
      final FrameLayout frameContainer, final Group firstGroup,
      final Group secondGroup, final Group thirdGroup,
      final ImageView firstIcon, final ImageView secondIcon,
      final ImageView thirdIcon, final ImageView fourthIcon,
      final ImageView fifthIcon, final ImageView sixthIcon,
      final LinearLayout linearContainer, final ConstraintLayout topContainer,
      final MaterialCardView firstCard, final ConstraintLayout middleContainer,
      final MaterialCardView secondCard, final MaterialCardView thirdCard,
      final MaterialCardView fourthCard,
      final ConstraintLayout bottomContainer,
      final ConstraintLayout footerContainer,
      final ConstraintLayout detailContainer, final ShadowLayout shadowLayout,
      final NotificationComponentView firstNotification,
      final NotificationComponentView secondNotification,
      final RecyclerView itemList, final NestedScrollView mainScroll,
      final NestedScrollView secondaryScroll, final TextView titleText,
      final TextView subtitleText, final TextView firstLabel,
      final TextView secondLabel, final TextView thirdLabel,
      final TextView priceText, final TextView feeText,
      final TextView totalText, final TextView dateText,
      final TextView amountText, final TextView statusText,
      final TextView typeText, final TextView referenceText,
      final TextView summaryText, final TextView addressText,
      final TextView phoneText, final TextView emailText,
      final TextView countText, final TextView rateText,
      final TextView balanceText, final TextView limitText,
      final TextView codeText, final TextView hintText,
      final TextView footerText, final TextView buttonText,
      final TextView messageText, final TextView errorText,
      final TextView detailText, final TextView helperText,
      final SetelHeaderView headerView, final View dividerView,
      final View separatorView,
      final ButtonComponent buttonPay,
      final TextView buttonSelectZone,
      final TextView buttonVehicle,
      final CurrentWalletBottomView currentWalletBottomView,
      final Group groupBanners,
      final Group groupZone,
      final Group groupZoneReview,
      final ImageView imageCouncils,
      final ImageView imageCouncilsReview,
      final ImageView imageVehicleBrand,
      final ImageView imgInfoSelectZone,
      final TextView labelVehicleTitleReview,
      final ConstraintLayout layoutBottom,
      final LinearLayout layoutContent,
      final ConstraintLayout layoutMain,
      final MaterialCardView layoutMonthlyPassCard,
      final NestedScrollView layoutScrollViewDetail,
      final NestedScrollView layoutScrollViewReview,
      final ConstraintLayout layoutSelectableParkingZone,
      final NotificationComponentView notificationEarlyBooking,
      final NotificationComponentView notificationMonthlyPassCovered,
      final RecyclerView recyclerViewDuration,
      final View recyclerViewDurationOverlay,
      final TextView textAddress,
      final TextView textAddressReview,
      final TextView textChangeLocation,
      final TextView textCouncilName,
      final TextView textCouncilNameReview,
      final TextView textDuration,
      final TextView textDurationReview,
      final TextView textOperationHour,
      final TextView textStreetName,
      final TextView textTitleReview,
      final TextView textTitleSelectZone,
      final TextView textVehicleInfo,
      final TextView textVehicleNumber,
      final TextView textVehiclePlateNumberReview,
      final TextView textVehicleSelectInfo,
      final TextView textZoneFixed,
      final TextView textZoneParkingStreetName,
      final TextView textZoneParkingType,
      final TextView textZoneTypeTitle,
      final View viewAnchorTooltip,
      final SetelHeaderView viewHeader) {
    // Stores each argument as given, with no null checks. The non-null guarantee comes only from
    // bind, which never reaches this constructor while any lookup has failed.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.currentWalletView = currentWalletView;
    this.frameContainer = frameContainer;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.linearContainer = linearContainer;
    this.topContainer = topContainer;
    this.firstCard = firstCard;
    this.middleContainer = middleContainer;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.bottomContainer = bottomContainer;
    this.footerContainer = footerContainer;
    this.detailContainer = detailContainer;
    this.shadowLayout = shadowLayout;
    this.firstNotification = firstNotification;
    this.secondNotification = secondNotification;
    this.itemList = itemList;
    this.mainScroll = mainScroll;
    this.secondaryScroll = secondaryScroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.priceText = priceText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.typeText = typeText;
    this.referenceText = referenceText;
    this.summaryText = summaryText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.countText = countText;
    this.rateText = rateText;
    this.balanceText = balanceText;
    this.limitText = limitText;
    this.codeText = codeText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.buttonText = buttonText;
    this.messageText = messageText;
    this.errorText = errorText;
    this.detailText = detailText;
    this.helperText = helperText;
    this.headerView = headerView;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.buttonPay = buttonPay;
    this.buttonSelectZone = buttonSelectZone;
    this.buttonVehicle = buttonVehicle;
    this.currentWalletBottomView = currentWalletBottomView;
    this.groupBanners = groupBanners;
    this.groupZone = groupZone;
    this.groupZoneReview = groupZoneReview;
    this.imageCouncils = imageCouncils;
    this.imageCouncilsReview = imageCouncilsReview;
    this.imageVehicleBrand = imageVehicleBrand;
    this.imgInfoSelectZone = imgInfoSelectZone;
    this.labelVehicleTitleReview = labelVehicleTitleReview;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutMain = layoutMain;
    this.layoutMonthlyPassCard = layoutMonthlyPassCard;
    this.layoutScrollViewDetail = layoutScrollViewDetail;
    this.layoutScrollViewReview = layoutScrollViewReview;
    this.layoutSelectableParkingZone = layoutSelectableParkingZone;
    this.notificationEarlyBooking = notificationEarlyBooking;
    this.notificationMonthlyPassCovered = notificationMonthlyPassCovered;
    this.recyclerViewDuration = recyclerViewDuration;
    this.recyclerViewDurationOverlay = recyclerViewDurationOverlay;
    this.textAddress = textAddress;
    this.textAddressReview = textAddressReview;
    this.textChangeLocation = textChangeLocation;
    this.textCouncilName = textCouncilName;
    this.textCouncilNameReview = textCouncilNameReview;
    this.textDuration = textDuration;
    this.textDurationReview = textDurationReview;
    this.textOperationHour = textOperationHour;
    this.textStreetName = textStreetName;
    this.textTitleReview = textTitleReview;
    this.textTitleSelectZone = textTitleSelectZone;
    this.textVehicleInfo = textVehicleInfo;
    this.textVehicleNumber = textVehicleNumber;
    this.textVehiclePlateNumberReview = textVehiclePlateNumberReview;
    this.textVehicleSelectInfo = textVehicleSelectInfo;
    this.textZoneFixed = textZoneFixed;
    this.textZoneParkingStreetName = textZoneParkingStreetName;
    this.textZoneParkingType = textZoneParkingType;
    this.textZoneTypeTitle = textZoneTypeTitle;
    this.viewAnchorTooltip = viewAnchorTooltip;
    this.viewHeader = viewHeader;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout through a covariant override, so
   * callers get the root without a cast.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the children of rootView and
   * their descendants, and returns null when rootView is not a ViewGroup. The root is not its own
   * child, so an id set on the root itself cannot satisfy any lookup. The first null breaks out of
   * the labeled block while id still holds the id that failed.
   */
  public static FragmentAddParkingDetailBinding bind(View rootView) {
    // Declared outside the labeled block so that its last value survives the break and reaches the
    // error path after the block.
    int id;
    // A labeled block, not a loop: break missingId jumps to the first statement after the closing
    // brace, skipping the return. The String local also named missingId does not clash with the
    // label, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookup order decides which id is reported when several views are absent. If both
      // actionButton and titleText were missing, the message would name actionButton, since it is
      // checked first.
      id = R.id.actionButton;
      // findChildViewById is generic and unchecked, so the cast to ButtonComponent happens at this
      // assignment. A view of another class under this id throws ClassCastException here, not
      // NullPointerException.
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Fetched second, yet passed right after secondaryScroll in the constructor call. Lookup
      // order and argument order are independent of each other.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.currentWalletView;
      CurrentWalletBottomView currentWalletView = ViewBindings.findChildViewById(rootView, id);
      if (currentWalletView == null) {
        break missingId;
      }

      id = R.id.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.thirdGroup;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fifthIcon;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.sixthIcon;
      ImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Stored in topCardView, which the constructor call passes in the firstCard slot. Renaming
      // either side must keep that pairing.
      id = R.id.firstCard;
      MaterialCardView topCardView = ViewBindings.findChildViewById(rootView, id);
      if (topCardView == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      ConstraintLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.secondCard;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      // Looked up after secondCard, though the constructor takes it third. Moving a lookup changes
      // only which missing id is reported first.
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      NestedScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.secondaryScroll;
      NestedScrollView secondaryScroll = ViewBindings.findChildViewById(rootView, id);
      if (secondaryScroll == null) {
        break missingId;
      }

      id = R.id.thirdCard;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.fourthCard;
      MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      ConstraintLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      // Custom view classes are matched exactly like framework ones: by id only, with the class
      // checked by the implicit cast at the assignment.
      id = R.id.firstNotification;
      NotificationComponentView firstNotification = ViewBindings.findChildViewById(rootView, id);
      if (firstNotification == null) {
        break missingId;
      }

      id = R.id.secondNotification;
      NotificationComponentView secondNotification = ViewBindings.findChildViewById(rootView, id);
      if (secondNotification == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // Requested as a plain View, so this lookup cannot fail on the view's class, only on its
      // absence.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.referenceText;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.headerView;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // From here to the end, lookups run in alphabetical order of id name. This is the same order
      // these views follow in the field list and in the constructor call.
      id = R.id.buttonPay;
      ButtonComponent buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.buttonSelectZone;
      TextView buttonSelectZone = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectZone == null) {
        break missingId;
      }

      id = R.id.buttonVehicle;
      TextView buttonVehicle = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicle == null) {
        break missingId;
      }

      // Resolved separately from currentWalletView earlier. bind does not check whether the two
      // lookups return the same object.
      id = R.id.currentWalletBottomView;
      CurrentWalletBottomView currentWalletBottomView = ViewBindings.findChildViewById(rootView, id);
      if (currentWalletBottomView == null) {
        break missingId;
      }

      id = R.id.groupBanners;
      Group groupBanners = ViewBindings.findChildViewById(rootView, id);
      if (groupBanners == null) {
        break missingId;
      }

      id = R.id.groupZone;
      Group groupZone = ViewBindings.findChildViewById(rootView, id);
      if (groupZone == null) {
        break missingId;
      }

      id = R.id.groupZoneReview;
      Group groupZoneReview = ViewBindings.findChildViewById(rootView, id);
      if (groupZoneReview == null) {
        break missingId;
      }

      id = R.id.imageCouncils;
      ImageView imageCouncils = ViewBindings.findChildViewById(rootView, id);
      if (imageCouncils == null) {
        break missingId;
      }

      id = R.id.imageCouncilsReview;
      ImageView imageCouncilsReview = ViewBindings.findChildViewById(rootView, id);
      if (imageCouncilsReview == null) {
        break missingId;
      }

      id = R.id.imageVehicleBrand;
      ImageView imageVehicleBrand = ViewBindings.findChildViewById(rootView, id);
      if (imageVehicleBrand == null) {
        break missingId;
      }

      id = R.id.imgInfoSelectZone;
      ImageView imgInfoSelectZone = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoSelectZone == null) {
        break missingId;
      }

      id = R.id.labelVehicleTitleReview;
      TextView labelVehicleTitleReview = ViewBindings.findChildViewById(rootView, id);
      if (labelVehicleTitleReview == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutMonthlyPassCard;
      MaterialCardView layoutMonthlyPassCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthlyPassCard == null) {
        break missingId;
      }

      id = R.id.layoutScrollViewDetail;
      NestedScrollView layoutScrollViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollViewDetail == null) {
        break missingId;
      }

      id = R.id.layoutScrollViewReview;
      NestedScrollView layoutScrollViewReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollViewReview == null) {
        break missingId;
      }

      id = R.id.layoutSelectableParkingZone;
      ConstraintLayout layoutSelectableParkingZone = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectableParkingZone == null) {
        break missingId;
      }

      id = R.id.notificationEarlyBooking;
      NotificationComponentView notificationEarlyBooking = ViewBindings.findChildViewById(rootView, id);
      if (notificationEarlyBooking == null) {
        break missingId;
      }

      id = R.id.notificationMonthlyPassCovered;
      NotificationComponentView notificationMonthlyPassCovered = ViewBindings.findChildViewById(rootView, id);
      if (notificationMonthlyPassCovered == null) {
        break missingId;
      }

      // The duration list and recyclerViewDurationOverlay under the next id are independent
      // lookups. bind does not check how the two are laid out relative to each other.
      id = R.id.recyclerViewDuration;
      RecyclerView recyclerViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDuration == null) {
        break missingId;
      }

      id = R.id.recyclerViewDurationOverlay;
      View recyclerViewDurationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDurationOverlay == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textAddressReview;
      TextView textAddressReview = ViewBindings.findChildViewById(rootView, id);
      if (textAddressReview == null) {
        break missingId;
      }

      id = R.id.textChangeLocation;
      TextView textChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (textChangeLocation == null) {
        break missingId;
      }

      id = R.id.textCouncilName;
      TextView textCouncilName = ViewBindings.findChildViewById(rootView, id);
      if (textCouncilName == null) {
        break missingId;
      }

      id = R.id.textCouncilNameReview;
      TextView textCouncilNameReview = ViewBindings.findChildViewById(rootView, id);
      if (textCouncilNameReview == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textDurationReview;
      TextView textDurationReview = ViewBindings.findChildViewById(rootView, id);
      if (textDurationReview == null) {
        break missingId;
      }

      id = R.id.textOperationHour;
      TextView textOperationHour = ViewBindings.findChildViewById(rootView, id);
      if (textOperationHour == null) {
        break missingId;
      }

      id = R.id.textStreetName;
      TextView textStreetName = ViewBindings.findChildViewById(rootView, id);
      if (textStreetName == null) {
        break missingId;
      }

      id = R.id.textTitleReview;
      TextView textTitleReview = ViewBindings.findChildViewById(rootView, id);
      if (textTitleReview == null) {
        break missingId;
      }

      id = R.id.textTitleSelectZone;
      TextView textTitleSelectZone = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSelectZone == null) {
        break missingId;
      }

      id = R.id.textVehicleInfo;
      TextView textVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleInfo == null) {
        break missingId;
      }

      id = R.id.textVehicleNumber;
      TextView textVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleNumber == null) {
        break missingId;
      }

      id = R.id.textVehiclePlateNumberReview;
      TextView textVehiclePlateNumberReview = ViewBindings.findChildViewById(rootView, id);
      if (textVehiclePlateNumberReview == null) {
        break missingId;
      }

      id = R.id.textVehicleSelectInfo;
      TextView textVehicleSelectInfo = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleSelectInfo == null) {
        break missingId;
      }

      id = R.id.textZoneFixed;
      TextView textZoneFixed = ViewBindings.findChildViewById(rootView, id);
      if (textZoneFixed == null) {
        break missingId;
      }

      id = R.id.textZoneParkingStreetName;
      TextView textZoneParkingStreetName = ViewBindings.findChildViewById(rootView, id);
      if (textZoneParkingStreetName == null) {
        break missingId;
      }

      id = R.id.textZoneParkingType;
      TextView textZoneParkingType = ViewBindings.findChildViewById(rootView, id);
      if (textZoneParkingType == null) {
        break missingId;
      }

      id = R.id.textZoneTypeTitle;
      TextView textZoneTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textZoneTypeTitle == null) {
        break missingId;
      }

      id = R.id.viewAnchorTooltip;
      View viewAnchorTooltip = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchorTooltip == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, every local holds a non-null view, and control falls
      // through to the return.
      id = R.id.viewHeader;
      SetelHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all lookups succeed. A missing child is
      // therefore always reported first, whatever the root's class, while a wrong root class with
      // every child present fails here with ClassCastException.
      return new FragmentAddParkingDetailBinding((CoordinatorLayout) rootView, actionButton,
          currentWalletView, frameContainer, firstGroup, secondGroup, thirdGroup, firstIcon,
          secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, linearContainer, topContainer,
          topCardView, middleContainer, secondCard, thirdCard, fourthCard, bottomContainer,
          footerContainer, detailContainer, shadowLayout, firstNotification, secondNotification,
          itemList, mainScroll, secondaryScroll, titleText, subtitleText, firstLabel, secondLabel,
          thirdLabel, priceText, feeText, totalText, dateText, amountText, statusText, typeText,
          referenceText, summaryText, addressText, phoneText, emailText, countText, rateText,
          balanceText, limitText, codeText, hintText, footerText, buttonText, messageText,
          errorText, detailText, helperText, headerView, dividerView, separatorView, buttonPay, buttonSelectZone, buttonVehicle, currentWalletBottomView, groupBanners, groupZone, groupZoneReview, imageCouncils, imageCouncilsReview, imageVehicleBrand, imgInfoSelectZone, labelVehicleTitleReview, layoutBottom, layoutContent, layoutMain, layoutMonthlyPassCard, layoutScrollViewDetail, layoutScrollViewReview, layoutSelectableParkingZone, notificationEarlyBooking, notificationMonthlyPassCovered, recyclerViewDuration, recyclerViewDurationOverlay, textAddress, textAddressReview, textChangeLocation, textCouncilName, textCouncilNameReview, textDuration, textDurationReview, textOperationHour, textStreetName, textTitleReview, textTitleSelectZone, textVehicleInfo, textVehicleNumber, textVehiclePlateNumberReview, textVehicleSelectInfo, textZoneFixed, textZoneParkingStreetName, textZoneParkingType, textZoneTypeTitle, viewAnchorTooltip, viewHeader);
    }
    // Reached only through a break, so id holds the first absent view's id. getResourceName turns
    // it into the package:type/entry form; a missing title, for example, would be named with a
    // string ending in :id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. The
    // message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
