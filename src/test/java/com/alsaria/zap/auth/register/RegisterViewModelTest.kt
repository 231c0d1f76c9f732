/*
 * Checks the registration view model's form validation and date-of-birth validation, using a
 * FeatureManager whose stored variables answer only the email-optional flag. The check helper sets
 * the name and email, calls validateForm and expects exactly one RegisterValidation event from the
 * UI event flow; canSubmitFlow is then read as it stands.
 */
package com.alsaria.zap.auth.register

import android.app.Application
import android.os.Looper
import app.featureflags.FeatureFlag
import app.model.AppVariable
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.variables.AppVariableContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank
import testing.storedVariables

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterViewModelTest {

    private fun model(emailOptional: Boolean): RegisterViewModel {
        // Only the email-optional flag key gets a variable, and it holds emailOptional; every
        // other key gets a flow of null.
        val stored = storedVariables { key ->
            flowOf(if (key == FeatureFlag.APP_ACCOUNT_REGISTRATION_EMAIL_OPTIONAL.key) AppVariable(key, AppVariableContent(key, emailOptional)) else null)
        }
        val features = FeatureManager(RuntimeEnvironment.getApplication(), GsonJsonConverter(Gson()), blank(CartRepo::class.java, "appVariablesDao" to stored))
        return RegisterViewModel(blank(AccountRepository::class.java), blank(AnalyticManager::class.java), blank(GuestModeManager::class.java), features)
    }

    /**
     * Each call starts its own collector and its own list, so single() needs this call's
     * validateForm to deliver exactly one event to it. With no event or with two, single() throws.
     */
    private fun RegisterViewModel.check(name: String, email: String): RegisterValidation {
        val events = mutableListOf<RegisterValidation>()
        CoroutineScope(Dispatchers.Unconfined).launch { uiEventsFlow.collect { events += it } }
        onNameChanged(name)
        onEmailChanged(email)
        validateForm()
        shadowOf(Looper.getMainLooper()).idle()
        return events.single()
    }

    @Test
    fun theFormNeedsAFullNameAndAValidEmailUnlessEmailIsOptional() {
        val required = model(emailOptional = false)
        // A two-letter name fails the full-name rule, and an empty email fails while email is
        // required.
        assertEquals(RegisterValidation.Invalid(isFullNameValid = false, isEmailValid = false), required.check("Al", ""))
        assertFalse(required.canSubmitFlow.value)
        // Surrounding spaces do not stop a two-word name from passing.
        assertEquals(RegisterValidation.Valid, required.check("  Siti Aminah ", "siti@mail.com"))
        assertTrue(required.canSubmitFlow.value)

        val optional = model(emailOptional = true)
        assertEquals(RegisterValidation.Valid, optional.check("Siti Aminah", ""))
        assertTrue(optional.canSubmitFlow.value)
        // Optional email only allows leaving the field empty; a partial address is still judged
        // invalid.
        assertEquals(RegisterValidation.Invalid(isFullNameValid = true, isEmailValid = false), optional.check("Siti Aminah", "siti@"))
    }

    @Test
    fun aDateOfBirthIsJudgedOnlyWhenCompleteAndMustBeARealDate() {
        val model = model(emailOptional = false)
        model.onDateOfBirthChanged("31/02")
        // An incomplete date gives null, meaning not yet judged, rather than false.
        assertEquals(null, model.dateOfBirthValidFlow.value)
        model.onDateOfBirthChanged("31/02/2000")
        // The date is complete but not real, because February has no 31st.
        assertEquals(false, model.dateOfBirthValidFlow.value)
        model.onDateOfBirthChanged("29/02/2000")
        // 2000 is a leap year, so 29 February exists.
        assertEquals(true, model.dateOfBirthValidFlow.value)
    }
}
