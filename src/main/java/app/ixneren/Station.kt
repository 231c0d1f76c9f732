/*
 * Wraps a charging place with optional EV metadata, exposing its group id and giving missing
 * metadata values defaults so stations can be sorted. Equality, hashing and the text form all use
 * the five constructor values.
 */
package app.ixneren

import java.math.BigDecimal
import my.setel.client.model.places.EvMetadata

class Station(
    val id: String,
    val name: String,
    private val metaData: EvMetadata?,
    val iconUrl: String?,
    private val groupIdValue: String?
) {

    val groupId: String?
        get() {
            return groupIdValue
        }

    /**
     * Tells a missing power rating apart from a real zero, which maxKilowatt cannot do.
     */
    fun hasMaxKilowatt(): Boolean {
        val max = metaData?.maxKilowatt
        return max != null
    }

    /**
     * Falls back to zero when the metadata or its rating is null, so unrated stations sort before
     * rated ones with the same name and shortDesc.
     */
    val maxKilowatt: BigDecimal
        get() {
            var max: BigDecimal? = metaData?.maxKilowatt
            return if (max != null) {
                max
            } else {
                BigDecimal.ZERO
            }
        }

    /**
     * Empty when absent, so sorting by shortDesc never meets null.
     */
    val shortDesc: String
        get() {
            val shortDesc = metaData?.shortDesc
            return if (shortDesc != null) {
                shortDesc
            } else {
                ""
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Station) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (metaData != other.metaData) return false
        if (iconUrl != other.iconUrl) return false
        if (groupIdValue != other.groupIdValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (metaData?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (groupIdValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Station(id=$id, name=$name, metaData=$metaData, iconUrl=$iconUrl, groupId=$groupIdValue)"
    }
}
