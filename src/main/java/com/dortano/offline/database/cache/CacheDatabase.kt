package com.dortano.offline.database.cache

import com.dortano.core.model.Account
import com.dortano.core.model.AccountId
import com.dortano.core.model.Entry
import com.dortano.core.model.Picture
import com.dortano.core.model.UserId
import kotlinx.coroutines.flow.MutableStateFlow

/** The local cache, kept in memory as one table per kind of row. */
class CacheDatabase {
    /**
     * Each write swaps in a whole new map, so a reader never sees a half-applied change.
     */
    val accounts = MutableStateFlow<Map<AccountId, Account>>(emptyMap())
    val users = MutableStateFlow<Map<UserId, Entry>>(emptyMap())
    /**
     * A book with no saved picture has no key. PictureDao.get turns that into an empty list.
     */
    val pictures = MutableStateFlow<Map<AccountId, List<Picture>>>(emptyMap())
}
