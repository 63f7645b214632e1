/*
 * Pairs a bill-of-lading repository, which holds the cache DAO and the change repository, with a
 * subscription that holds the DAO, the remote data source and the sync-state DAO; neither class
 * declares members beyond these constructor values.
 */
package com.dortano.offline.data.billoflading

import com.dortano.core.data.BillOfLadingRepository
import com.dortano.core.data.ChangeRepository
import com.dortano.core.network.supabase.BillOfLadingSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.BillOfLadingDao
import com.dortano.offline.database.cache.dao.SyncStateDao

class OfflineBillOfLadingRepository(val billOfLadingDao: BillOfLadingDao, val changeRepository: ChangeRepository) : BillOfLadingRepository

class BillOfLadingSubscription(val billOfLadingDao: BillOfLadingDao, val dataSource: BillOfLadingSupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
