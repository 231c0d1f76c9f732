/*
 * Builds the real Retrofit interface against a local base URL and inspects the request's URL
 * without sending it, to see how list arguments become query parameters.
 */
package my.setel.client.api.store_orders

import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AdministrationApiTest {

    @Test
    fun indexStoreOrdersSendsEachStatusAndStateAsItsOwnQueryValue() {
        val api = Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(AdministrationApi::class.java)

        val url = api.indexStoreOrders(null, null, listOf("confirmed", "cancelled"), listOf("fulfilled"), "user-1").request().url

        // Each list element becomes its own repeated "statuses" or "states" parameter, in list
        // order.
        assertEquals(listOf("confirmed", "cancelled"), url.queryParameterValues("statuses"))
        assertEquals(listOf("fulfilled"), url.queryParameterValues("states"))
    }
}
