/*
 * Holds the polling intervals, in seconds as mapped by Gson names, and the retry count;
 * toMilliseconds returns a copy scaled for delays.
 */
package evcharging.polling

import com.google.gson.annotations.SerializedName

data class PollingParameters(
    @SerializedName("firstInterval")
    val firstInterval: Long = 3,

    @SerializedName("secondInterval")
    val secondInterval: Long = 2,

    @SerializedName("thirdInterval")
    val thirdInterval: Long = 1,

    @SerializedName("evChargeInProgressInterval")
    val evChargeInProgressInterval: Long = 5,

    @SerializedName("totalRetries")
    val totalRetries: Int = 4,
) {
    /**
     * Leaves totalRetries unchanged; the defaults 3, 2, 1 and 5 become 3000, 2000, 1000 and 5000.
     */
    fun toMilliseconds(): PollingParameters {
        return this.copy(
            firstInterval = firstInterval * 1000,
            secondInterval = secondInterval * 1000,
            thirdInterval = thirdInterval * 1000,
            evChargeInProgressInterval = evChargeInProgressInterval * 1000,
        )
    }
}
