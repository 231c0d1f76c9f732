/*
 * Collects nine root-related results from the RootBeer library on the background dispatcher and
 * returns them in a fixed order. getType reports a decoded label.
 */
package devicecheck

import android.content.Context
import app.codec.StringDecoder
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import com.scottyab.rootbeer.RootBeer

class RuntimeStateChecker constructor(
    context: Context,
    private val dispatchersProvider: DispatcherProvider
) : DeviceSignalSource {
    /**
     * The helper is built once per checker, and the context is not kept anywhere else in this
     * class.
     */
    private val helper = RootBeer(context)

    override suspend fun collectSignals(): List<Boolean> = withContext(dispatchersProvider.backgroundDispatcher) {
        return@withContext listOf(
            helper.detectRootManagementApps(),
            helper.detectPotentiallyDangerousApps(),
            helper.checkForBinary(StringDecoder.decode(396586494531900785L)),
            helper.checkForDangerousProps(),
            helper.checkForRWPaths(),
            helper.detectTestKeys(),
            helper.checkSuExists(),
            helper.checkForRootNative(),
            helper.checkForMagiskBinary()
        )
    }

    override fun getType(): String = StringDecoder.decode(396580898189514097L)
}
