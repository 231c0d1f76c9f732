/*
 * Returns the same strings as StatusEnum.toLabel for each of the four status values.
 */
package app.labels

import my.setel.client.model.loyalty.StatusEnum

fun StatusEnum.toName(): String {
  return when (this) {
    StatusEnum.ACTIVE -> "active"
    StatusEnum.ISSUED -> "issued"
    StatusEnum.FROZEN -> "frozen"
    StatusEnum.TEMPORARILYFROZEN -> "temporarily_frozen"
  }
}
