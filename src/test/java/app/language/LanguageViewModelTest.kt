/*
 * Checks language selection for a guest and for a signed-in user against an account API that
 * refuses every call with a 422. The helper builds the view model over a repository and a guest
 * manager whose collaborators are set by field name. chosen collects both the language flow and
 * the view errors into one list, sets the language and drains the main looper before returning
 * what it saw.
 */
package app.language

import android.app.Application
import android.os.Looper
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.UniqueIdGenerator
import com.alsaria.zap.utils.locale.AppLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.api.accounts.AccountsApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppSharedPreference
import testing.ThemeChoices
import testing.answering
import testing.blank
import testing.injected
import testing.refused

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageViewModelTest {

    /**
     * Names of the API methods called; both models in a test add to this one list, so it shows the
     * guest model called nothing.
     */
    private val sent = ArrayList<String>()

    /** The account server turns every language change down. */
    private fun model(guest: Boolean): LanguageViewModel {
        val api = answering<AccountsApi> { name ->
            sent += name
            refused(422, """{"message":"Try later"}""")
        }
        val service = AccountApiService(api, blank(UniqueIdGenerator::class.java), "device-1").injected()
        return LanguageViewModel(
            blank(AccountRepository::class.java, "accountApiService" to service),
            blank(GuestModeManager::class.java, "appSharedPreference" to object : AppSharedPreference by ThemeChoices() { override fun isGuestIsGuestMode() = guest }),
        )
    }

    private fun LanguageViewModel.chosen(choice: AppLanguage): List<Any> {
        val seen = ArrayList<Any>()
        // Unconfined collectors start at once on this thread, so both subscribe before setLanguage
        // and catch what it emits.
        CoroutineScope(Dispatchers.Unconfined).launch { language.collect { seen += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { getViewErrors().collect { seen += it } }
        setLanguage(choice)
        // Idling the main looper runs the tasks queued there, so work dispatched to it has
        // finished before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun aGuestsChoiceAppliesAtOnceAndASignedInUsersOnlyOnceTheAccountTakesIt() {
        // A guest gets the new language emitted straight away, and the API is never called.
        assertEquals(listOf(AppLanguage.Malay), model(guest = true).chosen(AppLanguage.Malay))
        assertEquals(emptyList<String>(), sent)

        val refused = model(guest = false).chosen(AppLanguage.Malay)
        assertEquals(listOf("updateAccount"), sent)
        // For a signed-in user the only item seen is a ViewError; the language flow emits nothing,
        // because the update was refused.
        assertEquals(listOf(true), refused.map { it is ViewError })
    }
}
