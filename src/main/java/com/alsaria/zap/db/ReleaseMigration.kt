/*
 * A Room Migration between two schema versions that also carries a release version string.
 */
package com.alsaria.zap.db

import androidx.room.migration.Migration

abstract class ReleaseMigration(
    startVersion: Int,
    endVersion: Int,
    private val releaseVersion: String
) : Migration(
    startVersion,
    endVersion
)
