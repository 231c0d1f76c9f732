package com.alsaria.zap.utils

import java.util.Date
import java.util.Locale

/**
 * This date in [format] (SimpleDateFormat) in the device's locale and time zone; "" when there is
 * no date.
 */
fun Date?.formatDateDefaultLocale(format: String): String =
    this?.formatDate(format, Locale.getDefault()).orEmpty()
