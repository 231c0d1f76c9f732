/*
 * Contract for sources that suspend to gather ordered boolean device signals, each labelled by a
 * type string.
 */
package devicecheck

interface DeviceSignalSource {
    suspend fun collectSignals(): List<Boolean>
    fun getType(): String
}
