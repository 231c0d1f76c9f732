/*
 * Declares the contract for fetching a tenant's catalogue by slug, with an item limit, as an
 * Either result.
 */
package repository

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.catalogues.CatalogueResponseDto

interface CatalogueRepository {
    suspend fun getCatalogue(tenantId: String, catalogueSlug: String, maxItems: Int): Either<DomainError, CatalogueResponseDto>
}
