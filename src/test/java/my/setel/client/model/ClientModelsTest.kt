/*
 * Checks client model classes against Gson and Parcel. Renamed JSON keys must read and write under
 * their wire names, and Parcelable objects must come back equal. Enums must read their server
 * strings, with a fallback for unknown values, and a discounted price is derived from the
 * variations. Every parcel test writes, rewinds to position 0, reads back with the class's
 * creator, and recycles the parcel in finally.
 */
package my.setel.client.model

import android.app.Application
import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.parcelize.parcelableCreator
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import my.setel.client.model.attributes.AttributesDto
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.QRCodeTransactionType
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.places.MultilingualTextResponse
import my.setel.client.model.stores.CatalogueItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientModelsTest {

    private val gson = Gson()

    /**
     * "_id" and "quantity" are the wire keys for itemId and selectedQuantity. The same JSON also
     * feeds the parcel round trip.
     */
    private val itemJson = """
        {"_id": "item-1", "quantity": 2, "name": "Nasi lemak", "itemAvailability": "ACTIVE", "tax": 0.36,
         "image": [{"url": "https://img/1.png", "mainImage": true}],
         "variations": [{"variationId": "v-1", "sellingPrice": 6.00, "barcodes": ["955"], "tags": ["food"]}],
         "multipleVariations": "ON", "forSale": true}
    """.trimIndent()

    @Test
    fun renamedKeysParseAndWriteBack() {
        val item = gson.fromJson(itemJson, CatalogueItem::class.java)
        assertEquals("item-1", item.itemId)
        assertEquals(2, item.selectedQuantity)
        val itemOut = gson.toJsonTree(item).asJsonObject
        assertEquals("item-1", itemOut["_id"].asString)
        assertEquals(2, itemOut["quantity"].asInt)
        // Only the wire name is written back, never the Kotlin property name.
        assertFalse(itemOut.has("itemId"))

        // Attributes are keyed by their snake_case wire names. An entry without "key" still reads
        // its value.
        val attributes = gson.fromJson(
            """{"full_name": {"key": "full_name", "value": "Ali"}, "app_rate_status": {"value": "rated"}}""",
            AttributesDto::class.java
        )
        assertEquals("Ali", attributes.fullName?.value)
        val attributesOut: JsonObject = gson.toJsonTree(attributes).asJsonObject
        assertTrue(attributesOut.has("full_name"))
        assertEquals("rated", attributesOut["app_rate_status"].asJsonObject["value"].asString)
    }

    @Test
    fun catalogueItemSurvivesParcel() {
        val item = gson.fromJson(itemJson, CatalogueItem::class.java)
        val parcel = Parcel.obtain()
        try {
            item.writeToParcel(parcel, 0)
            // Reading must start where writing began. Without the rewind, the creator would read
            // past the written data.
            parcel.setDataPosition(0)
            assertEquals(item, parcelableCreator<CatalogueItem>().createFromParcel(parcel))
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun discountedPriceSkipsAVariationWithoutDiscounts() {
        val item = gson.fromJson(
            """{"variations": [{"variationId": "v-1", "sellingPrice": 6.00},
                {"variationId": "v-2", "sellingPrice": 7.00, "discounts": [{"bundlePrice": 5.50, "minBundleQuantity": 1}]}]}""",
            CatalogueItem::class.java
        )
        // v-1 has no discounts and is passed over, so v-2's bundle price is the result.
        // BigDecimal.equals also compares scale, so the value must keep two decimals.
        assertEquals(BigDecimal("5.50"), item.discountedPrice)
    }

    @Test
    fun payResponseWithoutTransactionTypeSurvivesParcel() {
        val response = gson.fromJson("""{"transaction": {"referenceId": "ref-1"}}""", PayWithScanQRCodeResponse::class.java)
        val parcel = Parcel.obtain()
        try {
            response.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            // A response whose JSON has no transaction type reads back from the parcel as
            // DIRECT_MERCHANT.
            assertEquals(QRCodeTransactionType.DIRECT_MERCHANT, PayWithScanQRCodeResponse.CREATOR.createFromParcel(parcel).transactionType)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun unknownTransactionTypeReadsAsUnknown() {
        // A wire value the enum does not list reads as UNKNOWN.
        assertEquals(TransactionDto.TypeEnum.UNKNOWN, gson.fromJson("""{"type": "NEW_TYPE"}""", TransactionDto::class.java).type)
    }

    @Test
    fun timelineStateReadsItsServerString() {
        // The server's mixed-case "Captured" maps to CAPTURED.
        assertEquals(
            TimelineTransactionDto.TimelineStateEnum.CAPTURED,
            gson.fromJson("""{"state": "Captured"}""", TimelineTransactionDto::class.java).state
        )
    }

    @Test
    fun multilingualTextKeepsLanguageTagsAndParcelOrder() {
        val text = gson.fromJson("""{"en": "Hi", "zh-Hans": "Ni hao", "ta": "Vanakkam"}""", MultilingualTextResponse::class.java)
        // The "zh-Hans" language tag reads into zhHans and is written back under the tag.
        assertEquals("Ni hao", text.zhHans)
        val out = gson.toJsonTree(text).asJsonObject
        assertEquals("Ni hao", out["zh-Hans"].asString)
        assertFalse(out.has("zhHans"))

        val parcel = Parcel.obtain()
        try {
            text.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            assertEquals(text, MultilingualTextResponse.CREATOR.createFromParcel(parcel))
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun otpVerifyResultReadsTheAccountStateWireValueAndSurvivesParcel() {
        val result = gson.fromJson(
            """{"otpToken": "otp-1", "emailToken": "e-1", "accountState": "wallet-linked"}""",
            SessionVerifyOtpOutputDTO::class.java
        )
        // The hyphenated wire value "wallet-linked" maps to WALLET_LINKED and is written back
        // unchanged.
        assertEquals(SessionVerifyOtpOutputDTO.AccountStateEnum.WALLET_LINKED, result.accountState)
        assertEquals("wallet-linked", gson.toJsonTree(result).asJsonObject["accountState"].asString)

        val parcel = Parcel.obtain()
        try {
            result.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            assertEquals(result, SessionVerifyOtpOutputDTO.CREATOR.createFromParcel(parcel))
        } finally {
            parcel.recycle()
        }
    }
}
