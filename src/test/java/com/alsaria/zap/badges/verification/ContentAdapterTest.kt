/*
 * Binds one text-input view holder to two inputs in turn, as happens when a list row is recycled,
 * and checks that the first input's value is unchanged.
 */
package com.alsaria.zap.badges.verification

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.ui.binding.TextInputBinding
import app.ui.state.TextInput
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentAdapterTest {

    /** Binding a recycled field to the next input leaves the value of the input it showed. */
    @Test
    fun aRecycledFieldLeavesThePreviousInputsValue() {
        // The binding is inflated with the app theme applied to the context.
        val holder = ContentAdapter.TextInputViewHolder(
            TextInputBinding.inflate(
                LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap)),
                null,
                false,
            ),
        )
        val plate = TextInput("plate", "Plate", "WXY 1234", null, null)
        val receipt = TextInput("receipt", "Receipt", "R-77", null, null)

        // The four lambdas do nothing, and the last always answers false.
        holder.bind(plate, {}, {}, { _, _ -> }, { false })
        holder.bind(receipt, {}, {}, { _, _ -> }, { false })

        // Only the second bind could have written to plate's value.
        assertEquals("WXY 1234", plate.value)
    }
}
