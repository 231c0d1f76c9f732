/*
 * Fetches app variables by key; null arguments are left out of the URL, and each listed key
 * repeats the keys parameter.
 */
package my.setel.client.api.variables

import my.setel.client.model.variables.AppVariableContent

import retrofit2.http.GET
import retrofit2.http.Query

interface VariablesApi {

    /**
     * @return object of {key : value}
     */
    @GET("variables")
    suspend fun getVariables(
        @Query("lastSync") lastSync: Int?,
        @Query("keys") keys: List<String>?
    ): HashMap<String, AppVariableContent>
}
