/*
 * Pairs an item repository with a subscription; besides its DAO and change repository, the
 * repository also holds an AccountRepository, and the subscription holds the item DAO, the remote
 * source and the sync-state DAO; neither declares members of its own.
 */
package com.dortano.offline.data.item

import com.dortano.core.data.AccountRepository
import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.ItemRepository
import com.dortano.core.network.supabase.ItemSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.ItemDao
import com.dortano.offline.database.cache.dao.SyncStateDao

class OfflineItemRepository(val itemDao: ItemDao, val changeRepository: ChangeRepository, val accountRepository: AccountRepository) : ItemRepository

class ItemSubscription(val itemDao: ItemDao, val dataSource: ItemSupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
