/*
 * Hosts SelectBankFragment on a set-up themed activity with a SelectBankViewModel whose BankApi
 * answers every call with two banks, one flagged true and one false. It then counts the rows bound
 * in the bank list.
 */
package com.alsaria.zap.profile.deleteaccount.selectbank

import android.app.Application
import android.os.Looper
import app.remote.api.BankApi
import com.alsaria.zap.model.Either
import databinding.FragmentSelectBankBinding
import my.setel.client.model.ipay88.BankDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.hosted
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectBankFragmentTest {

    @Test
    fun banksThatArriveAsTheScreenOpensAreListed() {
        // The banks come back at once, as a cached answer does.
        val viewModel = SelectBankViewModel(answering<BankApi> { Either.Value(listOf(BankDto("b1", "Bank One", "", true), BankDto("b2", "Bank Two", "", false))) })
        val screen = hosted(SelectBankFragment.newInstance(null), lazyOf(viewModel), activity = themedActivity().setup().get())
        // Idle so the list delivered while the screen opens is bound to the adapter before the
        // count is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The popular bank, the header and the other bank.
        assertEquals(3, FragmentSelectBankBinding.bind(screen.requireView()).recyclerBank.adapter?.itemCount)
    }
}
