/*
 * Fetches a catalogue by tenant and slug through the catalogue API, switching to the provider's
 * background dispatcher for the call.
 */
package repository

import app.dispatch.DispatcherProvider
import app.network.providers.CatalogueApi
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import javax.inject.Inject
import kotlinx.coroutines.withContext
import my.setel.client.model.catalogues.CatalogueResponseDto

class CatalogueRepositoryImpl @Inject constructor(
    private val cataloguesService: CatalogueApi,
    private val dispatchersProvider: DispatcherProvider
) : CatalogueRepository {

    /**
     * maxItems is passed on unchanged, and the API's Either, error or response, is returned as is,
     * with no mapping or caching here.
     */
    override suspend fun getCatalogue(tenantId: String, catalogueSlug: String, maxItems: Int): Either<DomainError, CatalogueResponseDto> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            cataloguesService.getCatalogue(tenantId, catalogueSlug, maxItems)
        }
}
