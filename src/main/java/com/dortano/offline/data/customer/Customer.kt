/*
 * Pairs a customer repository, which holds its cache DAO and the change repository, with a
 * subscription that holds the DAO, the remote data source and the sync-state DAO; neither declares
 * members of its own.
 */
package com.dortano.offline.data.customer

import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.CustomerRepository
import com.dortano.core.network.supabase.CustomerSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.CustomerDao
import com.dortano.offline.database.cache.dao.SyncStateDao

class OfflineCustomerRepository(val customerDao: CustomerDao, val changeRepository: ChangeRepository) : CustomerRepository

class CustomerSubscription(val customerDao: CustomerDao, val dataSource: CustomerSupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
