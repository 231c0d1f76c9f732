/*
 * Checks that TopupSelectMethodViewModel preselects the method of the user's last top-up and
 * derives outage state from feature flags. selectMethod builds it from a wallet stub that answers
 * only getLastTopupMethod, a feature manager holding the given flags, and a maintenance stub that
 * always returns Either.Value(null). It then idles the main looper so the model's start-up work
 * has finished before any assertion.
 */
package com.alsaria.zap.payments.topup

import android.app.Application
import android.os.Looper
import app.featureflags.FeatureFlag
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import my.setel.client.model.payments.LastTopupMethodResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.MaintenanceRepository
import testing.answering
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopupSelectMethodViewModelTest {

    /**
     * Each flag pair is passed on to featureManager, and lastMethod is what getLastTopupMethod
     * reports.
     */
    private fun selectMethod(lastMethod: LastTopupMethodResponse.Method, vararg flags: Pair<FeatureFlag<*>, Any?>) =
        TopupSelectMethodViewModel(
            blank(AccountRepository::class.java),
            answering<WalletRepository> { name ->
                if (name == "getLastTopupMethod") Either.Value(LastTopupMethodResponse(method = lastMethod))
                else throw UnsupportedOperationException(name)
            },
            featureManager(*flags),
            answering<MaintenanceRepository> { Either.Value(null) },
        ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theLastTopupByOnlineBankingPreselectsTheBank() {
        // A last top-up by ONLINE_BANKING should preselect the Bank method.
        val model = selectMethod(LastTopupMethodResponse.Method.ONLINE_BANKING)

        assertTrue(model.getSelectedMethodFlow().value is TopupPaymentMethod.Bank)
    }

    @Test
    fun aGrabPayOutageCountsOnlyOnceGrabPayIsOfferedWhileABankingOutageAlwaysCounts() {
        val model = selectMethod(
            LastTopupMethodResponse.Method.WALLET_BOOST,
            FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY to true,
            FeatureFlag.TopupOnlineBankingOutage to true,
        )
        // Before any other method is offered, the GrabPay outage flag does not count, while the
        // banking outage does. outageKeys then holds only the banking key.
        val before = model.getTopupState().value!!
        assertFalse(before.isGrabPayOutage)
        assertTrue(before.isGlobalBankingOutage)
        assertEquals(listOf(FeatureFlag.TopupOnlineBankingOutage.key), before.outageKeys)

        // Offering GrabPay as another method makes its outage flag count too.
        model.emitOtherMethods(listOf(TopupPaymentMethod.GrabPay()))
        shadowOf(Looper.getMainLooper()).idle()

        val after = model.getTopupState().value!!
        assertTrue(after.isGrabPayOutage)
        // Only membership is checked, not the order of the keys.
        assertEquals(
            setOf(FeatureFlag.TopupOnlineBankingOutage.key, FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY.key),
            after.outageKeys.toSet(),
        )
        // A last top-up by WALLET_BOOST preselects Boost, and the selection survives the new
        // method list.
        assertTrue(model.getSelectedMethodFlow().value is TopupPaymentMethod.Boost)
    }
}
