/*
 * Tests VoucherDetailsViewModel over a repository that answers only getVoucherDetail, with the
 * current value of `answer`. The location requester is a blank object, and the station repository
 * is a blank object whose current station flow holds null. Each test calls `load`, which asks for
 * "voucher-1" and drains the main looper, and then checks the model's state, uiState, view errors
 * or loading event.
 */
package com.alsaria.zap.deals.vouchers.details

import android.app.Application
import android.os.Looper
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.VouchersRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.model.vouchers.UserVoucherDto
import my.setel.client.model.vouchers.UserVoucherDto.RedeemTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherDetailsViewModelTest {

    /**
     * Each test sets the result of the next load here; the default is a blank voucher.
     */
    private var answer: Either<DomainError, UserVoucherDto> = Either.Value(blank(UserVoucherDto::class.java))

    private val model = VoucherDetailsViewModel(
        blank(LocationRequester::class.java),
        answering<VouchersRepository> { name -> if (name == "getVoucherDetail") answer else throw UnsupportedOperationException(name) },
        blank(StationRepo::class.java, "currentStationFlow" to MutableStateFlow(null)),
    )

    private fun load() {
        model.loadVoucher("voucher-1")
        // Runs everything the load posted to the main looper, so the state is final before the
        // assertions read it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theVoucherIsShownAndItsDetailsTrackedOnlyOnTheFirstLoad() {
        val voucher = blank(UserVoucherDto::class.java, "redeemType" to RedeemTypeEnum.STORE)
        answer = Either.Value(voucher)

        load()
        // The state holds the same voucher instance the repository returned.
        assertSame(voucher, model.state.value!!.voucher)
        // Details are not yet marked tracked after the first load.
        assertFalse(model.state.value!!.isVoucherDetailsTracked)
        assertSame(voucher, runBlocking { model.uiState.first() }.voucher)
        load()
        // The second load of the same voucher gives anim false and marks the details tracked.
        assertEquals(VoucherState(voucher, anim = false, isVoucherDetailsTracked = true), model.state.value)
    }

    @Test
    fun onlyAStoreVoucherReachesTheStoreRule() {
        load()

        assertEquals(StoreVoucherRule(), runBlocking { model.uiState.first() })
    }

    @Test
    fun aFailedLoadShowsTheErrorAndNoVoucher() {
        val errors = mutableListOf<ViewError>()
        // Unconfined dispatch starts collecting immediately, so an error emitted during the load
        // below is captured.
        CoroutineScope(Dispatchers.Unconfined).launch { model.getViewErrors().collect { errors += it } }
        answer = Either.Failure(DomainError.SystemException(IllegalStateException("Voucher not found")))

        load()

        // The SystemException's message, "Voucher not found", becomes the text of a StringError.
        assertEquals(listOf<ViewError>(ViewError.StringError("Voucher not found")), errors)
        // After a failure no voucher state is set, and the loading event ends false.
        assertNull(model.state.value)
        assertFalse(model.getLoadingEvent().value)
    }
}
