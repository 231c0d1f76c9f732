/*
 * Checks the setup items and payment section that ParkingSetupPageViewModel derives when two of
 * three vehicles have parking active and auto top-up is off. Classes are allocated through
 * sun.misc.Unsafe without running a constructor, and only the fields the model reads are set
 * afterwards. Interfaces become proxies that answer by method name and throw for anything
 * unlisted. FeatureManager alone is built through its constructor.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import android.app.Application
import android.os.Looper
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.parking.offstreet.sumarypage.ParkingSessionData
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.ErrorBodyParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.vehicle.Parking
import my.setel.client.model.vehicle.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AlroVioRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingSetupPageViewModelTest {

    /**
     * The Unsafe singleton, read by reflection from its private static field, so get takes null as
     * the receiver.
     */
    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null)

    /** An instance no constructor ran for (a class), or a proxy that answers [answer] (an interface). */
    private fun <T> any(type: Class<T>, answer: (String) -> Any? = { throw UnsupportedOperationException(it) }): T =
        if (type.isInterface) {
            // The proxy ignores the arguments and answers by method name alone, so overloads of
            // one name get the same answer.
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })
        } else {
            // allocateInstance returns an object whose fields all hold their defaults, so fields a
            // constructor would set stay null until with sets them.
            type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
        }

    /**
     * Sets a field declared on the object's own class and returns the object for chaining.
     * getDeclaredField does not find fields inherited from a superclass.
     */
    private fun <T : Any> T.with(field: String, value: Any): T = also {
        javaClass.getDeclaredField(field).apply { isAccessible = true }.set(this, value)
    }

    @Test
    fun twoActiveVehiclesShowTheWarningAndTheAutoTopUpPromptWhileItIsOffAndTheFirstActiveOnesWallet() {
        val features = FeatureManager(
            RuntimeEnvironment.getApplication(), any(ErrorBodyParser::class.java), any(CartRepo::class.java),
        )
        // One flow backs both fields, so whatever updates vehicles is seen through vehiclesFlow as
        // well.
        val stored = MutableStateFlow(emptyList<Vehicle>())
        val vehicles = any(VehicleRepo::class.java).with("vehicles", stored).with("vehiclesFlow", stored)
        val parking = any(ParkingRepo::class.java).with("summaryFlow", emptyFlow<ParkingSessionData>())
        // Auto top-up is explicitly off, which is what makes isAutoTopUpVisible true below.
        val autoTopUp = AutoTopUpResponse().apply { setIsActivated(false) }
        // Payment methods are null, and the wallet list holds only w3 and w1 with no w2. The
        // wallet shown must therefore be found from a vehicle's paymentMethodId.
        val wallet = any(WalletRepository::class.java) { name ->
            when (name) {
                "observeAutoTopup" -> MutableStateFlow(autoTopUp)
                "observePaymentMethodDtos" -> MutableStateFlow(null)
                "observeWalletList" -> MutableStateFlow(listOf(Wallet(id = "w3"), Wallet(id = "w1")))
                else -> throw UnsupportedOperationException(name)
            }
        }
        // Every call fails.
        val playlists = any(AlroVioRepository::class.java) { Either.Failure(DomainError.SystemException(IllegalStateException())) }
        val model = ParkingSetupPageViewModel(
            vehicles, features, parking, any(AccountRepository::class.java), wallet, playlists,
            any(AnalyticManager::class.java),
        )
        // The plate number doubles as the vehicle id, and paymentMethodId names the vehicle's
        // wallet.
        fun vehicle(id: String, status: Parking.StatusEnum, walletId: String) =
            Vehicle(vehicleId = id, vehicleNumber = id, parking = Parking(status = status, paymentMethodId = walletId))
        // Order matters: WA1 is the first ACTIVE vehicle, so its wallet w1 is expected rather than
        // WA2's w2.
        vehicles.saveVehicles(
            listOf(
                vehicle("WA3", Parking.StatusEnum.INACTIVE, "w3"),
                vehicle("WA1", Parking.StatusEnum.ACTIVE, "w1"),
                vehicle("WA2", Parking.StatusEnum.ACTIVE, "w2"),
            )
        )
        // Lets the model's collectors pick up the saved vehicles before reading.
        shadowOf(Looper.getMainLooper()).idle()

        val items = runBlocking { model.setupItems.first() }

        // Expected: a manageable header; the multiple-active warning, since two vehicles are
        // active; the vehicle list; notifications with the auto top-up prompt; and how-to-setup
        // with isHowToSetup false.
        assertEquals(
            listOf(
                SetupItem.VehiclesHeader(isCanManage = true, isVisible = true),
                SetupItem.MultipleActiveVehicles(isVisible = true),
                SetupItem.Vehicles(isVisible = true),
                SetupItem.Notifications(isNotificationEnabled = true, isAutoTopUpVisible = true),
                SetupItem.HowToSetup(isHowToSetup = false),
            ),
            items,
        )
        // Exactly one PaymentMethod section is present.
        val payment = runBlocking { model.sections().first() }.filterIsInstance<SetupSectionState.PaymentMethod>().single()
        // w1 belongs to WA1, the first active vehicle. w3 is passed over because WA3 is inactive,
        // even though it comes first in both lists.
        assertEquals("w1", payment.wallet.id)
    }
}
