/*
 * Pairs a commodity repository, which holds its cache DAO and the change repository, with a
 * subscription that holds the DAO, the remote data source and the sync-state DAO; neither declares
 * members of its own.
 */
package com.dortano.offline.data.commodity

import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.CommodityRepository
import com.dortano.core.network.supabase.CommoditySupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.CommodityDao
import com.dortano.offline.database.cache.dao.SyncStateDao

class OfflineCommodityRepository(val commodityDao: CommodityDao, val changeRepository: ChangeRepository) : CommodityRepository

class CommoditySubscription(val commodityDao: CommodityDao, val dataSource: CommoditySupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
