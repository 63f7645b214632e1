/*
 * Wires the offline data layer into the dependency graph. DatabaseModule builds the cache and
 * persistent databases and wraps them in DAOs, and the repositories and subscriptions take those
 * DAOs together with the remote data sources. DataModule's bind functions then expose each
 * implementation as its interface. Each module implements ScopedComponent with its own LazyMap,
 * NetworkModule supplies its one Supabase instance and HTTP clients, PreferenceModule reads and
 * writes one java.util.prefs node, and CameraModule supplies the camera sources. Keeping the cache
 * consistent depends on building every DAO from one database instance, because the database
 * getters return a new instance on each read.
 */
package com.dortano.offline.di

import com.dortano.core.camera.CameraRepository
import com.dortano.core.camera.DeviceCameraDataSource
import com.dortano.core.camera.IpCameraDataSource
import com.dortano.core.common.di.CommonModule
import com.dortano.core.data.AccountRepository
import com.dortano.core.data.BillOfLadingRepository
import com.dortano.core.data.BusinessClientRepository
import com.dortano.core.data.CategoryRepository
import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.CommodityRepository
import com.dortano.core.data.CustomerRepository
import com.dortano.core.data.ItemRepository
import com.dortano.core.data.NetworkManager
import com.dortano.core.data.PackageRepository
import com.dortano.core.data.PaymentRepository
import com.dortano.core.data.PictureRepository
import com.dortano.core.data.PriceListRepository
import com.dortano.core.data.PriceRepository
import com.dortano.core.data.QuickWordRepository
import com.dortano.core.data.ReconciliationRepository
import com.dortano.core.data.TicketRepository
import com.dortano.core.data.UserRepository
import com.dortano.core.data.VehicleRepository
import com.dortano.core.data.leads.LeadsOnlineRepository
import com.dortano.core.data.leads.LeadsOnlineRepositoryImpl
import com.dortano.core.network.leads.LeadsOnlineDataSource
import com.dortano.core.network.leads.LeadsOnlineDataSourceImpl
import com.dortano.core.preference.PreferenceManager
import com.dortano.core.settings.AppSettings
import com.dortano.offline.data.NetworkManagerImpl
import com.dortano.offline.data.account.AccountSubscription
import com.dortano.offline.data.account.OfflineAccountRepository
import com.dortano.offline.data.billoflading.BillOfLadingSubscription
import com.dortano.offline.data.billoflading.OfflineBillOfLadingRepository
import com.dortano.offline.data.businessclient.BusinessClientSubscription
import com.dortano.offline.data.businessclient.OfflineBusinessClientRepository
import com.dortano.offline.data.camera.CameraRepositoryImpl
import com.dortano.offline.data.category.CategorySubscription
import com.dortano.offline.data.category.OfflineCategoryRepository
import com.dortano.offline.data.change.SupabaseChangeRepository
import com.dortano.offline.data.commodity.CommoditySubscription
import com.dortano.offline.data.commodity.OfflineCommodityRepository
import com.dortano.offline.data.customer.CustomerSubscription
import com.dortano.offline.data.customer.OfflineCustomerRepository
import com.dortano.offline.data.item.ItemSubscription
import com.dortano.offline.data.item.OfflineItemRepository
import com.dortano.offline.data.packages.OfflinePackageRepository
import com.dortano.offline.data.packages.PackageSubscription
import com.dortano.offline.data.payment.OfflinePaymentRepository
import com.dortano.offline.data.payment.PaymentSubscription
import com.dortano.offline.data.picture.OfflinePictureRepository
import com.dortano.offline.data.picture.PictureCacheManager
import com.dortano.offline.data.picture.PictureCacheManagerImpl
import com.dortano.offline.data.picture.PictureSubscription
import com.dortano.offline.data.price.OfflinePriceRepository
import com.dortano.offline.data.price.PriceSubscription
import com.dortano.offline.data.pricelist.OfflinePriceListRepository
import com.dortano.offline.data.pricelist.PriceListSubscription
import com.dortano.offline.data.quickword.OfflineQuickWordRepository
import com.dortano.offline.data.quickword.QuickWordSubscription
import com.dortano.offline.data.reconciliation.OfflineReconciliationRepository
import com.dortano.offline.data.reconciliation.ReconciliationSubscription
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.data.ticket.OfflineTicketRepository
import com.dortano.offline.data.ticket.TicketSubscription
import com.dortano.offline.data.user.OfflineUserRepository
import com.dortano.offline.data.user.UserSubscription
import com.dortano.offline.data.vehicle.OfflineVehicleRepository
import com.dortano.offline.data.vehicle.VehicleSubscription
import com.dortano.offline.database.cache.CacheDatabase
import com.dortano.offline.database.cache.dao.AccountDao
import com.dortano.offline.database.cache.dao.BillOfLadingDao
import com.dortano.offline.database.cache.dao.BusinessClientDao
import com.dortano.offline.database.cache.dao.CategoryDao
import com.dortano.offline.database.cache.dao.CommodityDao
import com.dortano.offline.database.cache.dao.CustomerDao
import com.dortano.offline.database.cache.dao.ItemDao
import com.dortano.offline.database.cache.dao.PackageDao
import com.dortano.offline.database.cache.dao.PaymentDao
import com.dortano.offline.database.cache.dao.PictureDao
import com.dortano.offline.database.cache.dao.PriceDao
import com.dortano.offline.database.cache.dao.PriceListDao
import com.dortano.offline.database.cache.dao.QuickWordDao
import com.dortano.offline.database.cache.dao.ReconciliationDao
import com.dortano.offline.database.cache.dao.SyncStateDao
import com.dortano.offline.database.cache.dao.TicketDao
import com.dortano.offline.database.cache.dao.UserDao
import com.dortano.offline.database.cache.dao.UserDetailDao
import com.dortano.offline.database.cache.dao.VehicleDao
import com.dortano.offline.database.persistent.PersistentDatabase
import com.dortano.offline.database.persistent.dao.CameraDao
import com.dortano.offline.database.persistent.dao.PersistentDao
import com.dortano.offline.storage.OfflineCache
import com.dortano.offline.storage.OfflineStore
import com.dortano.stubs.supabase.Supabase
import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.PreferencesSettings
import com.russhwolf.settings.coroutines.toFlowSettings
import java.net.http.HttpClient
import java.util.prefs.Preferences
import kotlinx.coroutines.Dispatchers
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

/*
 * The modules below build a new object on each read of a provider; the graph caches what it reads
 * in each module's scope.
 */

class DataModule(
    override val databaseModule: DatabaseModule,
    override val networkModule: NetworkModule,
    override val commonModule: CommonModule,
    override val preferenceModule: PreferenceModule,
    override val cameraModule: CameraModule,
) : OfflineStore, ScopedComponent {
    /**
     * Each module creates its own LazyMap for ScopedComponent, and no map is shared between
     * modules.
     */
    override val _scoped = LazyMap()
    /**
     * Returns the DatabaseModule given to the constructor, the same object on every call, as
     * OfflineStore requires.
     */
    override fun database() = databaseModule

    /**
     * Each bind function returns its argument unchanged, typed as the interface, so a request for
     * an interface yields the named implementation; to swap an implementation, only its parameter
     * type here needs to change.
     */
    companion object {
        /**
         * OfflineAccountRepository fetches an account from the remote source when the cache lacks
         * it, and OfflineItemRepository takes the AccountRepository bound here.
         */
        fun bindAccountRepository(impl: OfflineAccountRepository): AccountRepository = impl
        fun bindBillOfLadingRepository(impl: OfflineBillOfLadingRepository): BillOfLadingRepository = impl
        fun bindBusinessClientRepository(impl: OfflineBusinessClientRepository): BusinessClientRepository = impl
        fun bindCategoryRepository(impl: OfflineCategoryRepository): CategoryRepository = impl
        fun bindCommodityRepository(impl: OfflineCommodityRepository): CommodityRepository = impl
        fun bindCustomerRepository(impl: OfflineCustomerRepository): CustomerRepository = impl
        fun bindItemRepository(impl: OfflineItemRepository): ItemRepository = impl
        fun bindPackageRepository(impl: OfflinePackageRepository): PackageRepository = impl
        fun bindPaymentRepository(impl: OfflinePaymentRepository): PaymentRepository = impl
        /**
         * SupabaseChangeRepository takes the repository bound here, so OfflinePictureRepository
         * must not come to take a ChangeRepository, or each would require the other.
         */
        fun bindPictureRepository(impl: OfflinePictureRepository): PictureRepository = impl
        fun bindPriceListRepository(impl: OfflinePriceListRepository): PriceListRepository = impl
        fun bindPriceRepository(impl: OfflinePriceRepository): PriceRepository = impl
        fun bindQuickWordRepository(impl: OfflineQuickWordRepository): QuickWordRepository = impl
        /**
         * OfflineReconciliationRepository, like OfflineUserRepository, takes the CacheDatabase
         * directly as well as DAOs; an instance other than the one under its DAOs would split its
         * view of the cache.
         */
        fun bindReconciliationRepository(impl: OfflineReconciliationRepository): ReconciliationRepository = impl
        fun bindTicketRepository(impl: OfflineTicketRepository): TicketRepository = impl
        fun bindUserRepository(impl: OfflineUserRepository): UserRepository = impl
        fun bindVehicleRepository(impl: OfflineVehicleRepository): VehicleRepository = impl
        /**
         * NetworkManagerImpl reports online from the Supabase client's connected flag, read again
         * on each access.
         */
        fun bindNetworkManager(impl: NetworkManagerImpl): NetworkManager = impl
        /**
         * Every bound repository takes this change repository, except the picture and
         * reconciliation ones.
         */
        fun bindChangeRepository(impl: SupabaseChangeRepository): ChangeRepository = impl
        /**
         * PictureCacheManagerImpl needs only an HttpClient, which NetworkModule's getter can
         * provide.
         */
        fun bindPictureCacheManager(impl: PictureCacheManagerImpl): PictureCacheManager = impl
        /**
         * CameraRepositoryImpl needs the camera DAO, a PreferenceManager and both camera sources
         * that CameraModule provides.
         */
        fun bindCameraRepository(impl: CameraRepositoryImpl): CameraRepository = impl
        fun bindLeadsOnlineRepository(impl: LeadsOnlineRepositoryImpl): LeadsOnlineRepository = impl
        /**
         * The seventeen subscription bindings, from this one through the vehicle one, all return
         * Subscription, the element type of the set that SubscriptionManager takes; each pairs the
         * DAO of one kind of row with its remote data source.
         */
        fun bindAccountSubscription(impl: AccountSubscription): Subscription = impl
        fun bindBillOfLadingSubscription(impl: BillOfLadingSubscription): Subscription = impl
        fun bindBusinessClientSubscription(impl: BusinessClientSubscription): Subscription = impl
        fun bindCategorySubscription(impl: CategorySubscription): Subscription = impl
        fun bindCommoditySubscription(impl: CommoditySubscription): Subscription = impl
        fun bindCustomerSubscription(impl: CustomerSubscription): Subscription = impl
        fun bindItemSubscription(impl: ItemSubscription): Subscription = impl
        fun bindPackageSubscription(impl: PackageSubscription): Subscription = impl
        fun bindPaymentSubscription(impl: PaymentSubscription): Subscription = impl
        fun bindPictureSubscription(impl: PictureSubscription): Subscription = impl
        fun bindPriceListSubscription(impl: PriceListSubscription): Subscription = impl
        fun bindPriceSubscription(impl: PriceSubscription): Subscription = impl
        /**
         * QuickWordSubscription, like AccountSubscription, takes no SyncStateDao.
         */
        fun bindQuickWordSubscription(impl: QuickWordSubscription): Subscription = impl
        fun bindReconciliationSubscription(impl: ReconciliationSubscription): Subscription = impl
        fun bindTicketSubscription(impl: TicketSubscription): Subscription = impl
        fun bindUserSubscription(impl: UserSubscription): Subscription = impl
        fun bindVehicleSubscription(impl: VehicleSubscription): Subscription = impl
    }
}

/**
 * Keeps the preference module and offline cache it is given, and returns those same objects from
 * preferences() and cache(); its companion turns a database instance into DAOs.
 */
class DatabaseModule(private val preferenceModule: PreferenceModule, private val offlineCache: OfflineCache) : ScopedComponent {
    override val _scoped = LazyMap()
    /**
     * Each read builds a new, empty CacheDatabase, so all DAOs must come from one read: an account
     * inserted through an AccountDao on one instance is null for AccountDao.get on another, and
     * OfflineAccountRepository would fetch it again.
     */
    val cacheDatabase get() = CacheDatabase()
    /**
     * Also new on each read; PersistentDao and CameraDao refer to the same database only when they
     * are built from one read.
     */
    val persistentDatabase get() = PersistentDatabase()
    fun preferences() = preferenceModule
    fun cache() = offlineCache

    /**
     * Each factory wraps the given database in a new DAO that keeps no state apart from it, so two
     * DAOs of one kind over the same database behave alike.
     */
    companion object {
        fun accountDao(db: CacheDatabase) = AccountDao(db)
        fun billOfLadingDao(db: CacheDatabase) = BillOfLadingDao(db)
        fun businessClientDao(db: CacheDatabase) = BusinessClientDao(db)
        fun categoryDao(db: CacheDatabase) = CategoryDao(db)
        fun commodityDao(db: CacheDatabase) = CommodityDao(db)
        fun customerDao(db: CacheDatabase) = CustomerDao(db)
        fun itemDao(db: CacheDatabase) = ItemDao(db)
        fun packageDao(db: CacheDatabase) = PackageDao(db)
        fun paymentDao(db: CacheDatabase) = PaymentDao(db)
        fun pictureDao(db: CacheDatabase) = PictureDao(db)
        fun priceDao(db: CacheDatabase) = PriceDao(db)
        fun priceListDao(db: CacheDatabase) = PriceListDao(db)
        fun quickWordDao(db: CacheDatabase) = QuickWordDao(db)
        fun reconciliationDao(db: CacheDatabase) = ReconciliationDao(db)
        fun syncStateDao(db: CacheDatabase) = SyncStateDao(db)
        fun ticketDao(db: CacheDatabase) = TicketDao(db)
        fun userDao(db: CacheDatabase) = UserDao(db)
        fun userDetailDao(db: CacheDatabase) = UserDetailDao(db)
        fun vehicleDao(db: CacheDatabase) = VehicleDao(db)
        /**
         * These two DAOs take PersistentDatabase, so they need the persistentDatabase read and not
         * the cacheDatabase one.
         */
        fun persistentDao(db: PersistentDatabase) = PersistentDao(db)
        fun cameraDao(db: PersistentDatabase) = CameraDao(db)
    }
}

class NetworkModule : ScopedComponent {
    override val _scoped = LazyMap()

    /** One instance, so that every reader sees the same tables. */
    val supabase = Supabase()
    /**
     * Each read builds a new default HttpClient, so SupabaseChangeRepository,
     * OfflinePictureRepository and PictureCacheManagerImpl share a client only when they are given
     * the same read.
     */
    val httpClient: HttpClient get() = HttpClient.newHttpClient()

    companion object {
        // Returns LeadsOnlineDataSourceImpl unchanged, typed as the LeadsOnlineDataSource
        // interface.
        fun bindLeadsOnlineDataSource(impl: LeadsOnlineDataSourceImpl): LeadsOnlineDataSource = impl
    }
}

/**
 * Defaults to the per-user preferences node at this path, which java.util.prefs creates when it is
 * absent; passing another node keeps every setting this module handles apart from the default one.
 */
class PreferenceModule(private val preferences: Preferences = Preferences.userRoot().node("com/dortano/desktop/settings")) : ScopedComponent {
    override val _scoped = LazyMap()
    /**
     * Each read wraps the same node in a new PreferencesSettings and PreferenceManager; all of
     * them read and write that node, so a value saved through one is seen by the others.
     */
    val preferenceManager get() = PreferenceManager(PreferencesSettings(preferences))

    /**
     * toFlowSettings is marked experimental in the settings library, which is why the opt-in is
     * needed; the flow settings run their calls on Dispatchers.IO and are rebuilt on each read
     * over the same node.
     */
    @OptIn(ExperimentalSettingsApi::class)
    val flowSettings get() = PreferencesSettings(preferences).toFlowSettings(Dispatchers.IO)
    /**
     * Uses the same node again, so AppSettings, PreferenceManager and flowSettings agree on stored
     * values.
     */
    fun settings() = AppSettings(PreferencesSettings(preferences))
}

/**
 * Both providers return a new camera data source on each call; CameraRepositoryImpl takes one of
 * each.
 */
class CameraModule : ScopedComponent {
    override val _scoped = LazyMap()
    fun provideDeviceCameraDataSource() = DeviceCameraDataSource()
    fun provideIpCameraDataSource() = IpCameraDataSource()
}

/**
 * Implements OfflineCache with nothing beyond its LazyMap; DatabaseModule takes an OfflineCache in
 * its constructor and hands that object back from cache().
 */
class OfflineCacheModule : OfflineCache, ScopedComponent {
    override val _scoped = LazyMap()
}
