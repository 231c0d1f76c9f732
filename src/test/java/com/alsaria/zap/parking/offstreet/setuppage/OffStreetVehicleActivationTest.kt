/*
 * Checks turning on off-street parking for a vehicle through
 * ParkingSetupPageViewModel.updateVehicleStatus. Without a pin the model only emits a pin request
 * and makes no api call. With a pin it sends the vehicle's parking profile tied to the wallet
 * payment method, and the stored vehicle turns ACTIVE. Vehicle api calls are logged to calls, and
 * settle is given the condition that marks each step done.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import android.app.Application
import app.model.Account
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.parking.offstreet.sumarypage.ParkingSessionData
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.vehicle.Data
import my.setel.client.model.vehicle.Parking
import my.setel.client.model.vehicle.UpdateVehicleProfileInput
import my.setel.client.model.vehicle.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.AlroVioRepository
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.quietAnalytics
import testing.settle
import testing.vehicleRepo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OffStreetVehicleActivationTest {

    @Test
    fun enablingAVehicleAsksForThePinThenSendsItsParkingProfileWithTheWalletAndMarksItActive() {
        val calls = Calls()
        // Only updateVehicleProfile may reach the api. Any other vehicle call throws, so an
        // unexpected request fails the test.
        val vehicles = vehicleRepo(api(calls) { name, _ -> if (name == "updateVehicleProfile") Unit else throw UnsupportedOperationException(name) })
        // Default auto top-up settings and a single wallet-type payment method. Its id, pm-wallet,
        // is expected in the profile that gets sent.
        val wallets = answering<WalletRepository> { name ->
            when (name) {
                "observeAutoTopup" -> MutableStateFlow(AutoTopUpResponse())
                "observePaymentMethodDtos" -> MutableStateFlow(listOf(PaymentMethodDto(id = "pm-wallet", type = PaymentMethodDto.Type.WALLET_SETEL)))
                else -> throw UnsupportedOperationException(name)
            }
        }
        // The AlroVioRepository stub fails every call, so nothing on this path depends on it.
        val model = ParkingSetupPageViewModel(
            vehicles,
            featureManager(),
            blank(ParkingRepo::class.java, "summaryFlow" to emptyFlow<ParkingSessionData>()),
            blank(AccountRepository::class.java, "badgeFlow" to flowOf(Account(accountId = "user-1", phone = "60123456789"))),
            wallets,
            answering<AlroVioRepository> { Either.Failure(DomainError.SystemException(IllegalStateException())) },
            quietAnalytics(),
        )
        // Saved as INACTIVE first, so the ACTIVE status asserted later can only come from the
        // update.
        val car = Vehicle(vehicleId = "v-1", vehicleNumber = "WA1", parking = Parking(id = "parking-1", status = Parking.StatusEnum.INACTIVE))
        vehicles.saveVehicles(listOf(car))
        val pinRequests = mutableListOf<Unit>()
        // Collects on an unconfined scope, so each pin request is recorded as soon as it is
        // emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { model.pinConfirmationRequest.collect { pinRequests += it } }

        // No pin is given, so the model has to ask for one before sending anything.
        model.updateVehicleStatus(Parking.StatusEnum.ACTIVE, car)
        settle { pinRequests.isNotEmpty() }
        // An empty log proves nothing was sent before the pin.
        assertEquals(emptyList<Any>(), calls)

        model.updateVehicleStatus(Parking.StatusEnum.ACTIVE, car, pin = "123456")
        // Waits until the stored vehicle itself shows ACTIVE, which means the repository was
        // updated after the call.
        settle { vehicles.getVehiclesFlow().value.single().parking?.status == Parking.StatusEnum.ACTIVE }

        // The call's two arguments are the pin token and the profile input.
        val (pinToken, input) = calls.of("updateVehicleProfile").single()
        // The token is the SHA-256 hash of the pin followed by the account id: 123456 then user-1.
        assertEquals("123456user-1".hash(HashAlgorithm.SHA256), pinToken)
        // Carries the wallet method id with the new status, the vehicle id, the vehicle's existing
        // parking id, type parking and the account id.
        assertEquals(
            UpdateVehicleProfileInput(Data("pm-wallet", Parking.StatusEnum.ACTIVE), vehicleId = "v-1", id = "parking-1", type = "parking", userId = "user-1"),
            input,
        )
    }
}
