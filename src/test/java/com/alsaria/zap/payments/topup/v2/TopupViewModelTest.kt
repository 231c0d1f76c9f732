/*
 * Tests the v2 TopupViewModel on two fronts: loading and searching the banks offered for a
 * transfer, and building the card fee from the server's convenience fee. model(fee) gets a wallet
 * stub that answers getTopupSupportedBanks with three banks and getConvenienceFee with the given
 * result. A DuitNowRepository stub fails every call offline. A real FeatureManager reads its app
 * variables from stub flows that hold null content. Each test collects a flow undispatched around
 * the calls it makes.
 */
package com.alsaria.zap.payments.topup.v2

import android.app.Application
import app.model.AppVariable
import com.alsaria.zap.db.KeyValueDao
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.CreditCardTopupFee
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.ErrorBodyParser
import com.google.gson.Gson
import java.io.IOException
import java.io.Reader
import java.lang.reflect.Type
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.model.payments.BankTopupMethod
import my.setel.client.model.payments.ConvenienceFee
import my.setel.client.model.variables.AppVariableContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.DuitNowRepository
import testing.answering
import testing.blank
import testing.storedVariables

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopupViewModelTest {

    /**
     * Each call delegates to a new Gson instance.
     */
    private val gson = object : ErrorBodyParser {
        override fun <T> fromJson(json: String, clazz: Class<out T>): T = Gson().fromJson(json, clazz)
        override fun <T> fromJson(reader: Reader, typeOfT: Type): T = Gson().fromJson(reader, typeOfT)
        override fun <T> toJson(data: T): String = Gson().toJson(data)
    }

    /**
     * Every queried key yields an AppVariable whose content value is null.
     */
    private val emptyFlags = storedVariables(query = { key -> flowOf(AppVariable(key, AppVariableContent(key, null))) })

    private val offline = DomainError.NetworkException(IOException("offline"))
    /**
     * Maybank and CIMB have a logo. RHB, built below without one, is expected to be left out of
     * banks.
     */
    private val maybank = BankTopupMethod("1", "MBB", "Maybank2u", "maybank.png")
    private val cimb = BankTopupMethod("2", "CIMB", "CIMB Clicks", "cimb.png")

    private fun model(fee: Either<DomainError, ConvenienceFee>) = TopupViewModel(
        answering<WalletRepository> { name ->
            when (name) {
                "getTopupSupportedBanks" -> Either.Value(listOf(maybank, BankTopupMethod("3", "RHB", "RHB Now", null), cimb))
                "getConvenienceFee" -> fee
                else -> throw UnsupportedOperationException(name)
            }
        },
        answering<DuitNowRepository> { Either.Failure(offline) },
        FeatureManager(RuntimeEnvironment.getApplication(), gson, blank(CartRepo::class.java, "appVariablesDao" to emptyFlags)),
    )

    @Test
    fun bankTransferListsOnlyCompleteBanksAndSearchesTheirNamesInAnyCase() {
        val model = model(Either.Failure(offline))
        val found = mutableListOf<List<BankTopupMethod>>()
        runBlocking {
            // Collection starts before loading, so the assertion below shows which values
            // filteredBanks emits and in what order.
            val job = launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { model.filteredBanks.toList(found) }
            model.loadTopupBanks()
            // The lower-case "clicks" matches "CIMB Clicks". "rhb" matches nothing, because RHB
            // was dropped when the list loaded.
            model.filterBanks("clicks")
            model.filterBanks("rhb")
            job.cancel()
        }

        assertEquals(listOf(maybank, cimb), model.banks.value)
        // Exactly two emissions: CIMB alone, then an empty list. Loading alone added none.
        assertEquals(listOf(listOf(cimb), emptyList<BankTopupMethod>()), found)
    }

    @Test
    fun theCardFeeTakesTheServerFeeForTheAmountOrNoneWhenItCannotBeRead() {
        // Collects creditCardFeeFlow while topping up 100 and returns each fee emitted.
        fun feesAfterTopup(fee: Either<DomainError, ConvenienceFee>): List<CreditCardTopupFee> {
            val model = model(fee)
            val fees = mutableListOf<CreditCardTopupFee>()
            runBlocking {
                val job = launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { model.creditCardFeeFlow.toList(fees) }
                model.topup(BigDecimal("100"))
                job.cancel()
            }
            return fees
        }

        // A readable server fee gives one fee of 1.5% and 1.50, with enabled false. A failed read
        // gives a single default CreditCardTopupFee.
        assertEquals(
            listOf(CreditCardTopupFee(enabled = false, setelFeePercent = BigDecimal("1.5"), setelFeeAmount = BigDecimal("1.50"))),
            feesAfterTopup(Either.Value(ConvenienceFee(setelFeeAmount = BigDecimal("1.50"), setelFeePercent = BigDecimal("1.5")))),
        )
        assertEquals(listOf(CreditCardTopupFee()), feesAfterTopup(Either.Failure(offline)))
    }
}
