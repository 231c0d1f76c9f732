package com.alsaria.zap.utils

import java.util.Date

/** This date with its time, "12 Dec 2026, 8:05 PM" (DateUtils2.formatDateTime). */
fun Date.formatDateTime(hideYear: Boolean = false, withSeconds: Boolean = false): String =
    DateUtils2.formatDateTime(this, hideYear, withSeconds)
