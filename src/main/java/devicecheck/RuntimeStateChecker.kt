package devicecheck

import android.content.Context
import app.codec.StringDecoder
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import R9.b_2

class RuntimeStateChecker constructor(
    context: Context,
    private val dispatchersProvider: DispatcherProvider
) : DeviceSignalSource {
    /**
     * The helper is built once per instance and shared across every call to collectSignals.
     */
    private val helper = b_2(context)

    /**
     * Nine signals are returned in fixed order. Consumers depend on position, so keep this order
     * stable.
     */
    override suspend fun collectSignals(): List<Boolean> = withContext(dispatchersProvider.backgroundDispatcher) {
        return@withContext listOf(
            helper.j(),
            helper.h(),
            helper.b(StringDecoder.decode(396586494531900785L)),
            helper.c(),
            helper.e(),
            helper.l(),
            helper.g(),
            helper.f(),
            helper.d()
        )
    }

    override fun getType(): String = StringDecoder.decode(396580898189514097L)
}
