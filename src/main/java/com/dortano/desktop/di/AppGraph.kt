/*
 * Wires the desktop app's services from five modules: Supabase data sources, cache and persistent
 * DAOs, offline repositories, sync subscriptions, printing, camera and barcode services. Most
 * getters look up a string key in the LazyMap of the module that provides the object, and build it
 * only on the first read, so later reads return the same instance. DAO getters call their provider
 * on every read, and printFacade, leadsOnlineUseCase and rootComponentFactory construct a new
 * object on every read. Most repositories take changeRepository, which in turn builds
 * networkManager, pictureRepository and the Supabase data sources, so the first repository read
 * can construct much of the graph. The overrides near the end expose these instances through
 * AppContainer and the other inherited members, and the companion functions give static-style
 * access to the same getters.
 */
package com.dortano.desktop.di

import me.tatarka.inject.internal.ScopedComponent
import me.tatarka.inject.internal.LazyMap
import com.russhwolf.settings.coroutines.FlowSettings
import com.dortano.core.barcode.BarcodeScannerManager
import com.dortano.core.barcode.di.BarcodeModule
import com.dortano.core.camera.CameraRepository
import com.dortano.core.camera.DeviceCameraDataSource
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
import com.dortano.core.domain.leads.LeadsOnlineUseCase
import com.dortano.core.navigation.auth.AuthComponentFactory
import com.dortano.core.navigation.auth.AuthDependencies
import com.dortano.core.navigation.main.MainComponent
import com.dortano.core.navigation.main.MainComponentFactory
import com.dortano.core.navigation.root.RootComponent
import com.dortano.desktop.di.RootComponentFactory
import com.dortano.core.navigation.screens.ScreenFactory
import com.dortano.core.network.leads.LeadsOnlineDataSourceImpl
import com.dortano.core.network.supabase.AccountSupabaseDataSource
import com.dortano.core.network.supabase.BillOfLadingSupabaseDataSource
import com.dortano.core.network.supabase.BusinessClientSupabaseDataSource
import com.dortano.core.network.supabase.CategorySupabaseDataSource
import com.dortano.core.network.supabase.CommoditySupabaseDataSource
import com.dortano.core.network.supabase.CustomerSupabaseDataSource
import com.dortano.core.network.supabase.ItemSupabaseDataSource
import com.dortano.core.network.supabase.PackageSupabaseDataSource
import com.dortano.core.network.supabase.PaymentSupabaseDataSource
import com.dortano.core.network.supabase.PictureSupabaseDataSource
import com.dortano.core.network.supabase.PriceListSupabaseDataSource
import com.dortano.core.network.supabase.PriceSupabaseDataSource
import com.dortano.core.network.supabase.QuickWordSupabaseDataSource
import com.dortano.core.network.supabase.ReconciliationSupabaseDataSource
import com.dortano.core.network.supabase.TicketSupabaseDataSource
import com.dortano.core.network.supabase.UserSupabaseDataSource
import com.dortano.core.network.supabase.VehicleSupabaseDataSource
import com.dortano.core.preference.PreferenceManager
import com.dortano.core.print.PrintFacade
import com.dortano.core.print.PrintManager
import com.dortano.core.print.di.PrintModule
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
import com.dortano.offline.data.subscription.SubscriptionManager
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
import com.dortano.offline.database.persistent.dao.PersistentDao
import com.dortano.offline.di.DataModule
import com.dortano.offline.di.DatabaseModule
import com.dortano.offline.di.NetworkModule
import com.dortano.offline.di.OfflineCacheModule

import com.dortano.core.common.context.CommonContext
import com.dortano.core.data.DataRepository
import com.dortano.core.data.EntityRepository
import com.dortano.core.data.PrintService
import com.dortano.core.data.ReceiptRepository
import com.dortano.core.navigation.root.RootDependencies
import com.dortano.core.preference.PrintSettings
import com.dortano.core.print.device.Printer
import com.dortano.desktop.factory.AppContainer
import com.dortano.offline.data.entries.OfflineEntries
import com.dortano.offline.storage.OfflineCache
import com.dortano.stubs.supabase.SupabaseClient
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Dependency graph of the desktop app. Scoped instances are cached in the [_scoped] map
 * of the component that owns them.
 */
class AppGraph(
    commonContext: CommonModule,
    offlineStore: DataModule,
    printer: PrintModule,
    barcodeScanner: BarcodeModule,
    offlineCache: OfflineCacheModule,
) : DesktopDependencies(
    commonContext = commonContext,
    offlineStore = offlineStore,
    printer = printer,
    barcodeScanner = barcodeScanner,
    offlineCache = offlineCache,
),
    ScopedComponent, AppContainer {
    /**
     * Required by ScopedComponent. None of the getters below store anything in this map. They
     * cache in the _scoped map of the module that provides the object, so an instance lives as
     * long as that module and is shared with any other code that reads the same key from that
     * module.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * Not cached here: each read calls DatabaseModule.pictureDao again. The database passed in
     * comes from cacheDatabase, which is cached, so every DAO produced this way works on the same
     * CacheDatabase instance. The other cache DAO getters below follow the same pattern.
     */
    private val pictureDao: PictureDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.pictureDao(cacheDatabase)
        }

    /**
     * Every cache DAO getter and userRepository, reconciliationRepository and the database
     * override reach the CacheDatabase through here. On the first read the block fetches
     * databaseModule.cacheDatabase and stores it under this key. Later reads return the stored
     * value without running the block.
     */
    private val cacheDatabase: CacheDatabase
        get() = offlineStore.databaseModule._scoped.get("com.dortano.offline.database.cache.CacheDatabase") {
            offlineStore.databaseModule.cacheDatabase
        }

    /**
     * Cached in the network module's map, so the picture repository and the picture subscription
     * share one data source. Unlike the other data sources, it also receives the module's
     * httpClient alongside the Supabase client.
     */
    private val pictureSupabaseDataSource: PictureSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.PictureSupabaseDataSource") {
            PictureSupabaseDataSource(
                offlineStore.networkModule.supabase.client,
                offlineStore.networkModule.httpClient,
            )
        }

    /**
     * Backed by the persistent database rather than the cache database. The picture, change and
     * reconciliation repositories take it, and each read calls the provider again.
     */
    private val persistentDao: PersistentDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.persistentDao(persistentDatabase)
        }

    /**
     * Cached in the database module's map under its own key, separate from the CacheDatabase
     * entry. It is also the source of the camera DAO in cameraRepository.
     */
    private val persistentDatabase: PersistentDatabase
        get() = offlineStore.databaseModule._scoped.get("com.dortano.offline.database.persistent.PersistentDatabase") {
            offlineStore.databaseModule.persistentDatabase
        }

    /**
     * Both accountRepository and the account subscription read this. Since DAO getters do not
     * cache, each of them gets its own provider call.
     */
    private val accountDao: AccountDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.accountDao(cacheDatabase)
        }

    /**
     * The account repository, the account subscription and the change repository all read this key
     * from the network module, so all three hold one instance.
     */
    private val accountSupabaseDataSource: AccountSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.AccountSupabaseDataSource") {
            AccountSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    /**
     * Comes from the common module reached through offlineStore, not from the commonContext
     * constructor argument. networkManager and the change repository both get this scope.
     */
    private val coroutineScope: CoroutineScope
        get() = offlineStore.commonModule._scoped.get("kotlinx.coroutines.CoroutineScope") {
            offlineStore.commonModule.coroutineScope
        }

    /**
     * Like the other one-argument data sources below, this is built from the Supabase client only
     * and cached in the network module's map. Each is shared by its subscription and by the change
     * repository, and some also by their repository.
     */
    private val billOfLadingSupabaseDataSource: BillOfLadingSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.BillOfLadingSupabaseDataSource") {
            BillOfLadingSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val businessClientSupabaseDataSource: BusinessClientSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.BusinessClientSupabaseDataSource") {
            BusinessClientSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val categorySupabaseDataSource: CategorySupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.CategorySupabaseDataSource") {
            CategorySupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val commoditySupabaseDataSource: CommoditySupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.CommoditySupabaseDataSource") {
            CommoditySupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val customerSupabaseDataSource: CustomerSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.CustomerSupabaseDataSource") {
            CustomerSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val ticketSupabaseDataSource: TicketSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.TicketSupabaseDataSource") {
            TicketSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val itemSupabaseDataSource: ItemSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.ItemSupabaseDataSource") {
            ItemSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val packageSupabaseDataSource: PackageSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.PackageSupabaseDataSource") {
            PackageSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val paymentSupabaseDataSource: PaymentSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.PaymentSupabaseDataSource") {
            PaymentSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val priceSupabaseDataSource: PriceSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.PriceSupabaseDataSource") {
            PriceSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val priceListSupabaseDataSource: PriceListSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.PriceListSupabaseDataSource") {
            PriceListSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val quickWordSupabaseDataSource: QuickWordSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.QuickWordSupabaseDataSource") {
            QuickWordSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val reconciliationSupabaseDataSource: ReconciliationSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.ReconciliationSupabaseDataSource") {
            ReconciliationSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val userSupabaseDataSource: UserSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.UserSupabaseDataSource") {
            UserSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    private val vehicleSupabaseDataSource: VehicleSupabaseDataSource
        get() = offlineStore.networkModule._scoped.get("com.dortano.core.network.supabase.VehicleSupabaseDataSource") {
            VehicleSupabaseDataSource(offlineStore.networkModule.supabase.client)
        }

    /**
     * Read by both the bill of lading subscription and its repository. Each read makes a separate
     * provider call over the same cached database.
     */
    private val billOfLadingDao: BillOfLadingDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.billOfLadingDao(cacheDatabase)
        }

    /**
     * Handed to fifteen of the seventeen subscriptions. The account and quick word subscriptions
     * are built without it.
     */
    private val syncStateDao: SyncStateDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.syncStateDao(cacheDatabase)
        }

    private val businessClientDao: BusinessClientDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.businessClientDao(cacheDatabase)
        }

    private val categoryDao: CategoryDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.categoryDao(cacheDatabase)
        }

    private val commodityDao: CommodityDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.commodityDao(cacheDatabase)
        }

    private val customerDao: CustomerDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.customerDao(cacheDatabase)
        }

    /**
     * Overrides an inherited member, so this DAO is reachable from outside the class. It still
     * calls the provider on every read, like the private DAO getters.
     */
    override val itemDao: ItemDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.itemDao(cacheDatabase)
        }

    private val packageDao: PackageDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.packageDao(cacheDatabase)
        }

    private val paymentDao: PaymentDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.paymentDao(cacheDatabase)
        }

    private val priceListDao: PriceListDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.priceListDao(cacheDatabase)
        }

    private val priceDao: PriceDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.priceDao(cacheDatabase)
        }

    private val quickWordDao: QuickWordDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.quickWordDao(cacheDatabase)
        }

    private val reconciliationDao: ReconciliationDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.reconciliationDao(cacheDatabase)
        }

    private val ticketDao: TicketDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.ticketDao(cacheDatabase)
        }

    private val userDao: UserDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.userDao(cacheDatabase)
        }

    /**
     * Paired with userDao in both the user subscription and the user repository.
     */
    private val userDetailDao: UserDetailDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.userDetailDao(cacheDatabase)
        }

    private val vehicleDao: VehicleDao
        get() {
            offlineStore.databaseModule
            return DatabaseModule.vehicleDao(cacheDatabase)
        }

    /**
     * Public and cached in the preference module's map. The auth dependencies, camera repository,
     * print facade and printSettings() all read through here, so they share one PreferenceManager.
     */
    val preferenceManager: PreferenceManager
        get() = offlineStore.preferenceModule._scoped.get("com.dortano.core.preference.PreferenceManager") {
            offlineStore.preferenceModule.preferenceManager
        }

    /**
     * The `require` throws `IllegalArgumentException` on every access if `printer` does not
     * implement `ScopedComponent`. Nothing is cached in that case.
     */
    val printManager: PrintManager
        get() {
            require(printer is ScopedComponent)
            // Cached in the print module's own map. printerConfig, printFacade and the companion
            // printManager function all resolve to this entry.
            return printer._scoped.get("com.dortano.core.print.PrintManager") {
                printer.printManager
            }
        }

    /**
     * Three levels of caching apply. The data source sits in the network module's map under the
     * LeadsOnlineDataSource key, the implementation under LeadsOnlineRepositoryImpl, and the bound
     * result under LeadsOnlineRepository. A later lookup by any of the three keys reuses what was
     * built here.
     */
    val leadsOnlineRepository: LeadsOnlineRepository
        get() {
            // Throws IllegalArgumentException on every read when offlineStore does not implement
            // ScopedComponent. Past this check, the smart cast allows offlineStore._scoped to be
            // read directly. The same guard opens each repository getter below.
            require(offlineStore is ScopedComponent)
            // The key text includes the backticks around data, so it only matches lookups written
            // exactly the same way.
            return offlineStore._scoped.get("com.dortano.core.`data`.leads.LeadsOnlineRepository") {
                offlineStore
                DataModule.bindLeadsOnlineRepository(
                    offlineStore._scoped.get("com.dortano.core.`data`.leads.LeadsOnlineRepositoryImpl") {
                        // The implementation gets its dispatcher from the constructor's
                        // commonContext, while networkManager and the change repository get their
                        // scope through offlineStore.commonModule. These are two separate paths
                        // into the graph.
                        LeadsOnlineRepositoryImpl(
                            offlineStore.networkModule._scoped.get("com.dortano.core.network.leads.LeadsOnlineDataSource") {
                                offlineStore.networkModule
                                NetworkModule.bindLeadsOnlineDataSource(
                                    LeadsOnlineDataSourceImpl(offlineStore.networkModule.supabase.client),
                                )
                            },
                            commonContext.dispatcher,
                        )
                    },
                )
            }
        }

    /**
     * The implementation is cached under the OfflinePictureRepository key and the bound result
     * under PictureRepository. changeRepository takes this repository, so building the change
     * repository for the first time also builds this one.
     */
    override val pictureRepository: PictureRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.PictureRepository") {
                offlineStore
                DataModule.bindPictureRepository(
                    offlineStore._scoped.get("com.dortano.offline.`data`.picture.OfflinePictureRepository") {
                        OfflinePictureRepository(
                            pictureDao,
                            pictureSupabaseDataSource,
                            offlineStore._scoped.get("com.dortano.offline.`data`.picture.PictureCacheManager") {
                                // The cache manager is cached twice, under PictureCacheManagerImpl
                                // and PictureCacheManager. It is therefore built once per
                                // offlineStore, however many later lookups use either key.
                                offlineStore
                                DataModule.bindPictureCacheManager(
                                    offlineStore._scoped.get("com.dortano.offline.`data`.picture.PictureCacheManagerImpl") {
                                        // Gets the network module's httpClient, the same client
                                        // OfflinePictureRepository receives as its last argument.
                                        PictureCacheManagerImpl(offlineStore.networkModule.httpClient)
                                    },
                                )
                            },
                            persistentDao,
                            offlineStore.networkModule.httpClient,
                        )
                    },
                )
            }
        }

    /**
     * Only the bound result is cached, not the OfflineAccountRepository under a key of its own.
     * Reading changeRepository inside the block builds the change repository first if it does not
     * exist yet, which in turn builds networkManager and pictureRepository.
     */
    override val accountRepository: AccountRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.AccountRepository") {
                offlineStore
                DataModule.bindAccountRepository(
                    OfflineAccountRepository(accountDao, accountSupabaseDataSource, changeRepository),
                )
            }
        }

    /**
     * Built once per offlineStore from the Supabase client and the shared coroutineScope. The auth
     * dependencies, the subscription manager and the change repository all receive this instance.
     */
    val networkManager: NetworkManager
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.NetworkManager") {
                offlineStore
                DataModule.bindNetworkManager(
                    NetworkManagerImpl(offlineStore.networkModule.supabase.client, coroutineScope),
                )
            }
        }

    /**
     * The block runs only on the first read. It creates one subscription per synced entity,
     * seventeen in all, passes each through its DataModule bind function, and hands the set to
     * SubscriptionManager together with the Supabase client and networkManager. The subscriptions
     * have no cache keys of their own, so they exist only inside this manager.
     */
    override val subscriptionManager: SubscriptionManager
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.offline.`data`.subscription.SubscriptionManager") {
                offlineStore
                val account = DataModule.bindAccountSubscription(
                    AccountSubscription(accountDao, accountSupabaseDataSource),
                )
                offlineStore
                val billOfLading = DataModule.bindBillOfLadingSubscription(
                    BillOfLadingSubscription(billOfLadingDao, billOfLadingSupabaseDataSource, syncStateDao),
                )
                offlineStore
                val businessClient = DataModule.bindBusinessClientSubscription(
                    BusinessClientSubscription(businessClientDao, businessClientSupabaseDataSource, syncStateDao),
                )
                offlineStore
                val category = DataModule.bindCategorySubscription(
                    CategorySubscription(categoryDao, categorySupabaseDataSource, syncStateDao),
                )
                offlineStore
                val commodity = DataModule.bindCommoditySubscription(
                    CommoditySubscription(commodityDao, commoditySupabaseDataSource, syncStateDao),
                )
                offlineStore
                val customer = DataModule.bindCustomerSubscription(
                    CustomerSubscription(customerDao, customerSupabaseDataSource, syncStateDao),
                )
                offlineStore
                val item = DataModule.bindItemSubscription(
                    ItemSubscription(itemDao, itemSupabaseDataSource, syncStateDao),
                )
                offlineStore
                val packages = DataModule.bindPackageSubscription(
                    PackageSubscription(packageDao, packageSupabaseDataSource, syncStateDao),
                )
                offlineStore
                val payment = DataModule.bindPaymentSubscription(
                    PaymentSubscription(paymentDao, paymentSupabaseDataSource, syncStateDao),
                )
                offlineStore
                val picture = DataModule.bindPictureSubscription(
                    PictureSubscription(pictureDao, pictureSupabaseDataSource, syncStateDao),
                )
                offlineStore
                val priceList = DataModule.bindPriceListSubscription(
                    PriceListSubscription(priceListDao, priceListSupabaseDataSource, syncStateDao),
                )
                offlineStore
                val price = DataModule.bindPriceSubscription(
                    PriceSubscription(priceDao, priceSupabaseDataSource, syncStateDao),
                )
                offlineStore
                val quickWord = DataModule.bindQuickWordSubscription(
                    QuickWordSubscription(quickWordDao, quickWordSupabaseDataSource),
                )
                offlineStore
                val reconciliation = DataModule.bindReconciliationSubscription(
                    ReconciliationSubscription(reconciliationDao, reconciliationSupabaseDataSource, syncStateDao),
                )
                offlineStore
                val ticket = DataModule.bindTicketSubscription(
                    TicketSubscription(ticketDao, ticketSupabaseDataSource, syncStateDao),
                )
                offlineStore
                // The user subscription is the only one built with two DAOs, userDao and
                // userDetailDao.
                val user = DataModule.bindUserSubscription(
                    UserSubscription(userDao, userDetailDao, userSupabaseDataSource, syncStateDao),
                )
                offlineStore
                val vehicle = DataModule.bindVehicleSubscription(
                    VehicleSubscription(vehicleDao, vehicleSupabaseDataSource, syncStateDao),
                )
                // setOf keeps insertion order, so iteration follows the order listed here. If two
                // bound subscriptions compared equal, the set would hold only one of them.
                SubscriptionManager(
                    setOf(
                        account,
                        billOfLading,
                        businessClient,
                        category,
                        commodity,
                        customer,
                        item,
                        packages,
                        payment,
                        picture,
                        priceList,
                        price,
                        quickWord,
                        reconciliation,
                        ticket,
                        user,
                        vehicle,
                    ),
                    offlineStore.networkModule.supabase.client,
                    networkManager,
                )
            }
        }

    /**
     * Takes every Supabase data source except the picture one, which it reaches through
     * pictureRepository instead. It also takes networkManager, persistentDao, the HTTP client and
     * the shared scope. It is cached under both SupabaseChangeRepository and ChangeRepository, and
     * most repositories below read it, so they all share one instance.
     */
    override val changeRepository: ChangeRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.ChangeRepository") {
                offlineStore
                DataModule.bindChangeRepository(
                    offlineStore._scoped.get("com.dortano.offline.`data`.change.SupabaseChangeRepository") {
                        SupabaseChangeRepository(
                            networkManager,
                            persistentDao,
                            accountSupabaseDataSource,
                            billOfLadingSupabaseDataSource,
                            businessClientSupabaseDataSource,
                            categorySupabaseDataSource,
                            commoditySupabaseDataSource,
                            customerSupabaseDataSource,
                            ticketSupabaseDataSource,
                            itemSupabaseDataSource,
                            packageSupabaseDataSource,
                            paymentSupabaseDataSource,
                            pictureRepository,
                            priceSupabaseDataSource,
                            priceListSupabaseDataSource,
                            quickWordSupabaseDataSource,
                            reconciliationSupabaseDataSource,
                            userSupabaseDataSource,
                            vehicleSupabaseDataSource,
                            offlineStore.networkModule.httpClient,
                            coroutineScope,
                        )
                    },
                )
            }
        }

    /**
     * Receives the CacheDatabase itself as well as the two user DAOs. That is the same cached
     * database the DAOs were made from.
     */
    override val userRepository: UserRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.UserRepository") {
                offlineStore
                DataModule.bindUserRepository(
                    OfflineUserRepository(userDao, userDetailDao, userSupabaseDataSource, changeRepository, cacheDatabase),
                )
            }
        }

    /**
     * Not cached: each read runs the two checks and returns a new RootComponentFactory. The
     * lambdas inside read preferenceManager, networkManager and offlineStore only when a root,
     * auth or main component is created, so those objects are resolved at that time rather than
     * here.
     */
    override val rootComponentFactory: RootComponentFactory
        get() {
            // Either require throws IllegalArgumentException before any factory is built if its
            // module lacks ScopedComponent.
            require(barcodeScanner is ScopedComponent)
            require(offlineCache is ScopedComponent)
            // For each main component, a new ScreenFactory is made over a ScreenComponentFactory
            // that holds this whole graph. The account id, user id and logout callback pass
            // through unchanged.
            return RootComponentFactory { componentContext ->
                RootComponent(
                    AuthComponentFactory {
                        // A new AuthDependencies is built for each auth component. Its
                        // PreferenceManager and NetworkManager come from the cached getters, so
                        // every auth component shares them.
                        AuthDependencies(
                            offlineStore.networkModule.supabase.auth,
                            preferenceManager,
                            networkManager,
                        )
                    },
                    MainComponentFactory { childContext, accountId, userId, onLogout ->
                        MainComponent(
                            ScreenFactory(ScreenComponentFactory(this@AppGraph)),
                            childContext,
                            accountId,
                            userId,
                            onLogout,
                        )
                    },
                    componentContext,
                )
            }
        }

    /**
     * Unlike ticketRepository, the implementation is not cached under its own key; only the bound
     * result is.
     */
    val businessClientRepository: BusinessClientRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.BusinessClientRepository") {
                offlineStore
                DataModule.bindBusinessClientRepository(
                    OfflineBusinessClientRepository(businessClientDao, changeRepository),
                )
            }
        }

    /**
     * Cached under both the OfflineTicketRepository and TicketRepository keys, so a lookup by
     * either returns what this block built.
     */
    override val ticketRepository: TicketRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.TicketRepository") {
                offlineStore
                DataModule.bindTicketRepository(
                    offlineStore._scoped.get("com.dortano.offline.`data`.ticket.OfflineTicketRepository") {
                        OfflineTicketRepository(ticketDao, changeRepository)
                    },
                )
            }
        }

    val billOfLadingRepository: BillOfLadingRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.BillOfLadingRepository") {
                offlineStore
                DataModule.bindBillOfLadingRepository(
                    OfflineBillOfLadingRepository(billOfLadingDao, changeRepository),
                )
            }
        }

    /**
     * Cached in the barcode module's map. It throws IllegalArgumentException on each read if that
     * module is not a ScopedComponent.
     */
    val barcodeScannerManager: BarcodeScannerManager
        get() {
            require(barcodeScanner is ScopedComponent)
            return barcodeScanner._scoped.get("com.dortano.core.barcode.BarcodeScannerManager") {
                barcodeScanner.barcodeScannerManager
            }
        }

    /**
     * Needs commodityDao as well as categoryDao. The implementation is cached under its own key as
     * well as under CategoryRepository.
     */
    val categoryRepository: CategoryRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.CategoryRepository") {
                offlineStore
                DataModule.bindCategoryRepository(
                    offlineStore._scoped.get("com.dortano.offline.`data`.category.OfflineCategoryRepository") {
                        OfflineCategoryRepository(categoryDao, commodityDao, changeRepository)
                    },
                )
            }
        }

    val commodityRepository: CommodityRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.CommodityRepository") {
                offlineStore
                DataModule.bindCommodityRepository(
                    offlineStore._scoped.get("com.dortano.offline.`data`.commodity.OfflineCommodityRepository") {
                        OfflineCommodityRepository(commodityDao, changeRepository)
                    },
                )
            }
        }

    val priceRepository: PriceRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.PriceRepository") {
                offlineStore
                DataModule.bindPriceRepository(
                    OfflinePriceRepository(priceDao, changeRepository),
                )
            }
        }

    /**
     * Takes its Supabase data source directly as well as changeRepository.
     */
    val priceListRepository: PriceListRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.PriceListRepository") {
                offlineStore
                DataModule.bindPriceListRepository(
                    OfflinePriceListRepository(priceListDao, priceListSupabaseDataSource, changeRepository),
                )
            }
        }

    val customerRepository: CustomerRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.CustomerRepository") {
                offlineStore
                DataModule.bindCustomerRepository(
                    offlineStore._scoped.get("com.dortano.offline.`data`.customer.OfflineCustomerRepository") {
                        OfflineCustomerRepository(customerDao, changeRepository)
                    },
                )
            }
        }

    /**
     * Reads accountRepository, so building this also builds the account repository if needed. Both
     * then hold the same changeRepository.
     */
    val itemRepository: ItemRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.ItemRepository") {
                offlineStore
                DataModule.bindItemRepository(
                    OfflineItemRepository(itemDao, changeRepository, accountRepository),
                )
            }
        }

    /**
     * Takes no changeRepository. It combines the reconciliation, item and package cache DAOs with
     * persistentDao and the CacheDatabase itself, so building it constructs neither the change
     * repository nor any Supabase data source.
     */
    val reconciliationRepository: ReconciliationRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.ReconciliationRepository") {
                offlineStore
                DataModule.bindReconciliationRepository(
                    OfflineReconciliationRepository(reconciliationDao, itemDao, packageDao, persistentDao, cacheDatabase),
                )
            }
        }

    val packageRepository: PackageRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.PackageRepository") {
                offlineStore
                DataModule.bindPackageRepository(
                    OfflinePackageRepository(packageDao, changeRepository),
                )
            }
        }

    val paymentRepository: PaymentRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.PaymentRepository") {
                offlineStore
                DataModule.bindPaymentRepository(
                    OfflinePaymentRepository(paymentDao, changeRepository),
                )
            }
        }

    /**
     * No cache: each read constructs a new PrintFacade. All its arguments come from cached
     * getters, so only the facade object differs between reads. It fails with
     * IllegalArgumentException when printManager's check fails.
     */
    val printFacade: PrintFacade
        get() = PrintFacade(
            printManager,
            preferenceManager,
            accountRepository,
            userRepository,
            pictureRepository,
            commonContext.dispatcher,
        )

    val quickWordRepository: QuickWordRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.QuickWordRepository") {
                offlineStore
                DataModule.bindQuickWordRepository(
                    OfflineQuickWordRepository(quickWordDao, changeRepository),
                )
            }
        }

    /**
     * Each read builds a new use case over the cached leads repository and change repository.
     */
    val leadsOnlineUseCase: LeadsOnlineUseCase
        get() = LeadsOnlineUseCase(leadsOnlineRepository, changeRepository)

    val vehicleRepository: VehicleRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.`data`.VehicleRepository") {
                offlineStore
                DataModule.bindVehicleRepository(
                    OfflineVehicleRepository(vehicleDao, changeRepository),
                )
            }
        }

    /**
     * The camera DAO comes from persistentDatabase, not from the cache database, and is not
     * cached. Both the device and IP camera sources are cached in the camera module's map, and the
     * implementation is cached under CameraRepositoryImpl as well as CameraRepository.
     */
    val cameraRepository: CameraRepository
        get() {
            require(offlineStore is ScopedComponent)
            return offlineStore._scoped.get("com.dortano.core.camera.CameraRepository") {
                offlineStore
                DataModule.bindCameraRepository(
                    offlineStore._scoped.get("com.dortano.offline.`data`.camera.CameraRepositoryImpl") {
                        offlineStore.databaseModule
                        val cameraDao = DatabaseModule.cameraDao(persistentDatabase)
                        val source: DeviceCameraDataSource =
                            offlineStore.cameraModule._scoped.get("com.dortano.core.camera.DeviceCameraDataSource") {
                                offlineStore.cameraModule.provideDeviceCameraDataSource()
                            }
                        CameraRepositoryImpl(
                            cameraDao,
                            source,
                            preferenceManager,
                            offlineStore.cameraModule._scoped.get("com.dortano.core.camera.IpCameraDataSource") {
                                offlineStore.cameraModule.provideIpCameraDataSource()
                            },
                        )
                    },
                )
            }
        }

    /**
     * Cached in the preference module's map under its own key, separate from the PreferenceManager
     * entry.
     */
    val flowSettings: FlowSettings
        get() = offlineStore.preferenceModule._scoped.get("com.russhwolf.settings.coroutines.FlowSettings") {
            offlineStore.preferenceModule.flowSettings
        }

    /**
     * Uses a cast instead of require, so a module that is not a ScopedComponent makes this throw
     * ClassCastException rather than IllegalArgumentException. The same holds for the five getters
     * after it. Each is built with no arguments on first read and then cached in offlineStore's
     * map.
     */
    override val receiptRepository: ReceiptRepository
        get() = (offlineStore as ScopedComponent)._scoped.get("com.dortano.core.`data`.ReceiptRepository") { ReceiptRepository() }

    override val rootDependencies: RootDependencies
        get() = (offlineStore as ScopedComponent)._scoped.get("com.dortano.core.navigation.root.RootDependencies") { RootDependencies() }

    override val entityRepository: EntityRepository
        get() = (offlineStore as ScopedComponent)._scoped.get("com.dortano.core.`data`.EntityRepository") { EntityRepository() }

    override val dataRepository: DataRepository
        get() = (offlineStore as ScopedComponent)._scoped.get("com.dortano.core.`data`.DataRepository") { DataRepository() }

    override val offlineRepository: OfflineEntries
        get() = (offlineStore as ScopedComponent)._scoped.get("com.dortano.offline.`data`.entries.OfflineEntries") { OfflineEntries() }

    override val printService: PrintService
        get() = (offlineStore as ScopedComponent)._scoped.get("com.dortano.core.`data`.PrintService") { PrintService() }

    override fun apiClient(): SupabaseClient = offlineStore.networkModule.supabase.client
    /**
     * Returns the same cached object as rootDependencies, so the two overrides always agree.
     */
    override val navigator: RootDependencies get() = rootDependencies
    /**
     * The same cached CacheDatabase that every DAO getter uses.
     */
    override val database: CacheDatabase get() = cacheDatabase
    /**
     * dispatcher and context come straight from the constructor's CommonModule, not from
     * offlineStore.commonModule.
     */
    override val dispatcher: CoroutineDispatcher get() = commonContext.dispatcher
    override val context: CommonContext get() = commonContext
    /**
     * Returns the OfflineCacheModule given to the constructor, typed as OfflineCache.
     */
    override val itemCache: OfflineCache get() = offlineCache
    /**
     * Each call returns a new currency NumberFormat for the JVM's default locale. NumberFormat is
     * not synchronized, so separate instances keep callers from sharing mutable formatter state.
     */
    override fun formatter(): NumberFormat = NumberFormat.getCurrencyInstance()
    /**
     * The PrintModule given to the constructor is itself exposed as the Printer.
     */
    override val printerPort: Printer get() = printer
    /**
     * Same instance as printManager, with the same IllegalArgumentException when the print module
     * is not a ScopedComponent.
     */
    override val printerConfig: PrintManager get() = printManager
    /**
     * Asks the cached PreferenceManager for the print settings on every call, so callers see the
     * current values rather than a stored copy.
     */
    override fun printSettings(): PrintSettings = preferenceManager.printSettings()
    /**
     * Exposes the data source cached in the network module, the same one the ticket subscription
     * and change repository hold.
     */
    override val ticketDataSource: TicketSupabaseDataSource get() = ticketSupabaseDataSource
    /**
     * The same cached PrintService as printService.
     */
    override val receiptPrinter: PrintService get() = printService
    /**
     * Returns this graph itself.
     */
    override fun scopeComponent(): Any = this
    /**
     * The same cached UserRepository as userRepository.
     */
    override val userStore: UserRepository get() = userRepository

    /**
     * Each function reads the named getter on the given graph, so caching follows that getter.
     * Repositories and managers come back as the shared instance, while createPrintFacade and
     * createLeadsOnlineUseCase return a new object per call.
     */
    companion object {
        fun ticketRepository(graph: AppGraph) = graph.ticketRepository
        fun billOfLadingRepository(graph: AppGraph) = graph.billOfLadingRepository
        fun businessClientRepository(graph: AppGraph) = graph.businessClientRepository
        fun packageRepository(graph: AppGraph) = graph.packageRepository
        fun customerRepository(graph: AppGraph) = graph.customerRepository
        fun vehicleRepository(graph: AppGraph) = graph.vehicleRepository
        fun paymentRepository(graph: AppGraph) = graph.paymentRepository
        fun itemRepository(graph: AppGraph) = graph.itemRepository
        fun quickWordRepository(graph: AppGraph) = graph.quickWordRepository
        fun leadsOnlineRepository(graph: AppGraph) = graph.leadsOnlineRepository
        fun priceRepository(graph: AppGraph) = graph.priceRepository
        fun categoryRepository(graph: AppGraph) = graph.categoryRepository
        fun cameraRepository(graph: AppGraph) = graph.cameraRepository
        fun barcodeScannerManager(graph: AppGraph) = graph.barcodeScannerManager
        /**
         * Throws IllegalArgumentException, like the instance getter, when the graph's print module
         * is not a ScopedComponent.
         */
        fun printManager(graph: AppGraph) = graph.printManager
        fun preferenceManager(graph: AppGraph) = graph.preferenceManager
        fun flowSettings(graph: AppGraph) = graph.flowSettings
        fun createPrintFacade(graph: AppGraph) = graph.printFacade
        fun createLeadsOnlineUseCase(graph: AppGraph) = graph.leadsOnlineUseCase
    }
}
