package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName

/**
 * One line of a store order: a product or a promotion, with the promotion lines that apply to it.
 */
data class StoreOrderItemsDto(
    @SerializedName("type")
    val type: TypeEnum? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("unitPrice")
    val unitPrice: Double? = null,
    @SerializedName("quantity")
    val quantity: Double? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("subItems")
    val subItems: List<PromotionItemsDto?> = emptyList()
) {

    enum class TypeEnum {
        @SerializedName("product")
        PRODUCT,

        @SerializedName("promotion")
        PROMOTION
    }
}
