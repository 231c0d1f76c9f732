package app.presentation

import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.CatalogueTypeEnum

fun Catalogue.toCategoryPresentationModel(): StoreCategoryPresentationModel {

    // The catalogue id becomes the category id unchanged.
    val categoryId = catalogueId
    // Recommended and combo catalogues are titled by their type value instead of their name
    val title = when (type) {
        // Non-recommended, non-combo catalogues without a name get an empty title rather than
        // null.
        CatalogueTypeEnum.RECOMMENDED -> CatalogueTypeEnum.RECOMMENDED.value
        CatalogueTypeEnum.COMBO -> CatalogueTypeEnum.COMBO.value
        else -> catalogueName ?: ""
    }

    return StoreCategoryPresentationModel(
        id = categoryId,
        title = title,
        isCookingGasCatalogue = isCookingGasCatalogue()
    )
}
