/*
 * Attaches two JSON headers to every request: x-location-metadata, rebuilt per call from the
 * location requester's current value, and x-device-metadata, a device description built once from
 * telephony and device info. The device JSON string is cached, and the ObservableProperty delegate
 * re-serialises it on each assignment of deviceMetadata. The only assignment shown is the
 * background advertising-ID lookup started in init, so requests sent before that lookup finishes
 * carry metadata without gpsAdid.
 */
package com.alsaria.zap.network

import app.advertising.AdsIdentifier
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.getDeviceName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.LocationMetadataHeaderInput
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@Singleton
class LocationInterceptor @Inject constructor(
    private val context: Context,
    private val locationRequester: LocationRequester,
    deviceId: String,
    private val accountRepo: AccountRepository,
    private val adsIdentifier: AdsIdentifier,
) : Interceptor {

    private val telephonyManager: TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    /**
     * serializeNulls makes null fields appear as JSON null instead of being left out of the header
     * values.
     */
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    /**
     * The setter is private. Every assignment goes through DeviceMetadataObservable, which
     * refreshes deviceMetadataJsonString, so the header never serialises the object per request.
     */
    var deviceMetadata: DeviceMetadataHeaderInput
            by DeviceMetadataObservable(
                DeviceMetadataHeaderInput(
                    androidDeviceId = deviceId,
                    androidDeviceName = getDeviceName(context),
                    networkCountryIso = telephonyManager.simCountryIso.uppercase(Locale.ROOT),
                    networkOperator = (
                        if (Build.VERSION.SDK_INT >= 28) {
                            (telephonyManager.simCarrierIdName ?: telephonyManager.networkOperatorName).toString()
                        } else {
                            // In both branches the operator name then loses every character
                            // outside letters, digits and + . % - _, so "My Net (4G)" becomes
                            // "MyNet4G".
                            telephonyManager.networkOperatorName
                        }
                    ).replace(
                        "[^A-Za-z0-9\\+\\.\\%\\-\\_]".toRegex(),
                        "",
                    ),
                    networkOperatorCountryIso = telephonyManager
                        .networkCountryIso
                        .uppercase(Locale.ROOT),
                    isNetworkRoaming = telephonyManager.isNetworkRoaming,
                ),
                this,
            )
        private set

    /**
     * Seeded by hand because afterChange fires only on assignment, not for the delegate's initial
     * value. It relies on gson being declared above, since initialisers run in declaration order.
     */
    private var deviceMetadataJsonString = gson.toJson(deviceMetadata)

    /**
     * Runs after all property initialisers. The ad-ID fetch runs on the IO dispatcher, and if it
     * fails, the exception is reported and the metadata keeps its initial value.
     */
    init {
        // Firebase
        CrashReporter.configure { key("device_id", deviceId) }

        // GPS ADID
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val adId = adsIdentifier.fetchAdvertisingId()
                // Assigning a copy, rather than mutating, is what triggers afterChange and
                // refreshes the cached JSON.
                deviceMetadata = deviceMetadata.copy(gpsAdid = adId)
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val userLocation: UserLocation = locationRequester.userLocationFlow.value
        // Gson as built here rejects NaN and infinite doubles, so each non-finite reading is sent
        // as null instead.
        val metadata: LocationMetadataHeaderInput = LocationMetadataHeaderInput(
            latitude = userLocation.latitude.takeIf { it.isFinite() },
            longitude = userLocation.longitude.takeIf { it.isFinite() },
            provider = userLocation.provider,
            altitude = userLocation.altitude?.takeIf { it.isFinite() },
            direction = userLocation.bearing?.takeIf { it.isFinite() },
            speed = userLocation.speed?.takeIf { it.isFinite() },
            accuracy = userLocation.accuracy.takeIf { it.isFinite() },
            isMockLocation = userLocation.isMockLocation,
        )
        val metadataJson = gson.toJson(metadata).toString()

        val newRequest = chain.request().newBuilder()
        // Starts from the request's own headers and uses add, so an existing header with either
        // name is kept and another is appended. addUnsafeNonAscii lets the device name carry
        // non-ASCII characters, which add would reject.
        val metadataHeaders = chain.request().headers.newBuilder().apply {
            add("x-location-metadata", metadataJson)
            addUnsafeNonAscii("x-device-metadata", deviceMetadataJsonString)
        }.build()
        // headers() replaces the builder's whole header set with the combined one built above.
        return chain.proceed(newRequest.headers(metadataHeaders).build())
    }

    /**
     * Holds the owning interceptor so it can write the interceptor's private cached JSON string
     * after each change.
     */
    private class DeviceMetadataObservable(
        deviceMetadata: DeviceMetadataHeaderInput,
        private val interceptor: LocationInterceptor,
    ) : ObservableProperty<DeviceMetadataHeaderInput>(deviceMetadata) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: DeviceMetadataHeaderInput,
            newValue: DeviceMetadataHeaderInput,
        ) {
            interceptor.deviceMetadataJsonString = interceptor.gson.toJson(newValue)
        }
    }

    companion object
}
