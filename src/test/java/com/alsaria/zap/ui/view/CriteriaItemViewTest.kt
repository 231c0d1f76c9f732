/*
 * Binds a rewards criterion to a CriteriaItemView in the app theme and reads back the progress of
 * its bar.
 */
package com.alsaria.zap.ui.view

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.ProgressBar
import com.alsaria.zap.R
import java.math.BigDecimal
import my.setel.client.model.rewards.Criteria
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CriteriaItemViewTest {

    /** A criterion past 100 of a larger target fills its bar to its own share, e.g. 150 of 200. */
    @Test
    fun progressPastOneHundredOfALargerTargetIsShownInFull() {
        // The themed wrapper lets theme attributes resolve, which the plain Application from
        // @Config does not supply.
        val view = CriteriaItemView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap))
        view.bind(Criteria(current = BigDecimal(150), target = BigDecimal(200)), isCompleted = false)

        // With current 150 and target 200, the expected progress is the current value, 150.
        assertEquals(150, view.findViewById<ProgressBar>(R.id.progress_bar_rewards_item)!!.progress)
    }
}
