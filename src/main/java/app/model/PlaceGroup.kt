/*
 * Holds a place group's record: optional name, key and status, plus creation and update dates.
 */
package app.model

import my.setel.client.model.places.PlaceStatusEnum
import java.util.Date

data class PlaceGroup(
    val id: String,
    val name: String?,
    val key: String?,
    val status: PlaceStatusEnum?,
    val createdDate: Date,
    val updatedDate: Date,
) {
    /**
     * True only when the status is exactly ACTIVE, so a null status counts as inactive.
     */
    val isActive
        get() = status == PlaceStatusEnum.ACTIVE
}
