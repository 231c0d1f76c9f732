/*
 * JvmName makes Java callers see toProduct as a static method of ProductKt.
 */
@file:JvmName("ProductKt")

package my.setel.client.model.experience

/**
 * A missing productData gives null for each detail field, while inStock falls back to true.
 */
fun ProductDto.toProduct() = Product(
    sku,
    slotId,
    productData?.name,
    productData?.imageUrl,
    productData?.url,
    productData?.price,
    productData?.inStock ?: true,
    productData?.groupId
)
