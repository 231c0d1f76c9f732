/*
 * Request body sending a required, non-null remarks string under "remarks".
 */
package my.setel.client.model.parking

import com.google.gson.annotations.SerializedName

data class SelfVoidedReasonInputDto(@SerializedName("remarks") val remarks: String)
