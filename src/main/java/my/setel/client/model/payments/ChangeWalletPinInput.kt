/*
 * Carries the current and replacement wallet PINs as JSON fields.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

class ChangeWalletPinInput(
    @SerializedName("oldPin")
    val oldPin: String,
    @SerializedName("newPin")
    val newPin: String
)
