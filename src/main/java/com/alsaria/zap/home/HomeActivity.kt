/*
 * Hosts the signed-in app. A NavHostFragment holds the home graph above a bottom navigation, and
 * other screens are added over the graph on the activity's own fragment back stack. The activity
 * implements the navigation interfaces by mapping each request to a graph action, a screen laid
 * over the graph, a sheet, or another activity or system screen. onCreate creates the host on a
 * fresh start, wires the tabs, the back stack listener and the fragment-result listeners. While
 * started, it collects the view model's event flows and routes the launching deep link once. The
 * companion routes deep links, sets the bottom navigation's visibility and replaces the top-up
 * sheet by a payment outcome, and routeEvents maps view-model flows to screens.
 */
package com.alsaria.zap.home

import app.navigation.ParticipatingBrandsNavigation
import com.alsaria.zap.cafemesra.receipt.CafeMesraReceiptFragment
import com.alsaria.zap.cstore.receipt.StoreReceiptFragment
import com.alsaria.zap.deals.details.DealDetailsFragment
import com.alsaria.zap.ewallet.checkout.CheckoutOrderReceiptFragment
import com.alsaria.zap.payments.insurance.InsuranceReceiptFragment
import com.alsaria.zap.payments.opt.OPTReceiptFragment
import com.alsaria.zap.payments.parking.ParkingReceiptFragment
import com.alsaria.zap.payments.pos.POSReceiptFragment
import com.alsaria.zap.referfriend.ReferFriendFragment
import com.alsaria.zap.referfriend.shareableattributes.ShareableAttributesPreviewFragment
import com.alsaria.zap.badges.BadgeFlowFragment
import com.alsaria.zap.badges.gallery.BadgeGalleryFragment
import com.alsaria.zap.deals.catalog.DealsCatalogFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.navigation.EvChargingNavigator
import app.navigation.NavigationView
import app.sharing.StoryShareFile
import app.ui.binding.MainActivityBinding
import app.ui.showSnackbar
import app.featureflags.FeatureFlag
import com.alsaria.zap.shopincar.receipt.ShopInCarReceiptFragment
import com.alsaria.zap.topup.details.revamp.NewTopupTransactionDetailFragment
import com.alsaria.zap.utils.locale.appLanguage
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.alsaria.zap.NavGraphGuestModeDirections
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.settings.pinlesstoggle.PinlessToggleFragment
import com.alsaria.zap.profile.deleteaccount.DeleteAccountFragment
import com.alsaria.zap.profile.editemail.EditMailFragment
import com.alsaria.zap.profile.editic.EditIdFragment
import com.alsaria.zap.profile.editname.EditNameFragment
import com.alsaria.zap.auth.trusteddevice.TrustedDeviceHistoryFragment
import com.alsaria.zap.settings.duitnow.transactionlimit.DuitNowTransactionLimitFragment
import com.alsaria.zap.profile.sendemailsuccess.SendEmailValidateSuccessFragment
import com.alsaria.zap.profile.otp.OtpUpdatePhoneFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.ZapApplication
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.apprating.AppRatingFragment
import com.alsaria.zap.appwebview.AppWebviewFragment
import com.alsaria.zap.auth.AuthActivity
import com.alsaria.zap.auth.trusteddevice.TrustedDeviceFragment
import com.alsaria.zap.auth.trusteddevice.TrustedDeviceRequestStatusFragment
import com.alsaria.zap.auth.trusteddevice.TrustedDeviceStatus
import com.alsaria.zap.auth.trusteddevice.approval.TrustedDeviceApproveRequestFragment
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceBottomSheetFragment
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceSettings
import com.alsaria.zap.circles.ui.addmembers.CirclesAddMembersFragment
import com.alsaria.zap.circles.ui.contactaccessrequest.CirclesContactAccessRequestFragment
import com.alsaria.zap.circles.ui.introduction.CirclesIntroductionFragment
import com.alsaria.zap.circles.ui.invitation.CirclesInvalidInvitationFragment
import com.alsaria.zap.circles.ui.invitenonsetelmembers.CirclesInviteNonSetelMembersFragment
import com.alsaria.zap.circles.ui.invitenonsetelmembers.v1.CirclesInviteNonSetelMembersV1Fragment
import com.alsaria.zap.circles.ui.mycircle.CirclesMemberFragment
import com.alsaria.zap.circles.ui.mycircle.MyCircleFragment
import com.alsaria.zap.circles.ui.mycircle.MyCircleLevelUpBottomSheetDialogFragment
import com.alsaria.zap.contacts.list.InviteContactsListFragment
import com.alsaria.zap.contacts.permission.ContactsPermissionFragment
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.dashboard.stationfilter.StationFilterFragment
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.deals.main.SourceEnum
import com.alsaria.zap.deals.scanbarcode.ScanMesraBarcodeSuccessFragment
import com.alsaria.zap.deals.vouchers.VouchersFlowFragment
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.domain.entity.membership.MesraPointEarning
import com.alsaria.zap.drive.addvehicle.VehicleTypesBottomSheetDialogFragment
import com.alsaria.zap.ev.session.EvChargingSessionFlowFragment
import com.alsaria.zap.ev.session.select.ChargerSelectFragment
import com.alsaria.zap.ev.session.complete.ChargingCompleteFragment
import com.alsaria.zap.ewallet.ExceedPurchaseLimitBottomSheetDialogFragment
import com.alsaria.zap.ewallet.PayWithQRAmountInputFragment
import com.alsaria.zap.ewallet.PayWithQRSuccessFragment
import com.alsaria.zap.ewallet.duitnow.ProxyCashTransferSession
import com.alsaria.zap.ewallet.PayWithQRTransactionDetailFragment
import com.alsaria.zap.ewallet.model.PayWithQRTransactionDetailPresentationModel
import com.alsaria.zap.ewallet.model.PurchaseLimitType
import com.alsaria.zap.ewallet.model.TopupState
import com.alsaria.zap.ewallet.TopupStatusBottomSheetDialogFragment
import com.alsaria.zap.expirywallet.ExpiringTransactionDetailFragment
import com.alsaria.zap.expirywallet.card.CardExpiredActions
import com.alsaria.zap.expirywallet.card.CardExpiredBottomSheetDialogFragment
import com.alsaria.zap.analytics.events.CardEvent
import app.model.paymentIcon
import com.alsaria.zap.fuel.purchase.pricing.FuelPriceFragment
import com.alsaria.zap.fuel.receipt.FuelReceiptDetailsFragment
import com.alsaria.zap.ixrerex.verified.KycVerifiedAccountFragment
import com.alsaria.zap.loyalty.receipt.MesraReceiptFragment
import com.alsaria.zap.loyalty.redemption.MesraRedemptionFragment
import com.alsaria.zap.loyalty.transactions.history.MesraTransactionsHistoryFragment
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.membership.MembershipTierSource
import com.alsaria.zap.miniapp.MiniAppActivity
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.model.launchdarkly.AutoTopupV2Settings
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.passthrough.SelectPaymentMethodBottomSheetFragment
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.RestrictedPaymentErrorFragment
import com.alsaria.zap.payments.addcard.AddCreditCardFragment
import com.alsaria.zap.payments.addcard.AddEditCardStatus
import com.alsaria.zap.payments.addgiftcard.AddGiftCardFragment
import com.alsaria.zap.payments.addgiftcard.ScanGiftCardFragment
import com.alsaria.zap.payments.autotopup.AutoTopupFragment
import com.alsaria.zap.payments.autotopup.AutoTopupV2Fragment
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import com.alsaria.zap.payments.ev.EVReceiptFragment
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupCardProcessFragment
import com.alsaria.zap.payments.topup.TopupFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.profile.editphone.EditPhoneFragment
import com.alsaria.zap.profile.UserProfileFragment
import com.alsaria.zap.search.PlaceScreenInitialInfo
import com.alsaria.zap.search.ViewMode
import com.alsaria.zap.settings.notifications.NotificationsFragment
import com.alsaria.zap.settings.fulltanklimit.FullTankLimitSettingsFragment
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.settings.security.SecurityFragment
import com.alsaria.zap.settings.security.lockaccount.landing.LockAccountLandingPageFragment
import com.alsaria.zap.settings.support.SupportFragment
import com.alsaria.zap.settings.xmstoggle.XmsToggleFragment
import com.alsaria.zap.shopincar.receipt.ShopInCarReceiptDto
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import com.alsaria.zap.shopincar.vehicle.SelectVehicleBrandAndModelFragment
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.topup.details.TopupTransactionDetailFragment
import com.alsaria.zap.topup.details.creditebelia.CreditEbeliaTransactionDetailFragment
import com.alsaria.zap.ui.activity.SplitInstallBaseActivity
import com.alsaria.zap.ui.activity.UpdateAppActivity
import com.alsaria.zap.ui.fragment.AboutFragment
import com.alsaria.zap.ui.fragment.EnableLocationBottomSheetFragment
import com.alsaria.zap.ui.fragment.EnableLocationType
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.vehicle.vehicle.VehiclesFragment
import com.alsaria.zap.zendesk.HelpActivity
import com.alsaria.zap.help.HelpSettingsFullScreenFragment
import com.alsaria.zap.miniapp.appNotificationSettingsIntent
import app.navigation.GuestNavigator
import auth.AuthNavigationListener
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import com.alsaria.zap.auth.register.RegisterPayload
import android.view.View
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.settings.language.LanguageFragment
import com.alsaria.zap.loyalty.activation.MesraActivationFlowFragment
import com.alsaria.zap.loyalty.switchcard.MesraSwitchFragment
import java.math.BigDecimal
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.google.gson.Gson
import com.alsaria.zap.parking.onstreet.parkingpaymentfailed.ParkingPaymentFailedFragment
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.circles.CirclesMaximumMembersNumResponse
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.orders.UserFuelOptions
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.verifications.IxrerexVerificationDto
import org.norvevik.g.maps.model.LatLng
import zendesk.chat.VisitorPath

/**
 * The signed-in home: hosts the home navigation graph (the dashboard first) above the bottom
 * navigation, which shows only while no screen is stacked over the graph.
 */
class HomeActivity : SplitInstallBaseActivity(), NavigationView, EvChargingNavigator, GuestNavigator, AuthNavigationListener, ParticipatingBrandsNavigation {

    /**
     * Assigned in onCreate before the back stack listener is registered, so
     * handleBackStackChanged, which reaches the bottom navigation through it, finds it set.
     */
    private lateinit var binding: MainActivityBinding

    // The activity's view model (bound in the graph's view-model module), made on first use.
    internal val homeViewModel: HomeViewModel by viewModels()

    /**
     * Looked up on every read rather than cached: the host is found by its tag, so the value
     * follows whichever host the fragment manager holds, including one restored after a
     * configuration change. Reading it before the host is attached fails on the cast.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentByTag(NAV_HOST_TAG) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any step below that touches the
        // bottom navigation or the fragment container.
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After a configuration change the fragment manager restores the host with its back stack.
        if (savedInstanceState == null) {
            // The host is created only on a fresh start, with the home graph as its graph.
            val navHost = NavHostFragment.create(R.navigation.nav_graph_home)
            // commitNow rather than commit: the navController getter and setupWithNavController
            // right below look the host up by tag at once, and a queued transaction would not have
            // added it yet. Making it the primary navigation fragment lets the host take system
            // back presses first.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, navHost, NAV_HOST_TAG)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }
        // The tabs are the home graph's destinations of the same ids.
        binding.bottomNavigation.setupWithNavController(navController)
        // Every push or pop on the activity's own back stack (showScreen's entries, popBackStack
        // calls) reaches this listener, which is built on this activity.
        supportFragmentManager.addOnBackStackChangedListener(HomeBackStackListener(this))
        // Registered on every creation with the activity as lifecycle owner. Results arrive only
        // while it is at least started, and the listeners are removed when it is destroyed, so a
        // recreated activity needs them again.
        hearClosingScreens()
        // The view model's one-off events open their screens while the activity is started.
        lifecycleScope.launch {
            // The block runs anew each time the activity reaches STARTED, and every collector
            // launched in it is cancelled when the activity stops. No screen is opened from these
            // events while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The event collectors are launched before routeDeepLink, so a link whose route
                // makes the view model emit an event finds its collector already running.
                homeViewModel.routeEvents(this, this@HomeActivity, ::showScreen, ::navigate)
                collectScreenEvents(this)
                // Called on every restart of the block; the view model's deepLinkHandled mark lets
                // only the first call route the link.
                routeDeepLink(this)
            }
        }
        // A new account (after registration or wallet creation) is walked through onboarding once.
        if (savedInstanceState == null && intent.getBooleanExtra("EXTRA_SHOW_ONBOARDING", false)) navigate(NavGraphHomeDirections.actionGlobalOnboarding())
    }

    // Screens that close themselves ask, on this manager, for the dashboard or the pay tab.
    internal fun hearClosingScreens() {
        // Each close that asks for the dashboard pops every laid-over screen. The wallet balance
        // is refreshed only when the result holds true under its key; a missing key reads as
        // false.
        supportFragmentManager.setFragmentResultListener("request_key_show_dashboard", this) { _, result ->
            showDashboard(result.getBoolean("bundle_key_refresh_wallet_balance"), popAll = true)
        }
        // Only the request key matters here; the result bundle is not read. Selecting the tab item
        // lets the nav wiring from setupWithNavController move to that destination.
        supportFragmentManager.setFragmentResultListener("request_key_show_pay_tab", this) { _, _ ->
            // The parking menu pops the graph's start before it asks: the tab then opens on the empty graph.
            if (navController.currentDestination == null) navController.navigate(R.id.fragment_scan_qr_payment)
            else binding.bottomNavigation.selectedItemId = R.id.fragment_scan_qr_payment
        }
    }

    // The events whose screens the activity lays over the graph itself.
    internal fun collectScreenEvents(scope: CoroutineScope) {
        // Read once so every collector below uses the same instance. Each launchIn starts its own
        // collector in the given scope, so they all end together when the activity stops.
        val viewModel = homeViewModel
        viewModel.insufficientBalanceFlow
            .onEach { insufficientBalanceTopUpCoroutine(it.paymentMethod, it, this, it.inputAmount) }
            .launchIn(scope)
        // A pending online-banking top-up opens a timeout sheet on the activity's fragment
        // manager.
        viewModel.onlineBankingPendingFlow
            .onEach {
                // The sheet's two buttons are wired to the payment history route and the help
                // screen; the sheet is tagged by its simple class name.
                showSheet(
                    TimeoutTopupBankingBottomSheetDialogFragment.newInstance(it)
                        .setOnViewPaymentHistory(::showPaymentHistory)
                        .setOnVisitHelp(::openHelpCentre),
                )
            }
            .launchIn(scope)
        // A settled on-street parking payment is looked up: its failed reason opens the failure
        // screen, else its compound session opens the session screen.
        viewModel.paymentCompletedFlow
            .onEach { viewModel.parkingSessionResultAction(true, viewModel, true, it) }
            .launchIn(scope)
        // The event pairs a string resource id with the parking session. The id is resolved into
        // text here, so the failure screen receives plain text in its arguments.
        viewModel.paymentFailedFlow
            .onEach { (messageId, session) ->
                showScreen(
                    ParkingPaymentFailedFragment().apply {
                        arguments = bundleOf(
                            "errorMessage" to getString(messageId),
                            "source" to ParkingPaymentFailedFragment.Source.ON_STREET_PARKING,
                            "parkingUserSession" to session,
                        )
                    },
                )
            }
            .launchIn(scope)
        // Each compound session event adds a new success screen on top, with isShowPaymentSuccess
        // set and the session in the arguments.
        viewModel.compoundSessionFlow
            .onEach {
                showScreen(
                    ParkingOnStreetPaymentSuccessFragment().apply {
                        arguments = bundleOf("isShowPaymentSuccess" to true, "parkingUserSession" to it)
                    },
                )
            }
            .launchIn(scope)
        // A PaymentEventAction is built for each event and invoked at once.
        viewModel.paymentEventFlow
            .onEach { PaymentEventAction(this, it)() }
            .launchIn(scope)
        // The view model's errors and progress show as a screen's do (BaseScreenFragment); a failed
        // circle lookup shows its error the same way.
        viewModel.getViewErrors()
            .onEach { showError(if (it is ViewError.ResourceError) getString(it.resId) else (it as ViewError.StringError).error) }
            .launchIn(scope)
        // Domain errors go through getErrorMessage and end in the same error snackbar as the view
        // errors above.
        viewModel.errorEventFlow.onEach { showError(getErrorMessage(it)) }.launchIn(scope)
        // Loading events toggle progress through setLoading, which this class forwards to the base
        // activity.
        viewModel.getLoadingEvent().onEach(::setLoading).launchIn(scope)
    }

    /**
     * Delegates to the base activity's openDynamicFeature, passing the optional extras as given.
     */
    fun showDynamicFeature(dynamicFeature: DynamicFeature, extras: Bundle? = null) =
        openDynamicFeature(dynamicFeature, extras)

    /**
     * Reads the laid-out height, so it is zero before the first layout pass of the bottom
     * navigation.
     */
    fun getBottomNavigationHeight(): Int = binding.bottomNavigation.height

    /** Back to the dashboard, the start of the home graph. */
    fun openHome() {
        // Pops the graph back to the dashboard and keeps it (inclusive false). Screens laid over
        // the graph on the activity's back stack are not touched, and if the dashboard is not on
        // the graph's stack nothing pops.
        navController.popBackStack(R.id.homeFragment, false)
    }

    /** Opens the places map around the user's current location. */
    fun showMap() {
        // Takes the flow's current value without waiting for a new fix, so the map centres on the
        // last position the requester holds.
        val location = locationRequester.userLocationFlow.value
        val initialInfo = PlaceScreenInitialInfo(
            initialPosition = LatLng(location.latitude, location.longitude),
            initialPlaceId = "",
            viewMode = ViewMode.MAP,
        )
        // Goes through the graph's global action, with the start info passed under the initialInfo
        // argument.
        navController.navigate(R.id.action_global_placesFragment, bundleOf("initialInfo" to initialInfo))
    }

    /** Starts the app again from its launcher screen in a fresh task, so new settings apply. */
    fun restartApp() {
        // When the package manager gives no launch intent, nothing happens and the activity stays.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        // makeRestartActivityTask clears the task and starts the launcher activity as its new
        // root, so every activity of the old task goes with it.
        startActivity(Intent.makeRestartActivityTask(launchIntent.component))
        finish()
    }

    // region Navigation contract: the home graph's routes where it has one, else the screen laid
    // over the graph on the activity's back stack (see handleBackStackChanged), else the activity
    // or system screen that the member names.

    private fun navigate(actionId: Int, args: Bundle? = null) = navController.navigate(actionId, args)

    private fun navigate(directions: NavDirections) = navController.navigate(directions)

    /**
     * Adds rather than replaces, so the nav host stays alive under the new screen. The back stack
     * entry, named after the fragment's class, lets back pop just this screen. The commit is
     * queued, so the screen is not attached yet when this returns.
     */
    private fun showScreen(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .addToBackStack(fragment.javaClass.canonicalName)
            .commit()
    }

    /**
     * The tag is the dialog's simple class name, so two sheets of the same class share a tag.
     */
    private fun showSheet(dialog: DialogFragment) = dialog.show(supportFragmentManager, dialog.javaClass.simpleName)

    private fun startSignedOut(target: Class<*>, uri: Uri? = null) {
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so back from the target
        // cannot return here. A given uri becomes the intent's data, and finish ends this activity
        // as well.
        startActivity(Intent(this, target).setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /**
     * Pops to the dashboard first, then hands a non-null uri to openDeepLink; the splash and
     * trusted-device flags are not read.
     */
    override fun showHome(uri: Uri?, showSplashAnimation: Boolean, isTrustedDeviceApprove: Boolean?) {
        openHome()
        uri?.let { openDeepLink(it) }
    }

    override fun closeAuthFlow() = openHome()

    override fun showTrustedDeviceScreen() = showScreen(TrustedDeviceFragment.newInstance())

    override fun showLoginScreen() = startSignedOut(AuthActivity::class.java)

    override fun showPinInput() = showPinRequest()

    override fun showAuth(uri: Uri?, showSplashAnimation: Boolean) = startSignedOut(AuthActivity::class.java, uri)

    // No biometric prompt is shown from here: the PIN is kept encrypted under a keystore cipher
    // that nothing in the build sets up, so the caller falls back to PIN entry.
    override fun showFingerprintAuth(
        flow: BiometricHelper.FlowType,
        authListener: BiometricHelper.BiometricCallback,
        pin: String?,
        fragment: Fragment?,
        source: String,
    ): Boolean = false

    /**
     * Only dialogs held directly by the activity's fragment manager are dismissed, not those in
     * child managers. dismissAllowingStateLoss lets this run even after the state is saved, at the
     * price of the dismissal being lost on restore.
     */
    override fun dismissDialog() {
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    /**
     * The mini app runs in its own activity, so the home stack stays as it is underneath.
     */
    override fun openMiniApp(miniAppArgument: MiniAppArgument) {
        startActivity(MiniAppActivity.newIntent(this, miniAppArgument))
    }

    override fun showPaymentMethods() = navigate(NavGraphHomeDirections.actionGlobalPaymentMethods())

    override fun showSupportScreen() = showScreen(SupportFragment.newInstance())

    /**
     * A null sourcePaymentMethod becomes PassThroughSource.DEFAULT, so the card form always
     * receives a source.
     */
    override fun showAddCreditCard(
        source: AddCreditCardSource,
        cardId: String?,
        cardPrimary: Boolean?,
        sourcePaymentMethod: PassThroughSource?,
    ) = showScreen(
        AddCreditCardFragment.newInstance(source, cardId, cardPrimary, sourcePaymentMethod ?: PassThroughSource.DEFAULT),
    )

    /**
     * The sheet is built only for its arguments bundle. The graph's action creates the sheet
     * itself from those arguments, so the values newInstance puts in the bundle still reach it.
     */
    override fun showPaymentMethodSelectionDialog(
        source: PassThroughSource,
        addEditCardStatus: AddEditCardStatus,
        errorMessage: String?,
    ) = navigate(
        R.id.action_global_selectPaymentMethodBottomSheetFragment,
        SelectPaymentMethodBottomSheetFragment.newInstance(
            source = source,
            addEditCardStatus = addEditCardStatus,
            errorMessage = errorMessage,
        ).arguments,
    )

    /**
     * A single tag is wrapped in a one-item list and goes through the list overload.
     */
    override fun startLiveChat(zendeskChatTag: ZendeskChatTag, visitorPath: VisitorPath?) =
        startLiveChat(listOf(zendeskChatTag), visitorPath)

    override fun startLiveChat(zendeskChatTags: List<ZendeskChatTag>, visitorPath: VisitorPath?) =
        openLiveChat(zendeskChatTags, visitorPath)

    // Links into the app go through the deep-link route; web pages open in the app's web view, or
    // in the browser when a custom tab is asked for.
    override fun showDeeplinkPageOrWebView(
        uriString: String,
        pageTitleRes: Int,
        showToolbar: Boolean,
        navigationIcon: Int,
        useCustomTab: Boolean,
        showHelpButton: Boolean,
        appendAppLanguage: Boolean,
        shouldClearTop: Boolean,
    ) {
        // Uri.parse does not validate its input: a string without a scheme gets a null scheme and
        // is treated as an in-app link.
        val uri = Uri.parse(uriString)
        if (uri.scheme != "http" && uri.scheme != "https") {
            openDeepLink(uri)
            return
        }
        // With appendAppLanguage set, the language of the first configured locale is added as a
        // lang query parameter. For example, under English a page gains lang=en;
        // appendQueryParameter adds a second lang if one is already present.
        val url = if (appendAppLanguage) {
            uri.buildUpon().appendQueryParameter("lang", resources.configuration.locales[0].language).build().toString()
        } else {
            uriString
        }
        // The custom-tab choice fires a plain view intent, so whichever app handles web URLs shows
        // the page. The title, toolbar, icon, help-button and clear-top options apply only to the
        // in-app web view.
        if (useCustomTab) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            // shouldClearTop pops the graph to the dashboard first; screens already laid over the
            // graph stay under the new web view.
            if (shouldClearTop) openHome()
            showScreen(AppWebviewFragment.newInstance(url, pageTitleRes, showToolbar, navigationIcon, showHelpButton))
        }
    }

    /**
     * The fixed pages share this path with the toolbar on; every other option is left at the
     * interface's default.
     */
    override fun openTermsAndConditions() = showDeeplinkPageOrWebView(TERMS_URL, showToolbar = true)

    override fun openPrivacyPolicy() = showDeeplinkPageOrWebView(PRIVACY_URL, showToolbar = true)

    override fun openLoyaltyTermsAndConditions() = showDeeplinkPageOrWebView(LOYALTY_TERMS_URL, showToolbar = true)

    override fun openAbout() = showScreen(AboutFragment())

    override fun openLanguageSettings() = showScreen(LanguageFragment.newInstance())

    // Its one caller is the settings' mobile-services item (SettingsItem.XmsToggle): its toggle screen.
    override fun showHomeTab() = showScreen(XmsToggleFragment.newInstance())

    override fun showMesraPointsHistory() = showScreen(MesraTransactionsHistoryFragment.newInstance())

    /**
     * The anchor and hint are not read; the guest registration sheet opens through the guest
     * graph's global action with only the source.
     */
    override fun openRegistrationSheet(anchor: View, hint: String, registrationSource: GuestRegistrationSource) =
        navigate(NavGraphGuestModeDirections.actionGlobalGuestRegistrationBottomSheetDialogFragment(registrationSource))

    override fun openHelp() = openHelpCentre()

    override fun openPdpaNotice() = showDeeplinkPageOrWebView(PDPA_URL, showToolbar = true)

    override fun showLinkTrustedDeviceBottomSheet(linkTrustedDeviceSettings: LinkTrustedDeviceSettings, mfaSource: MfaSource?) =
        showSheet(LinkTrustedDeviceBottomSheetFragment.newInstance(linkTrustedDeviceSettings, mfaSource))

    // Nothing names an event for a bare source; it is logged only.
    override fun trackEvent(source: EventValue) = Logger.d("HomeActivity: event source $source")

    /**
     * Goes through the dispatcher, so back callbacks registered by the current screen or the nav
     * host run as they would for a system back press.
     */
    override fun navigateBack() = onBackPressedDispatcher.onBackPressed()

    override fun openStation(evStationId: String) = showStationDetails(evStationId)

    override fun showStationFilter(sourceScreen: StationFilterSourceScreen) =
        showScreen(StationFilterFragment.newInstance(sourceScreen))

    override fun showEnableLocationBottomDialog(enableLocationType: EnableLocationType) =
        showSheet(EnableLocationBottomSheetFragment.newInstance(enableLocationType))

    override fun showHomeScreen() = openHome()

    override fun showMainScreen() = openHome()

    /**
     * showAnimation is not read; showLoading and dismissProgress both go through setLoading.
     */
    override fun showLoading(showAnimation: Boolean) = setLoading(true)

    override fun dismissProgress() = setLoading(false)

    /**
     * Null flags become false before the fuel receipt destination is built.
     */
    override fun showReceiptDetails(receipt: ReceiptPresentationModel, isDunningInProgress: Boolean?, isFromDeeplink: Boolean?) =
        showPaymentReceipt(ReceiptDestination.Fuel(receipt, isDunningInProgress == true, isFromDeeplink == true))

    override fun showCatalog(source: SourceEnum, catalogId: String, catalogName: String?) =
        showScreen(DealsCatalogFragment.newInstance(source, catalogId, catalogName))

    override fun showProductDetails(id: String) = showDealDetails(SourceEnum.DEEPLINK, id)

    override fun showRegistration() = startSignedOut(AuthActivity::class.java)

    override fun showPinEntry(pinRequired: Boolean) = showPinRequest()

    /**
     * The auto top-up v2 flag is read with no default. A null value or a disabled setting opens
     * the first auto top-up screen, which is the only one that takes slideFromBottom.
     */
    override fun showAutoTopup(slideFromBottom: Boolean) = showScreen(
        if (featureManager.getValue(FeatureFlag.WalletAutoTopup2, null, AutoTopupV2Settings::class.java)?.isEnabled() == true) AutoTopupV2Fragment.newInstance()
        else AutoTopupFragment.newInstance(slideFromBottom),
    )

    override fun showMesraRedemption(slideFromBottom: Boolean) = showScreen(MesraRedemptionFragment.newInstance(slideFromBottom))

    override fun showPaymentHistory() = navigate(NavGraphHomeDirections.actionGlobalPaymentHistoryFragment())

    override fun showKycVerification(phoneNumber: String, nric: String) = showScreen(OtpUpdatePhoneFragment.newInstance(phoneNumber, nric))

    /**
     * Both tier methods use the same global action, and source is passed to neither. Only the
     * upgrade sets isFromLevelUp.
     */
    override fun showMembershipTiers(source: MembershipTierSource) = navigate(NavGraphHomeDirections.actionGlobalMembershipTierFragment())

    override fun showMembershipUpgrade(source: MembershipTierSource) =
        navigate(NavGraphHomeDirections.actionGlobalMembershipTierFragment(isFromLevelUp = true))

    override fun showMesraPointEarned(mesraPointEarning: MesraPointEarning) =
        showScreen(ScanMesraBarcodeSuccessFragment.newInstance(mesraPointEarning))

    override fun showMerchantScreen() = notInBuild("merchant")

    override fun showCardList() = showPaymentMethods()

    override fun showPayWithQRTransactionDetail(
        payWithQRTransactionDetailPresentationModel: PayWithQRTransactionDetailPresentationModel,
        isSubsidyFuelling: Boolean,
    ) = showPaymentReceipt(ReceiptDestination.EWallet(payWithQRTransactionDetailPresentationModel, isSubsidyFuelling))

    override fun showPaymentMethodBlocked(source: PassThroughSource, blockType: PaymentMethodStateDialogFragment.BlockType) =
        showSheet(PaymentMethodStateDialogFragment.newInstance(source, blockType))

    // isShow = false dismisses the status sheet that an earlier call showed.
    override fun showTopupDialog(
        amount: BigDecimal,
        state: TopupState,
        isShow: Boolean,
        errorMessage: String?,
        referenceId: String?,
        source: TopupSource?,
        isSetelOutage: Boolean,
        errorMeta: TransactionDto.PaymentErrorMeta?,
    ) {
        // Dismissal pops the graph's back stack, and only when the status sheet is the current
        // destination; if another destination is on top, nothing is popped.
        if (!isShow) {
            if (navController.currentDestination?.id == R.id.topupStatusBottomSheetDialogFragment) navController.popBackStack()
            return
        }
        // The arguments come from a sheet built only for its bundle, as in
        // showPaymentMethodSelectionDialog.
        navigate(
            R.id.action_global_topupStatusBottomSheetDialogFragment,
            TopupStatusBottomSheetDialogFragment.newInstance(
                amount = amount,
                state = state,
                errorMessage = errorMessage,
                referenceId = referenceId,
                source = source,
                isSetelOutage = isSetelOutage,
                errorMeta = errorMeta,
            ).arguments,
        )
    }

    /**
     * With addToBackStack false, the screen is added with no back stack entry. Back does not
     * remove it, and the back stack count, which sets the bottom navigation's visibility, does not
     * change.
     */
    override fun showPaySuccess(payWithScanQRCodeResponse: PayWithScanQRCodeResponse, isSubsidyFuelling: Boolean, addToBackStack: Boolean) {
        val fragment = PayWithQRSuccessFragment.newInstance(payWithScanQRCodeResponse, isSubsidyFuelling)
        if (addToBackStack) {
            showScreen(fragment)
        } else {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }

    override fun showDashboard(refreshWalletBalance: Boolean, popAll: Boolean) {
        // The refresh starts before the pops. popBackStack with a null name and INCLUSIVE queues
        // the removal of every laid-over screen, and then the graph itself pops to the dashboard.
        if (refreshWalletBalance) homeViewModel.refreshWalletBalance()
        if (popAll) supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        openHome()
    }

    /**
     * The parameterless form always pops all laid-over screens and never refreshes the balance.
     */
    override fun showDashboard() = showDashboard(refreshWalletBalance = false, popAll = true)

    override fun showRefundScreen() = showPaymentHistory()

    override fun showVehicleTypeSelect(vehicleType: VehicleType?) =
        showScreen(SelectVehicleBrandAndModelFragment.newInstance(vehicleType))

    override fun showChargingSessionStatus(sessionId: String?) = showScreen(EvChargingSessionFlowFragment.newInstance(sessionId))

    override fun showEvChargingSession(sessionId: String, data: ReadEvChargingSessionSuccess?) =
        showScreen(ChargingCompleteFragment.newInstance(sessionId, data))

    override fun showEVChargingTransaction(
        data: ReadEvChargingSessionSuccess,
        referenceId: String,
        isPendingPayment: Boolean?,
        isFromDeeplink: Boolean?,
        isRefundTransaction: Boolean?,
        transactionId: String,
    ) = showScreen(EVReceiptFragment.newInstance(data, referenceId, isPendingPayment, isFromDeeplink, isRefundTransaction, transactionId))

    override fun showTopup(
        source: TopupSource,
        amountTopup: BigDecimal,
        amountFuel: BigDecimal,
        insufficientBalanceData: Parcelable?,
        paymentErrorMeta: TransactionDto.PaymentErrorMeta?,
        topUpCancelRequestKey: String,
    ) = navigate(
        R.id.action_global_topupFragment,
        TopupFragment.newInstance(source, amountTopup, amountFuel, insufficientBalanceData, paymentErrorMeta, topUpCancelRequestKey).arguments,
    )

    override fun showWelcome() = startSignedOut(AuthActivity::class.java)

    /**
     * The card top-up process screen takes only the card data; the source is not passed on.
     */
    override fun showTopupCard3DS(topupCardData: TopupCardData, source: TopupSource?) =
        showScreen(TopupCardProcessFragment.newInstance(topupCardData))

    override fun showAddCardScreen() = showAddCreditCard(AddCreditCardSource.PAYMENT_METHOD)

    override fun showFuelPrices() = showScreen(FuelPriceFragment.newInstance())

    /**
     * The voucher flow opens on voucherId with the default event source; batchId is not passed on.
     */
    override fun showVoucherRedemption(batchId: String, voucherId: String) =
        showScreen(VouchersFlowFragment.newInstance(EventValue.SOURCE_DEFAULT, voucherId))

    /**
     * The full-tank limit settings open in ringgit mode with the user's current fuel options.
     */
    override fun showFuelOptions(userFuelOptions: UserFuelOptions) =
        showScreen(FullTankLimitSettingsFragment.newInstance(FuelAmountType.RINGGIT, userFuelOptions))

    override fun showCirclesIntro() = showScreen(CirclesIntroductionFragment.newInstance())

    override fun showCirclesOnboarding() = showCirclesIntro()

    // The user's circle is looked up: its screen opens (routeEvents), or the introduction without one.
    override fun showCirclesHome() = homeViewModel.loadCircleInvitation()

    override fun showSetelCard(source: String) = showManageMesra()

    /**
     * The view model runs the MFA verification. Its result comes back on mfaFlow, which
     * routeEvents turns into a home effect, and showHomeState then opens the matching screen; for
     * a Security source that is the security settings with this deep-link type.
     */
    override fun checkMfaSecuritySettings(deeplinkType: String) = homeViewModel.startMfaVerification(MfaSource.Security(deeplinkType))

    // The shop-in-car order of that id, looked up, opens its order screen (routeEvents).
    override fun showOrderDetails(id: String) = homeViewModel.loadStoreOrder(id)

    override fun showSnackbar(message: String, isError: Boolean, isSuccess: Boolean) {
        // isError wins over isSuccess, so both true gives ERROR and neither gives BASIC.
        val type = when {
            isError -> SnackbarType.ERROR
            isSuccess -> SnackbarType.SUCCESS
            else -> SnackbarType.BASIC
        }
        showSnackbar(message, type)
    }

    override fun sendSms(phone: String, content: String): Boolean {
        // The phone number goes into the smsto URI and the text into the sms_body extra.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")).putExtra("sms_body", content)
        // Returns false without starting anything when no installed app handles the intent.
        if (intent.resolveActivity(packageManager) == null) return false
        startActivity(intent)
        return true
    }

    /**
     * The source is not passed on; the circle and the joined-dialog flag are.
     */
    override fun showMyCircle(source: MyCircleFragment.Source, setelCircle: SetelCircle, showJoinedOneCirclesDialog: Boolean) =
        showScreen(MyCircleFragment.newInstance(setelCircle, showJoinedOneCirclesDialog))

    override fun showCircleDiscovery() = showCirclesIntro()

    override fun showInviteContactsListScreen(shareContent: String, withReplace: Boolean) {
        // With withReplace set, the top laid-over screen is popped first. The pop and the add are
        // both queued on the fragment manager and run in that order, so the list takes the popped
        // screen's place.
        if (withReplace) supportFragmentManager.popBackStack()
        showScreen(InviteContactsListFragment.newInstance(shareContent))
    }

    override fun showDealDetails(source: SourceEnum, dealId: String) = showScreen(DealDetailsFragment.newInstance(source, dealId))

    override fun showEmailVerification(email: String) = showScreen(SendEmailValidateSuccessFragment.newInstance(email))

    override fun showReferFriend(slideFromBottom: Boolean) = showScreen(ReferFriendFragment.newInstance())

    /** The refer-a-friend screen's wrap-up card reaches the share sheet through this. */
    internal val participatingBrandsNavigation: ParticipatingBrandsNavigation
        get() = this

    override fun shareSheetRaf() = showScreen(ShareableAttributesPreviewFragment.newInstance())

    // Each receipt opens on its own screen; those whose screens are not in the build fall back to
    // the payment history list.
    override fun showPaymentReceipt(receipt: ReceiptDestination) {
        // OnStreetParking and SetelReceiptData go through graph actions, while the other listed
        // destinations are laid over the graph. The CafeMesra receipt's data is handed over as a
        // Gson JSON string.
        when (receipt) {
            is ReceiptDestination.Topup -> showScreen(TopupTransactionDetailFragment.newInstance(receipt.transactionId))
            is ReceiptDestination.ExpiryTopup -> showScreen(ExpiringTransactionDetailFragment.newInstance(receipt.transactionId))
            is ReceiptDestination.EBeliaCredit -> showScreen(CreditEbeliaTransactionDetailFragment.newInstance(receipt.transactionId))
            is ReceiptDestination.EMadaniCredit ->
                showScreen(CreditEbeliaTransactionDetailFragment.newInstance(receipt.transactionId, isEmadaniTransaction = true))
            is ReceiptDestination.EVCharging -> showScreen(
                EVReceiptFragment.newInstance(
                    receipt.data,
                    receipt.referenceId,
                    receipt.isDunningTransaction,
                    receipt.isFromDeeplink,
                    receipt.isRefundTransaction,
                    receipt.transactionId,
                ),
            )
            is ReceiptDestination.OnStreetParking ->
                navigate(NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(receipt.data, receipt.referenceId))
            is ReceiptDestination.EWallet ->
                showScreen(PayWithQRTransactionDetailFragment.newInstance(receipt.data, receipt.isSubsidyFuelling))
            is ReceiptDestination.Fuel ->
                showScreen(FuelReceiptDetailsFragment.newInstance(receipt.data, receipt.isDunningTransaction, receipt.isFromDeeplink))
            is ReceiptDestination.SetelReceiptData -> navigate(NavGraphHomeDirections.actionGlobalReceiptFragment(receipt.data))
            is ReceiptDestination.NewTopup -> showScreen(NewTopupTransactionDetailFragment.newInstance(receipt.paymentTransaction.id))
            is ReceiptDestination.Insurance -> showScreen(InsuranceReceiptFragment.newInstance(receipt.data, receipt.referenceId))
            is ReceiptDestination.CheckoutOrder -> showScreen(CheckoutOrderReceiptFragment.newInstance(receipt.data, receipt.referenceId))
            is ReceiptDestination.PosOrder -> showScreen(POSReceiptFragment.newInstance(receipt.data, receipt.referenceId))
            is ReceiptDestination.OPTOrder -> showScreen(OPTReceiptFragment.newInstance(receipt))
            is ReceiptDestination.OffStreetParking -> showScreen(ParkingReceiptFragment.newInstance(receipt.data, receipt.referenceId))
            is ReceiptDestination.Store -> showScreen(StoreReceiptFragment.newInstance(receipt.data))
            is ReceiptDestination.ShopInCar -> showScreen(ShopInCarReceiptFragment.newInstance(receipt.data))
            is ReceiptDestination.CafeMesra -> showScreen(CafeMesraReceiptFragment.newInstance(Gson().toJson(receipt.data)))
            else -> showPaymentHistory()
        }
    }

    override fun showCirclesMaxMembers(response: CirclesMaximumMembersNumResponse) =
        showSheet(MyCircleLevelUpBottomSheetDialogFragment.newInstance(response))

    /**
     * isNewSetelShare picks the newer invite screen; otherwise the V1 screen gets the same member
     * list.
     */
    override fun showCirclesMembersAdded(nonSetelMembers: List<CirclesMemberAdded>, isNewSetelShare: Boolean) = showScreen(
        if (isNewSetelShare) {
            CirclesInviteNonSetelMembersFragment.newInstance(nonSetelMembers)
        } else {
            CirclesInviteNonSetelMembersV1Fragment.newInstance(nonSetelMembers)
        },
    )

    override fun showCirclesAddMembersScreen(isEmptyMember: Boolean, setelCircle: SetelCircle?) =
        showScreen(CirclesAddMembersFragment.newInstance(isEmptyMember, setelCircle))

    // Its callers call it when the contacts permission is missing: the access request screen.
    override fun showCirclesMembers(isEmptyMember: Boolean) = showScreen(CirclesContactAccessRequestFragment.newInstance(isEmptyMember))

    /**
     * Both location requests open the enable-location sheet with the interface's default type.
     */
    override fun showLocationPermission() = showEnableLocationBottomDialog()

    override fun showTrustedDeviceStatus(state: TrustedDeviceStatus, openFromNotification: Boolean) =
        showScreen(TrustedDeviceRequestStatusFragment.newInstance(state, openFromNotification))

    override fun showTrustedDeviceHistory(deviceRequest: ItemTrustedDeviceHistory?, openFromNotification: Boolean) =
        showScreen(TrustedDeviceApproveRequestFragment.newInstance(deviceRequest, openFromNotification))

    override fun showPromoCodeResult(code: String) = notInBuild("promo code result")

    override fun showPromoCodes() = notInBuild("promo codes")

    override fun showPermissionPrompt() = showEnableLocationBottomDialog()

    override fun showAddGiftCardFragment(type: AddGiftCardFragment.Type, cardNumber: String, expiryDate: String) =
        showScreen(AddGiftCardFragment.newInstance(type, cardNumber, expiryDate))

    /**
     * Always returns true. The fuel purchase route is pushed first; when there is text, the
     * snackbar follows, with BASIC for a null type.
     */
    override fun showPumpScreen(text: String?, type: SnackbarType?): Boolean {
        navigate(NavGraphHomeDirections.actionGlobalFuelPurchase())
        if (text != null) showSnackbar(text, type ?: SnackbarType.BASIC)
        return true
    }

    /**
     * Store and shop-in-car receipts reuse showPaymentReceipt, so each receipt kind has a single
     * screen mapping.
     */
    override fun showShopInCarReceipt(receipt: ShopInCarReceiptDto) = showPaymentReceipt(ReceiptDestination.ShopInCar(receipt))

    override fun showCStoreReceipt(receipt: StoreReceiptDto) = showPaymentReceipt(ReceiptDestination.Store(receipt))

    override fun showShopInCarSaveVehicle(vehicleId: String?) =
        showSaveVehicleScreen(vehicleId, SaveVehicleFragment.Source.SHOP_IN_CAR)

    override fun showReceiptList() = showPaymentHistory()

    override fun showRestrictedPaymentError(description: String?, source: RestrictedPaymentErrorFragment.Source) =
        showScreen(RestrictedPaymentErrorFragment.newInstance(description, source))

    override fun showTransactionFilter(source: String) = showPaymentHistory()

    override fun showDunningBottomSheet() = showPaymentHistory()

    override fun showDeleteRestriction() = openDeleteAccount()

    override fun showAccountVerification() = showDynamicFeature(DynamicFeature.KYC)

    // The fingerprint switch stands in the security settings, behind the MFA check.
    override fun showBiometric() = checkMfaSecuritySettings()

    override fun showOrderTracking() = notInBuild("order tracking")

    /**
     * The vehicle type sheet is shown untagged on the activity's manager, with the origin tag as
     * its brand filter; shouldReturnToPreviousFragment is not read.
     */
    override fun showAddVehicle(shouldReturnToPreviousFragment: Boolean, processOriginFragmentTag: String?) =
        VehicleTypesBottomSheetDialogFragment().withBrandFilter(processOriginFragmentTag).show(supportFragmentManager, null)

    override fun showVehicleList() = showScreen(VehiclesFragment.newInstance())

    override fun showBarcode() = notInBuild("barcode")

    override fun showCardSettings() = showPaymentMethods()

    override fun showMerchantDetails(id: String) = openLoyaltyTransactionDetails(id)

    override fun showTransactionSuccess() = showPaymentHistory()

    override fun showCashTransfer(proxyCashTransferSession: ProxyCashTransferSession) =
        navigate(NavGraphHomeDirections.actionGlobalProxyCashTransferSuccessFragment(proxyCashTransferSession))

    override fun showPhoneVerification(phone: String) = openChangePhoneNumber()

    override fun showSaveVehicleScreen(vehicleId: String?, source: SaveVehicleFragment.Source) =
        showScreen(SaveVehicleFragment.newInstance(vehicleId, source))

    // The security settings open their change-PIN item (as its link does), whose PIN entry offers the reset.
    override fun showPasswordReset() = checkMfaSecuritySettings(Constants.DeepLinkType.CHANGE_PIN.type)

    override fun openDeepLink(uri: Uri?) {
        // A null uri is ignored.
        uri ?: return
        // setPackage keeps the view intent inside this app, so only an activity of this app with a
        // matching filter can receive the link.
        startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(packageName))
    }

    // The link that started the activity (the splash hands it on) opens its screen once, while the
    // events that its route emits are collected; the view model keeps the mark across a
    // configuration change. The route is the link's host, the third piece of "scheme://host/path".
    private fun routeDeepLink(scope: CoroutineScope) {
        // Nothing is routed when the launching intent carries no link.
        val uri = intent.data ?: return
        if (homeViewModel.deepLinkHandled) return
        // The mark is set before the coroutine starts, so a stop that cancels the routing midway
        // does not route the link again on the next start.
        homeViewModel.deepLinkHandled = true
        scope.launch { DeepLinkRouteCoroutine(uri.toString().split('/', '?', '#'), this@HomeActivity)() }
    }

    override fun openFromEventSource(eventSource: EventValue) = trackEvent(eventSource)

    override fun showVerificationHelp() = openHelpCentre()

    override fun showIxrerexResult(ixrerexVerificationDto: IxrerexVerificationDto) =
        showScreen(KycVerifiedAccountFragment.newInstance(ixrerexVerificationDto))

    override fun showCirclesMemberScreen(setelCircle: SetelCircle, showJoinedOneCirclesDialog: Boolean) =
        showScreen(CirclesMemberFragment.newInstance(setelCircle, showJoinedOneCirclesDialog))

    override fun showBiometricPrompt() = showBiometric()

    override fun showRatingDialog(source: RatingEvent.RatingSource) = showSheet(AppRatingFragment.newInstance(source))

    override fun showMfaPrompt() = checkMfaSecuritySettings()

    override fun showExceedPurchaseLimitDialog(
        chargeLimit: BigDecimal?,
        chargeAccumulation: BigDecimal?,
        singleTransactionLimit: BigDecimal?,
        limitType: PurchaseLimitType,
        isPurchasingFuel: Boolean,
        precision: CurrencyPrecision,
    ) = showSheet(
        ExceedPurchaseLimitBottomSheetDialogFragment.newInstance(
            chargeLimit,
            chargeAccumulation,
            singleTransactionLimit,
            limitType,
            isPurchasingFuel,
            precision,
        ),
    )

    override fun showEmptyState() = openHome()

    override fun shareToInstagramStory(shareFiles: List<StoryShareFile>, backgroundTopColor: String, backgroundBottomColor: String) {
        // Only the first file is shared; with no files, nothing happens.
        val file = shareFiles.firstOrNull() ?: return
        // getUriForFile needs a provider declared under this authority whose paths cover the file,
        // and it throws IllegalArgumentException otherwise.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileProvider", file.file)
        // The intent carries a content URI with read permission granted, so the receiving app can
        // read the file without storage access; the two background colours go in as extras.
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
            .setDataAndType(uri, file.mediaType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra("top_background_color", backgroundTopColor)
            .putExtra("bottom_background_color", backgroundBottomColor)
        // Started only when some installed app handles the story action; otherwise the call does
        // nothing.
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    }

    /**
     * Only the station and charger ids reach the charger screen; the two flags are not read.
     */
    override fun showEvChargerSelect(evStationId: String, chargerId: String?, showPaymentMethodBottomSheet: Boolean, allowChangeStation: Boolean) =
        showScreen(ChargerSelectFragment.newInstance(evStationId, chargerId))

    /**
     * The session overload opens the charging session status screen instead.
     */
    override fun showEvChargerSelect(sessionId: String?, showPaymentMethodBottomSheet: Boolean) =
        showChargingSessionStatus(sessionId)

    override fun showAddressBook() = notInBuild("address book")

    override fun showBadgeGallery(badgeId: String) = showScreen(BadgeGalleryFragment.newInstance(badgeId))

    override fun showBadgeDetailsFlow(badgeId: String, badgePeriodIndex: Int?, decisionId: String?, variationId: String?) =
        showScreen(BadgeFlowFragment.newInstance(badgeId, badgePeriodIndex, decisionId, variationId))

    override fun showBadgeHistory() = notInBuild("badge history")

    override fun showActivationScreen(activationReason: String) = navigateToActivation()

    override fun showDuitNowWalletChargeRestriction(isTransferRestriction: Boolean) =
        navigate(NavGraphHomeDirections.actionGlobalDuitnowWalletChargeRestriction(isTransferRestriction))

    override fun openDuitNowTransactionLimit() = showScreen(DuitNowTransactionLimitFragment.newInstance())

    // The expired card's sheet, which [source] closes to (see its onDismiss): update opens the
    // card form, remove deletes the card, whose outcome reopens the selection of
    // [selectPaymentMethodSource] (routeEvents); [trackSource] tags the choice.
    override fun showCardExpired(wallet: Wallet, trackSource: String, source: PassThroughSource, selectPaymentMethodSource: PassThroughSource) {
        // Built from the wallet's card icon and last four digits, with the source the sheet closes
        // to.
        val sheet = CardExpiredBottomSheetDialogFragment.newInstance(wallet.paymentIcon, wallet.cardLastFour, source)
        showSheet(
            sheet.withAction { action ->
                if (action == CardExpiredActions.UPDATE) {
                    // Update records the choice, opens the card form for this card with the
                    // selection source, then dismisses the sheet itself.
                    analyticManager.trackEventModel(CardEvent.CardExpired(trackSource, "Update card detail"))
                    showAddCreditCard(AddCreditCardSource.UPDATE_CARD, wallet.cardId, sourcePaymentMethod = selectPaymentMethodSource)
                    sheet.dismiss()
                } else {
                    analyticManager.trackEventModel(CardEvent.CardExpired(trackSource, "Remove card"))
                    // Remove records the choice and starts the deletion without dismissing the
                    // sheet here. The outcome comes back as a CardDeletionResult, which
                    // routeEvents turns into the payment method selection with
                    // REMOVE_CARD_SUCCESS, or REMOVE_CARD_FAILED and the error text.
                    homeViewModel.deleteCreditCard(wallet.cardId.orEmpty(), selectPaymentMethodSource)
                }
            },
        )
    }

    override fun showCardTopup() = showTopup()

    override fun showEmailChange(email: String) = navigateToEmailVerification(email)

    override fun showHomeState(state: HomeEffect) {
        // Both DuitNow effects open the same DuitNow id route. The profile effect's data is not
        // read, while the security effect hands its deep-link type to the security screen.
        when (state) {
            is HomeEffect.ShowLinkTrustedDevice ->
                showLinkTrustedDeviceBottomSheet(LinkTrustedDeviceSettings.DefaultSettings, state.mfaSource)
            HomeEffect.ShowPreference -> openPreferences()
            HomeEffect.ShowNotification -> openNotificationSettings()
            HomeEffect.ShowDuitNowQr, HomeEffect.ShowDuitNowP2P -> navigate(NavGraphHomeDirections.actionGlobalDuitnowId())
            is HomeEffect.ShowProfile -> showProfile()
            is HomeEffect.ShowSecurity -> showScreen(SecurityFragment.newInstance(state.mfaSecurity.deeplinkType))
        }
    }

    override fun showProfile() = showScreen(UserProfileFragment.newInstance())

    override fun showAddReplaceCardDialog() = showPaymentMethodSelectionDialog(PassThroughSource.DEFAULT)

    override fun showShareSheet(shareContent: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareContent)
        // createChooser with a null title shows the system chooser instead of going straight to a
        // default app.
        startActivity(Intent.createChooser(intent, null))
    }

    override fun showTrustedDeviceListScreen() = showScreen(TrustedDeviceHistoryFragment.newInstance())

    override fun showWalletHistory() = showPaymentHistory()

    override fun showStoreCardPayments(isShowScanner: Boolean) = showPaymentMethods()

    override fun openStoreListing(slideFromBottom: Boolean) = navigate(NavGraphHomeDirections.actionGlobalCafeMesra())

    /**
     * A transaction opened by id this way is always shown as a top-up receipt.
     */
    override fun openTransaction(transactionId: String) = showPaymentReceipt(ReceiptDestination.Topup(transactionId))

    override fun openGiftCardScanner() = showScreen(ScanGiftCardFragment.newInstance())

    override fun openEditFullName() = showScreen(EditNameFragment.newInstance())

    override fun openEditIdentityNumber() = showScreen(EditIdFragment.newInstance())

    override fun openEditEmail(isVerification: Boolean) = showScreen(EditMailFragment.newInstance())

    override fun openDeleteAccount() = showSheet(DeleteAccountFragment())

    override fun openChangePhoneNumber() = showScreen(EditPhoneFragment.newInstance())

    override fun openHelpCentre() = showScreen(HelpSettingsFullScreenFragment.newInstance())

    /**
     * Forwards to the base activity's implementation; every loading change of this class,
     * showLoading and dismissProgress included, ends there.
     */
    override fun setLoading(loading: Boolean) = super<SplitInstallBaseActivity>.setLoading(loading)

    override fun goHome() = openHome()

    override fun navigateToEmailVerification(source: String) = showProfile()

    override fun navigateToEditProfile(source: String) = showProfile()

    /**
     * Only a restriction opens the error screen; false does nothing, so a screen already open
     * stays.
     */
    override fun notifyRestrictedUser(isRestricted: Boolean) {
        if (isRestricted) showRestrictedPaymentError()
    }

    override fun onDuitNowLinked() = openHome()

    override fun popDuitNowFlow() {
        // Pops up to and including the DuitNow destination; if that destination is not on the
        // graph's back stack, the NavController pops nothing.
        navController.popBackStack(R.id.duitNowIdActivity, true)
    }

    override fun resetPaymentFlow() = openHome()

    override fun openWalletSetup() = showAccountVerification()

    override fun showAppUpdate() {
        startActivity(Intent(this, UpdateAppActivity::class.java))
    }

    override fun showManageMesra() = navigate(NavGraphHomeDirections.actionGlobalMesraSettingsFragment())

    override fun navigateToActivation() = showScreen(MesraActivationFlowFragment())

    override fun showPinRequest() = notInBuild("PIN request")

    override fun showReferralHub() = showReferFriend()

    override fun showSwitchPhysical() = showScreen(MesraSwitchFragment.newInstance())

    override fun showVehicleRegistration() = showVehicleTypeSelect(null)

    // The rewards list's one tappable row is its refer-a-friend goal (RewardsAdapter's onShowReferFriend).
    override fun onRewardsItemClick() = showReferFriend()

    override fun enableNotifications() = startActivity(appNotificationSettingsIntent())

    override fun openNotificationSettings() = showScreen(NotificationsFragment.newInstance())

    override fun openPreferences() = navigate(NavGraphHomeDirections.actionGlobalUserPreferencesFragment())

    override fun openAddVirtualMesra(source: EventValue) = navigateToActivation()

    override fun showVouchers(source: EventValue) = showScreen(VouchersFlowFragment.newInstance(source))

    override fun openLoyaltyTransactionDetails(transactionId: String) =
        showScreen(MesraReceiptFragment.newInstance(transactionId))

    /**
     * The smsto URI carries no address, so the user picks the recipient; the text goes in
     * sms_body.
     */
    override fun openSmsApp(content: String) {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", content))
    }

    override fun showStationDetails(stationId: String) =
        navigate(NavGraphHomeDirections.actionGlobalStationDetailsFragment(stationId, false))

    override fun showNotice(message: String) = showSnackbar(message)

    /**
     * showError passes isError, so the snackbar is always ERROR.
     */
    override fun showError(message: String) = showSnackbar(message, isError = true)

    override fun openRequirePin() = showScreen(PinlessToggleFragment.newInstance())

    override fun openLockAccount() = showScreen(LockAccountLandingPageFragment.newInstance())

    override fun requestContactsPermission(shareContent: String) = showScreen(ContactsPermissionFragment.newInstance(shareContent))

    // region Auth navigation, for the guest screens shown here: sign-in goes on in AuthActivity.

    override fun navigateToHelp(fullName: String?, email: String?, phone: String?) {
        // A null name, email or phone is turned into an empty value by orEmpty before the help
        // intent is built.
        startActivity(HelpActivity.newIntent(this, fullName.orEmpty(), email.orEmpty(), phone.orEmpty()))
    }

    /**
     * Both account-state methods only log; neither changes what this activity shows.
     */
    override fun pendingVerification(accountState: SessionVerifyOtpOutputDTO.AccountStateEnum) =
        Logger.d("HomeActivity: account state $accountState is routed by AuthActivity")

    override fun navigateByAccountState(
        state: SessionVerifyOtpOutputDTO.AccountStateEnum?,
        registerPayload: RegisterPayload?,
        fromTrustedDevice: Boolean,
    ) = Logger.d("HomeActivity: account state $state is routed by AuthActivity")

    /**
     * The shared view and transition name are not read; both methods open the login screen with no
     * guest source.
     */
    override fun navigateToPhoneNumber(sharedView: View, transitionName: String) = openLogin()

    override fun navigateToRegistration(sharedView: View, transitionName: String) = openLogin()

    /**
     * Opens the help screen with only the phone number.
     */
    override fun login(phone: String) = navigateToHelp(phone = phone)

    /**
     * Only the guest registration source reaches the login intent; the phone, token and guest flag
     * are not read.
     */
    override fun navigateToLogin(
        phone: String?,
        phoneToken: String?,
        fromGuestMode: Boolean,
        guestRegistrationSource: GuestRegistrationSource?,
    ) = startActivity(AuthActivity.newLoginIntent(this, guestRegistrationSource))

    override fun openLogin() = startActivity(AuthActivity.newLoginIntent(this, null))

    override fun navigateToGuestRegistration(source: GuestRegistrationSource) =
        navigate(NavGraphGuestModeDirections.actionGlobalGuestRegistrationBottomSheetDialogFragment(source))

    override fun openGuestHelpCentre() = openHelpCentre()

    /**
     * The scanner goes through the store-card payments route, which opens the payment methods.
     */
    override fun openScanner() = showStoreCardPayments(isShowScanner = true)

    override fun openMesraCard() = showManageMesra()

    // endregion

    // Screens whose job no built screen does (or, as the barcode and PIN request, not with what the member gives): nothing opens.
    private fun notInBuild(screen: String) = Logger.d("HomeActivity: the $screen screen is not in the build")

    // endregion

    companion object {
        // onCreate adds the nav host under this tag and the navController getter finds it by the
        // same tag, so both must keep the same value.
        private const val NAV_HOST_TAG = "home_nav_host"

        // The same pages that the register screen and the circles introduction link to (the hosts
        // outside home open them too).
        internal const val TERMS_URL = "https://www.company.example/terms"
        internal const val PRIVACY_URL = "https://www.company.example/privacy"
        internal const val LOYALTY_TERMS_URL = "https://www.company.example/loyalty-terms"
        internal const val PDPA_URL = "https://www.company.example/pdpa"

        // A route whose screen the build holds opens it (see openDeepLinkRoute); any other, or a
        // link that names nothing the route can open, goes the default way.
        @JvmStatic
        suspend fun handleDeepLink(activity: HomeActivity, route: String) {
            // With no intent data, the route is not tried and the default handling runs.
            val uri = activity.intent.data
            // filterNotNull makes the mini-app lookup wait past null flag values for the first
            // real list.
            val miniAppDeepLinks = activity.featureManager.observeValue(FeatureFlag.APP_MINIAPP_DEEPLINKS).filterNotNull()
            // Null when the application is not ZapApplication; a quick_action link then finds no
            // item and falls back to the default handling.
            val quickActions = (activity.application as? ZapApplication)?.quickActionManager
            // The && short-circuits, so the route is tried only for a non-null link. Any false (no
            // link, an unknown route, nothing to open) leads to the default handling.
            val opened = uri != null && activity.openDeepLinkRoute(
                route,
                uri,
                activity.homeViewModel,
                MiniAppDeeplinkFlow(miniAppDeepLinks, activity),
                quickActions,
                activity.appLanguage,
            )
            if (!opened) handleDefaultDeepLink(activity)
        }

        // The dashboard; a link of the home graph's own (the parking screens) is left to the nav
        // host, which opened it when it was created. A link that nothing opens asks for an app
        // update over the dashboard while the missing-deep-link prompt is on.
        @JvmStatic
        suspend fun handleDefaultDeepLink(activity: HomeActivity) {
            val uri = activity.intent.data
            if (uri != null && activity.navController.graph.hasDeepLink(uri)) return
            activity.openHome()
            // first() suspends until the flag's flow gives its first value, so the prompt can
            // appear after the dashboard is shown; a null value counts as off.
            val prompt = activity.featureManager.observeValue(FeatureFlag.APP_MISSING_DEEPLINK_UPDATE_PROMPT).first()
            // For example, with an unknown route and the prompt flag on, the dashboard opens, the
            // reach event is tracked and the update sheet follows. With no link at all, only the
            // dashboard opens.
            if (uri != null && prompt?.isEnabled == true) {
                activity.analyticManager.trackEvent(EventName.APP_REACH_MISSING_DEEPLINK_PROMPT_UPDATE)
                activity.showSheet(UpdateAppPromptBottomSheetDialogFragment.newInstance(prompt))
            }
        }

        // Screens opened over the home graph go on the activity's back stack; the bottom
        // navigation belongs to the graph's own screens only.
        @JvmStatic
        fun handleBackStackChanged(activity: HomeActivity) {
            // An empty stack means only the graph's screens show, so the bar is visible; one
            // laid-over screen (count 1) hides it.
            activity.binding.bottomNavigation.isVisible =
                activity.supportFragmentManager.backStackEntryCount == 0
        }

        // A pending transaction that the payment sync saw finish replaces the top-up status sheet
        // by its outcome: success, else (failed, error, cancelled) failure with the error's details.
        @JvmStatic
        fun handlePaymentSuccess(
            activity: HomeActivity,
            amount: BigDecimal?,
            wallet: Wallet?,
            errorMeta: TransactionDto.PaymentErrorMeta?,
            status: TransactionDto.StatusEnum,
        ) {
            // Only SUCCESS maps to a successful top-up; every other status is shown as a failure.
            val state = if (status == TransactionDto.StatusEnum.SUCCESS) TopupState.SUCCESS else TopupState.FAIL
            // The first call pops the status sheet when it is the current destination. The second
            // passes the outcome state and error meta with isShow left at the interface default. A
            // null amount becomes zero in both calls.
            activity.showTopupDialog(amount ?: BigDecimal.ZERO, state, isShow = false)
            activity.showTopupDialog(amount ?: BigDecimal.ZERO, state, errorMeta = errorMeta)
        }
    }
}

/**
 * Starts, in [scope], the collectors of the view model's navigation events: each opens the screen
 * that the event names through [navigation], through [show] for a screen laid over the graph, or
 * through [navigate] for the home graph's own routes.
 */
internal fun HomeViewModel.routeEvents(scope: CoroutineScope, navigation: NavigationView, show: (Fragment) -> Unit, navigate: (NavDirections) -> Unit) {
    // A local helper: each flow gets its own collector in scope, so all of them stop together when
    // the scope is cancelled.
    fun <T> Flow<T>.route(action: (T) -> Unit) = onEach(action).launchIn(scope)
    receiptFlow.route(navigation::showPaymentReceipt)
    // MFA results become home effects first, so showHomeState alone decides which screen or sheet
    // opens.
    mfaFlow.route { navigation.showHomeState(it.toHomeEffect()) }
    // Only the first value of the result pair is used.
    ixrerexResultFlow.route { navigation.showIxrerexResult(it.first) }
    kycFallbackFlow.route { navigation.showAccountVerification() }
    // The history entry is looked up by the id that a notification gives.
    dialogFlow.route { navigation.showTrustedDeviceHistory(it, openFromNotification = true) }
    // The card data alone goes on; no top-up source is passed.
    topupCardFlow.route { navigation.showTopupCard3DS(it) }
    // An active charging session comes first, then the one station, else the station list.
    activeEvSessionFlow.route(navigation::showChargingSessionStatus)
    // A station id opens that station's details.
    evStationFlow.route(navigation::openStation)
    noActiveEvSessionFlow.route { navigate(NavGraphHomeDirections.actionGlobalStationListFragment()) }
    // For example, an event with an active session id opens the session status even when it names
    // a single station. With no session and isSingleEvStation true, the station opens; otherwise
    // the station list opens.
    evChargingStationFlow.route { (isSingleEvStation, evStationId, activeSessionId) ->
        when {
            activeSessionId.isNotEmpty() -> navigation.showChargingSessionStatus(activeSessionId)
            isSingleEvStation -> navigation.openStation(evStationId)
            else -> navigate(NavGraphHomeDirections.actionGlobalStationListFragment())
        }
    }
    // The order is handed to the order collection route as a Gson JSON string; the pair's second
    // value is not used.
    storeOrderFlow.route { (order, _) ->
        navigate(NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(Gson().toJson(order)))
    }
    // The pair's order differs from the action's: the sub-category comes first in the pair but is
    // passed second to actionGlobalCafeMesra.
    storeLoadedFlow.route { (subCategory, isShowCatalogue) ->
        navigate(NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue, subCategory))
    }
    openStoreFlow.route { navigation.openStoreListing() }
    blacklistedFlow.route { navigation.showRestrictedPaymentError() }
    // A merchant's prepared purchase opens its amount screen, unless the outlet is blocked.
    purchaseBlockedFlow.route { (isBlocked, purchase) ->
        if (isBlocked) navigate(NavGraphHomeDirections.actionGlobalOutletUnavailable()) else show(PayWithQRAmountInputFragment.newInstance(purchase))
    }
    // The user's own circle is laid over the graph directly; a circle the user belongs to goes
    // through showCirclesMemberScreen.
    ownCircleFlow.route { (circle, isJoined) -> show(MyCircleFragment.newInstance(circle, isJoined)) }
    memberCircleFlow.route { (circle, isJoined) -> navigation.showCirclesMemberScreen(circle, isJoined) }
    // The flow's value is passed as the circle, always with the joined dialog on.
    circleOwnerNameFlow.route { navigation.showCirclesMemberScreen(it, showJoinedOneCirclesDialog = true) }
    circleNotFoundFlow.route { navigation.showCircleDiscovery() }
    // An invitation refused as invalid (its owner's name) opens the invalid-invitation screen.
    circleActionFlow.route { show(CirclesInvalidInvitationFragment.newInstance(it)) }
    // Only Message side effects are shown, as a snackbar with the interface's default flags; other
    // actions are dropped here.
    sideEffectFlow.route { action -> if (action is UiAction.Message) navigation.showSnackbar(action.message) }
    // An expired card removed from its sheet (showCardExpired) reopens the payment method
    // selection, which tells the outcome.
    cardDeletionResultFlow.route { result ->
        when (result) {
            is CardDeletionResult.Success -> navigation.showPaymentMethodSelectionDialog(result.source, AddEditCardStatus.REMOVE_CARD_SUCCESS)
            is CardDeletionResult.Failure ->
                navigation.showPaymentMethodSelectionDialog(result.source, AddEditCardStatus.REMOVE_CARD_FAILED, result.error.errorMessage)
        }
    }
}

/** The MFA check's outcome as the home effect that opens its screen. */
private fun MfaNavigation.toHomeEffect(): HomeEffect = when (this) {
    is MfaNavigation.Profile -> HomeEffect.ShowProfile(mfaSource)
    is MfaNavigation.Security -> HomeEffect.ShowSecurity(mfaSource)
    // Preference and Notification carry no source, so their effects are plain objects.
    MfaNavigation.Preference -> HomeEffect.ShowPreference
    MfaNavigation.Notification -> HomeEffect.ShowNotification
    is MfaNavigation.Setup -> HomeEffect.ShowLinkTrustedDevice(mfaSource)
}
