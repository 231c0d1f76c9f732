/*
 * Injectable class returning a fresh random UUID string per newUuid call.
 */
package com.alsaria.zap.utils

import java.util.UUID

import javax.inject.Inject

class UniqueIdGenerator
    @Inject
    constructor() {
        fun newUuid(): String = UUID.randomUUID().toString()
    }
