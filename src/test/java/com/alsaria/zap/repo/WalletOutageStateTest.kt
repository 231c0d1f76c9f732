/*
 * Checks the text that `WalletOutageState` gives for its list of wallet outages. A single outage
 * names its wallet in the outage warning, two or more give the general message, and an empty state
 * gives an empty string.
 */
package com.alsaria.zap.repo

import android.app.Application
import app.featureflags.FeatureFlag
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletOutageStateTest {

    /**
     * Robolectric's application supplies the string resources the expected messages are built
     * from.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Both outages share one feature flag; only their wallet types differ.
     */
    private val setelWallet = IndividualWalletOutage(WalletOutageType.SetelWallet, FeatureFlag.APP_SETEL_WALLET_OUTAGE)
    private val smartPay = IndividualWalletOutage(WalletOutageType.SmartPay, FeatureFlag.APP_SETEL_WALLET_OUTAGE)

    @Test
    fun oneOutageNamesItsWalletAndSeveralGiveTheGeneralMessage() {
        val walletName = context.getString(R.string.title_setel_wallet_tile)
        assertEquals(
            context.getString(R.string.payment_outage_warning, walletName),
            WalletOutageState(listOf(setelWallet)).getOutageMessage(context)
        )
        assertEquals(
            context.getString(R.string.subtitle_multiple_wallet_unavailable),
            WalletOutageState(listOf(setelWallet, smartPay)).getOutageMessage(context)
        )
        assertEquals("", WalletOutageState().getOutageMessage(context))
    }
}
