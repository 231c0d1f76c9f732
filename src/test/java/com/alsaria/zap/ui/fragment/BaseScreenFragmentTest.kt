/*
 * Hosts LockAccountErrorFragment in a themed activity with a plain BaseViewModel supplied lazily,
 * then drives the model's loading flag and errors, idling the main looper after each step so the
 * fragment's observers run. Loading shows up as a child fragment tagged circular_progress_dialog,
 * and errors are read back from BaseFragment's private snackbar field by reflection.
 */
package com.alsaria.zap.ui.fragment

import android.app.Application
import android.os.Looper
import android.widget.TextView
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.hosted
import testing.themedActivity

/** What every screen takes from its bases: its view model's loading and errors shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseScreenFragmentTest {

    @Test
    fun aScreenShowsItsViewModelsLoadingWhileResumedAndItsErrorsAsASnackbar() {
        val model = BaseViewModel()
        val controller = themedActivity()
        val activity = controller.setup().get()
        val screen = hosted(LockAccountErrorFragment(), lazyOf(model), activity = activity, container = android.R.id.content)
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val progress = { screen.childFragmentManager.findFragmentByTag("circular_progress_dialog") }

        // Loading is set while the activity is paused, so no progress dialog may appear until it
        // resumes.
        controller.pause()
        model.setLoading(true)
        idle()
        assertNull(progress())
        controller.resume()
        idle()
        // After resume the pending loading value is shown.
        assertNotNull(progress())
        model.setLoading(false)
        idle()
        assertNull(progress())

        // The field is private, so it is opened by reflection; renaming it in BaseFragment breaks
        // this test.
        val shown = BaseFragment::class.java.getDeclaredField("snackbar").apply { isAccessible = true }
        // Looks up the snackbar again on each call, so it reads the text of the most recent one.
        val text = { (shown.get(screen) as Snackbar).view.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString() }
        // A string error is expected to show its own text.
        model.handleError(DomainError.StringError(ViewError.StringError("Account not locked")))
        idle()
        assertEquals("Account not locked", text())
        // An error without a message shows the generic one.
        model.handleError(DomainError.UnknownError)
        idle()
        assertEquals(activity.getString(R.string.error_generic_message), text())
    }
}
