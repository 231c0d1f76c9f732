package com.alsaria.zap.fuel.purchase

import my.setel.client.model.fleet.SmartpayErrorTypeEnum
import my.setel.client.model.fleet.SmartpayRestriction
import org.junit.Assert.assertEquals
import org.junit.Test

class SmartpayMappingsTest {
    @Test
    fun aFailedCheckGivesTheStatusOfItsErrorAndASuccessfulOneNone() {
        val failed = SmartpayRestriction(success = false, errorType = SmartpayErrorTypeEnum.OVERDUE_ACCOUNT)
        assertEquals(SmartpayRestrictionStatus.OverduePayment, failed.getRestrictionStatus())

        val passed = SmartpayRestriction(success = true, errorType = SmartpayErrorTypeEnum.OVERDUE_ACCOUNT)
        assertEquals(SmartpayRestrictionStatus.None, passed.getRestrictionStatus())
        assertEquals(SmartpayRestrictionStatus.None, (null as SmartpayRestriction?).getRestrictionStatus())
    }
}
