package com.alsaria.zap.fuel.purchase.select

import android.app.Application
import app.navigation.NavigationListener
import app.navigation.NavigationView
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment.BlockType
import com.alsaria.zap.ui.fragment.BaseFragment
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PumpSelectOutcomesTest {

    @Test
    fun theFamilyWalletChecksShowThePaymentMethodsBlock() {
        val blocked = mutableListOf<Any?>()
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationListener::class.java, NavigationView::class.java)) { self, m, args ->
            when (m.name) {
                "getHomeNavigationListener" -> self
                "showPaymentMethodBlocked" -> blocked.add(args!!.toList())
                else -> null
            }
        }
        val screen = PumpSelectFragment()
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }.set(screen, host)
        val onPayValidated = PumpSelectFragment::class.java.getDeclaredMethod("onPayValidated", PayValidationResult::class.java).apply { isAccessible = true }

        listOf(
            PayValidationResult.WalletBlocked,
            PayValidationResult.CircleLimitReached,
            PayValidationResult.CircleCardInactive("Aminah"),
            PayValidationResult.CircleBalanceInsufficient("Aminah"),
        ).forEach { onPayValidated.invoke(screen, it) }

        assertEquals(
            listOf(
                BlockType.Restricted,
                BlockType.SetelShareReachedMonthlyLimit,
                BlockType.CannotProcessOwnerCard("Aminah"),
                BlockType.OwnerInsufficientBalance("Aminah"),
            ).map { listOf(PassThroughSource.FUEL, it) },
            blocked,
        )
    }
}
