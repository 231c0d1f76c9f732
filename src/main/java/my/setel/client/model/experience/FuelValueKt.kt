package my.setel.client.model.experience

/**
 * Number of preset top-up amounts
 */
const val AMOUNT_PRESET_COUNT = 3

/**
 * Number of preset fuel litre values
 */
const val LITRE_PRESET_COUNT = 3
