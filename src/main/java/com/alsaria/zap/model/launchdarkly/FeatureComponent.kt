/*
 * A contract for settings objects that can report whether their contents are usable.
 */
package com.alsaria.zap.model.launchdarkly

interface FeatureComponent {

    fun isValid(): Boolean
}
