/*
 * Pairs a payment repository, which holds its cache DAO and the change repository, with a
 * subscription that holds the DAO, the remote data source and the sync-state DAO; neither declares
 * members of its own.
 */
package com.dortano.offline.data.payment

import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.PaymentRepository
import com.dortano.core.network.supabase.PaymentSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.PaymentDao
import com.dortano.offline.database.cache.dao.SyncStateDao

class OfflinePaymentRepository(val paymentDao: PaymentDao, val changeRepository: ChangeRepository) : PaymentRepository

class PaymentSubscription(val paymentDao: PaymentDao, val dataSource: PaymentSupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
