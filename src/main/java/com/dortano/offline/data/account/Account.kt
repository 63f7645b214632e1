/*
 * Serves accounts from the local cache and fills the cache from the remote data source on a miss;
 * AccountSubscription holds the same DAO and data source and declares nothing else.
 */
package com.dortano.offline.data.account

import com.dortano.core.data.AccountRepository
import com.dortano.core.data.ChangeRepository
import com.dortano.core.model.AccountId
import com.dortano.core.network.supabase.AccountSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.AccountDao
import kotlinx.coroutines.flow.onStart

class OfflineAccountRepository(
    private val accountDao: AccountDao,
    private val dataSource: AccountSupabaseDataSource,
    val changeRepository: ChangeRepository,
) : AccountRepository {
    /** Serves the cached row, fetching it from the data source first when the cache has none. */
    override fun observe(id: AccountId) = accountDao.observe(id).onStart {
        // onStart runs before the DAO flow is collected, so a fetched row is already cached at the
        // first emission; a null fetch inserts nothing, and null is emitted.
        if (accountDao.get(id) == null) dataSource.fetch(id)?.let(accountDao::insert)
    }
}

class AccountSubscription(val accountDao: AccountDao, val dataSource: AccountSupabaseDataSource) : Subscription
