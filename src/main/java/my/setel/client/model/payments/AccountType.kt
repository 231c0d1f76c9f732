/*
 * Lists two account kinds; Gson reads the uppercase codes and also accepts their lowercase forms.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

enum class AccountType {
    @SerializedName(value = "SVGS", alternate = ["svgs"]) SAVINGS_ACCOUNT,
    @SerializedName(value = "CACC", alternate = ["cacc"]) CURRENT_ACCOUNT
}
