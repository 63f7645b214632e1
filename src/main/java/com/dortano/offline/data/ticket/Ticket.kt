/*
 * Pairs a ticket repository, which holds its cache DAO and the change repository, with a
 * subscription that holds the DAO, the remote data source and the sync-state DAO; neither declares
 * members of its own.
 */
package com.dortano.offline.data.ticket

import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.TicketRepository
import com.dortano.core.network.supabase.TicketSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.SyncStateDao
import com.dortano.offline.database.cache.dao.TicketDao

class OfflineTicketRepository(val ticketDao: TicketDao, val changeRepository: ChangeRepository) : TicketRepository

class TicketSubscription(val ticketDao: TicketDao, val dataSource: TicketSupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
