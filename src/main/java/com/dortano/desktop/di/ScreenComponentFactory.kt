/*
 * Assembles the main navigation RootComponent for a component context, a shared config, an account
 * and a user. Each route gets either a new factory bound to the app graph or a provider lambda
 * that calls one of the private create helpers, so no screen component is built until a route
 * invokes its factory or provider. The factories and helpers read their repositories and managers
 * from the graph when they run. The context, config and ids go straight through to RootComponent.
 */
package com.dortano.desktop.di

import com.arkivanov.decompose.ComponentContext
import com.dortano.core.model.AccountId
import com.dortano.core.model.CameraPurpose
import com.dortano.core.model.IpCameraId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.businessclient.BusinessClientRoute
import com.dortano.core.navigation.accountsettings.AccountSettingsRoute
import com.dortano.core.navigation.purchase.PurchaseRoute
import com.dortano.core.navigation.invoice.InvoiceRoute
import com.dortano.core.navigation.payment.PaymentRoute
import com.dortano.core.navigation.price.PriceRoute
import com.dortano.core.navigation.defaults.DefaultRoute
import com.dortano.core.navigation.purchasereport.PurchaseReportRoute
import com.dortano.core.navigation.route.RouteComponent
import com.dortano.core.navigation.route.RouteComponentProvider
import com.dortano.core.navigation.report.ReportRoute
import com.dortano.core.navigation.ticket.TicketRoute
import com.dortano.core.navigation.pricesearch.PriceSearchRoute
import com.dortano.core.navigation.camera.CameraRouteProvider
import com.dortano.core.navigation.camera.CameraRoute
import com.dortano.core.navigation.packages.PackageRoute
import com.dortano.core.navigation.category.CategoryRoute
import com.dortano.core.navigation.user.UserRoute
import com.dortano.core.navigation.itemsearch.ItemSearchRoute
import com.dortano.core.navigation.packagesearch.PackageSearchRoute
import com.dortano.core.navigation.customersearch.CustomerSearchRoute
import com.dortano.core.navigation.customerdetail.CustomerDetailRoute
import com.dortano.core.navigation.customerrelated.CustomerRelatedRoute
import com.dortano.core.navigation.paymentsearch.PaymentSearchRoute
import com.dortano.core.navigation.ipcamera.IpCameraRouteProvider
import com.dortano.core.navigation.ipcamera.IpCameraRoute
import com.dortano.core.navigation.dashboard.DashboardRouteProvider
import com.dortano.core.navigation.dashboard.DashboardRoute
import com.dortano.core.navigation.itemedit.ItemEditRoute
import com.dortano.core.navigation.settings.SettingsRouteProvider
import com.dortano.core.navigation.settings.SettingsRoute
import com.dortano.core.navigation.receipt.ReceiptRoute
import com.dortano.core.navigation.receiptsearch.ReceiptSearchRoute
import com.dortano.core.navigation.packageedit.PackageEditRoute
import com.dortano.core.navigation.vehiclesearch.VehicleSearchRoute
import com.dortano.core.navigation.dispatch.DispatchRoute
import com.dortano.core.navigation.driver.DriverRoute
import com.dortano.core.navigation.shipment.ShipmentRoute
import com.dortano.core.navigation.print.PrintRouteProvider
import com.dortano.core.navigation.print.PrintRoute
import com.dortano.core.navigation.billoflading.BillOfLadingRoute
import com.dortano.core.navigation.transaction.TransactionRoute
import com.dortano.core.navigation.accountuser.AccountUserRoute
import com.dortano.core.navigation.account.AccountRoute
import com.dortano.core.navigation.vehiclecustomer.VehicleCustomerRoute
import com.dortano.core.navigation.customer.CustomerRoute
import com.dortano.core.navigation.main.RootComponent
import com.dortano.core.navigation.shared.SharedConfig
import com.dortano.desktop.factory.ItemEditFactory
import com.dortano.desktop.factory.PackageEditFactory
import com.dortano.desktop.factory.PayTicketFactory
import com.dortano.desktop.factory.ReportNavigationFactory

/**
 * Holds only the graph and keeps no state of its own, so every invoke builds a fresh set of route
 * objects and factories that share that graph.
 */
internal class ScreenComponentFactory(
    private val owner: AppGraph
) : Function4<ComponentContext, SharedConfig, AccountId, UserId, Any> {

    /**
     * Arguments arrive in the Function4 order: component context, shared config, account id, user
     * id. Nothing is checked here, and each goes unchanged to the root component's named
     * parameter.
     */
    override fun invoke(
        componentContext: ComponentContext,
        config: SharedConfig,
        accountId: AccountId,
        userId: UserId
    ): Any {
        // Every route but the default one gets a factory built with owner; DefaultRoute takes
        // DefaultFactory as is, with no graph. The payment, report, item edit and package edit
        // routes use factories from the desktop factory package instead of this one. The camera
        // and IP camera provider lambdas forward their purpose or id to the matching helper. Each
        // provider lambda calls its helper again on every call, so it returns a new route each
        // time.
        return RootComponent(
            businessClientRoute = BusinessClientRoute(BusinessClientFactory(owner)),
            accountSettingsRoute = AccountSettingsRoute(AccountSettingsFactory(owner)),
            purchaseRoute = PurchaseRoute(PurchaseFactory(owner)),
            invoiceRoute = InvoiceRoute(InvoiceFactory(owner)),
            paymentRoute = PaymentRoute(PayTicketFactory(owner)),
            priceRoute = PriceRoute(PriceFactory(owner)),
            defaultRoute = DefaultRoute(DefaultFactory),
            purchaseReportRoute = PurchaseReportRoute(PurchaseReportFactory(owner)),
            routeComponentProvider = RouteComponentProvider { createRoute(owner) },
            reportRoute = ReportRoute(ReportNavigationFactory(owner)),
            ticketRoute = TicketRoute(TicketFactory(owner)),
            priceSearchRoute = PriceSearchRoute(PriceSearchFactory(owner)),
            cameraRouteProvider = CameraRouteProvider { purpose -> createCameraRoute(owner, purpose) },
            packageRoute = PackageRoute(PackageFactory(owner)),
            categoryRoute = CategoryRoute(CategoryFactory(owner)),
            userRoute = UserRoute(UserFactory(owner)),
            itemSearchRoute = ItemSearchRoute(ItemSearchFactory(owner)),
            packageSearchRoute = PackageSearchRoute(PackageSearchFactory(owner)),
            customerSearchRoute = CustomerSearchRoute(CustomerSearchFactory(owner)),
            customerDetailRoute = CustomerDetailRoute(CustomerDetailFactory(owner)),
            customerRelatedRoute = CustomerRelatedRoute(CustomerRelatedFactory(owner)),
            paymentSearchRoute = PaymentSearchRoute(PaymentSearchFactory(owner)),
            ipCameraRouteProvider = IpCameraRouteProvider { id -> createIpCameraRoute(owner, id) },
            dashboardRouteProvider = DashboardRouteProvider { createDashboardRoute(owner) },
            itemEditRoute = ItemEditRoute(ItemEditFactory(owner)),
            settingsRouteProvider = SettingsRouteProvider { createSettingsRoute(owner) },
            receiptRoute = ReceiptRoute(ReceiptFactory(owner)),
            receiptSearchRoute = ReceiptSearchRoute(ReceiptSearchFactory(owner)),
            packageEditRoute = PackageEditRoute(PackageEditFactory(owner)),
            vehicleSearchRoute = VehicleSearchRoute(VehicleSearchFactory(owner)),
            dispatchRoute = DispatchRoute(DispatchFactory(owner)),
            driverRoute = DriverRoute(DriverFactory(owner)),
            shipmentRoute = ShipmentRoute(ShipmentFactory(owner)),
            printRouteProvider = PrintRouteProvider { createPrintRoute(owner) },
            billOfLadingRoute = BillOfLadingRoute(BillOfLadingFactory(owner)),
            transactionRoute = TransactionRoute(TransactionFactory(owner)),
            accountUserRoute = AccountUserRoute(AccountUserFactory(owner)),
            accountRoute = AccountRoute(AccountFactory(owner)),
            vehicleCustomerRoute = VehicleCustomerRoute(VehicleCustomerFactory(owner)),
            customerRoute = CustomerRoute(CustomerFactory(owner)),
            componentContext = componentContext,
            config = config,
            accountId = accountId,
            userId = userId
        )
    }

    /**
     * Builds the general route component from the graph's print manager, camera repository and
     * flow settings plus the logger, passed by position. The helpers take the graph as a
     * parameter, but invoke always passes owner.
     */
    private fun createRoute(graph: AppGraph): RouteComponent = RouteComponent(
        AppGraph.printManager(graph),
        AppGraph.cameraRepository(graph),
        AppGraph.flowSettings(graph),
        graph.commonContext.logger()
    )

    /**
     * Called with whatever CameraPurpose the camera provider receives; the route pairs that
     * purpose with the camera repository.
     */
    private fun createCameraRoute(
        graph: AppGraph,
        purpose: CameraPurpose
    ): CameraRoute = CameraRoute(
        AppGraph.cameraRepository(graph), purpose
    )

    /**
     * Binds one IP camera id to the camera repository, so each request for an id yields its own
     * route instance.
     */
    private fun createIpCameraRoute(
        graph: AppGraph,
        id: IpCameraId
    ): IpCameraRoute = IpCameraRoute(
        AppGraph.cameraRepository(graph), id
    )

    /**
     * The dashboard route depends on the camera repository alone.
     */
    private fun createDashboardRoute(
        graph: AppGraph
    ): DashboardRoute = DashboardRoute(
        AppGraph.cameraRepository(graph)
    )

    /**
     * Combines the camera repository with the preference manager to build the settings route.
     */
    private fun createSettingsRoute(
        graph: AppGraph
    ): SettingsRoute = SettingsRoute(
        AppGraph.cameraRepository(graph),
        AppGraph.preferenceManager(graph)
    )

    /**
     * The print route gets flow settings, the preference manager and the common context's logger,
     * in that order by position. It does not get the print manager that createRoute uses.
     */
    private fun createPrintRoute(
        graph: AppGraph
    ): PrintRoute = PrintRoute(
        AppGraph.flowSettings(graph),
        AppGraph.preferenceManager(graph),
        graph.commonContext.logger()
    )
}
