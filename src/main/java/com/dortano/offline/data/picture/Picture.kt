/*
 * Stores pictures in the cache, keyed by account, through OfflinePictureRepository.
 * PictureCacheManager is an interface with no members, which PictureCacheManagerImpl implements
 * while holding an HTTP client. PictureSubscription holds the picture DAO, the remote source and
 * the sync-state DAO.
 */
package com.dortano.offline.data.picture

import com.dortano.core.data.PictureRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.Picture
import com.dortano.core.network.supabase.PictureSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.PictureDao
import com.dortano.offline.database.cache.dao.SyncStateDao
import com.dortano.offline.database.persistent.dao.PersistentDao
import java.net.http.HttpClient

interface PictureCacheManager

class PictureCacheManagerImpl(val httpClient: HttpClient) : PictureCacheManager

/**
 * save adds the picture to the end of the list kept for bookId, starting a new list when there is
 * none, and keeps duplicates; saving p1 and then p2 for one account gives [p1, p2].
 */
class OfflinePictureRepository(
    private val pictureDao: PictureDao,
    val dataSource: PictureSupabaseDataSource,
    val pictureCacheManager: PictureCacheManager,
    val persistentDao: PersistentDao,
    val httpClient: HttpClient,
) : PictureRepository {
    /** Stores the picture under the book in the cache. */
    override suspend fun save(bookId: AccountId, picture: Picture) = pictureDao.insert(bookId, picture)
}

class PictureSubscription(val pictureDao: PictureDao, val dataSource: PictureSupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
