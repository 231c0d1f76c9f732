/*
 * Checks that changing one PIN preference sends the server the other preference unchanged. Each
 * test builds the view model over a repository whose account service wraps a reflection proxy. The
 * proxy answers reads with fixed preferences and records each update in sent. Idling the main
 * looper lets the launched work finish before the asserts.
 */
package account.settings

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.UniqueIdGenerator
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.model.accounts.AccountSettingsDto
import my.setel.client.model.accounts.AccountSettingsSuccess
import my.setel.client.model.accounts.PinPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import testing.blank
import testing.injected
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinlessSettingsViewModelTest {

    /**
     * The repository's DAO reads from this in-memory database. Main-thread queries are allowed
     * because the test runs everything on the main looper.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZapDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    private val sent = mutableListOf<PinPreferences?>()

    /** The server asks for the PIN on store purchases and not on on-street parking. */
    private fun model(): PinlessSettingsViewModel {
        val stored = PinPreferences(storePurchase = true, onStreetParking = false)
        // Any API method other than these two throws, so an unexpected call fails the test.
        val api = Proxy.newProxyInstance(AccountsApi::class.java.classLoader, arrayOf(AccountsApi::class.java)) { _, method, args ->
            when (method.name) {
                "readAccountSettings" -> AccountSettingsSuccess(pinPreferences = stored)
                "updateAccountSettings" -> {
                    // single() also fails the test when the call carries no settings body or more
                    // than one.
                    val body = args.filterIsInstance<AccountSettingsDto>().single()
                    sent += body.pinPreferences
                    AccountSettingsSuccess(pinPreferences = body.pinPreferences)
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as AccountsApi
        val service = AccountApiService(api, blank(UniqueIdGenerator::class.java), "device-1").injected()
        val repo = blank(AccountRepository::class.java, "accountApiService" to service, "accountDao" to database.getLoyaltyDao())
        val analytics = quietAnalytics()
        return PinlessSettingsViewModel(repo, blank(FeatureManager::class.java), analytics)
    }

    @Test
    fun turningOffThePinForStorePurchasesKeepsTheParkingChoiceTheServerHolds() {
        val model = model()
        // Pinless means no PIN, so setting pinless to true here should send storePurchase false.
        model.setPinlessStorePurchase(true)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one update is sent, and onStreetParking keeps the stored false.
        assertEquals(listOf(PinPreferences(storePurchase = false, onStreetParking = false)), sent)
        assertEquals(true, model.pinlessStorePurchaseFlow.value)
        // The parking flow stays unset, because only the store-purchase choice changed.
        assertNull(model.pinlessFlow.value)
    }

    @Test
    fun turningOnThePinForParkingKeepsTheStorePurchaseChoiceTheServerHolds() {
        val model = model()
        model.setPinless(false)
        shadowOf(Looper.getMainLooper()).idle()

        // setPinless(false) asks for the PIN on parking, so onStreetParking turns true while
        // storePurchase keeps the stored true.
        assertEquals(listOf(PinPreferences(storePurchase = true, onStreetParking = true)), sent)
        assertEquals(false, model.pinlessFlow.value)
    }
}
