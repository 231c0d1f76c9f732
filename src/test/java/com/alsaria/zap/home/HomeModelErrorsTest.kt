/*
 * Checks that the home activity turns its view model's streams into visible feedback. A view error
 * and a failed circle lookup each put their message text into the window's views, and a true
 * progress value adds the tagged progress dialog fragment. The view model is made without running
 * its constructor, and its flows are replaced by flows the test owns. It is placed behind the
 * activity's lazy delegate before screen events are collected on the lifecycle scope.
 */
package com.alsaria.zap.home

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.model.errors.ViewError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeModelErrorsTest {

    @Test
    fun theModelsErrorsAndAFailedCircleLookupShowAsErrorsAndItsProgressAsTheProgressDialog() {
        val activity = constructedHomeActivity().apply {
            setTheme(R.style.Theme_Zap)
            setContentView(FrameLayout(this))
            (lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        }
        // The extra buffer slot lets tryEmit pass the event to a collector that has not yet
        // resumed instead of failing.
        val errors = MutableSharedFlow<ViewError>(extraBufferCapacity = 1)
        val progress = MutableStateFlow(false)
        val circleErrors = MutableSharedFlow<DomainError>(extraBufferCapacity = 1)
        // The events that the activity lays screens for stay silent here.
        val silent = listOf("insufficientBalanceFlow", "onlineBankingPendingFlow", "paymentCompletedFlow", "paymentFailedFlow", "compoundSessionFlow", "paymentEventFlow")
        val model = blank(HomeViewModel::class.java, "errorEventFlow" to circleErrors, *silent.map { it to MutableSharedFlow<Any>() }.toTypedArray())
        for ((name, value) in listOf("viewErrors" to errors, "loadingEvent" to progress)) {
            BaseViewModel::class.java.getDeclaredField(name).apply { isAccessible = true }.set(model, value)
        }
        // The property is delegated, so Kotlin keeps its delegate in this generated field, and an
        // already-initialised lazy placed there makes the activity use the test model.
        HomeActivity::class.java.getDeclaredField("homeViewModel\$delegate").apply { isAccessible = true }.set(activity, lazyOf(model))
        activity.collectScreenEvents(activity.lifecycleScope)

        errors.tryEmit(ViewError.StringError("Merchant not found"))
        // Idling the main looper runs the collectors launched on the lifecycle scope, so the
        // emitted error reaches the views before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Merchant not found" in texts(activity.window.decorView))

        circleErrors.tryEmit(DomainError.ApiError<SetelStandardError>(500, "Circle unavailable"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Circle unavailable" in texts(activity.window.decorView))

        progress.value = true
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is added through a fragment transaction that is committed asynchronously, so
        // pending transactions are run before its tag is looked up.
        activity.supportFragmentManager.executePendingTransactions()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("activity_progress_dialog"))
    }

    /**
     * Gathers the non-empty TextView texts by walking the view tree depth first, so a message
     * shown anywhere under the decor view is found.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
