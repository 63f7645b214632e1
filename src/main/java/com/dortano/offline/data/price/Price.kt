/*
 * Pairs a price repository, which holds its cache DAO and the change repository, with a
 * subscription that holds the DAO, the remote data source and the sync-state DAO; neither declares
 * members of its own.
 */
package com.dortano.offline.data.price

import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.PriceRepository
import com.dortano.core.network.supabase.PriceSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.PriceDao
import com.dortano.offline.database.cache.dao.SyncStateDao

class OfflinePriceRepository(val priceDao: PriceDao, val changeRepository: ChangeRepository) : PriceRepository

class PriceSubscription(val priceDao: PriceDao, val dataSource: PriceSupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
