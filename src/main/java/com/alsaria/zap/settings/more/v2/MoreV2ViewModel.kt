/*
 * Builds the More tab's settings list and runs its one-off account actions. A fixed list of
 * SettingsItem entries is created once at construction, with starting visibility taken from flags
 * and preferences read at that moment. The menu combine then watches the profile, feature flags
 * and seen-preferences, and rewrites matching entries of that list in place through the update and
 * set helpers. It publishes only the visible entries as a StateFlow. loadTrustedDevices and
 * trackMoreTabOpened run in viewModelScope and report through SharedFlows that keep no replay.
 */
package com.alsaria.zap.settings.more.v2

import androidx.lifecycle.viewModelScope
import com.dorvobex.mobile.R
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.CorporateLoginSettings
import com.alsaria.zap.model.launchdarkly.FoodDeliverySettings
import com.alsaria.zap.model.launchdarkly.SetelSupportUrl
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.combine
import dagger.hilt.android.lifecycle.HiltViewModel
import app.remote.api.CirclesRepository
import javax.inject.Inject
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lh.AppSharedPreference
import mj.BannerText
import mj.MenuItemValue
import mj.SettingsBanner
import mj.SettingsDivider
import mj.SettingsFeatureCard
import mj.SettingsFeatureCardContainer
import mj.SettingsHeader
import mj.SettingsItem
import mj.SettingsMenu
import mj.SettingsProfile
import mj.SettingsSpacer
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.StatusEnum
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import nj.DuitNowProfileTab
import nj.FeatureCardConfig
import nj.FeatureCardMapper
import nj.MoreHeaderBanner
import org.norvevik.g.utils.GlobalEnvSetting
import qh.Profile
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import wg.ScreenEvent
import yj.CancelVerificationUseCase
import yj.GetLatestVerificationUseCase
import yj.VerificationResult

/**
 * Properties initialize in declaration order. The flows that menuItems and menu read are therefore
 * declared above them, and menu sits below menuItems because its map lambda writes into that list.
 */
@HiltViewModel
class MoreV2ViewModel
@Inject
constructor(
    private val accountRepo: AccountRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    private val appSharedPreference: AppSharedPreference,
    private val circlesRepo: CirclesRepository,
    private val getLatestVerificationUseCase: GetLatestVerificationUseCase,
    private val cancelVerificationUseCase: CancelVerificationUseCase,
) : BaseViewModel() {

    private val refreshEvents = MutableSharedFlow<Unit>(0)

    private val circleSelectionEvents = MutableSharedFlow<SetelCircle>(0)

    private val circleUpdateEvents = MutableSharedFlow<SetelCircle>(0)

    // With no replay and no buffer, emit suspends until every current collector has taken the
    // value. If nothing is collecting, the value is dropped, so the screen must subscribe before
    // calling loadTrustedDevices.
    private val trustedDevicesResults = MutableSharedFlow<List<ItemTrustedDeviceHistory>>(0)

    // Both JSON flags must emit a non-null config before the first list exists. Until then this
    // holds an empty list, and updateFeatureCards hides the container.
    private val cards: StateFlow<List<SettingsFeatureCard>> =
        combine(
            featureManager.observeJsonFlag(FeatureFlag.CircleFeatureCardKey, FeatureCardConfig(), FeatureCardConfig::class.java).filterNotNull(),
            featureManager.observeJsonFlag(FeatureFlag.SelfHelpHubFeatureCardKey, FeatureCardConfig(), FeatureCardConfig::class.java).filterNotNull(),
        ) { circleCard, selfHelpHubCard ->
            listOf(
                FeatureCardMapper.toFeatureCard(circleCard),
                FeatureCardMapper.toFeatureCard(selfHelpHubCard),
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Emitted by trackMoreTabOpened when the verification use case reports UnchangedResult. It
    // keeps no replay, so only collectors that are already subscribed see it.
    private val ekycCompleted = MutableSharedFlow<Unit>(0)

    // Receives both a verification forwarded directly and the response of cancelling a latest
    // verification. Collectors cannot tell from this flow which path produced the value.
    private val ixrerexVerificationResults = MutableSharedFlow<IxrerexVerificationDto>(0)

    private val incomingBalanceFlow =
        featureManager.observeBooleanFlag(FeatureFlag.IncomingBalanceFeatureKey, defaultValue = false)

    // A null profile maps to false, so this is true only for a loaded profile whose isVerified is
    // true.
    private val isLoggedInFlow =
        accountRepo.observeProfile().map { profile ->
            profile?.isVerified == true
        }

    // The pair is the flag value first and verification second. updateEkycProfile receives them as
    // isEkycActive and isEkycSuccess in that order.
    private val showIncomingBalanceFlow =
        combine(incomingBalanceFlow, isLoggedInFlow) { isEnabled, isLoggedIn ->
            isEnabled to isLoggedIn
        }

    // True only when both settings parsed, food delivery is disabled and corporate login is
    // enabled. For example, food delivery enabled=false with corporate isEnabled=true gives true,
    // while a missing corporate config gives false. It starts as false, so the first menu emission
    // hides CorporateMigration even though it is built visible.
    private val showCorporateMigration: StateFlow<Boolean> =
        combine(
            featureManager.observeJsonFlag(FeatureFlag.FoodDeliveryKey, FoodDeliverySettings(), FoodDeliverySettings::class.java),
            featureManager.observeJsonFlag(FeatureFlag.CorporateLoginKey, CorporateLoginSettings(), CorporateLoginSettings::class.java),
        ) { foodDeliverySettings, corporateLoginSettings ->
            (foodDeliverySettings != null && corporateLoginSettings != null && !foodDeliverySettings.enabled) &&
                corporateLoginSettings.isEnabled
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // This is read once to seed the banner entry. Later changes arrive through the observed
    // MoreHeaderBanner flag in menu.
    private val moreHeaderBanner = featureManager.peekJsonFlag(FeatureFlag.MoreHeaderBannerKey, null, MoreHeaderBanner::class.java)

    // This is read once for the initial DuitNow entry. updateDuitNowProfile replaces its title and
    // visibility from the observed flag.
    private val duitNowProfileTab = featureManager.getJsonFlag(FeatureFlag.DuitNowProfileTabEnabled, null, DuitNowProfileTab::class.java)

    // Each entry type or value appears exactly once, which is what lets every helper find its
    // target with indexOfFirst. Visibility set here from isFlagEnabled and hasSupportUrl is never
    // re-read for entries that menu does not update. SettingsProfile starts with whatever
    // getDisplayName holds at construction, because its eager collection has only just started.
    private val menuItems =
        arrayListOf<SettingsItem>(
            SettingsProfile(getDisplayName().value),
            SettingsFeatureCardContainer(),
            SettingsBanner(
                text = BannerText.Value(moreHeaderBanner?.text),
                isVisible = moreHeaderBanner?.isEnabled ?: false,
            ),
            SettingsHeader(R.string.nav_header_account),
            SettingsMenu(MenuItemValue.AccountMain),
            SettingsMenu(
                value = MenuItemValue.AccountExtra,
                isVisible = featureManager.isFlagEnabled(FeatureFlag.AccountExtraKey, false),
            ),
            SettingsMenu(
                value = MenuItemValue.MyVehicle,
                isVisible = featureManager.isFlagEnabled(FeatureFlag.MyVehicleKey, false),
                isNew = !appSharedPreference.isMyVehicleSeen(),
            ),
            SettingsHeader(R.string.nav_header_payments),
            SettingsMenu(
                value = MenuItemValue.DuitNow(duitNowProfileTab?.title),
                isVisible = duitNowProfileTab?.isEnabled ?: false,
                isNew = !appSharedPreference.isDuitNowSeen(),
            ),
            SettingsMenu(MenuItemValue.PaymentsMain),
            SettingsMenu(MenuItemValue.PaymentsExtra),
            SettingsHeader(R.string.nav_header_mesra),
            SettingsMenu(
                value = MenuItemValue.MesraExtra,
                isVisible = featureManager.isFlagEnabled(FeatureFlag.MesraExtraKey, false),
            ),
            SettingsMenu(MenuItemValue.MesraMain),
            SettingsMenu(MenuItemValue.MesraOther),
            SettingsHeader(R.string.nav_header_settings),
            SettingsMenu(MenuItemValue.SettingsOptional, isVisible = false),
            SettingsMenu(MenuItemValue.SettingsMain),
            SettingsMenu(
                value = MenuItemValue.SettingsExtra,
                isVisible = featureManager.isFlagEnabled(FeatureFlag.SettingsExtraKey, false),
            ),
            SettingsMenu(
                value = MenuItemValue.SettingsAdditional,
                isVisible = featureManager.isFlagEnabled(FeatureFlag.SettingsAdditionalKey, false),
            ),
            SettingsMenu(MenuItemValue.SettingsGeneral),
            SettingsMenu(MenuItemValue.SettingsOther),
            SettingsMenu(
                value = MenuItemValue.MobileServices,
                isVisible = GlobalEnvSetting.areBothAvailable(),
            ),
            SettingsMenu(MenuItemValue.CorporateMigration, isVisible = true),
            SettingsHeader(R.string.nav_header_support),
            SettingsMenu(MenuItemValue.SupportMain),
            SettingsMenu(
                value = MenuItemValue.SubscriptionsSupport,
                isVisible = hasSupportUrl(FeatureFlag.SubscriptionsSupportUrl),
            ),
            SettingsMenu(
                value = MenuItemValue.RedemptionSupport,
                isVisible = hasSupportUrl(FeatureFlag.RedemptionSupportUrl),
            ),
            SettingsMenu(MenuItemValue.SupportOther),
            SettingsDivider(),
            SettingsSpacer(),
        )

    // Every emission updates the cached menu items in place and publishes the visible ones.
    private val menu = combine(
        getDisplayName(),
        cards,
        featureManager.observeBooleanFlag(FeatureFlag.SettingsOptionalKey, false),
        showIncomingBalanceFlow,
        featureManager.observeBooleanFlag(FeatureFlag.MesraExtraKey, false),
        featureManager.observeJsonFlag(FeatureFlag.MoreHeaderBannerKey, null, MoreHeaderBanner::class.java),
        featureManager.observeJsonFlag(FeatureFlag.DuitNowProfileTabEnabled, null, DuitNowProfileTab::class.java),
        appSharedPreference.observeMyVehicleSeen().map { !it },
        appSharedPreference.observeDuitNowSeen().map { !it },
        showCorporateMigration,
        ::Arguments,
    ).map { (fullName, cards, showHorizontalCards, showIncomingBalanceFlow, isIncomingBalanceInMyMera, moreHeaderBanner, duitNowProfileTab, isMyVehicleNew, isMyMeraNew, shouldShowInside) ->
        updateProfileName(fullName)
        // Only enabled cards are passed on, so the container is visible when at least one of the
        // two is enabled. For example, circle enabled with self-help disabled gives one card and a
        // visible container.
        updateFeatureCards(cards.filter { it.isEnabled })
        setTertiaryMenuVisible(showHorizontalCards)
        // updateProfileName and updateEkycProfile both copy the same SettingsProfile entry. Each
        // copy keeps the other's fields, so running them one after the other loses neither change.
        updateEkycProfile(showIncomingBalanceFlow.first, showIncomingBalanceFlow.second)
        // The MesraExtra flag is observed here as well as read into menuItems, so this replaces
        // the initial visibility with the live value.
        setPrimaryMenuVisible(isIncomingBalanceInMyMera)
        updateMoreHeaderBanner(moreHeaderBanner)
        updateMyVehicleBadge(isMyVehicleNew)
        // isMyMeraNew holds the negated DuitNow-seen preference (it binds to Arguments'
        // isMyMeraNew), not anything about Mesra.
        updateDuitNowProfile(isMyMeraNew, duitNowProfileTab)
        setSecondaryMenuVisible(shouldShowInside)
        // A new filtered list is built on each emission, while menuItems itself stays the mutable
        // source that the next emission starts from.
        menuItems.filter { it.isVisible }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            // A failed refresh only goes to handleError. The menu keeps whatever the profile flow
            // already holds.
            accountRepo.refreshProfile(true).doOnFailure {
                handleError(it)
            }
        }
    }

    // Each call builds a new StateFlow that is collected eagerly in viewModelScope, so menuItems,
    // menu and outside callers each get their own instance. A profile with a full name shows that
    // name; otherwise the phone number is formatted. The first filterNotNull skips null profiles,
    // and the second drops null results of the mapping.
    fun getDisplayName(): StateFlow<String> =
        accountRepo.observeProfile().filterNotNull().map { profile: Profile ->
            if (profile.hasFullName) {
                profile.fullName
            } else {
                formatPhoneNumber(profile.phoneNumber)
            }
        }.filterNotNull().stateIn(viewModelScope, SharingStarted.Eagerly, "")

    fun getMenuState(): StateFlow<List<SettingsItem>> = menu

    fun getIxrerexVerificationResults(): SharedFlow<IxrerexVerificationDto> = ixrerexVerificationResults.asSharedFlow()

    fun getRefreshEvents(): SharedFlow<Unit> = refreshEvents.asSharedFlow()

    fun getCircleSelectionEvents(): SharedFlow<SetelCircle> = circleSelectionEvents.asSharedFlow()

    fun getEkycCompleted(): SharedFlow<Unit> = ekycCompleted.asSharedFlow()

    fun getTrustedDevicesResults(): SharedFlow<List<ItemTrustedDeviceHistory>> = trustedDevicesResults.asSharedFlow()

    fun loadTrustedDevices() {
        viewModelScope.launch {
            setLoading(true)
            accountRepo.getTrustedDevicesHistory()
                .doOnSuccess { jsonTrustedDevice ->
                    val filteredData = jsonTrustedDevice.data?.filter { it?.status == StatusEnum.PENDING } ?: emptyList()

                    trustedDevicesResults.emit(filteredData)
                }
                .doOnFailure {
                    // Failure emits an empty list rather than nothing, so a subscribed collector
                    // gets exactly one result per call.
                    trustedDevicesResults.emit(emptyList())
                }
            // This runs after either branch because both lambdas complete before the launch body
            // continues.
            setLoading(false)
        }
    }

    fun getCircleUpdates(): SharedFlow<SetelCircle> = circleUpdateEvents.asSharedFlow()

    fun markDuitNowSeen() {
        appSharedPreference.setDuitNowSeen(true)
        // The pattern uses an is check because DuitNow carries a title, so entries with different
        // titles still match.
        val index = menuItems.indexOfFirst { it is SettingsMenu && it.value is MenuItemValue.DuitNow }
        if (index != -1) {
            val oldItem = menuItems[index] as SettingsMenu
            // The preference is read back after writing it, so isNew becomes false once the write
            // is visible. This changes menuItems but not menu's current value; the published list
            // shows it only when menu emits again.
            menuItems[index] = oldItem.copy(isNew = !appSharedPreference.isDuitNowSeen())
        }
    }

    fun markMyVehicleSeen() {
        appSharedPreference.setMyVehicleSeen(true)
        val index = menuItems.indexOfFirst { it is SettingsMenu && it.value == MenuItemValue.MyVehicle }
        if (index != -1) {
            val oldItem = menuItems[index] as SettingsMenu
            // As with DuitNow, the badge update is applied to menuItems only and is published on
            // menu's next emission.
            menuItems[index] = oldItem.copy(isNew = !appSharedPreference.isMyVehicleSeen())
        }
    }

    // The entry is visible only when the flag parses to a config whose url is non-null and
    // non-empty. This is checked once, when menuItems is built.
    private fun hasSupportUrl(featureFlag: FeatureFlag<SetelSupportUrl>): Boolean {
        val supportUrl =
            featureManager.getJsonFlag(featureFlag, null, SetelSupportUrl::class.java)
        return supportUrl?.url?.isNotEmpty() ?: false
    }

    fun trackMoreTabOpened() {
        analyticManager.trackEventModel(
            ScreenEvent.ScreenViewEvent(screenName = "more_tab"),
        )
        viewModelScope.launch {
            setLoading(true)
            // Each outcome sends a different signal. A latest verification is cancelled and the
            // cancel response is forwarded as a Ixrerex result. A Ixrerex verification is forwarded
            // directly. An unchanged result reports eKYC as completed.
            getLatestVerificationUseCase.execute().doOnSuccess {
                when (it) {
                    is VerificationResult.LatestVerificationResult -> {
                        // The cancel call runs inside this coroutine, so setLoading(false) below
                        // waits for the cancellation and its emission as well.
                        cancelPendingVerification(it.latestVerification)
                    }

                    is VerificationResult.IxrerexVerificationResult -> {
                        ixrerexVerificationResults.emit(it.ixrerexVerification)
                    }

                    VerificationResult.UnchangedResult -> {
                        ekycCompleted.emit(Unit)
                    }
                }
            }.doOnFailure {
                // Use case failures are only reported through handleError. None of the three
                // result flows emits on failure.
                handleError(it)
            }
            setLoading(false)
        }
    }

    private suspend fun cancelPendingVerification(verificationDto: LatestVerificationDto) {
        // Without data there is no id to cancel, so the function returns without emitting or
        // reporting an error.
        val data = verificationDto.data ?: return
        val id = data.id
        val cancelVerification =
            CancelVerification(
                reason = "NO_SUBMISSION_TO_IXREREX",
            )
        cancelVerificationUseCase.execute(
            id = id,
            body = cancelVerification,
        ).doOnSuccess {
            // The cancel response goes into the same flow as a directly forwarded verification.
            ixrerexVerificationResults.emit(it)
        }.doOnFailure {
            handleError(it)
        }
    }

    // Strips the 60 country code and returns the local form with a space after the third digit.
    private fun formatPhoneNumber(phoneNumber: String): String {
        try {
            // Worked example: "+60123456789" loses "+60" to become "123456789", gains a leading 0
            // as "0123456789", and ends up as "012 3456789".
            val cleanedPhoneNumber = phoneNumber.removePrefix("+60").removePrefix("60")
            return StringBuilder().append("0").append(cleanedPhoneNumber).insert(3, " ").toString()
        } catch (e: Exception) {
            // insert(3) throws when the built string is shorter than three characters. For
            // example, "+601" becomes "01", the insert fails, and the original "+601" is returned.
            return phoneNumber
        }
    }

    // The container's visibility follows its card list, and an empty list hides it.
    private fun updateFeatureCards(cards: List<SettingsFeatureCard>) {
        val index = menuItems.indexOfFirst { it is SettingsFeatureCardContainer }
        if (index != -1) {
            val oldItem = menuItems[index] as SettingsFeatureCardContainer
            menuItems[index] = oldItem.copy(cards, cards.isNotEmpty())
        }
    }

    private fun updateMoreHeaderBanner(moreHeaderBanner: MoreHeaderBanner?) {
        val index = menuItems.indexOfFirst { it is SettingsBanner }
        if (index != -1) {
            val oldItem = menuItems[index] as SettingsBanner
            // A missing banner config hides the entry and clears its text to a null value.
            val isVisible = moreHeaderBanner != null && moreHeaderBanner.isEnabled
            menuItems[index] =
                oldItem.copy(
                    text = BannerText
                        .Value(
                            moreHeaderBanner?.text,
                        ),
                    isVisible = isVisible,
                )
        }
    }

    // This targets MesraExtra, whose visibility follows the MesraExtraKey flag observed in menu.
    private fun setPrimaryMenuVisible(shouldShow: Boolean) {
        val index = menuItems.indexOfFirst { it is SettingsMenu && it.value is MenuItemValue.MesraExtra }
        if (index != -1) {
            val oldItem = menuItems[index] as SettingsMenu
            menuItems[index] = oldItem.copy(isVisible = shouldShow)
        }
    }

    // This targets CorporateMigration, driven by showCorporateMigration.
    private fun setSecondaryMenuVisible(shouldShow: Boolean) {
        val index = menuItems.indexOfFirst { it is SettingsMenu && it.value == MenuItemValue.CorporateMigration }
        if (index != -1) {
            val oldItem = menuItems[index] as SettingsMenu
            menuItems[index] = oldItem.copy(isVisible = shouldShow)
        }
    }

    // This targets SettingsOptional, which starts hidden and follows the SettingsOptionalKey flag.
    private fun setTertiaryMenuVisible(shouldShow: Boolean) {
        val index = menuItems.indexOfFirst { it is SettingsMenu && it.value is MenuItemValue.SettingsOptional }
        if (index != -1) {
            val oldItem = menuItems[index] as SettingsMenu
            menuItems[index] = oldItem.copy(isVisible = shouldShow)
        }
    }

    // This is called with the IncomingBalance flag as isEkycActive and profile verification as
    // isEkycSuccess.
    private fun updateEkycProfile(isEkycActive: Boolean, isEkycSuccess: Boolean) {
        val index = menuItems.indexOfFirst { it is SettingsProfile }
        if (index != -1) {
            val oldItem = menuItems[index] as SettingsProfile
            menuItems[index] = oldItem.copy(isEkycActive = isEkycActive, isEkycSuccess = isEkycSuccess)
        }
    }

    private fun updateProfileName(fullName: String) {
        val index = menuItems.indexOfFirst { it is SettingsProfile }
        if (index != -1) {
            val oldItem = menuItems[index] as SettingsProfile
            menuItems[index] = oldItem.copy(displayName = fullName)
        }
    }

    // isMyVehicleNew is the negated seen preference, so a seen vehicle entry drops its badge.
    private fun updateMyVehicleBadge(isMyVehicleNew: Boolean) {
        val index = menuItems.indexOfFirst { it is SettingsMenu && it.value == MenuItemValue.MyVehicle }
        if (index != -1) {
            val oldItem = menuItems[index] as SettingsMenu
            menuItems[index] = oldItem.copy(isNew = isMyVehicleNew)
        }
    }

    // The title is replaced on every emission. A null tab hides the entry and leaves a DuitNow
    // value with a null title.
    private fun updateDuitNowProfile(isNew: Boolean, duitNowProfileTab: DuitNowProfileTab?) {
        val index = menuItems.indexOfFirst { it is SettingsMenu && it.value is MenuItemValue.DuitNow }
        if (index != -1) {
            val oldItem = menuItems[index] as SettingsMenu
            menuItems[index] = oldItem.copy(
                value = MenuItemValue.DuitNow(duitNowProfileTab?.title),
                isVisible = duitNowProfileTab?.isEnabled ?: false,
                isNew = isNew,
            )
        }
    }

    // The order of these fields must match the order of the flows passed to combine,
    // because ::Arguments binds them by position. The destructuring in menu is also positional, so
    // renaming a field changes nothing there, but reordering one changes everything.
    private data class Arguments(
        val fullName: String,
        val cards: List<SettingsFeatureCard>,
        val showHorizontalCards: Boolean,
        val resultVerification: Pair<Boolean, Boolean>,
        val isIncomingBalanceInMyMera: Boolean,
        val moreHeaderBanner: MoreHeaderBanner?,
        val duitNowProfileTab: DuitNowProfileTab?,
        val isMyVehicleNew: Boolean,
        val isMyMeraNew: Boolean,
        val shouldShowInside: Boolean,
    )
}
