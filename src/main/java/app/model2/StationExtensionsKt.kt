/*
 * Maps a Station to a ReceiptLocation by copying its latLng, name and address in that order.
 */
package app.model2

import com.alsaria.zap.data.entity.ReceiptLocation
import com.alsaria.zap.db.model.Station

fun Station.toReceiptLocation() = ReceiptLocation(latLng, name, address)
