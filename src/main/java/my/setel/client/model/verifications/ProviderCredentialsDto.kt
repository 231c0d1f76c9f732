/*
 * Pairs a payload string with the provider data that Gson reads from the iv key.
 */
package my.setel.client.model.verifications

import com.google.gson.annotations.SerializedName

data class ProviderCredentialsDto constructor(
    @SerializedName("iv")
    val providerData: ProviderDataDto,
    @SerializedName("payload")
    val payload: String
)
