package app.network.providers

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.catalogues.CatalogueResponseDto

interface CatalogueApi {
    /**
     * Looks up one catalogue by tenant and slug, capping items returned at maxItems.
     */
    suspend fun getCatalogue(
        tenantId: String,
        catalogueSlug: String,
        maxItems: Int
    ): Either<DomainError, CatalogueResponseDto>
}
