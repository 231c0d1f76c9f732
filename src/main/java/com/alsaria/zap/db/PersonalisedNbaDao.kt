/*
 * Declares abstract access to PersonalisedNBA rows: suspend reads of all or active rows, stale
 * removal, and a non-suspend clear.
 */
package com.alsaria.zap.db

import com.alsaria.zap.db.model.PersonalisedNBA

abstract class PersonalisedNbaDao : BaseDao<PersonalisedNBA>() {

    abstract suspend fun getNbas(): List<PersonalisedNBA>

    abstract suspend fun getActiveNbas(): List<PersonalisedNBA>

    abstract suspend fun removeStaleNbas()

    abstract fun clearNbas()
}
