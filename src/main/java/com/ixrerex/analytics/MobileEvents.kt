package com.ixrerex.analytics

/** One analytics event of the scanning SDK: its kind, its name and the values that go with it. */
data class MobileEvent(val kind: String, val name: String, val metaInfo: MetaInfo?, val error: Throwable? = null)

/** Builds the SDK's analytics events. */
object MobileEvents {
    fun misc(name: String, metaInfo: MetaInfo? = null): MobileEvent = MobileEvent("misc", name, metaInfo)

    fun performance(name: String, metaInfo: MetaInfo): MobileEvent = MobileEvent("performance", name, metaInfo)

    fun exception(error: Throwable): MobileEvent = MobileEvent("exception", error.javaClass.name, null, error)
}
