/*
 * Declares an empty interface with no members to implement.
 */
package com.alsaria.zap.data.datasource

interface PlaceholderDataSource
