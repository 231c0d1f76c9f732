package my.setel.client.model.catalogues

/**
 * A public catalogue of items; the app only passes it through and reads none of its fields.
 */
class CatalogueResponseDto
