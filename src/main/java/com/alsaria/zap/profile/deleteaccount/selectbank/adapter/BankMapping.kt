/*
 * Builds a bank row from a BankDto, with the selection state supplied by the caller.
 */
package com.alsaria.zap.profile.deleteaccount.selectbank.adapter

import my.setel.client.model.ipay88.BankDto

fun BankDto.toBankData(isSelected: Boolean) = BankItem.BankData(
    id = id,
    name = name,
    iconUrl = iconUrl,
    isSelected = isSelected,
)
