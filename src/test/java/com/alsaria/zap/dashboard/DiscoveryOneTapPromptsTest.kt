package com.alsaria.zap.dashboard

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.alsaria.zap.fuel.onetap.OneTapFuelValidationResult
import com.alsaria.zap.fuel.onetap.OneTapFuelViewModel
import com.alsaria.zap.fuel.onetap.OneTapPumpsState
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.ShopInCarRepo
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.blank
import testing.hosted

/** The one-tap card's prompts: each answer reaches the manager that the home screen listens on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoveryOneTapPromptsTest {

    private val events = MutableSharedFlow<OneTapFuelValidationResult>(replay = 1)
    private val oneTap = blank(
        OneTapFuelViewModel::class.java,
        "shopInCarRepo" to blank(ShopInCarRepo::class.java),
        "pumpsUiState" to MutableStateFlow(OneTapPumpsState(currentStationId = "station-1")),
        "_validationEvents" to events,
    )
    private val lastPurchase = OneTapFuelViewModel::class.java.getDeclaredField("lastPurchase").apply { isAccessible = true }

    /** The home screen created (its result listeners registered) with [oneTap] as its one-tap card's model. */
    private fun discovery(pump: String? = null): DiscoveryFragment {
        val dashboard = with(DashboardViewModelTest()) { dashboard(evChargingRepo(), dunning = answering { Either.Value(null) }) }
        dashboard.selectedPumpId = pump
        val screen = DiscoveryFragment()
        DiscoveryFragment::class.java.getDeclaredField("oneTapFuelViewModel\$delegate").apply { isAccessible = true }.set(screen, lazyOf(oneTap))
        hosted(screen, lazyOf(dashboard), Lifecycle.State.CREATED, Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // The screen's own view is not made; it and the sheets that it opens are moved on as a shown screen's are.
        (screen.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        listOf("dispatchActivityCreated", "dispatchStart", "dispatchResume").forEach {
            FragmentManager::class.java.getDeclaredMethod(it).apply { isAccessible = true }.invoke(screen.childFragmentManager)
        }
        return screen
    }

    private fun DiscoveryFragment.open(prompt: String, vararg args: Any) {
        DiscoveryFragment::class.java.declaredMethods.single { it.name == prompt }.apply { isAccessible = true }.invoke(this, *args)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the shown sheet's button tagged [tag], as a finger would. */
    private fun DiscoveryFragment.tapSheetButton(tag: String) {
        val sheet = childFragmentManager.fragments.single() as DialogFragment
        val root = (sheet.requireView() as ViewGroup).getChildAt(0) as RootForTest
        fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }
        val button = root.semanticsOwner.unmergedRootSemanticsNode.all().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        button.all().firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick)?.action }.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theLinkedCardBalancePromptGoesOnToFuelWithTheCard() {
        lastPurchase.set(oneTap, Triple("station-1", "3", false))
        val screen = discovery()

        screen.open("showPreAuthDisclaimer", BigDecimal.TEN)
        screen.tapSheetButton("button_positive")

        assertEquals(listOf(OneTapFuelValidationResult.ReadyToFuel("station-1")), events.replayCache)
    }

    @Test
    fun theCardlessFuelTypesPromptStartsThePurchaseAgainOnTheSelectedPump() {
        val screen = discovery(pump = "3")

        screen.open("showCardlessFuelTypes", emptyList<FuelType>(), true)
        screen.tapSheetButton("button_positive")

        assertEquals(Triple("station-1", "3", false), lastPurchase.get(oneTap))
    }
}
