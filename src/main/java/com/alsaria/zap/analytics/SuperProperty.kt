/*
 * Lists property keys, each constant holding a lowercase snake_case string in its public value
 * field.
 */
package com.alsaria.zap.analytics

/**
 * toString is not overridden, so interpolating a constant yields its name, for example STATION_ID;
 * read value to get station_id.
 */
enum class SuperProperty(val value: String) {
    ANDROID_SERVICES("android_services"),
    AD_GROUP("adjust_ad_group"),
    AD_ID("adjust_ad_id"),
    CAMPAIGN("adjust_campaign"),
    CLICK_LABEL("adjust_click_label"),
    CREATIVE("adjust_creative"),
    NETWORK("adjust_network"),
    TRACKER_NAME("adjust_tracker_name"),
    TRACKER_TOKEN("adjust_tracker_token"),
    STATION_ID("station_id"),
    LONGITUDE("longitude"),
    LATITUDE("latitude"),
    GPS_ACCURACY("gps_accuracy"),
    SETEL_DEVICE_ID("setel_device_id"),
    GUEST_MODE("guest_mode"),
    BATTERY_PERCENTAGE("battery_percentage"),
    IS_POWER_SAVING("is_power_saving"),
}
