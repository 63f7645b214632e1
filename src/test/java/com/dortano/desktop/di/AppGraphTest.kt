/*
 * Checks how AppGraph wires the desktop app. It tests which repositories are cached and shared,
 * and whether ScreenComponentFactory builds the expected screen type with the given ids for each
 * SharedConfig. It also checks that smaller factories take their parts from the graph, that
 * repositories read through the API client once and then serve cached values, and that pictures
 * are stored per book. assertScreen reads fields by reflection, so field names in the screen
 * classes are part of what is tested.
 */
package com.dortano.desktop.di

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.dortano.core.barcode.di.BarcodeModule
import com.dortano.core.common.di.CommonModule
import com.dortano.core.model.Account
import com.dortano.core.model.AccountId
import com.dortano.core.model.BillOfLadingId
import com.dortano.core.model.BusinessClientId
import com.dortano.core.model.CameraPurpose
import com.dortano.core.model.CustomerId
import com.dortano.core.model.Entry
import com.dortano.core.model.IpCameraId
import com.dortano.core.model.ItemId
import com.dortano.core.model.PackageId
import com.dortano.core.model.Picture
import com.dortano.core.model.TicketId
import com.dortano.core.model.UserId
import com.dortano.core.model.VehicleId
import com.dortano.core.navigation.main.RootComponent
import com.dortano.core.navigation.shared.SharedConfig
import com.dortano.core.print.di.PrintModule
import com.dortano.desktop.createGraph
import com.dortano.desktop.factory.AccountNavigationFactory
import com.dortano.desktop.factory.AccountRouteFactory
import com.dortano.desktop.factory.ItemNavigationFactory
import com.dortano.desktop.factory.PayTicketFactory
import com.dortano.desktop.factory.UserNavigationFactory
import com.dortano.offline.di.DataModule
import com.dortano.offline.di.DatabaseModule
import com.dortano.offline.di.OfflineCacheModule
import com.dortano.stubs.supabase.UserRow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotSame
import kotlin.test.assertNull
import kotlin.test.assertSame

class AppGraphTest {
    private val graph = createGraph()
    /**
     * The assertions below compare reflected fields with the plain strings a and u.
     */
    private val a = AccountId("a")
    private val u = UserId("u")
    /**
     * Passed to configs that carry a whole account, such as Payment and Report.
     */
    private val book = Account(a, "Book")

    @Test
    fun cachesInTheModuleScopeAndBuildsPrintFacadeOnEachRead() {
        assertSame(graph.ticketRepository, graph.ticketRepository)
        // A second graph built over the same modules must return the very same repository objects,
        // so those instances live in the modules, not in each AppGraph. The casts require
        // createGraph to supply these concrete module classes.
        val second = AppGraph(
            graph.commonContext as CommonModule, graph.offlineStore as DataModule, graph.printer as PrintModule,
            graph.barcodeScanner as BarcodeModule, graph.offlineCache as OfflineCacheModule,
        )
        assertSame(graph.ticketRepository, second.ticketRepository)
        assertSame(graph.accountRepository, second.accountRepository)
        // Unlike the repositories, printFacade is a new object on each read.
        assertNotSame(graph.printFacade, graph.printFacade)
    }

    private fun assertScreen(config: SharedConfig, type: String, vararg values: Pair<String, Any?>) {
        val context = DefaultComponentContext(LifecycleRegistry())
        // Each call makes a fresh context and lifecycle, builds the child for the config with
        // account a and user u, and unwraps its screen.
        val screen = (ScreenComponentFactory(graph).invoke(context, config, a, u) as RootComponent).screen
        // For the parameterless routes below, the expected name relies on each config's toString
        // giving its bare name, so Purchase becomes PurchaseComponent.
        assertEquals(type, screen.javaClass.simpleName)
        values.forEach { (name, value) ->
            assertEquals(value, screen.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(screen), name)
        }
    }

    @Test
    fun everyRouteBuildsItsOwnComponentWithTheGivenIds() {
        // Spread into most checks below. Screens that keep only one id are checked for that one
        // alone.
        val ids = arrayOf("accountId" to "a", "userId" to "u")
        // Each of these routes is expected to keep both ids.
        listOf(
            SharedConfig.Purchase, SharedConfig.Invoice, SharedConfig.Price, SharedConfig.Default,
            SharedConfig.PurchaseReport, SharedConfig.PriceSearch, SharedConfig.Package, SharedConfig.Category,
            SharedConfig.ItemSearch, SharedConfig.PackageSearch, SharedConfig.CustomerSearch, SharedConfig.PaymentSearch,
            SharedConfig.Receipt, SharedConfig.ReceiptSearch, SharedConfig.VehicleSearch, SharedConfig.Dispatch,
            SharedConfig.Driver, SharedConfig.Shipment, SharedConfig.Transaction, SharedConfig.AccountSettings,
        ).forEach { assertScreen(it, "${it}Component", *ids) }
        assertScreen(SharedConfig.BusinessClient(BusinessClientId("b")), "BusinessClientComponent", *ids, "businessClientId" to "b")
        // A null business client id is carried through as null.
        assertScreen(SharedConfig.BusinessClient(null), "BusinessClientComponent", "businessClientId" to null)
        assertScreen(SharedConfig.Ticket(TicketId("t")), "TicketComponent", *ids, "ticketId" to "t")
        assertScreen(SharedConfig.User, "UserComponent", "userId" to "u")
        assertScreen(SharedConfig.Account, "AccountComponent", "accountId" to "a")
        assertScreen(SharedConfig.CustomerDetail(CustomerId("c")), "CustomerDetailComponent", *ids, "customerId" to "c")
        assertScreen(
            SharedConfig.CustomerRelated(CustomerId("c"), CustomerId("d")), "CustomerRelatedComponent",
            "userId" to "u", "customerId" to "c", "otherCustomerId" to "d",
        )
        assertScreen(SharedConfig.BillOfLading(BillOfLadingId("l")), "BillOfLadingComponent", *ids, "billOfLadingId" to "l")
        // The current user becomes focusUserId and the config's user becomes otherUserId, here u
        // and o.
        assertScreen(SharedConfig.AccountUser(UserId("o")), "AccountUserComponent", "accountId" to "a", "focusUserId" to "u", "otherUserId" to "o")
        assertScreen(
            SharedConfig.VehicleCustomer(VehicleId("v"), null), "VehicleCustomerComponent",
            *ids, "focusVehicleId" to "v", "customerId" to null,
        )
        // The Customer screen must hold a customerRepository equal to the graph's own.
        assertScreen(SharedConfig.Customer(CustomerId("c")), "CustomerComponent", "customerId" to "c", "customerRepository" to graph.customerRepository)
        // The whole Account, the ticket and the expiry flag reach PayTicketNavigation.
        assertScreen(SharedConfig.Payment(book, TicketId("t"), true), "PayTicketNavigation", "account" to book, "user" to "u", "ticket" to "t", "isExpired" to true)
        assertScreen(SharedConfig.Report(book), "ReportNavigation", "account" to book, "user" to "u")
        assertScreen(SharedConfig.ItemEdit(book, ItemId("i")), "ItemEditNavigation", "account" to book, "user" to "u", "item" to "i")
        assertScreen(SharedConfig.PackageEdit(book, PackageId("p")), "PackageEditNavigation", "account" to book, "user" to "u", "item" to "p")
        assertScreen(SharedConfig.Camera(CameraPurpose.Item), "CameraRoute", "purpose" to CameraPurpose.Item)
        assertScreen(SharedConfig.IpCamera(IpCameraId("ip")), "IpCameraRoute", "id" to "ip")
        // These four routes are checked only for their type.
        assertScreen(SharedConfig.Route, "RouteComponent")
        assertScreen(SharedConfig.Dashboard, "DashboardRoute")
        assertScreen(SharedConfig.Settings, "SettingsRoute")
        assertScreen(SharedConfig.Print, "PrintRoute")
    }

    @Test
    fun payTicketUseCaseIsSharedBetweenPayScreensOfOneGraph() {
        val first = PayTicketFactory(graph).invoke(book, u, TicketId("t1"), false)
        val second = PayTicketFactory(graph).invoke(book, u, TicketId("t2"), true)
        // Two pay screens from one graph share a use case even with different tickets and expiry.
        // A screen from a fresh graph gets a different one, so the use case is held per graph.
        assertSame(first.usecase, second.usecase)
        assertNotSame(first.usecase, PayTicketFactory(createGraph()).invoke(book, u, TicketId("t1"), false).usecase)
    }

    @Test
    fun routeLessFactoriesBuildFromTheContainer() {
        val account = AccountNavigationFactory(graph).invoke(book, u)
        // assertSame requires apiClient() to return the same object on every call.
        assertSame(graph.apiClient(), account.repository)
        assertEquals("u", account.user)
        val route = AccountRouteFactory(graph).invoke(a, u)
        // The route's context must be the graph's rootDependencies object itself.
        assertSame(graph.rootDependencies, route.context)
        assertEquals("a" to "u", route.account to route.user)
        val item = ItemNavigationFactory(graph).invoke(a, u, ItemId("i"))
        assertSame(graph.ticketRepository, item.repository)
        assertEquals(listOf("a", "u", "i"), listOf(item.account, item.user, item.item))
        val user = UserNavigationFactory(graph).invoke(a, u)
        assertSame(graph.userRepository, user.userStore)
        assertEquals("a" to "u", user.account to user.user)
    }

    @Test
    fun observeReadsThroughOnceThenServesTheCache() = runBlocking {
        val client = graph.apiClient()
        // Rows are written straight into the client tables that the repositories read through.
        client.accounts["acme"] = "Acme"
        client.users["ann"] = UserRow("acme", "Ann")
        assertEquals(Account(AccountId("acme"), "Acme"), graph.accountRepository.observe(AccountId("acme")).first())
        assertEquals(Entry(AccountId("acme"), "Ann"), graph.userRepository.observe(UserId("ann")).first())
        // After the rows change, observe still returns the first values, which proves that later
        // reads come from the cache and not the client.
        client.accounts["acme"] = "Renamed"
        client.users["ann"] = UserRow("acme", "Renamed")
        assertEquals("Acme", graph.accountRepository.observe(AccountId("acme")).first()?.name)
        assertEquals("Ann", graph.userRepository.observe(UserId("ann")).first()?.name)
        // An id absent from both cache and client gives null.
        assertNull(graph.accountRepository.observe(AccountId("none")).first())
    }

    @Test
    fun savedPictureLandsUnderItsBook() = runBlocking {
        val picture = Picture("p.png", byteArrayOf(1))
        graph.pictureRepository.save(a, picture)
        // The DAO comes from the graph's own database, so it sees what pictureRepository wrote.
        val dao = DatabaseModule.pictureDao(graph.database)
        // The picture is found under account a and under no other account.
        assertEquals(listOf(picture), dao.get(a))
        assertEquals(emptyList(), dao.get(AccountId("other")))
    }
}
