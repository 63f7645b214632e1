/*
 * Pairs a price list repository with a subscription; unlike most of the offline repositories, this
 * repository holds the remote data source directly, beside its DAO and the change repository, and
 * neither class declares members of its own.
 */
package com.dortano.offline.data.pricelist

import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.PriceListRepository
import com.dortano.core.network.supabase.PriceListSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.PriceListDao
import com.dortano.offline.database.cache.dao.SyncStateDao

class OfflinePriceListRepository(val priceListDao: PriceListDao, val dataSource: PriceListSupabaseDataSource, val changeRepository: ChangeRepository) : PriceListRepository

class PriceListSubscription(val priceListDao: PriceListDao, val dataSource: PriceListSupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
