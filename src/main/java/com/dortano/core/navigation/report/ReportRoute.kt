/*
 * ReportRoute maps an account and a user id to a ReportNavigation. That object bundles the cache
 * database, a dispatcher, the offline cache, a report printer and the report repository, together
 * with the account and the user as a string.
 */
package com.dortano.core.navigation.report

import com.dortano.core.model.Account
import com.dortano.core.model.UserId
import com.dortano.core.domain.usecases.ReportRepository
import com.dortano.core.print.ReportPrinter
import com.dortano.offline.database.cache.CacheDatabase
import com.dortano.offline.storage.OfflineCache
import kotlinx.coroutines.CoroutineDispatcher

class ReportRoute(val factory: (Account, UserId) -> ReportNavigation)

class ReportNavigation(
    val db: CacheDatabase,
    val dispatcher: CoroutineDispatcher,
    val cache: OfflineCache,
    val account: Account,
    val user: String,
    val printer: ReportPrinter,
    val repository: ReportRepository,
)
