package com.alsaria.zap.start

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.featureflags.FeatureFlag
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import app.login.LoginViewModel
import app.model.Account
import app.navigation.NavigationView
import app.remote.fetch.PubsubEntityCache
import app.remoteconfig.model.TitleToggleSettings
import app.ui.binding.MainActivityBinding
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.auth.AuthActivity
import com.alsaria.zap.auth.AuthActivityViewModel
import com.alsaria.zap.auth.confirm.OtpLoginConfirmFragment
import com.alsaria.zap.auth.phone.OtpLoginFragment
import com.alsaria.zap.auth.phone.OtpLoginViewModel
import com.alsaria.zap.auth.welcome.WelcomeFragment
import com.alsaria.zap.cstore.purchase.newpurchase.PayBarcodeQRCodeFragment
import com.alsaria.zap.cstore.purchase.newpurchase.PayTabFragment
import com.alsaria.zap.cstore.purchase.newpurchase.PayTabViewModel
import com.alsaria.zap.dashboard.DashboardViewModel
import com.alsaria.zap.dashboard.DiscoveryBaseFragment
import com.alsaria.zap.dashboard.DiscoveryFragment
import com.alsaria.zap.fuel.onetap.OneTapFuelViewModel
import com.alsaria.zap.fuel.purchase.OrderStatusTracker
import com.alsaria.zap.home.HomeViewModel
import com.alsaria.zap.home.tabselectors.RewardsTabBase
import com.alsaria.zap.home.tabselectors.RewardsTabFragment
import com.alsaria.zap.inbox.InboxFeatureGate
import com.alsaria.zap.inbox.InboxListFragment
import com.alsaria.zap.inbox.InboxTabFragment
import com.alsaria.zap.inbox.InboxViewModel
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.Clock
import com.alsaria.zap.manager.ConnectivityListenerManager
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.network.services.FuelSubsidyMembersService
import com.alsaria.zap.network.services.FuelSubsidyService
import com.alsaria.zap.network.services.LoyaltyRepository as LoyaltyService
import com.alsaria.zap.network.services.ParkingNetworkService
import com.alsaria.zap.network.services.PaymentOtpService
import com.alsaria.zap.network.services.StationNetworkService
import com.alsaria.zap.network.services.VerificationService
import com.alsaria.zap.pay.PayFragment
import com.alsaria.zap.pay.PayTabV2ViewModel
import com.alsaria.zap.payments.history.PaymentHistoryViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.rewards.base.BaseRewardsFragment
import com.alsaria.zap.settings.more.v2.MoreV2Fragment
import com.alsaria.zap.settings.more.v2.SettingsMoreViewModel
import com.alsaria.zap.ui.activity.BaseHiltActivity
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.ui.fragment.HiltFragment
import com.alsaria.zap.utils.GsonJsonConverter
import com.alsaria.zap.utils.UniqueIdGenerator
import com.google.gson.Gson
import com.securepreferences.SecurePreferences
import guest.GuestMoreViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.net.UnknownHostException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.api.payments.PaymentOtpApi
import my.setel.client.api.verifications.VerificationApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.AppSharedPreference
import repository.DunningRepository
import repository.EvChargingSessionState
import repository.EvChargingSessionStore
import repository.FleetFuelRepository
import repository.FuelSubsidyRepository
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.TransactionsRepository
import testing.ThemeChoices
import testing.answering
import testing.blank
import testing.featureManager
import testing.firebase
import testing.injected
import testing.inline
import testing.memoryDatabase
import testing.movingNavController
import testing.quietAnalytics
import testing.themedActivity
import testing.vehicleRepo
import viewmodel.di.RewardsGoalsViewModel

/**
 * The app's start (the splash) ends at the signing check, which no test passes; signed out, it
 * opens the sign-in screens, which this walk starts from, and signed in, the home with its bottom
 * navigation; each screen given what the graph would give it and the network answering nothing.
 * Each touch lands where a finger would, on a control that must show, with room, inside the
 * 360x740 dp window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalkFromStartTest {

    @Test
    fun fromTheWelcomeScreenEachTouchReachesTheNextScreenOnControlsThatShow() {
        val controller = Robolectric.buildActivity(AuthActivity::class.java)
        val activity = controller.get()
        BaseHiltActivity::class.java.set(activity, "injected", true)
        activity.maintenanceStatusSource = offline()
        activity.maintenanceRepository = maintenance
        AuthActivity::class.java.set(activity, "viewModel\$delegate", lazyOf(AuthActivityViewModel()))
        givenOnAttach(activity)
        controller.setup()
        idle()

        // Signed out, not a guest and with no video flag, the route opens the welcome screen.
        val welcome = shown<WelcomeFragment>(activity)
        checkControls(welcome.requireView())
        // The language button opens a Compose screen whose model comes from the graph: not walked here.
        tap(welcome.requireView().findViewById<View>(R.id.layout_phone_number)!!)

        val phone = shown<OtpLoginFragment>(activity)
        checkControls(phone.requireView())
        // A number as the keyboard types it; the server answers that the code is sent.
        phone.requireView().findViewById<TextView>(R.id.edit_phone)!!.text = "123456789"
        tap(phone.requireView().findViewById<View>(R.id.button_continue)!!)

        val confirm = shown<OtpLoginConfirmFragment>(activity)
        checkControls(confirm.requireView())
        assertEquals("60123456789", confirm.requireArguments().getString("phone"))
    }

    @Test
    fun signedInEachTouchOnTheBottomNavigationReachesItsTab() {
        // The home activity's own layout and bar, set up on the home graph as HomeActivity.onCreate
        // does; creating HomeActivity itself injects it from the graph, which the signing check stops.
        val activity = themedActivity().setup().get()
        givenOnAttach(activity)
        val binding = MainActivityBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val nav = movingNavController(activity, R.navigation.nav_graph_home)
        binding.bottomNavigation.setupWithNavController(nav)
        Navigation.setViewNavController(binding.root, nav)
        idle()
        // The tab screens that open here with what the graph would give them, shown in the home's
        // container as the nav host shows its destination.
        val screens = mapOf(R.id.homeFragment to ::DiscoveryFragment, R.id.inboxTabFragment to ::InboxTabFragment, R.id.rewardsTabFragment to ::RewardsTabFragment, R.id.more_tab to ::MoreV2Fragment, R.id.fragment_scan_qr_payment to ::PayFragment)

        // From the dashboard, the start, each tab in turn, the dashboard last.
        for (tab in binding.bottomNavigation.menu.iterator().asSequence().toList().reversed()) {
            tap(binding.bottomNavigation.findViewById<View>(tab.itemId)!!)
            assertEquals(tab.title.toString(), tab.itemId, nav.currentDestination?.id)
            activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, screens[tab.itemId]?.invoke() ?: Fragment()).commitNow()
            idle()
            checkControls(binding.root)
            if (tab.itemId in screens) assertTrue("${tab.title} shows no controls", checkControls(binding.fragmentContainer) > 0)
            if (tab.itemId == R.id.more_tab) {
                // The log-out row, at the list's end, touched, asks to confirm in a sheet; its cancel closes it.
                val list = binding.fragmentContainer.findViewById<RecyclerView>(R.id.recycler_view)!!
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                idle()
                val logout = list.withText(activity.getString(R.string.more_screen_button_log_out_title))
                checkControls(list.findContainingItemView(logout)!!)
                tap(logout)
                val sheet = ShadowDialog.getLatestDialog()
                val sheetView = sheet.window!!.decorView
                assertTrue("the log-out sheet shows", sheet.isShowing)
                assertTrue("the log-out sheet shows no controls", checkControls(sheetView) > 0)
                tap(sheetView, place(composed(sheetView).single { it.config.getOrNull(SemanticsProperties.TestTag) == "button_negative" }))
                assertTrue("the log-out sheet is gone", !sheet.isShowing)
                // A row of the settings list, touched, opens its screen.
                tap(binding.fragmentContainer.withText(activity.getString(R.string.Settings_ChangeLanguage_MenuItem_Label)))
                assertEquals(R.id.languageFragment, nav.currentDestination?.id)
            }
            if (tab.itemId == R.id.fragment_scan_qr_payment) {
                // The e-voucher tile of the pay tab's tiles, touched, opens the voucher top-up.
                tap(binding.fragmentContainer.withText(activity.getString(R.string.miniapp_evoucher_title)))
                assertEquals(R.id.voucherTopupFragment, nav.currentDestination?.id)
            }
            if (tab.itemId == R.id.homeFragment) {
                // The scan-to-pay bar, touched, asks the home (not built here) for its payment screen with the scanner.
                tap(binding.fragmentContainer.findViewById<View>(R.id.layout_scan_to_pay)!!)
                assertEquals("showStoreCardPayments", homeAsked.last())
            }
        }
    }

    /** Each screen that [activity] attaches, at any depth, is [given] what the graph would give it. */
    private fun givenOnAttach(activity: FragmentActivity) = activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is BaseFragment) given(f, context)
            }
        },
        true,
    )

    private fun given(screen: BaseFragment, context: Context) {
        HiltFragment::class.java.set(screen, "injected", true)
        HiltFragment::class.java.set(screen, "componentContext", context)
        firebase(context)
        val prefs = signedOut()
        screen.analyticManager = quietAnalytics()
        screen.featureManager = featureManager()
        screen.appSharedPreference = prefs
        screen.guestModeManager = GuestModeManager(prefs, screen.analyticManager, screen.featureManager)
        // Settings kept on the device, empty: no phone number is remembered.
        val kept = blank(SecurePreferences::class.java, "sharedPreferences" to context.getSharedPreferences("walk", 0), "salt" to "")
        screen.preferenceManager = blank(PreferenceManager::class.java, "prefs" to kept)
        val model: ViewModel = when (screen) {
            is WelcomeFragment -> GuestMoreViewModel()
            is OtpLoginFragment -> OtpLoginViewModel(
                blank(AccountRepository::class.java, "paymentOtpService" to PaymentOtpService(answering<PaymentOtpApi> { Unit }).injected()),
                screen.analyticManager,
            )
            is OtpLoginConfirmFragment -> LoginViewModel(
                blank(AccountRepository::class.java), screen.preferenceManager, screen.analyticManager,
                answering<Clock> { SystemClock.elapsedRealtime() }, prefs, screen.featureManager, screen.guestModeManager,
            )
            // The list inbox, without the support tab; no cards and no tickets come.
            is InboxTabFragment -> InboxFeatureGate(featureManager().with(FeatureFlag.APP_INBOX_HIDE_SUPPORT_TAB, true))
            is InboxListFragment -> InboxViewModel(offline(), offline(), blank(AccountRepository::class.java))
            // Signed in, the server answering nothing: the settings list as it first shows; logging out asks first (the flag on).
            is MoreV2Fragment -> SettingsMoreViewModel(
                signedIn(),
                featureManager(json = GsonJsonConverter(Gson())).with(FeatureFlag.APP_LOGOUT_CONFIRMATION_ENABLED, TitleToggleSettings(enabled = true))
                    .also { screen.featureManager = it },
                screen.analyticManager,
                object : AppSharedPreference by prefs {
                    override fun isMyVehicleSettingClicked() = true
                    override fun isDuitnowSettingsClicked() = true
                    override fun getMyVehicleSettingFlow() = flowOf(true)
                    override fun getDuitnowSettingsFlow() = flowOf(true)
                },
                offline(), offline(), blank(GetRejectedKycStatus::class.java),
            )
            // An account without a Mesra card: the tab shows its no-Mesra screen, whose goals never come.
            is RewardsTabFragment -> BaseViewModel().also {
                // Its own base injects it and wraps its context from the graph too.
                RewardsTabBase::class.java.set(screen, "injected", true)
                RewardsTabBase::class.java.set(screen, "baseContext", context)
                screen.accountRepo = signedIn()
                screen.loyaltyRepo = offline()
            }
            is BaseRewardsFragment -> RewardsGoalsViewModel(offline(), maintenance)
            // The pay tab, signed in and offline: no transactions, no dunning, no KYC answer.
            is PayFragment -> {
                screen.appSharedPreference = object : AppSharedPreference by prefs { override fun isPayTabV2Tooltip() = false }
                screen.connectivityManager = ConnectivityListenerManager(context, screen.featureManager)
                val accounts = signedIn()
                val payments = offline<TransactionsRepository>("observeTransactionItems" to flowOf(emptyList<Any>()), "getTransactionPages" to flowOf(PagingData.empty<Any>()))
                PayFragment::class.java.set(screen, "paymentHistoryViewModel\$delegate", lazyOf(PaymentHistoryViewModel(
                    accounts, offline(), offline(), blank(StationRepo::class.java), offline(), blank(ParkingRepo::class.java), blank(StreetParkingRepo::class.java),
                    payments, offline(), offline(), screen.analyticManager, blank(CafeMesraRepo::class.java), screen.featureManager, maintenance, offline(),
                    blank(ShopInCarRepo::class.java), offline(),
                )))
                // Its pay-by-code half (PayTabFragment) and that half's code page, the pager's first, share the home activity's
                // models as the graph's factory keeps them; no station is chosen and no code subscribed to.
                val payTab = PayTabViewModel(
                    accounts, offline(), blank(StationRepo::class.java, "currentStationFlow" to MutableStateFlow(null)), offline(), blank(ParkingRepo::class.java),
                    blank(PubsubEntityCache::class.java, "entityMap" to mutableMapOf<Any, Any>()), screen.preferenceManager, payments,
                    blank(LocationRequester::class.java), screen.featureManager, screen.analyticManager, screen.appSharedPreference, maintenance, offline(), offline(),
                    blank(FuelSubsidyRepository::class.java), offline(),
                )
                PayTabV2ViewModel(
                    accounts, offline(), offline(), offline(), payments, offline(), offline(), screen.featureManager, FetchLatestVerification(accounts),
                    blank(GetRejectedKycStatus::class.java), screen.appSharedPreference, offline<DunningRepository>("getInfoDunningFlow" to flowOf(null)), offline(), offline(),
                ).also { for (model in listOf(it, payTab, blank(HomeViewModel::class.java))) keep(context, model) }
            }
            is PayTabFragment, is PayBarcodeQRCodeFragment -> ViewModelProvider(context as FragmentActivity)[PayTabViewModel::class.java]
            // The dashboard: its models over stores that hold nothing and a network that answers nothing.
            is DiscoveryBaseFragment -> memoryDatabase().let { database ->
                val stations = StationRepo(CoroutineScope(SupervisorJob()), inline, blank(StationNetworkService::class.java), database, screen.preferenceManager, context)
                val accounts = signedIn()
                val subsidies = FuelSubsidyRepository(FuelSubsidyService(answering { throw offline }).injected(), FuelSubsidyMembersService(answering { throw offline }).injected(), inline, screen.analyticManager)
                val parking = ParkingRepo(ParkingNetworkService(answering { throw offline }, answering { throw offline }).injected(), inline, accounts, screen.featureManager, database.getSessionDao())
                if (screen is DiscoveryFragment) {
                    // The home activity's navigation (its loading cover and the screens it opens), which only notes what it is asked.
                    lateinit var home: NavigationView
                    home = answering { name -> home.takeIf { name == "getHomeNavigationListener" } ?: null.also { homeAsked += name } }
                    BaseFragment::class.java.set(screen, "navigationListener", home)
                    // Of the home's model, which takes 25 collaborators, the screen reads only the inbox when it shows.
                    val homeModel = blank(HomeViewModel::class.java, "inboxMessages" to MutableStateFlow(emptyList<Any>()))
                    val oneTap = OneTapFuelViewModel(
                        accounts, offline(), stations, offline(), maintenance, blank(ShopInCarRepo::class.java), offline(), offline(),
                        blank(FleetFuelRepository::class.java), subsidies, screen.analyticManager, screen.featureManager, prefs,
                    )
                    for ((name, model) in listOf("discoveryViewModel" to homeModel, "homeViewModel" to homeModel, "oneTapFuelViewModel" to oneTap)) {
                        DiscoveryFragment::class.java.set(screen, "$name\$delegate", lazyOf(model))
                    }
                }
                DashboardViewModel(
                    blank(StreetParkingRepo::class.java), vehicleRepo(answering { throw offline }), offline(), offline(), accounts, subsidies, offline(),
                    blank(LoyaltyService::class.java), offline(), blank(ShopInCarRepo::class.java), offline(), parking, parking, offline(),
                    blank(OrderStatusTracker::class.java), offline(), screen.featureManager, screen.analyticManager, blank(CafeMesraRepo::class.java),
                    offline<EvChargingSessionStore>("observeSessionState" to MutableStateFlow(EvChargingSessionState())), maintenance, offline(), offline(),
                    stations, blank(LocationRequester::class.java),
                )
            }
            else -> BaseViewModel()
        }
        generateSequence<Class<*>>(screen.javaClass) { it.superclass }.firstNotNullOfOrNull { type -> type.declaredFields.find { it.name == "viewModel\$delegate" } }
            ?.apply { isAccessible = true }?.set(screen, lazyOf(model))
    }

    private val offline = IllegalStateException("offline")

    /** [model], kept by [context]'s activity as its screens' activityViewModels() find it. */
    @Suppress("UNCHECKED_CAST")
    private fun keep(context: Context, model: ViewModel) = ViewModelProvider(context as FragmentActivity, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) = model as T
    })[model.javaClass]

    /** What the dashboard asked the home activity's navigation, in order. */
    private val homeAsked = mutableListOf<String>()

    /** No maintenance: the server has not said otherwise. */
    private val maintenance = offline<MaintenanceRepository>("observeState" to MutableStateFlow(MaintenanceState()))

    /** The accounts of a signed-in user, kept on the device; the server, asked, is offline. */
    private fun signedIn(): AccountRepository = MutableStateFlow(Account(accountId = "account-1", phone = "60123456789")).let { account ->
        blank(AccountRepository::class.java, "badgeFlow" to account, "badgeState" to account,
            "accountApiService" to AccountApiService(answering<AccountsApi> { throw offline }, blank(UniqueIdGenerator::class.java), "device-1").injected(),
            "verificationService" to VerificationService(object : VerificationApi by offline() {
                override suspend fun getLatestVerification() = throw UnknownHostException()
            }).injected())
    }

    /**
     * A store or service that answers as an offline network: requests fail as an unknown host (which the secure
     * pay tab leaves to its offline notice), what it keeps is empty; [given] answers first, by name.
     */
    private inline fun <reified T> offline(vararg given: Pair<String, Any?>): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        val suspended = (m.genericParameterTypes.lastOrNull() as? ParameterizedType)?.takeIf { it.rawType == Continuation::class.java }
        if (m.name in given.toMap()) given.toMap()[m.name] else nothing((suspended?.actualTypeArguments?.get(0) as? WildcardType)?.lowerBounds?.get(0) ?: m.genericReturnType)
    } as T

    private fun nothing(type: Type): Any? = when ((type as? ParameterizedType)?.rawType ?: type) {
        Either::class.java -> Either.Failure(DomainError.NetworkException(UnknownHostException()))
        List::class.java -> emptyList<Any>()
        StateFlow::class.java -> MutableStateFlow(nothing((type as ParameterizedType).actualTypeArguments[0]))
        Flow::class.java -> emptyFlow<Nothing>()
        SharedFlow::class.java -> MutableSharedFlow<Nothing>()
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> false
        else -> null
    }

    /** These flags with [flag] set to [value], as the server last gave it. */
    private fun FeatureManager.with(flag: FeatureFlag<*>, value: Any?) = apply {
        @Suppress("UNCHECKED_CAST")
        (FeatureManager::class.java.getDeclaredField("flagCache").apply { isAccessible = true }.get(this) as MutableMap<String, Any?>)[flag.key] = value
    }

    /** Sets [target]'s [field], declared in this class, as the graph would. */
    private fun Class<*>.set(target: Any, field: String, value: Any?) = getDeclaredField(field).apply { isAccessible = true }.set(target, value)

    /** Stored settings of a signed-out user who is not a guest. */
    private fun signedOut(): AppSharedPreference = object : AppSharedPreference by ThemeChoices() {
        override fun isLoggedIn() = false
        override fun isGuestIsGuestMode() = false
        override fun hasPendingSuccessSnackbar() = false
    }

    private inline fun <reified F : Fragment> shown(activity: AuthActivity): F {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertTrue("$screen is shown, not ${F::class.simpleName}", screen is F)
        return screen as F
    }

    /**
     * Every shown control that code uses (a clickable view, a text with an id that has its words or
     * room for them: an empty text that wraps its content is one that code leaves out) has room and
     * lies in the window. Gives how many there are.
     */
    private fun checkControls(root: View): Int {
        val window = Rect(0, 0, root.rootView.width, root.rootView.height)
        assertEquals(Rect(0, 0, 360, 740), window)
        var controls = 0
        fun check(name: String?, place: Rect) {
            controls++
            assertTrue("$name is 0 px: $place", place.width() > 0 && place.height() > 0)
            assertTrue("$name lies outside the window: $place", window.contains(place))
        }
        fun visit(view: View) {
            if (!view.isShown) return
            // A row that its list (a carousel's next card, a pager's next page) holds out of sight is reached by scrolling.
            if (view.parent is RecyclerView && !Rect.intersects(place(view.parent as View), place(view))) return
            if (view.id != View.NO_ID && (view.isClickable || view is TextView && (view.text.isNotEmpty() || view.layoutParams.width != WRAP_CONTENT))) {
                check(view.resources.getResourceEntryName(view.id), place(view))
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(root)
        // A Compose view's controls: each clickable node and each text.
        for (node in composed(root).filter { SemanticsActions.OnClick in it.config || it.config.getOrNull(SemanticsProperties.Text).orEmpty().isNotEmpty() }) {
            check(node.config.getOrNull(SemanticsProperties.TestTag) ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(), place(node))
        }
        return controls
    }

    /** The semantics nodes of the shown Compose views under [root]. */
    private fun composed(root: View): List<SemanticsNode> {
        fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }
        fun View.roots(): Sequence<RootForTest> = if (!isShown) emptySequence() else if (this is RootForTest) sequenceOf(this) else (this as? ViewGroup)?.children?.flatMap { it.roots() } ?: emptySequence()
        return root.roots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }.toList()
    }

    private fun place(view: View): Rect {
        val at = IntArray(2).also(view::getLocationInWindow)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun place(node: SemanticsNode) = node.boundsInWindow.run { Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()) }

    /** The one view under this one that shows [text]. */
    private fun View.withText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    /** A finger's tap at the middle of [view] (or of [place] in its window), through the window that holds it. */
    private fun tap(view: View, place: Rect = place(view)) {
        assertTrue(view.isVisible)
        val x = place.exactCenterX()
        val y = place.exactCenterY()
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
