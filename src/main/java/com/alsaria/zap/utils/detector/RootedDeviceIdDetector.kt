/*
 * Reports a single signal: whether the injected device id equals one decoded reference string.
 */
package com.alsaria.zap.utils.detector

import app.codec.StringDecoder
import app.dispatch.DispatcherProvider
import devicecheck.DeviceSignalSource
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RootedDeviceIdDetector @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val deviceId: String,
) : DeviceSignalSource {
    override suspend fun collectSignals(): List<Boolean> =
        withContext(dispatchers.backgroundDispatcher) {
            // The match is exact and case-sensitive, and the list always holds exactly one entry.
            listOf(deviceId == StringDecoder.decode(396589999225214321L))
        }

    override fun getType(): String = StringDecoder.decode(396586576136279409L)

    companion object {
        private val rootLabel = StringDecoder.decode(396586567546344817L)
    }
}
