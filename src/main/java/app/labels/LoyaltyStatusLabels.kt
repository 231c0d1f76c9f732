/*
 * Maps loyalty StatusEnum values to lowercase labels, such as temporarily_frozen for
 * TEMPORARILYFROZEN.
 */
package app.labels

import my.setel.client.model.loyalty.StatusEnum

fun StatusEnum.toLabel(): String {
  return when (this) {
    StatusEnum.ACTIVE -> "active"
    StatusEnum.ISSUED -> "issued"
    StatusEnum.FROZEN -> "frozen"
    StatusEnum.TEMPORARILYFROZEN -> "temporarily_frozen"
  }
}
