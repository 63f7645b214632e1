/*
 * Reads and writes rows of the in-memory cache through small DAOs. Each DAO holds the
 * CacheDatabase it was built with and keeps no state of its own, so DAOs over one instance see the
 * same rows. Writes replace a whole map in a state flow, and observers pick out their own key. The
 * DAOs declared at the end only hold the database.
 */
package com.dortano.offline.database.cache.dao

import com.dortano.core.model.Account
import com.dortano.core.model.AccountId
import com.dortano.core.model.Entry
import com.dortano.core.model.Picture
import com.dortano.core.model.UserId
import com.dortano.offline.database.cache.CacheDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class AccountDao(private val db: CacheDatabase) {
    /**
     * A state flow emits the whole map on every change, so distinctUntilChanged stops an observer
     * of one id from emitting again when other accounts change; a missing id yields null.
     */
    fun observe(id: AccountId): Flow<Account?> = db.accounts.map { it[id] }.distinctUntilChanged()
    fun get(id: AccountId): Account? = db.accounts.value[id]
    /**
     * update retries until it sets the new map atomically; a row with the same account.id is
     * replaced, not duplicated.
     */
    fun insert(account: Account) = db.accounts.update { it + (account.id to account) }
}

class UserDao(private val db: CacheDatabase) {
    fun observe(id: UserId): Flow<Entry?> = db.users.map { it[id] }.distinctUntilChanged()
    fun get(id: UserId): Entry? = db.users.value[id]
    fun insert(id: UserId, entry: Entry) = db.users.update { it + (id to entry) }
}

class PictureDao(private val db: CacheDatabase) {
    fun get(bookId: AccountId): List<Picture> = db.pictures.value[bookId].orEmpty()
    /**
     * Appends to the account's list, or starts one: an empty map plus p gives {book: [p]}, and
     * adding q then gives {book: [p, q]}.
     */
    fun insert(bookId: AccountId, picture: Picture) = db.pictures.update { it + (bookId to (it[bookId].orEmpty() + picture)) }
}

class BillOfLadingDao(val db: CacheDatabase)
class BusinessClientDao(val db: CacheDatabase)
class CategoryDao(val db: CacheDatabase)
class CommodityDao(val db: CacheDatabase)
class CustomerDao(val db: CacheDatabase)
class ItemDao(val db: CacheDatabase)
class PackageDao(val db: CacheDatabase)
class PaymentDao(val db: CacheDatabase)
class PriceDao(val db: CacheDatabase)
class PriceListDao(val db: CacheDatabase)
class QuickWordDao(val db: CacheDatabase)
class ReconciliationDao(val db: CacheDatabase)
class SyncStateDao(val db: CacheDatabase)
class TicketDao(val db: CacheDatabase)
class UserDetailDao(val db: CacheDatabase)
class VehicleDao(val db: CacheDatabase)
