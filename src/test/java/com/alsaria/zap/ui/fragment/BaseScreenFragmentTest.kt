package com.alsaria.zap.ui.fragment

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.settings.security.lockaccount.error.LockAccountErrorFragment
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.firebase
import testing.quietAnalytics

/** What every screen takes from its bases: its view model's loading and errors shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseScreenFragmentTest {

    @Test
    fun aScreenShowsItsViewModelsLoadingWhileResumedAndItsErrorsAsASnackbar() {
        val model = BaseViewModel()
        // A screen as the component would inject it, with its view model.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_Zap)
        val activity = controller.setup().get()
        firebase(activity)
        val screen = LockAccountErrorFragment()
        HiltFragment::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(screen, true)
        HiltFragment::class.java.getDeclaredField("componentContext").apply { isAccessible = true }.set(screen, activity)
        BaseFragment::class.java.getDeclaredField("analyticManager").apply { isAccessible = true }.set(screen, quietAnalytics())
        LockAccountErrorFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.set(screen, lazyOf(model))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val progress = { screen.childFragmentManager.findFragmentByTag("circular_progress_dialog") }

        controller.pause()
        model.setLoading(true)
        idle()
        assertNull(progress())
        controller.resume()
        idle()
        assertNotNull(progress())
        model.setLoading(false)
        idle()
        assertNull(progress())

        val shown = BaseFragment::class.java.getDeclaredField("snackbar").apply { isAccessible = true }
        val text = { (shown.get(screen) as Snackbar).view.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString() }
        model.handleError(DomainError.StringError(ViewError.StringError("Account not locked")))
        idle()
        assertEquals("Account not locked", text())
        // An error without a message shows the generic one.
        model.handleError(DomainError.UnknownError)
        idle()
        assertEquals(activity.getString(R.string.error_generic_message), text())
    }
}
