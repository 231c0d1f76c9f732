package com.alsaria.zap.network.services

import javax.inject.Inject

/**
 * Its one caller, WalletRepositoryImpl, takes it by injection and calls none of its members.
 */
class PaymentApi @Inject constructor()
