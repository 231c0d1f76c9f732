@file:JvmName("PersonalisedFuellingKt")

package my.setel.client.model.experience

/**
 * Each preset list is capped at three entries, for litres and amounts alike.
 */
const val LITRE_PRESET_COUNT = 3

const val AMOUNT_PRESET_COUNT = 3
