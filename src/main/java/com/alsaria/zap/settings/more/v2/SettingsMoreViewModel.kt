/*
 * Builds the More tab's settings menu and publishes it as a filtered list, along with one-shot
 * events for eKYC, reload and trusted devices. A fixed, ordered list of entries is created once
 * from feature flag and preference snapshots. On every emission, settingsState combines live flag,
 * preference, account and DuitNow flows, rewrites the matching entries in that shared list through
 * the update helpers, then emits the visible ones. init fetches the account and loads the DuitNow
 * account id, which feeds the profile entry. The dismiss methods edit the same list in place, so
 * their changes appear only with settingsState's next emission.
 */
package com.alsaria.zap.settings.more.v2

import base.BaseViewModel
import app.featureflags.FeatureFlag
import app.remote.api.FuelPurchaseRepository
import app.kyc.GetRejectedKycStatus
import app.kyc.KycState
import app.remoteconfig.model.BannerToggleConfig
import app.remoteconfig.model.FeatureSettings
import app.remoteconfig.model.TitleToggleConfig
import app.remoteconfig.model.toSettingsFeatureCard
import app.settings.SettingsSection
import app.settings.SettingsBanner
import app.settings.SettingsBannerData
import app.settings.SettingsFeatureCard
import app.settings.SettingsFeatureCardContainer
import app.settings.SettingsFooterAppVersion
import app.settings.SettingsItem
import app.settings.SettingsLogout
import app.settings.SettingsMenu
import app.settings.SettingsProfile
import app.settings.VisibleItem
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.KycEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.SetelSupportUrl
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.combine
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.StatusEnum
import my.setel.client.model.verifications.IxrerexVerificationDto
import org.norvevik.g.utils.GlobalEnvSetting
import prefs.AppSharedPreference
import repository.DuitNowRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

/**
 * Properties initialize in declaration order, and settingsState's eagerly started combine lambda
 * reads and rewrites settingsItems. So settingsItems, cards and accountNumberFlow must stay above
 * settingsState.
 */
class SettingsMoreViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    private val appSharedPreference: AppSharedPreference,
    private val fuelRepo: FuelPurchaseRepository,
    private val duitNowNadRepo: DuitNowRepository,
    private val getLatestVerificationUseCase: GetRejectedKycStatus,
) : BaseViewModel() {

    /**
     * Has no replay, so a list emitted while nothing collects is dropped; loadTrustedDevices is
     * its only emitter.
     */
    private val trustedDevicesHistoryEvents = MutableSharedFlow<List<ItemTrustedDeviceHistory>>()
    val trustedDevicesHistory: SharedFlow<List<ItemTrustedDeviceHistory>> =
        trustedDevicesHistoryEvents.asSharedFlow()

    /**
     * Both flag flows must deliver a non-null value before a pair of cards is built, and until
     * then the state holds an empty list. The list always holds two cards, enabled or not;
     * settingsState drops the disabled ones.
     */
    private val cards: StateFlow<List<SettingsFeatureCard>> =
        combine(
            featureManager.observeValue<FeatureSettings>(
                featureFlag = FeatureFlag.APP_MORE_FIRST_FEATURE_CARD_DISPLAY, FeatureSettings(), FeatureSettings::class.java
            ).distinctUntilChanged().filterNotNull(),
            featureManager.observeValue<FeatureSettings>(
                FeatureFlag.MoreSecondFeatureCardDisplay, FeatureSettings(), FeatureSettings::class.java
            ).distinctUntilChanged().filterNotNull()
        ) { firstCardSettings, secondCardSettings ->
            listOf(
                firstCardSettings.toSettingsFeatureCard(),
                secondCardSettings.toSettingsFeatureCard()
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Emitted by onKycTabClicked when the use case answers ShowKycScreen; like the other shared
     * flows here, it keeps no replay.
     */
    private val reloadTrigger = MutableSharedFlow<Unit>()
    val reloadTriggerFlow: SharedFlow<Unit> = reloadTrigger.asSharedFlow()

    /**
     * Carries the verification record from a ShowKycStatus result to collectors.
     */
    private val ixrerexVerificationEvents = MutableSharedFlow<IxrerexVerificationDto>()
    val ixrerexVerificationResults: SharedFlow<IxrerexVerificationDto> =
        ixrerexVerificationEvents.asSharedFlow()

    private val featureEnabledFlow =
        featureManager.observeBoolean(FeatureFlag.ComplianceControlEkycV2Enable)

    /**
     * A null account, or one whose eKYCed is null or false, maps to false.
     */
    private val hasEligibleAccountFlow =
        accountRepo.badgeFlow.map { account ->
            account?.eKYCed == true
        }

    /**
     * First is the ComplianceControlEkycV2Enable flag, second the account's eKYC result.
     * settingsState destructures them and passes them to updateProfileEkyc as isEkycActive and
     * isEkycSuccess.
     */
    private val combinedFlagsFlow: Flow<Pair<Boolean, Boolean>> = combine(
        featureEnabledFlow,
        hasEligibleAccountFlow,
        ::Pair
    )

    /**
     * Read once to seed the banner entry; settingsState later replaces it with the observed value
     * of the same flag.
     */
    private val moreHeaderBanner = featureManager.getValue(
        featureFlag = FeatureFlag.APP_MORE_HEADER_BANNER_DISPLAY,
        null,
        BannerToggleConfig::class.java
    )

    /**
     * Snapshot used only for the initial DuitNow entry; updateDuitNowItem overwrites title and
     * visibility from the live flag.
     */
    private val duitNowProfileTab = featureManager.getValue(
        featureFlag = FeatureFlag.DuitNowProfileTabEnabled,
        clazz = TitleToggleConfig::class.java
    )

    /**
     * Null until loadDuitNowAccount succeeds, and reset to null when it fails.
     */
    private val accountNumberState = MutableStateFlow<String?>(null)
    /**
     * Passes the account id through only when the pay-to-account flag is true. For example, id
     * "A1" with the flag true gives "A1", while a false or null flag gives null.
     */
    private val accountNumberFlow: Flow<String?> = combine(
        accountNumberState.asStateFlow(),
        featureManager.observeValue(
            FeatureFlag.DuitNowPayToAccountEnabled,
            null,
            Boolean::class.javaObjectType
        )
    ) { accountId, isEnabled -> if (isEnabled == true) accountId else null }

    /**
     * The order here is the order shown on screen. Entries are found later by type or data and
     * replaced with copies, so each searched entry should appear once; indexOfFirst updates only
     * the first match. The profile name reads the current value of a separate flow from
     * buildAccountNumberState, which may still be its initial empty string.
     */
    private val settingsItems = arrayListOf<VisibleItem>(
        SettingsProfile(name = buildAccountNumberState().value),
        SettingsFeatureCardContainer(),
        SettingsBanner(
            data = SettingsBannerData.BannerText(moreHeaderBanner?.bannerText),
            isVisible = moreHeaderBanner?.enabled ?: false
        ),

        SettingsSection(R.string.label_account),
        SettingsMenu(data = SettingsItem.PersonalInfo),
        SettingsMenu(
            data = SettingsItem.MyVoucher,
            isVisible = featureManager.getBoolean(FeatureFlag.MoreVoucherListTab)
        ),
        SettingsMenu(
            data = SettingsItem.Vehicle,
            isVisible = featureManager.getBoolean(FeatureFlag.VehicleListDisplay),
            isNew = !appSharedPreference.isMyVehicleSettingClicked()
        ),

        SettingsSection(R.string.label_duitnow),

        SettingsMenu(
            data = SettingsItem.DuitNow(duitNowProfileTab?.title),
            isVisible = duitNowProfileTab?.enabled ?: false,
            isNew = !appSharedPreference.isDuitnowSettingsClicked()
        ),

        SettingsMenu(data = SettingsItem.PaymentCards),
        SettingsMenu(data = SettingsItem.PaymentHistory),

        SettingsSection(R.string.label_mesra),
        SettingsMenu(
            data = SettingsItem.MesraMembership,
            isVisible = featureManager.getBoolean(FeatureFlag.MoreMesraMembershipOption)
        ),
        SettingsMenu(data = SettingsItem.MesraAccount),
        SettingsMenu(data = SettingsItem.MesraPointsHistory),

        SettingsSection(R.string.label_settings),
        SettingsMenu(data = SettingsItem.Preferences, isVisible = false),
        SettingsMenu(data = SettingsItem.Security),
        SettingsMenu(
            data = SettingsItem.Appearance,
            isVisible = featureManager.getBoolean(FeatureFlag.MorePreferencesDarkTheme)
        ),
        SettingsMenu(
            data = SettingsItem.TrustedDevice,
            isVisible = featureManager.getBoolean(FeatureFlag.TrustedDeviceFeatureEnabled)
        ),
        SettingsMenu(data = SettingsItem.Language),
        SettingsMenu(data = SettingsItem.Notifications),
        SettingsMenu(data = SettingsItem.XmsToggle, isVisible = GlobalEnvSetting.areBothAvailable()),

        SettingsSection(R.string.label_support),
        SettingsMenu(data = SettingsItem.GetHelp),
        SettingsMenu(
            data = SettingsItem.SendFeedback,
            isVisible = FeatureFlag.APP_SUPPORT_SHARE_FEEDBACK.hasSupportUrl()
        ),
        SettingsMenu(
            data = SettingsItem.ReportProblem,
            isVisible = FeatureFlag.APP_SUPPORT_REPORT_PROBLEM.hasSupportUrl()
        ),
        SettingsMenu(data = SettingsItem.AboutSection),
        SettingsLogout(),
        SettingsFooterAppVersion()
    )

    // Applies the latest profile, flag and badge values to the menu and emits only the visible items.
    val settingsState: StateFlow<List<VisibleItem>> = combine(

        buildAccountNumberState(),
        cards,
        featureManager.observeBoolean(FeatureFlag.MorePreferences),
        combinedFlagsFlow,
        featureManager.observeBoolean(FeatureFlag.MoreMesraMembershipOption),
        featureManager.observeValue(
            FeatureFlag.APP_MORE_HEADER_BANNER_DISPLAY,
            null,
            BannerToggleConfig::class.java
        ),
        featureManager.observeValue(
            FeatureFlag.DuitNowProfileTabEnabled,
            null,
            TitleToggleConfig::class.java
        ),
        featureManager.observeValue(
            FeatureFlag.DuitNowPayToAccountEnabled,
            null,
            Boolean::class.javaObjectType
        ),
        appSharedPreference.getMyVehicleSettingFlow().map { !it },
        appSharedPreference.getDuitnowSettingsFlow().map { !it },
        accountNumberFlow
    ) { fullName, featureCards, morePreferencesFlag, (shouldShowFirstMenuItem, shouldShowProfilePrompt), mesraMembershipFlag, headerBanner, duitnowProfileTab, duitNowPayToAccountEnabled, vehicleFlag, duitNowFlag, accountNumber ->
        updateProfileFullName(fullName)
        // Only enabled cards reach the container. With the first enabled and the second disabled,
        // the container holds one card and stays visible; with none enabled, it is hidden.
        updateCards(featureCards.filterNot { !it.isEnabled })
        // This updates the Preferences entry. Its initial isVisible = false is replaced by the
        // MorePreferences flag value.
        updateSecondMenuItem(morePreferencesFlag)
        updateProfileEkyc(shouldShowFirstMenuItem, shouldShowProfilePrompt)
        updateFirstMenuItem(mesraMembershipFlag)
        updateMoreHeaderBanner(headerBanner)
        updateVehicleBadge(vehicleFlag)
        updateDuitNowItem(duitNowFlag, duitnowProfileTab)
        // Runs after updateProfileFullName and updateProfileEkyc. Each helper copies the current
        // profile entry, so fields set earlier in this pass are kept.
        updateProfileAccountNumber(accountNumber)
        // Returns a new filtered list each pass, while settingsItems keeps hidden entries so they
        // can be shown again.
        settingsItems.filter { it.isVisible == true }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            // Only a failed fetch is acted on here, through handleError.
            val result = accountRepo.fetchAccount(true)
            if (result is Either.Failure) {
                handleError(result.error)
            }
        }
        loadDuitNowAccount()
    }

    // Turns a +60 number into the local form with a leading 0 and a space after the prefix.
    private fun formatPhoneNumber(phoneNumber: String): String {
        // Example: "+60123456789" loses "+60", gains the leading 0 and becomes "012 3456789";
        // "60123456789" loses "60" and ends the same way.
        return try {
            StringBuilder().append("0").append(phoneNumber.removePrefix("+60").removePrefix("60")).insert(3, " ")
                .toString()
        } catch (e: Exception) {
            // An input that leaves fewer than three characters makes insert throw, and the raw
            // input is returned. For example, an empty string gives only "0".
            phoneNumber
        }
    }

    /**
     * Evaluated once while settingsItems is built, so a support URL that changes later does not
     * change visibility. A null config, a null URL or an empty URL all give false.
     */
    private fun FeatureFlag<SetelSupportUrl>.hasSupportUrl(): Boolean {
        val url = featureManager.getValue(this, clazz = SetelSupportUrl::class.java)
        return !url?.url.isNullOrEmpty()
    }

    private fun updateCards(featureCards: List<SettingsFeatureCard>) {

        // An index of -1 means there is no container entry, and nothing changes.
        val state = settingsItems.indexOfFirst { it is SettingsFeatureCardContainer }

        if (state != -1) {

            val container = settingsItems[state] as SettingsFeatureCardContainer

            settingsItems[state] =
                container.copy(cards = featureCards, isVisible = featureCards.isNotEmpty())
        }
    }

    /**
     * A missing config hides the banner and clears its text.
     */
    private fun updateMoreHeaderBanner(moreHeaderBanner: BannerToggleConfig?) {

        val state = settingsItems.indexOfFirst { it is SettingsBanner }

        if (state != -1) {

            val container = settingsItems[state] as SettingsBanner

            settingsItems[state] =
                container.copy(
                    data = SettingsBannerData.BannerText(moreHeaderBanner?.bannerText),
                    isVisible = moreHeaderBanner?.enabled ?: false
                )
        }
    }

    /**
     * Sets the MesraMembership entry's visibility, overriding the flag snapshot taken when the
     * list was built.
     */
    private fun updateFirstMenuItem(shouldShow: Boolean) {

        val state =
            settingsItems.indexOfFirst { it is SettingsMenu && it.data is SettingsItem.MesraMembership }

        if (state != -1) {
            val item = settingsItems[state] as SettingsMenu
            settingsItems[state] = item.copy(isVisible = shouldShow)
        }
    }

    /**
     * Sets the Preferences entry's visibility from the observed MorePreferences flag.
     */
    private fun updateSecondMenuItem(shouldShow: Boolean) {

        val state =
            settingsItems.indexOfFirst { it is SettingsMenu && it.data is SettingsItem.Preferences }

        if (state != -1) {
            val item = settingsItems[state] as SettingsMenu
            settingsItems[state] = item.copy(isVisible = shouldShow)
        }
    }

    /**
     * A null account number, from a failed load or a disabled flag, clears the number on the
     * profile.
     */
    private fun updateProfileAccountNumber(accountNumber: String?) {

        val index = settingsItems.indexOfFirst { it is SettingsProfile }

        if (index != -1) {

            val profileItem = settingsItems[index] as SettingsProfile

            settingsItems[index] =
                profileItem.copy(
                    duitNowAccountNumber = accountNumber,
                )
        }
    }

    private fun updateProfileEkyc(
        shouldShowFirstMenuItem: Boolean,
        shouldShowProfilePrompt: Boolean
    ) {

        val index = settingsItems.indexOfFirst { it is SettingsProfile }

        if (index != -1) {

            val profileItem = settingsItems[index] as SettingsProfile

            settingsItems[index] =
                profileItem.copy(
                    isEkycActive = shouldShowFirstMenuItem,
                    isEkycSuccess = shouldShowProfilePrompt
                )
        }
    }

    private fun updateProfileFullName(fullName: String) {

        val state =
            settingsItems.indexOfFirst { it is SettingsProfile }

        if (state != -1) {
            val item = settingsItems[state] as SettingsProfile
            settingsItems[state] = item.copy(name = fullName)
        }
    }

    /**
     * isNew comes from the inverted vehicle preference flow, so it is true until the setting is
     * marked clicked.
     */
    private fun updateVehicleBadge(isMyVehicleNew: Boolean) {

        val state = settingsItems.indexOfFirst {
            // Matches SettingsItem.Vehicle by equality, where the other lookups match by type.
            it is SettingsMenu && it.data == SettingsItem.Vehicle
        }

        if (state != -1) {
            val menu = settingsItems[state] as SettingsMenu
            settingsItems[state] = menu.copy(isNew = isMyVehicleNew)
        }
    }

    /**
     * Reapplies title and visibility from the live DuitNowProfileTabEnabled config on each pass,
     * and a null config hides the entry. isNew comes from the inverted DuitNow preference flow.
     */
    private fun updateDuitNowItem(
        isNew: Boolean,
        duitNowProfileTab: TitleToggleConfig?
    ) {

        val index = settingsItems.indexOfFirst {
            it is SettingsMenu && it.data is SettingsItem.DuitNow
        }

        if (index != -1) {
            val menu = settingsItems[index] as SettingsMenu

            settingsItems[index] = menu.copy(
                data = SettingsItem.DuitNow(duitNowProfileTab?.title),
                isVisible = duitNowProfileTab?.enabled == true,
                isNew = isNew
            )
        }
    }

    /**
     * Gives the account name when hasName is true, which assumes name is then non-null; otherwise
     * it gives the formatted phone. Each call starts a new eagerly collected flow in
     * viewModelScope with an empty initial value, so the two calls in this class do not share one.
     */
    fun buildAccountNumberState(): StateFlow<String> =
        accountRepo.badgeFlow
            .filterNotNull()
            .distinctUntilChanged()
            .map { account -> if (account.hasName) account.name!! else formatPhoneNumber(account.phone) }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    fun isFuelAvailable(): Boolean = fuelRepo.isFuelTypeRequired

    /**
     * Tracks the view event before fetching. Loading is turned off only after the emit returns;
     * with a collector present, emit on these unbuffered shared flows suspends until the value is
     * received.
     */
    fun onKycTabClicked() {
        analyticManager.trackEventModel(KycEvent.VerificationEkycView(source = "more_tab"))
        viewModelScope.launch {
            setLoading(true)

            when (val result = getLatestVerificationUseCase.fetchKycState()) {
                is Either.Value -> when (val state = result.value) {
                    is KycState.ShowKycStatus -> {
                        ixrerexVerificationEvents.emit(state.ixrerexVerificationDto)
                    }
                    KycState.ShowKycScreen -> {
                        reloadTrigger.emit(Unit)
                    }
                    // A verification without data gives no state: nothing to show.
                    null -> {}
                }
                is Either.Failure -> handleError(result.error)
            }

            setLoading(false)
        }
    }

    fun loadDuitNowAccount() {
        viewModelScope.launch {
            when (val result = duitNowNadRepo.fetchUserAccount()) {
                is Either.Value -> accountNumberState.emit(result.value.accountId)
                is Either.Failure -> {
                    accountNumberState.emit(null)
                }
            }
        }
    }

    fun loadTrustedDevices() {
        viewModelScope.launch {
            setLoading(true)
            when (val response = accountRepo.fetchTrustedDevicesHistory()) {
                is Either.Value -> {

                    // Keeps only entries with PENDING status; null data yields an empty list, and
                    // null items are dropped.
                    val trustedDevicesList =
                        response.value.data?.filter { it?.status == StatusEnum.PENDING }
                            ?: emptyList()

                    trustedDevicesHistoryEvents.emit(trustedDevicesList)
                }

                is Either.Failure -> {
                    // A failed fetch emits an empty list, the same as having no pending devices.
                    trustedDevicesHistoryEvents.emit(emptyList())
                }
            }

            setLoading(false)
        }
    }

    /**
     * Writes the preference, then reads it back for isNew, so the badge clears only if the write
     * is visible at once. The list change reaches settingsState only on its next emission, and in
     * that pass updateDuitNowItem sets isNew from the preference flow again.
     */
    fun dismissDuitNowBadge() {
        appSharedPreference.setDuitnowSettingsClicked(true)

        val state =
            settingsItems.indexOfFirst { it is SettingsMenu && it.data is SettingsItem.DuitNow }

        if (state != -1) {
            val item = settingsItems[state] as SettingsMenu
            settingsItems[state] = item.copy(isNew = !appSharedPreference.isDuitnowSettingsClicked())
        }
    }

    /**
     * Follows the same steps as dismissDuitNowBadge, for the Vehicle entry; updateVehicleBadge
     * later resets isNew from the vehicle preference flow.
     */
    fun dismissVehicleBadge() {
        appSharedPreference.setMyVehicleSettingClicked(true)

        val index = settingsItems.indexOfFirst {
            it is SettingsMenu && it.data == SettingsItem.Vehicle
        }

        if (index != -1) {
            val menu = settingsItems[index] as SettingsMenu
            settingsItems[index] = menu.copy(isNew = !appSharedPreference.isMyVehicleSettingClicked())
        }
    }
}
