/*
 * Reads and writes entity attributes at the relative entities path: GET fetches them, and POST
 * sends a SetAttributesRequest body and returns the updated EntityDto.
 */
package my.setel.client.api.attributes

import my.setel.client.model.attributes.EntityDto
import my.setel.client.model.attributes.SetAttributesRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AttributesApi {
    @GET("entities")
    suspend fun getAttributes(): EntityDto

    @POST("entities")
    suspend fun postAttributes(
        @Body setAttributesRequest: SetAttributesRequest

    ): EntityDto
}
