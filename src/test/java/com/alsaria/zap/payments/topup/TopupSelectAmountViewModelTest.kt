/*
 * Exercises the top-up screens under Robolectric: TopupSelectAmountViewModel for presets, voucher
 * eligibility and campaign goals, the host TopupViewModel for eligibility checks, card and bank
 * submission and preset choice, and the way TopupSelectMethodFragment and TopupV2Fragment react to
 * a back press and a removed card. Collaborators come from the testing helpers: answering stubs
 * that reply by method name, blank objects given values by member name, and api stubs whose every
 * call gets the offline answer. Collectors run on a Main.immediate scope that is cancelled after
 * each test. Results are awaited either with settle or by idling the main looper.
 */
package com.alsaria.zap.payments.topup

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import my.setel.client.model.payments.BankAccountTopupRedirectRequest
import my.setel.client.model.payments.BankAccountTopupSuccess
import org.robolectric.Robolectric
import testing.hosted
import testing.themedActivity
import androidx.activity.addCallback
import android.os.Bundle
import com.alsaria.zap.ui.fragment.HiltFragment
import testing.firebase
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.alsaria.zap.payments.topup.v2.TopupV2Fragment
import com.alsaria.zap.payments.topup.v2.TopupV2FragmentArgs
import com.alsaria.zap.payments.topup.v2.TopupViewModel as AccountTopupViewModel
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.featureflags.FeatureFlag
import app.kyc.CancelKycVerification
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import app.model.Account
import app.remote.api.RewardsApi
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.network.services.ExperienceRemoteRepository
import com.alsaria.zap.network.services.PaymentsApiRepository
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.UniqueIdGenerator
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.blacklist.FraudProfileDto
import my.setel.client.model.blacklist.RestrictionDto
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.CreateWalletTopupResponse
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.rewards.GoalRemainingDurationResponseDto
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.model.errors.ViewError
import org.junit.After
import org.junit.Assert.assertEquals
import com.alsaria.zap.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CustomerLimitationRepository
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.TransactionsRepository
import testing.Calls
import testing.ThemeChoices
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.injected
import testing.quietAnalytics
import testing.refused
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopupSelectAmountViewModelTest {

    /**
     * Main.immediate starts each launched collector on the test thread at once, until it first
     * suspends. tearDown cancels this scope so no collector outlives its test.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Ignores the call name and arguments and always answers refused(503), so every network-backed
     * service acts as if the server is unavailable.
     */
    private val offline = { _: String, _: List<Any?> -> refused(503) }
    private val flags = featureManager(FeatureFlag.TOPUP_ENABLED to true, FeatureFlag.TOPUP_IXREREX_VERIFICATION to true)
    /**
     * Wallet stub with a balance of 30, no auto top-up, a failing last-method lookup and no
     * payment methods. Any other call throws. The card and bank proxies below forward their
     * non-target calls here.
     */
    private val wallet = answering<WalletRepository> { name ->
        when (name) {
            "observeWallet" -> flowOf(Wallet(balance = BigDecimal("30")))
            "observeAutoTopup" -> MutableStateFlow(null)
            "getLastTopupMethod" -> Either.Failure(DomainError.UnknownError)
            "observePaymentMethods" -> emptyFlow<Nothing>()
            else -> throw UnsupportedOperationException(name)
        }
    }
    /**
     * observeState gives a default MaintenanceState; any other maintenance call returns
     * Either.Value(null).
     */
    private val maintenance = answering<MaintenanceRepository> { name -> if (name == "observeState") MutableStateFlow(MaintenanceState()) else Either.Value(null) }

    @After
    fun tearDown() = scope.cancel()

    /**
     * The source and the required amount go into the saved state as "source" and "amountFuel",
     * with required parsed as a BigDecimal. For example, "50" becomes 50, the purchase amount that
     * the preset test expects presets to cover. fraudProfile becomes the only answer of the
     * limitation stub.
     */
    private fun model(
        source: TopupSource,
        required: String,
        fraudProfile: Either<DomainError, FraudProfileDto> = Either.Value(FraudProfileDto()),
        rewards: RewardsApi = answering { null },
    ): TopupSelectAmountViewModel {
        // An eKYCed account, so the verification use cases built on it see a verified user.
        val verified = Account(accountId = "u1", phone = "60123", eKYCed = true)
        // Both badge flows carry the verified account and the transaction limit is 5000. The
        // account and payments services sit on offline api stubs, so any call they make is refused
        // with 503.
        val account = blank(
            AccountRepository::class.java,
            "badgeFlow" to flowOf(verified),
            "badgeState" to MutableStateFlow(verified),
            "maxTransactionLimitFlow" to MutableStateFlow(BigDecimal("5000")),
            "accountApiService" to AccountApiService(api(answer = offline), blank(UniqueIdGenerator::class.java), "device").injected(),
            "paymentsService" to PaymentsApiRepository(api(answer = offline), blank(UniqueIdGenerator::class.java), api(answer = offline), api(answer = offline), api(answer = offline)).injected(),
        )
        // The CustomerLimitationRepository stub answers only readCurrentUserFraudProfile, with the
        // given fraudProfile, and throws for any other method.
        return TopupSelectAmountViewModel(
            account,
            answering<TransactionsRepository> { null },
            quietAnalytics(),
            ExperienceRemoteRepository(api(answer = offline)).injected(),
            rewards,
            flags,
            wallet,
            maintenance,
            FetchLatestVerification(account),
            GetRejectedKycStatus(account, ThemeChoices()),
            CancelKycVerification(account),
            answering<CustomerLimitationRepository> { name -> if (name == "readCurrentUserFraudProfile") fraudProfile else throw UnsupportedOperationException(name) },
            SavedStateHandle(mapOf("source" to source, "amountFuel" to BigDecimal(required))),
        )
    }

    /**
     * Collecting presetAmounts on the scope keeps the flow active. settle then waits until the
     * value is non-empty before it is read, so the caller never sees an empty start value.
     */
    private fun presets(source: TopupSource, required: String): List<TopupPresetAmount> {
        val model = model(source, required)
        scope.launch { model.presetAmounts.collect { } }
        settle { model.presetAmounts.value.isNotEmpty() }
        return model.presetAmounts.value
    }

    /** The host's view model of the top-up flow. */
    private fun topup(fraudProfile: Either<DomainError, FraudProfileDto>? = null, wallets: WalletRepository = wallet) = TopupViewModel(
        wallets,
        flags,
        maintenance,
        blank(PreferenceManager::class.java),
        quietAnalytics(),
        answering<TransactionsRepository> { MutableSharedFlow<TransactionDto>() },
        answering<CustomerLimitationRepository> { name -> if (name == "readCurrentUserFraudProfile" && fraudProfile != null) fraudProfile else throw UnsupportedOperationException(name) },
        SavedStateHandle(),
    )

    @Test
    fun theTopupScreensEligibilityCheckStopsAUserBlockedFromTopup() {
        // A USER_TOPUP restriction with action BLOCK is the case that the eligibility check must
        // refuse.
        val topup = topup(Either.Value(FraudProfileDto(restrictions = listOf(RestrictionDto("USER_TOPUP", "BLOCK")))))
        val errors = mutableListOf<ViewError>()
        scope.launch { topup.getViewErrors().collect { errors += it } }
        var allowed: Boolean? = null
        // checkTopupEligibility suspends, so allowed stays null until it returns, and settle waits
        // for that.
        scope.launch { allowed = topup.checkTopupEligibility() }
        settle { allowed != null }

        assertEquals(false, allowed)
        // Exactly one view error, the fraud-profile resource, goes with the refusal.
        assertEquals(listOf(R.string.topup_error_message_fraud_profile_check), errors.map { (it as ViewError.ResourceError).resId })
    }

    @Test
    fun aCardTopupSendsTheCardAndAmountAndOpensTheCardIssuersPage() {
        val sent = mutableListOf<CreateWalletTopupInput>()
        // Only topupViaCreditCard is intercepted; every other call is forwarded to the wallet
        // stub. A Java proxy passes null args for a method with no parameters, hence orEmpty().
        val cards = Proxy.newProxyInstance(WalletRepository::class.java.classLoader, arrayOf(WalletRepository::class.java)) { _, method, args ->
            if (method.name != "topupViaCreditCard") return@newProxyInstance method.invoke(wallet, *args.orEmpty())
            sent += args[0] as CreateWalletTopupInput
            // Gson fills in only data.redirectUrl, the page the card submission should open.
            Either.Value(Gson().fromJson("""{"data":{"redirectUrl":"https://3ds.example/r"}}""", CreateWalletTopupResponse::class.java))
        } as WalletRepository
        // initTopupSource sets the source before submitting, as the host screen does.
        val topup = topup(wallets = cards).apply { initTopupSource(TopupSource.DEFAULT) }
        val results = mutableListOf<TopupFlowState>()
        scope.launch { topup.topupResultEvents.collect { results += it } }
        val input = TopupInput.Card(TopupPaymentMethod.Card(PaymentMethod(id = "card-1")), TopupPresetAmount.PresetAmount(0, BigDecimal("50")), UserLocation())

        topup.submitTopup(input)
        // Running the main looper's queued work lets the submission finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // The single event carries the amount 50 and the redirect URL, with its two remaining
        // fields null.
        assertEquals(listOf(TopupFlowState.CardSubmitted(BigDecimal("50"), "https://3ds.example/r", null, null)), results)
        assertEquals(listOf("card-1" to BigDecimal("50")), sent.map { it.creditCardId to it.amount })
    }

    @Test
    fun aRefusedCardTopupShowsItsFailureAlone() {
        val cards = Proxy.newProxyInstance(WalletRepository::class.java.classLoader, arrayOf(WalletRepository::class.java)) { _, method, args ->
            if (method.name != "topupViaCreditCard") return@newProxyInstance method.invoke(wallet, *args.orEmpty())
            // The card call fails with an API error of 402.
            Either.Failure(DomainError.ApiError<SetelStandardError>(402, "Payment Required"))
        } as WalletRepository
        val topup = topup(wallets = cards).apply { initTopupSource(TopupSource.DEFAULT) }
        val results = mutableListOf<TopupFlowState>()
        val errors = mutableListOf<ViewError>()
        scope.launch { topup.topupResultEvents.collect { results += it } }
        scope.launch { topup.getViewErrors().collect { errors += it } }
        // The failure's crash log goes nowhere here (no Crashlytics).
        val debugLogging = CrashReporter::class.java.getDeclaredField("debugLogging").apply { isAccessible = true }
        // The field is static, hence the null receiver. It is reset right after the submission so
        // later tests see it off.
        debugLogging.setBoolean(null, true)

        topup.submitTopup(TopupInput.Card(TopupPaymentMethod.Card(PaymentMethod(id = "card-1")), TopupPresetAmount.PresetAmount(0, BigDecimal("50")), UserLocation()))
        shadowOf(Looper.getMainLooper()).idle()
        debugLogging.setBoolean(null, false)

        // The refusal shows up once, as CardFailure with the amount, and is not also reported as a
        // view error.
        assertEquals(listOf(TopupFlowState.CardFailure(BigDecimal("50"))), results)
        assertEquals(emptyList<ViewError>(), errors)
    }

    @Test
    fun theHostScreenGivesItsSourceToABankTopupAndOpensTheBanksPage() {
        val sources = mutableListOf<Any?>()
        // args[1] of topupViaBankAccount is recorded as the source, which the test expects to be
        // the host's CHANGE_METHOD.
        val banks = Proxy.newProxyInstance(WalletRepository::class.java.classLoader, arrayOf(WalletRepository::class.java)) { _, method, args ->
            if (method.name != "topupViaBankAccount") return@newProxyInstance method.invoke(wallet, *args.orEmpty())
            sources += args[1]
            // A successful bank answer with transaction and payment ids, a redirect request and a
            // URL.
            Either.Value(BankAccountTopupSuccess("tx-1", "pt-1", BankAccountTopupRedirectRequest("https://bank.example/done"), "https://bank.example/auto"))
        } as WalletRepository
        // The flow's pages are not under test: each holds its place in the host's graph.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only NavHostFragment is built for real; every other class name gets a plain Fragment.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) =
                if (className == NavHostFragment::class.java.name) super.instantiate(classLoader, className) else Fragment()
        }
        val topup = topup(wallets = banks)
        // The host fragment is opened with CHANGE_METHOD and given the topup view model through
        // lazyOf.
        val host = hosted(TopupFragment.newInstance(TopupSource.CHANGE_METHOD), lazyOf(topup), activity = activity)
        val bank = TopupInput.Bank(TopupPaymentMethod.Bank(), TopupPresetAmount.PresetAmount(0, BigDecimal.TEN), UserLocation(), TopupSource.CHANGE_METHOD)

        topup.submitTopup(bank)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>(TopupSource.CHANGE_METHOD), sources)
        // The host's nav host is found under the tag "TopupNavHostFragment".
        val flow = (host.childFragmentManager.findFragmentByTag("TopupNavHostFragment") as NavHostFragment).navController
        assertEquals(R.id.topupBankProcessFragment, flow.currentDestination?.id)
        // The bank-process destination receives the host's source in its arguments.
        assertEquals(TopupSource.CHANGE_METHOD, TopupBankProcessFragmentArgs.fromBundle(flow.currentBackStackEntry!!.arguments!!).source)
    }

    @Test
    fun backOnTheMethodListOpenedToChangeTheMethodLeavesTheTopup() {
        val activity = themedActivity().setup().get()
        // As the host TopupFragment, and the home graph under it, take the back that the list hands on.
        var handedOn = 0
        // OnBackPressedDispatcher calls the most recently added enabled callback first. This
        // counter is added before the list's own callback, so it only counts a back that the list
        // passes on.
        activity.onBackPressedDispatcher.addCallback { handedOn++ }
        val list = TopupSelectMethodFragment.newInstance(TopupSource.CHANGE_METHOD, BigDecimal.TEN)
        // Replacing the private lazy delegate makes the list share a host view model built by
        // topup().
        TopupSelectMethodFragment::class.java.getDeclaredField("topupViewModel\$delegate").apply { isAccessible = true }.set(list, lazyOf(topup()))
        hosted(list, lazyOf(TopupSelectMethodViewModel(blank(AccountRepository::class.java), wallet, flags, maintenance)), activity = activity)

        activity.onBackPressedDispatcher.onBackPressed()

        // Exactly one back is handed on, so the list does not consume it.
        assertEquals(1, handedOn)
    }

    @Test
    fun removingTheChosenCardOnTheMethodSheetLeavesTheTopupScreenWithNoMethod() {
        // As TopupFragment holds topup_nav: the top-up screen in its nav host, the flow's view model on the host.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        val flowHost = NavHostFragment()
        // commitNow attaches each fragment synchronously, so the nav host exists inside the host
        // before the screen is added.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        host.childFragmentManager.beginTransaction().add(flowHost, "TopupNavHostFragment").commitNow()
        val flow = topup()
        // Requesting TopupViewModel through this factory stores flow in the host's ViewModelStore.
        // A later request on the host then returns this same instance.
        ViewModelProvider(host, viewModelFactory { initializer { flow } })[TopupViewModel::class.java]
        // An activity-scoped AccountTopupViewModel whose second dependency fails every call with
        // UnknownError.
        ViewModelProvider(activity, viewModelFactory { initializer { AccountTopupViewModel(wallet, answering { Either.Failure(DomainError.UnknownError) }, flags) } })[AccountTopupViewModel::class.java]
        // The screen's arguments are the amounts 10 and 0, no third value, and the HOME source.
        val screen = TopupV2Fragment().apply { arguments = TopupV2FragmentArgs(BigDecimal.TEN, BigDecimal.ZERO, null, TopupSource.HOME).toBundle() }
        // As hosted() readies a screen, added to the nav host instead of the activity.
        HiltFragment::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(screen, true)
        HiltFragment::class.java.getDeclaredField("componentContext").apply { isAccessible = true }.set(screen, activity)
        screen.analyticManager = quietAnalytics()
        firebase(activity)
        // The amount screen's own view model, with no required amount.
        val amounts = model(TopupSource.HOME, "0")
        // The screen's lazy view model delegate is swapped for the model built here.
        TopupV2Fragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.set(screen, lazyOf(amounts))
        // The screen goes into the nav host's child manager, the manager on which the sheet's
        // result is set below.
        flowHost.childFragmentManager.beginTransaction().add(screen, null).commitNow()
        // A card is chosen first, so that its removal has a selection to clear.
        flow.selectPaymentMethod(TopupPaymentMethod.Card(PaymentMethod(id = "card-1")))

        // As the method sheet's page does, through the sheet, once the chosen card is deleted.
        flowHost.childFragmentManager.setFragmentResult("selected_card_removed_action", Bundle.EMPTY)
        // Idling delivers the fragment result and any work it posts before the check.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, flow.getSelectedPaymentMethod().value)
    }

    @Test
    fun aChosenPresetGoesOnToMethodSelection() {
        // Index 2 of the DEFAULT presets, whose amount the test asserts to be 60.
        val chosen = presets(TopupSource.DEFAULT, "0")[2]
        val topup = topup()
        val results = mutableListOf<TopupFlowState>()
        scope.launch { topup.topupResultEvents.collect { results += it } }

        // The banner URL and label should come back unchanged in the SelectMethod event.
        topup.applyPresetAmount(chosen, "https://cdn.example/banner.png", "Get 2x points")
        shadowOf(Looper.getMainLooper()).idle()

        // compareTo is used because BigDecimal.equals also compares scale, so 60 would not equal
        // 60.00.
        assertEquals(0, BigDecimal("60").compareTo(chosen.amount))
        assertEquals(listOf(TopupFlowState.SelectMethod(chosen, "https://cdn.example/banner.png", "Get 2x points")), results)
    }

    @Test
    fun aTopupForAnUnpaidPurchaseOffersOnlyPresetsThatCoverItAndStartsTheCustomAmountFromIt() {
        // A purchase lacking 50, taken from the saved "amountFuel".
        val presets = presets(TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE, "50")

        // Of the six presets, the first two are disabled and the other four are enabled, the last
        // being the custom amount.
        assertEquals(listOf(false, false, true, true, true, true), presets.map { it.isEnabled })
        // The custom amount starts from the required 50.
        assertEquals(0, BigDecimal("50").compareTo((presets.last() as TopupPresetAmount.CustomAmount).balance))
        // With the DEFAULT source the same required amount disables nothing.
        assertEquals(listOf(true, true, true, true, true, true), presets(TopupSource.DEFAULT, "50").map { it.isEnabled })
    }

    /** Taps the voucher choice and collects where it leads and the errors that it shows. */
    private fun tapVoucher(fraudProfile: Either<DomainError, FraudProfileDto>): Pair<List<TopupSelectAmountNavigation>, List<ViewError>> {
        val model = model(TopupSource.DEFAULT, "0", fraudProfile)
        val opened = mutableListOf<TopupSelectAmountNavigation>()
        val errors = mutableListOf<ViewError>()
        scope.launch { model.navigationEvents.collect { opened += it } }
        scope.launch { model.getViewErrors().collect { errors += it } }
        model.onRedeemVoucherClick()
        // The wait ends on the first navigation or the first error, whichever comes first.
        settle { opened.isNotEmpty() || errors.isNotEmpty() }
        return opened to errors
    }

    @Test
    fun aUserBlockedFromTopupIsToldWhyAndStaysOnTheScreen() {
        // BLOCK stops the user with the restriction message. A LIMIT restriction on the same area
        // still leads to RedeemVoucher.
        val (opened, errors) = tapVoucher(Either.Value(FraudProfileDto(restrictions = listOf(RestrictionDto("USER_TOPUP", "BLOCK")))))

        assertEquals(emptyList<TopupSelectAmountNavigation>(), opened)
        assertEquals(listOf(R.string.restriction_topup_block), errors.map { (it as ViewError.ResourceError).resId })
        assertEquals(listOf(TopupSelectAmountNavigation.RedeemVoucher), tapVoucher(Either.Value(FraudProfileDto(restrictions = listOf(RestrictionDto("USER_TOPUP", "LIMIT"))))).first)
    }

    @Test
    fun aFailedProfileLookupLetsOnlyAServerRefusalThrough() {
        // A failed lookup that is an API error, here 503, still lets the voucher open. An
        // UnknownError keeps the user on the screen with exactly one error.
        assertEquals(listOf(TopupSelectAmountNavigation.RedeemVoucher), tapVoucher(Either.Failure(DomainError.ApiError<Nothing>(503, "unavailable"))).first)
        val (opened, errors) = tapVoucher(Either.Failure(DomainError.UnknownError))
        assertEquals(emptyList<TopupSelectAmountNavigation>(), opened)
        assertEquals(1, errors.size)
    }

    @Test
    fun aSelectedCampaignLoadsTheRemainingDurationOfItsGoal() {
        val goal = GoalRemainingDurationResponseDto(remainingDays = 5, isLinked = true, isCompleted = false)
        val calls = Calls()
        // The calls recorder logs every call to the rewards api. Only getGoalRemainingDuration
        // answers, with the goal; every other call returns null.
        val rewards = api<RewardsApi>(calls) { name, _ -> if (name == "getGoalRemainingDuration") Either.Value(goal) else null }
        val model = model(TopupSource.DEFAULT, "0", rewards = rewards)

        model.refreshCampaign("campaign-1")
        settle { model.goalRemainingDuration.value != null }

        assertEquals(goal, model.goalRemainingDuration.value)
        // The goal is fetched once, with the campaign id as its only argument.
        assertEquals(listOf(listOf("campaign-1")), calls.of("getGoalRemainingDuration"))
    }
}
