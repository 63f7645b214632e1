/*
 * Gathers what this ChangeRepository implementation works with: the network manager, the
 * persistent DAO, one remote data source for each synced kind of row, the picture repository, an
 * HTTP client and a coroutine scope. The class declares no members beyond these constructor
 * values. Pictures arrive through the picture repository and not through a picture data source,
 * unlike every other kind here.
 */
package com.dortano.offline.data.change

import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.NetworkManager
import com.dortano.core.data.PictureRepository
import com.dortano.core.network.supabase.AccountSupabaseDataSource
import com.dortano.core.network.supabase.BillOfLadingSupabaseDataSource
import com.dortano.core.network.supabase.BusinessClientSupabaseDataSource
import com.dortano.core.network.supabase.CategorySupabaseDataSource
import com.dortano.core.network.supabase.CommoditySupabaseDataSource
import com.dortano.core.network.supabase.CustomerSupabaseDataSource
import com.dortano.core.network.supabase.ItemSupabaseDataSource
import com.dortano.core.network.supabase.PackageSupabaseDataSource
import com.dortano.core.network.supabase.PaymentSupabaseDataSource
import com.dortano.core.network.supabase.PriceListSupabaseDataSource
import com.dortano.core.network.supabase.PriceSupabaseDataSource
import com.dortano.core.network.supabase.QuickWordSupabaseDataSource
import com.dortano.core.network.supabase.ReconciliationSupabaseDataSource
import com.dortano.core.network.supabase.TicketSupabaseDataSource
import com.dortano.core.network.supabase.UserSupabaseDataSource
import com.dortano.core.network.supabase.VehicleSupabaseDataSource
import com.dortano.offline.database.persistent.dao.PersistentDao
import java.net.http.HttpClient
import kotlinx.coroutines.CoroutineScope

/**
 * The bound PictureRepository, OfflinePictureRepository, takes no ChangeRepository, so this
 * dependency does not loop back; a new parameter whose type needs a ChangeRepository would make
 * the two classes require each other. Every repository bound in DataModule takes this class as its
 * ChangeRepository, except the picture and reconciliation ones.
 */
class SupabaseChangeRepository(
    val networkManager: NetworkManager,
    val persistentDao: PersistentDao,
    val accountDataSource: AccountSupabaseDataSource,
    val billOfLadingDataSource: BillOfLadingSupabaseDataSource,
    val businessClientDataSource: BusinessClientSupabaseDataSource,
    val categoryDataSource: CategorySupabaseDataSource,
    val commodityDataSource: CommoditySupabaseDataSource,
    val customerDataSource: CustomerSupabaseDataSource,
    val ticketDataSource: TicketSupabaseDataSource,
    val itemDataSource: ItemSupabaseDataSource,
    val packageDataSource: PackageSupabaseDataSource,
    val paymentDataSource: PaymentSupabaseDataSource,
    val pictureRepository: PictureRepository,
    val priceDataSource: PriceSupabaseDataSource,
    val priceListDataSource: PriceListSupabaseDataSource,
    val quickWordDataSource: QuickWordSupabaseDataSource,
    val reconciliationDataSource: ReconciliationSupabaseDataSource,
    val userDataSource: UserSupabaseDataSource,
    val vehicleDataSource: VehicleSupabaseDataSource,
    val httpClient: HttpClient,
    val coroutineScope: CoroutineScope,
) : ChangeRepository
