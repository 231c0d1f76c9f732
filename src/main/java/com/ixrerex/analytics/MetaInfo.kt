package com.ixrerex.analytics

/** The named values that go with one analytics event. */
class MetaInfo : HashMap<String, Any?>()
