/*
 * Pairs a business client repository, which holds its cache DAO and the change repository, with a
 * subscription that holds the same kind of DAO, the remote data source and the sync-state DAO;
 * neither class declares any members of its own.
 */
package com.dortano.offline.data.businessclient

import com.dortano.core.data.BusinessClientRepository
import com.dortano.core.data.ChangeRepository
import com.dortano.core.network.supabase.BusinessClientSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.BusinessClientDao
import com.dortano.offline.database.cache.dao.SyncStateDao

class OfflineBusinessClientRepository(val businessClientDao: BusinessClientDao, val changeRepository: ChangeRepository) : BusinessClientRepository

class BusinessClientSubscription(val businessClientDao: BusinessClientDao, val dataSource: BusinessClientSupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
