/*
 * Declares the data-layer contracts: flows that observe one book or one entry by id, a suspending
 * picture save, and an online flag. It also declares repositories and services that have no
 * members.
 */
package com.dortano.core.data

import com.dortano.core.model.Account
import com.dortano.core.model.AccountId
import com.dortano.core.model.Entry
import com.dortano.core.model.Picture
import com.dortano.core.model.UserId
import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    /**
     * A flow of the book with this id; its type allows null.
     */
    fun observe(id: AccountId): Flow<Account?>
}

/** The signed-in user's entry. */
interface UserRepository {
    fun observe(id: UserId): Flow<Entry?>
}

interface PictureRepository {
    suspend fun save(bookId: AccountId, picture: Picture)
}

/** Whether the remote client is reachable. */
interface NetworkManager {
    /**
     * A flow, so readers see each change in reachability.
     */
    val online: Flow<Boolean>
}

interface ChangeRepository
interface BillOfLadingRepository
interface BusinessClientRepository
interface CategoryRepository
interface CommodityRepository
interface CustomerRepository
interface ItemRepository
interface PackageRepository
interface PaymentRepository
interface PriceListRepository
interface PriceRepository
interface QuickWordRepository
interface ReconciliationRepository
interface TicketRepository
interface VehicleRepository

class DataRepository
class EntityRepository
class ReceiptRepository
class PrintService
