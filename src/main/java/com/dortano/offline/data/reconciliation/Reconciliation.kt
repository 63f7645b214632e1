/*
 * Pairs a reconciliation repository with a subscription; the repository holds the reconciliation,
 * item and package DAOs, the persistent DAO and the cache database itself, and it takes no
 * ChangeRepository, unlike most offline repositories. The subscription holds its DAO, the remote
 * source and the sync-state DAO.
 */
package com.dortano.offline.data.reconciliation

import com.dortano.core.data.ReconciliationRepository
import com.dortano.core.network.supabase.ReconciliationSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.CacheDatabase
import com.dortano.offline.database.cache.dao.ItemDao
import com.dortano.offline.database.cache.dao.PackageDao
import com.dortano.offline.database.cache.dao.ReconciliationDao
import com.dortano.offline.database.cache.dao.SyncStateDao
import com.dortano.offline.database.persistent.dao.PersistentDao

class OfflineReconciliationRepository(val reconciliationDao: ReconciliationDao, val itemDao: ItemDao, val packageDao: PackageDao, val persistentDao: PersistentDao, val cacheDatabase: CacheDatabase) : ReconciliationRepository

class ReconciliationSubscription(val reconciliationDao: ReconciliationDao, val dataSource: ReconciliationSupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
