/*
 * Serves user entries from the cache and fetches one from the remote source on a miss. The
 * repository also holds the detail DAO, the change repository and the cache database.
 * UserSubscription holds both user DAOs, the source and the sync-state DAO.
 */
package com.dortano.offline.data.user

import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.UserRepository
import com.dortano.core.model.UserId
import com.dortano.core.network.supabase.UserSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.CacheDatabase
import com.dortano.offline.database.cache.dao.SyncStateDao
import com.dortano.offline.database.cache.dao.UserDao
import com.dortano.offline.database.cache.dao.UserDetailDao
import kotlinx.coroutines.flow.onStart

class OfflineUserRepository(
    private val userDao: UserDao,
    val userDetailDao: UserDetailDao,
    private val dataSource: UserSupabaseDataSource,
    val changeRepository: ChangeRepository,
    val cacheDatabase: CacheDatabase,
) : UserRepository {
    /** Serves the cached row, fetching it from the data source first when the cache has none. */
    override fun observe(id: UserId) = userDao.observe(id).onStart {
        // The fetched entry is stored under the requested id, unlike AccountDao, which keys by the
        // row's own id, so the observed key always receives it; a null fetch inserts nothing, and
        // null is emitted.
        if (userDao.get(id) == null) dataSource.fetch(id)?.let { userDao.insert(id, it) }
    }
}

class UserSubscription(
    val userDao: UserDao,
    val userDetailDao: UserDetailDao,
    val dataSource: UserSupabaseDataSource,
    val syncStateDao: SyncStateDao,
) : Subscription
