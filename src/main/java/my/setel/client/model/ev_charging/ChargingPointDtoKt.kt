/*
 * Holds private display labels for four charging connector types, each naming the plug and whether
 * it uses AC or DC.
 */
package my.setel.client.model.ev_charging

private const val CHARGING_POINT_TYPE_1_FULL_DISPLAY_NAME = "Type 1 (AC)"

private const val CHARGING_POINT_TYPE_2_FULL_DISPLAY_NAME = "Type 2 (AC)"

private const val CHARGING_POINT_TYPE_CCS_FULL_DISPLAY_NAME = "CCS (DC)"

private const val CHARGING_POINT_TYPE_CHADEMO_FULL_DISPLAY_NAME = "CHAdeMO (DC)"
