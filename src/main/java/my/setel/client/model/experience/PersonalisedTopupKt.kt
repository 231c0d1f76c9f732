@file:JvmName("PersonalisedTopupKt")

package my.setel.client.model.experience

/**
 * Fixed number of top-up presets, declared apart from the topupValues list, whose length is not
 * checked against it.
 */
const val TOPUP_PRESET_COUNT = 5
