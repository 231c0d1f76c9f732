/*
 * Display data for one store category, built from a Catalogue by toCategoryPresentationModel.
 */
package app.presentation

data class StoreCategoryPresentationModel(
    val id: String,
    val title: String,
    val isCookingGasCatalogue: Boolean
)
