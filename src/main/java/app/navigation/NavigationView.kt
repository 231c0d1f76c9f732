/*
 * Declares every screen, dialog and flow request that callers can make of one navigation host,
 * plus a few actions beyond screens such as sending an SMS, sharing content and toggling loading.
 * Nothing here navigates by itself. An implementing class supplies every member except the three
 * accessors at the end, which return the object itself. Many parameters carry defaults. Kotlin
 * overrides inherit the interface's defaults and may not declare their own, so these values are
 * the ones every implementation receives when a caller omits an argument. The interface also
 * extends NavigationListener, so an implementation takes on that contract too.
 */
package app.navigation

import android.net.Uri
import android.os.Parcelable
import app.sharing.StoryShareFile
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.auth.trusteddevice.TrustedDeviceStatus
import com.alsaria.zap.circles.ui.mycircle.MyCircleFragment
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.deals.main.SourceEnum
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.domain.entity.membership.MesraPointEarning
import com.alsaria.zap.ewallet.duitnow.ProxyCashTransferSession
import com.alsaria.zap.ewallet.model.PayWithQRTransactionDetailPresentationModel
import com.alsaria.zap.ewallet.model.PurchaseLimitType
import com.alsaria.zap.ewallet.model.TopupState
import com.alsaria.zap.home.HomeEffect
import com.alsaria.zap.membership.MembershipTierSource
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.RestrictedPaymentErrorFragment
import com.alsaria.zap.payments.addgiftcard.AddGiftCardFragment
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.shopincar.receipt.ShopInCarReceiptDto
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.ui.SnackbarType
import java.math.BigDecimal
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.circles.CirclesMaximumMembersNumResponse
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.orders.UserFuelOptions
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.verifications.IxrerexVerificationDto

/**
 * Overriding functions may not restate default values, so changing a default below changes it for
 * every call made through this type.
 */
interface NavigationView : NavigationListener {
    fun showHomeScreen()
    fun showMainScreen()
    fun showLoading(showAnimation: Boolean)
    fun dismissProgress()
    /**
     * Both flags are nullable Booleans defaulting to false, so an implementation can receive true,
     * false or an explicit null. A bare call showReceiptDetails(model) passes false for both.
     */
    fun showReceiptDetails(receipt: ReceiptPresentationModel, isDunningInProgress: Boolean? = false, isFromDeeplink: Boolean? = false)
    fun showCatalog(source: SourceEnum, catalogId: String, catalogName: String?)
    fun showProductDetails(id: String)
    fun showRegistration()
    fun showPinEntry(pinRequired: Boolean)
    fun showAutoTopup(slideFromBottom: Boolean = false)
    fun showMesraRedemption(slideFromBottom: Boolean = false)
    fun showPaymentHistory()
    fun showKycVerification(phoneNumber: String, nric: String)
    fun showMembershipTiers(source: MembershipTierSource)
    fun showMembershipUpgrade(source: MembershipTierSource)
    fun showMesraPointEarned(mesraPointEarning: MesraPointEarning)
    fun showMerchantScreen()
    fun showCardList()
    fun showPayWithQRTransactionDetail(payWithQRTransactionDetailPresentationModel: PayWithQRTransactionDetailPresentationModel, isSubsidyFuelling: Boolean = false)
    fun showPaymentMethodBlocked(source: PassThroughSource, blockType: PaymentMethodStateDialogFragment.BlockType)
    /**
     * With only the defaults this asks for the dialog in the PENDING state, amount
     * BigDecimal.ZERO, isShow true, isSetelOutage false, and every optional detail null.
     */
    fun showTopupDialog(amount: BigDecimal = BigDecimal.ZERO, state: TopupState = TopupState.PENDING, isShow: Boolean = true, errorMessage: String? = null,
                        referenceId: String? = null, source: TopupSource? = null, isSetelOutage: Boolean = false, errorMeta: TransactionDto.PaymentErrorMeta? = null)
    /**
     * addToBackStack defaults to true, so only a caller that passes false opts out.
     */
    fun showPaySuccess(payWithScanQRCodeResponse: PayWithScanQRCodeResponse, isSubsidyFuelling: Boolean = false, addToBackStack: Boolean = true)
    /**
     * By default popAll is true and refreshWalletBalance is false, so a caller must pass true
     * itself for a wallet refresh to be requested.
     */
    fun showDashboard(refreshWalletBalance: Boolean = false, popAll: Boolean = true)
    fun showRefundScreen()
    fun showVehicleTypeSelect(vehicleType: VehicleType?)
    fun showChargingSessionStatus(sessionId: String?)
    fun showEvChargingSession(sessionId: String, data: ReadEvChargingSessionSuccess?)
    /**
     * transactionId is required but follows three defaulted flags. A caller relying on those
     * defaults must pass it by name, for example showEVChargingTransaction(data, ref,
     * transactionId = id). The flags are nullable, so null is a possible value distinct from
     * false.
     */
    fun showEVChargingTransaction(data: ReadEvChargingSessionSuccess, referenceId: String, isPendingPayment: Boolean? = false,
                                  isFromDeeplink: Boolean? = false, isRefundTransaction: Boolean? = false, transactionId: String)
    /**
     * Every argument is optional: a bare showTopup() passes TopupSource.DEFAULT, zero for both
     * amounts, null data and error meta, and the request key "key_top_up_cancel".
     */
    fun showTopup(source: TopupSource = TopupSource.DEFAULT, amountTopup: BigDecimal = BigDecimal.ZERO,
                  amountFuel: BigDecimal = BigDecimal.ZERO,
                  insufficientBalanceData: Parcelable? = null,
                  paymentErrorMeta: TransactionDto.PaymentErrorMeta? = null, topUpCancelRequestKey: String = "key_top_up_cancel")
    fun showWelcome()
    /**
     * source is nullable with default null, unlike showTopup where it defaults to
     * TopupSource.DEFAULT, so implementations must handle a missing source here.
     */
    fun showTopupCard3DS(topupCardData: TopupCardData, source: TopupSource? = null)
    fun showAddCardScreen()
    fun showFuelPrices()
    fun showVoucherRedemption(batchId: String, voucherId: String)
    fun showFuelOptions(userFuelOptions: UserFuelOptions)
    fun showCirclesIntro()
    fun showCirclesOnboarding()
    fun showCirclesHome()
    fun showSetelCard(source: String)
    fun checkMfaSecuritySettings(deeplinkType: String = "")
    fun showOrderDetails(id: String)
    /**
     * Both flags default to false; the signature lets a caller set isError and isSuccess together,
     * and nothing here decides which of them applies.
     */
    fun showSnackbar(message: String, isError: Boolean = false, isSuccess: Boolean = false)
    /**
     * Returns a Boolean rather than Unit, so callers can branch on the result; what true means is
     * left to the implementation.
     */
    fun sendSms(phone: String, content: String): Boolean
    /**
     * showJoinedOneCirclesDialog defaults to false here and in showCirclesMemberScreen, so both
     * calls need it set explicitly to request that dialog.
     */
    fun showMyCircle(source: MyCircleFragment.Source, setelCircle: SetelCircle, showJoinedOneCirclesDialog: Boolean = false)
    fun showCircleDiscovery()
    fun showInviteContactsListScreen(shareContent: String, withReplace: Boolean = false)
    fun showDealDetails(source: SourceEnum, dealId: String)
    fun showEmailVerification(email: String)
    fun showReferFriend(slideFromBottom: Boolean = false)
    fun showPaymentReceipt(receipt: ReceiptDestination)
    fun showCirclesMaxMembers(response: CirclesMaximumMembersNumResponse)
    fun showCirclesMembersAdded(nonSetelMembers: List<CirclesMemberAdded>, isNewSetelShare: Boolean)
    fun showCirclesAddMembersScreen(isEmptyMember: Boolean = false, setelCircle: SetelCircle? = null)
    fun showCirclesMembers(isEmptyMember: Boolean)
    fun showLocationPermission()
    fun showTrustedDeviceStatus(state: TrustedDeviceStatus, openFromNotification: Boolean)
    fun showTrustedDeviceHistory(deviceRequest: ItemTrustedDeviceHistory?, openFromNotification: Boolean)
    fun showPromoCodeResult(code: String)
    fun showPromoCodes()
    fun showPermissionPrompt()
    fun showAddGiftCardFragment(type: AddGiftCardFragment.Type, cardNumber: String = "", expiryDate: String = "")
    /**
     * Like sendSms, returns a Boolean the caller can act on; text and type are both optional and
     * null by default.
     */
    fun showPumpScreen(text: String? = null, type: SnackbarType? = null): Boolean
    fun showShopInCarReceipt(receipt: ShopInCarReceiptDto)
    fun showCStoreReceipt(receipt: StoreReceiptDto)
    fun showShopInCarSaveVehicle(vehicleId: String? = null)
    fun showReceiptList()
    /**
     * Both arguments are optional: description defaults to null and source to
     * RestrictedPaymentErrorFragment.Source.DEFAULT.
     */
    fun showRestrictedPaymentError(description: String? = null, source: RestrictedPaymentErrorFragment.Source = RestrictedPaymentErrorFragment.Source.DEFAULT)
    fun showTransactionFilter(source: String)
    fun showDunningBottomSheet()
    fun showDeleteRestriction()
    fun showAccountVerification()
    fun showBiometric()
    fun showOrderTracking()
    /**
     * shouldReturnToPreviousFragment defaults to true and processOriginFragmentTag to null, so the
     * bare call showAddVehicle() passes true and no tag.
     */
    fun showAddVehicle(shouldReturnToPreviousFragment: Boolean = true, processOriginFragmentTag: String? = null)
    fun showVehicleList()
    fun showBarcode()
    fun showCardSettings()
    fun showMerchantDetails(id: String)
    fun showTransactionSuccess()
    fun showCashTransfer(proxyCashTransferSession: ProxyCashTransferSession)
    fun showPhoneVerification(phone: String)
    /**
     * source has no default but sits after the optional vehicleId, so showSaveVehicleScreen(source
     * = s) is the form that omits the vehicle id. Compare showShopInCarSaveVehicle, which takes
     * only the optional id.
     */
    fun showSaveVehicleScreen(vehicleId: String? = null, source: SaveVehicleFragment.Source)
    fun showPasswordReset()
    /**
     * uri is nullable, so an implementation must cope with being called without a link.
     */
    fun openDeepLink(uri: Uri?)
    fun openFromEventSource(eventSource: EventValue)
    fun showVerificationHelp()
    fun showIxrerexResult(ixrerexVerificationDto: IxrerexVerificationDto)
    fun showCirclesMemberScreen(setelCircle: SetelCircle, showJoinedOneCirclesDialog: Boolean = false)
    fun showBiometricPrompt()
    fun showRatingDialog(source: RatingEvent.RatingSource)
    fun showMfaPrompt()
    /**
     * The three limit amounts are nullable, so any of them can be absent. limitType is the only
     * required argument, isPurchasingFuel defaults to false and precision to
     * CurrencyPrecision.TwoDecimals.
     */
    fun showExceedPurchaseLimitDialog(
        chargeLimit: BigDecimal?,
        chargeAccumulation: BigDecimal?,
        singleTransactionLimit: BigDecimal?,
        limitType: PurchaseLimitType,
        isPurchasingFuel: Boolean = false,
        precision: CurrencyPrecision = CurrencyPrecision.TwoDecimals,
    )
    fun showEmptyState()
    /**
     * shareFiles is the only required argument; both background colours are optional strings.
     */
    fun shareToInstagramStory(
        shareFiles: List<StoryShareFile>,
        backgroundTopColor: String = "",
        backgroundBottomColor: String = ""
    )
    /**
     * Only evStationId is required. chargerId defaults to null, and a plain call passes false for
     * both showPaymentMethodBottomSheet and allowChangeStation.
     */
    fun showEvChargerSelect(evStationId: String, chargerId: String? = null, showPaymentMethodBottomSheet: Boolean = false, allowChangeStation: Boolean = false)
    fun showAddressBook()
    fun showBadgeGallery(badgeId: String = "")
    /**
     * badgeId is required, while the period index and the two identifier strings are optional and
     * null by default.
     */
    fun showBadgeDetailsFlow(badgeId: String, badgePeriodIndex: Int? = null, decisionId: String? = null, variationId: String? = null)
    fun showBadgeHistory()
    fun showActivationScreen(activationReason: String)
    fun showDuitNowWalletChargeRestriction(isTransferRestriction: Boolean = false)
    fun openDuitNowTransactionLimit()
    /**
     * wallet, trackSource and source are required. selectPaymentMethodSource is a separate
     * PassThroughSource that falls back to PassThroughSource.DEFAULT when omitted, so the two
     * sources can differ.
     */
    fun showCardExpired(wallet: Wallet, trackSource: String, source: PassThroughSource, selectPaymentMethodSource: PassThroughSource = PassThroughSource.DEFAULT)
    fun showCardTopup()
    fun showEmailChange(email: String)
    fun showHomeState(state: HomeEffect)
    fun showProfile()
    fun showAddReplaceCardDialog()
    fun showShareSheet(shareContent: String)
    fun showTrustedDeviceListScreen()
    fun showWalletHistory()
    fun showStoreCardPayments(isShowScanner: Boolean = false)
    fun openStoreListing(slideFromBottom: Boolean = false)
    fun openTransaction(transactionId: String)
    fun openGiftCardScanner()
    fun openEditFullName()
    fun openEditIdentityNumber()
    fun openEditEmail(isVerification: Boolean)
    fun openDeleteAccount()
    fun openChangePhoneNumber()
    fun openHelpCentre()
    /**
     * Separate from showLoading and dismissProgress above; this interface does not tie the three
     * together, so each implementation defines how they interact.
     */
    fun setLoading(loading: Boolean)
    fun goHome()
    fun navigateToEmailVerification(source: String)
    // Opens the edit-profile screen (UserProfileFragment); source names the caller for analytics.
    fun navigateToEditProfile(source: String)
    fun notifyRestrictedUser(isRestricted: Boolean)
    fun onDuitNowLinked()
    fun popDuitNowFlow()
    fun resetPaymentFlow()
    fun openWalletSetup()
    fun showAppUpdate()
    fun showManageMesra()
    /** Opens the loyalty card activation flow (the switch-card success screen's reminder). */
    fun navigateToActivation()
    fun showPinRequest()
    fun showReferralHub()
    fun showSwitchPhysical()
    fun showVehicleRegistration()
    fun onRewardsItemClick()
    fun enableNotifications()
    fun openNotificationSettings()
    fun openPreferences()
    fun openAddVirtualMesra(source: EventValue)
    fun showVouchers(source: EventValue)
    fun showMesraPointsHistory()
    fun showHomeTab()
    fun openLoyaltyTransactionDetails(transactionId: String)
    fun openSmsApp(content: String)
    fun showStationDetails(stationId: String)
    // Security settings: its notices and errors, the require-PIN and lock-account screens.
    fun showNotice(message: String)
    fun showError(message: String)
    fun openRequirePin()
    fun openLockAccount()

    // Invite contacts: the contacts-permission screen (ContactsPermissionFragment) with its share text.
    fun requestContactsPermission(shareContent: String)

    // The top-up, generic and shop-in-car navigation that callers reach through these is this same
    // contract.
    val topupNavigator: NavigationView get() = this
    /**
     * A property with a getter and no backing field, so each read returns the current object
     * rather than a stored reference.
     */
    val genericNavigation: NavigationView get() = this
    /**
     * A function rather than a property, so callers write shopInCarNavigator() while the other two
     * are read as properties. All three default to this.
     */
    fun shopInCarNavigator(): NavigationView = this
}
