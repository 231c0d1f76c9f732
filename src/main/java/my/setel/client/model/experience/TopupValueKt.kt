/*
 * Sets the number of preset top-up amounts that TopupValue.isValuesValid requires.
 */
@file:JvmName("TopupValueKt")

package my.setel.client.model.experience

const val TOPUP_PRESET_COUNT = 5
