package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

/**
 * The changes to a saved credit card; a field left null is not changed.
 */
class UpdateCreditCardInput {
    @SerializedName("isDefault")
    var isDefault: Boolean? = null
}
