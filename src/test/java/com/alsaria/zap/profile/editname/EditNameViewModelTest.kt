/*
 * Checks how the edit-name screen's view model decides when a name may be saved and how it shows a
 * server refusal. Each test builds the model over an accounts source that answers every update
 * with a 422 carrying a field error, then seeds or later sets the loaded account. Tests call
 * `onFullNameChanged` first and then read `canUpdate`, `nameError` or the view-error stream. The
 * main looper is idled after submitting so the posted work finishes before the asserts.
 */
package com.alsaria.zap.profile.editname

import android.app.Application
import android.os.Looper
import com.alsaria.zap.model.errors.ViewError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.model.accounts.ReadAccountSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.accountsRefusingUpdates
import testing.quietAnalytics

/**
 * Robolectric runs these tests with a plain Application, so the main looper and Android classes
 * are available without starting the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditNameViewModelTest {

    /** The server turns the update down with an error on the name field. */
    private fun model(): EditNameViewModel {
        return EditNameViewModel(accountsRefusingUpdates(422, """{"message":"Invalid","errors":{"fullName":["Name has digits"]}}"""), quietAnalytics()).apply {
            accountState.value = ReadAccountSuccess(fullName = "Old Name", id = "user-1", phone = "60123456789")
        }
    }

    /**
     * Types the name, then takes the current value of `canUpdate`, so the answer reflects the name
     * just entered.
     */
    private fun EditNameViewModel.updatable(name: String): Boolean {
        onFullNameChanged(name)
        return runBlocking { canUpdate.first() }
    }

    @Test
    fun onlyANonEmptyNameOtherThanTheCurrentOneCanBeSaved() {
        val model = model()
        // An empty name is refused, as is a name equal to the account's "Old Name"; only a
        // different, non-empty name passes.
        assertFalse(model.updatable(""))
        assertFalse(model.updatable("Old Name"))
        assertTrue(model.updatable("New Name"))
    }

    @Test
    fun aServerErrorOnTheNameFieldShowsUnderTheFieldAndClearsOnTheNextEdit() {
        val model = model()
        val errors = mutableListOf<ViewError>()
        // The Unconfined collector runs at once on each emission, so `errors` holds every general
        // view error without any looper idling.
        CoroutineScope(Dispatchers.Unconfined).launch { model.getViewErrors().collect { errors += it } }
        // The name contains digits, which matches the refusal the stub returns.
        model.onFullNameChanged("R2 D2")

        model.submitUpdate()
        // Idling the main looper lets the submit and its failure handling finish before the state
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Name has digits", model.nameError.value)
        // The field error goes to `nameError` only, so nothing reaches the general error stream.
        assertTrue(errors.isEmpty())
        assertFalse(model.getLoadingEvent().value)
        // Any further edit clears the field error, even though the new name is not checked against
        // the server.
        model.onFullNameChanged("R D")
        assertEquals(null, model.nameError.value)
    }

    @Test
    fun aNameTypedBeforeTheAccountLoadsCanBeSavedOnceItLoads() {
        // No account is seeded here, so `canUpdate` starts without a current name to compare
        // against.
        val model = EditNameViewModel(accountsRefusingUpdates(422, "{}"), quietAnalytics())
        val updatable = mutableListOf<Boolean>()
        // Collecting on Main means values arrive only when the looper is idled, and `updatable`
        // keeps every emitted value in order.
        CoroutineScope(Dispatchers.Main).launch { model.canUpdate.collect { updatable += it } }
        model.onFullNameChanged("New Name")
        shadowOf(Looper.getMainLooper()).idle()

        model.accountState.value = ReadAccountSuccess(fullName = "Old Name", id = "user-1", phone = "60123456789")
        shadowOf(Looper.getMainLooper()).idle()

        // Setting the account re-evaluates `canUpdate` against the name typed earlier, so its last
        // emission is true.
        assertTrue(updatable.last())
    }
}
