/*
 * Checks how SelectPaymentMethodViewModel splits the circle's payment methods into banner, wallet
 * and card sections. A real VerificationService over a throwing API sits behind the KYC lookup. A
 * real FeatureManager reads three stored flags, and the wallet repository answers by name. The
 * saved-state handle carries the methods, the current method id and hasCardTransaction. The first
 * screenState value is destructured into three lists, which describe reduces to strings.
 */
package com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.featureflags.FeatureFlag
import app.kyc.FetchLatestVerification
import app.model.AppVariable
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.VerificationService
import com.alsaria.zap.passthrough.PassThroughEvent
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.ErrorBodyParser
import com.google.gson.Gson
import java.io.Reader
import java.lang.reflect.Type
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import my.setel.client.api.verifications.VerificationApi
import my.setel.client.model.payments.SubWalletBalancesResponse
import my.setel.client.model.variables.AppVariableContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.blank
import testing.answering
import testing.storedVariables

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectPaymentMethodViewModelTest {

    /**
     * ErrorBodyParser that sends each call to a fresh Gson. It serves as both the verification
     * service's JSON converter and FeatureManager's parser.
     */
    private val gson = object : ErrorBodyParser {
        override fun <T> fromJson(json: String, clazz: Class<out T>): T = Gson().fromJson(json, clazz)
        override fun <T> fromJson(reader: Reader, typeOfT: Type): T = Gson().fromJson(reader, typeOfT)
        override fun <T> toJson(data: T): String = Gson().toJson(data)
    }

    /** The three flags the screen reads, stored as the app keeps them. */
    private val flags = mapOf(
        FeatureFlag.RetailFleetEnableCardlessSmartpay.key to true,
        FeatureFlag.DuitNowP2pTransferableBalanceEnabled.key to true,
        FeatureFlag.FleetCardExpiringBannerKey.key to false,
    )

    /**
     * For each requested key, emits one AppVariable wrapping that key's boolean from flags, or a
     * single null when the key is not in the map.
     */
    private val storedFlags = storedVariables { key -> flowOf(flags[key]?.let { AppVariable(key, AppVariableContent(key, it)) }) }

    @Test
    fun walletsAndCardsGoToTheirSectionsAndAFailedKycRefreshKeepsTheDuitNowEntry() {
        // The KYC lookup fails (no backend here), which leaves the approval at its initial true.
        val verifications = VerificationService(answering<VerificationApi> { throw IllegalStateException("offline") })
            .apply { application = RuntimeEnvironment.getApplication(); jsonConverter = gson }
        // The KYC use case runs over an account repository in which only verificationService is
        // set.
        val kyc = FetchLatestVerification(blank(AccountRepository::class.java, "verificationService" to verifications))
        // Names not listed throw UnsupportedOperationException, so any new wallet call fails the
        // test. The observed balances hold a transferable 50 while the balance fetch fails, so the
        // expected DuitNow amount of 50 can only come from the observed flow.
        val walletRepo = answering<WalletRepository> { name ->
            when (name) {
                "observeSubWalletBalances" -> MutableStateFlow(SubWalletBalancesResponse(totalTransferable = BigDecimal(50)))
                "observePaymentState" -> MutableStateFlow(WalletOutageState())
                "observeDefaultWallet" -> MutableStateFlow(null)
                "fetchSubWalletBalances" -> Either.Failure(DomainError.SystemException(IllegalStateException()))
                else -> throw UnsupportedOperationException(name)
            }
        }
        // The visa method is current, so it is the entry expected to be marked selected.
        // hasCardTransaction is false.
        val handle = SavedStateHandle(
            mapOf(
                "paymentMethods" to listOf(
                    CirclesPaymentMethod("wallet", CirclesPaymentMethodType.WALLET_SETEL, BigDecimal.TEN),
                    CirclesPaymentMethod("visa", CirclesPaymentMethodType.CARD_VISA, BigDecimal.ZERO, isVisa = true),
                ),
                "currentPaymentMethodId" to "visa",
                "hasCardTransaction" to false,
            )
        )
        // FeatureManager's CartRepo is blank apart from appVariablesDao, which is set to the flag
        // store above.
        val features = FeatureManager(RuntimeEnvironment.getApplication(), gson, blank(CartRepo::class.java, "appVariablesDao" to storedFlags))
        val model = SelectPaymentMethodViewModel(features, walletRepo, kyc, handle)

        // first() takes only the initial value. Destructuring it means screenState carries
        // banners, wallets and cards as its first three components, in that order.
        val (banners, wallets, cards) = runBlocking { model.screenState.first() }

        // Exactly one entry, the plain Banner event.
        assertEquals(listOf<PassThroughEvent>(PassThroughEvent.Banner), banners)
        // The wallet method appears by id without a selection mark, then a DuitNow transfer row
        // with the transferable 50.
        assertEquals(listOf("wallet", "DuitNowTransfer(amount=50)"), wallets.map { describe(it) })
        // One card offers the add-card-with-other-method row after it; the current card is selected.
        assertEquals(listOf("visa selected", "AddCardWithOtherMethod"), cards.map { describe(it) })
    }

    /**
     * A Wallet event becomes its wallet id, with " selected" appended when marked, for example
     * "visa selected". Every other event uses its toString, such as "AddCardWithOtherMethod".
     */
    private fun describe(event: PassThroughEvent) = when (event) {
        is PassThroughEvent.Wallet -> event.wallet.id + if (event.isSelected) " selected" else ""
        else -> event.toString()
    }
}
