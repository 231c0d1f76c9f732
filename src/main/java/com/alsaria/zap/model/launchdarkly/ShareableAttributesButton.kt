package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * A button entry with no isVisible field stays hidden, because the default is false, and
 * buttonType may be null.
 */
data class ShareableAttributesButton(
    @c_2("buttonType") val buttonType: ButtonTypeEnum?,

    @c_2("isVisible") val isVisible: Boolean = false
)
