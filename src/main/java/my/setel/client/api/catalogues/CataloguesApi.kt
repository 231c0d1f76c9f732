package my.setel.client.api.catalogues

import my.setel.client.model.catalogues.CatalogueResponseDto

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CataloguesApi {
    /**
     * Tenant id travels as a header, not a query, and maxItems caps the returned item count.
     */
    @GET("public/items/compacted")
    suspend fun getPublicCompactedItemsCatalogue(
        @Header("x-tenant-id") tenantId: String,
        @Query("customerCode") customerCode: String,
        @Query("catalogueSlug") catalogueSlug: String,
        @Query("maxItems") maxItems: Int
    ): CatalogueResponseDto
}
