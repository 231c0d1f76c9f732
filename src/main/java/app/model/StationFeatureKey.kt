/*
 * Pairs a station id with a feature id; equality here is by reference.
 */
package app.model

open class StationFeatureKey(val stationId: String, val featureId: String)
