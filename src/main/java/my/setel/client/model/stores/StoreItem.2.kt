package my.setel.client.model.stores

import my.setel.client.model.store_orders.CreateCartInputDto

fun StoreItem.toCreateCartInputDto(): CreateCartInputDto {
    // Keeps only modifiers with at least one selected value, then trims each to its selected
    // values. A modifier with null values is dropped.
    val itemSelectedModifiers =
        selectedModifiers?.filter { cm -> cm.values?.any { cmv -> cmv.selected } ?: false }
            ?.map { cm ->
                cm.copy(
                    values =
                        cm.values?.filter { cmv -> cmv.selected },
                )
            }

    return CreateCartInputDto(
        itemId = itemId,
        selectedQuantity = selectedQuantity,
        storeId = storeId,
        barcode = barcode,
        selectedModifiers = itemSelectedModifiers,
        selectedOptionValues = selectedOptionValues,
    )
}
