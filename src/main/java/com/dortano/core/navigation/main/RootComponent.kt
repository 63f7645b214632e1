/*
 * Maps one SharedConfig to its screen object. Every route, route provider and id arrives through
 * the constructor, and the when in screen picks exactly one of them while the component is built,
 * so the screen is fixed for the component's life. Most configs take the accountId and userId
 * passed in here; a few carry their own data, and several providers ignore both ids. The result is
 * typed Any, so whoever reads screen must cast it to the component that the route builds.
 */
package com.dortano.core.navigation.main

import com.arkivanov.decompose.ComponentContext
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.account.AccountRoute
import com.dortano.core.navigation.accountsettings.AccountSettingsRoute
import com.dortano.core.navigation.accountuser.AccountUserRoute
import com.dortano.core.navigation.billoflading.BillOfLadingRoute
import com.dortano.core.navigation.businessclient.BusinessClientRoute
import com.dortano.core.navigation.camera.CameraRouteProvider
import com.dortano.core.navigation.category.CategoryRoute
import com.dortano.core.navigation.customer.CustomerRoute
import com.dortano.core.navigation.customerdetail.CustomerDetailRoute
import com.dortano.core.navigation.customerrelated.CustomerRelatedRoute
import com.dortano.core.navigation.customersearch.CustomerSearchRoute
import com.dortano.core.navigation.dashboard.DashboardRouteProvider
import com.dortano.core.navigation.defaults.DefaultRoute
import com.dortano.core.navigation.dispatch.DispatchRoute
import com.dortano.core.navigation.driver.DriverRoute
import com.dortano.core.navigation.invoice.InvoiceRoute
import com.dortano.core.navigation.ipcamera.IpCameraRouteProvider
import com.dortano.core.navigation.itemedit.ItemEditRoute
import com.dortano.core.navigation.itemsearch.ItemSearchRoute
import com.dortano.core.navigation.packageedit.PackageEditRoute
import com.dortano.core.navigation.packages.PackageRoute
import com.dortano.core.navigation.packagesearch.PackageSearchRoute
import com.dortano.core.navigation.payment.PaymentRoute
import com.dortano.core.navigation.paymentsearch.PaymentSearchRoute
import com.dortano.core.navigation.price.PriceRoute
import com.dortano.core.navigation.pricesearch.PriceSearchRoute
import com.dortano.core.navigation.print.PrintRouteProvider
import com.dortano.core.navigation.purchase.PurchaseRoute
import com.dortano.core.navigation.purchasereport.PurchaseReportRoute
import com.dortano.core.navigation.receipt.ReceiptRoute
import com.dortano.core.navigation.receiptsearch.ReceiptSearchRoute
import com.dortano.core.navigation.report.ReportRoute
import com.dortano.core.navigation.route.RouteComponentProvider
import com.dortano.core.navigation.settings.SettingsRouteProvider
import com.dortano.core.navigation.shared.SharedConfig
import com.dortano.core.navigation.shipment.ShipmentRoute
import com.dortano.core.navigation.ticket.TicketRoute
import com.dortano.core.navigation.transaction.TransactionRoute
import com.dortano.core.navigation.user.UserRoute
import com.dortano.core.navigation.vehiclecustomer.VehicleCustomerRoute
import com.dortano.core.navigation.vehiclesearch.VehicleSearchRoute

/**
 * Hosts one screen: [screen] is the component that the route matching [config] builds.
 */
class RootComponent(
    businessClientRoute: BusinessClientRoute,
    accountSettingsRoute: AccountSettingsRoute,
    purchaseRoute: PurchaseRoute,
    invoiceRoute: InvoiceRoute,
    paymentRoute: PaymentRoute,
    priceRoute: PriceRoute,
    defaultRoute: DefaultRoute,
    purchaseReportRoute: PurchaseReportRoute,
    routeComponentProvider: RouteComponentProvider,
    reportRoute: ReportRoute,
    ticketRoute: TicketRoute,
    priceSearchRoute: PriceSearchRoute,
    cameraRouteProvider: CameraRouteProvider,
    packageRoute: PackageRoute,
    categoryRoute: CategoryRoute,
    userRoute: UserRoute,
    itemSearchRoute: ItemSearchRoute,
    packageSearchRoute: PackageSearchRoute,
    customerSearchRoute: CustomerSearchRoute,
    customerDetailRoute: CustomerDetailRoute,
    customerRelatedRoute: CustomerRelatedRoute,
    paymentSearchRoute: PaymentSearchRoute,
    ipCameraRouteProvider: IpCameraRouteProvider,
    dashboardRouteProvider: DashboardRouteProvider,
    itemEditRoute: ItemEditRoute,
    settingsRouteProvider: SettingsRouteProvider,
    receiptRoute: ReceiptRoute,
    receiptSearchRoute: ReceiptSearchRoute,
    packageEditRoute: PackageEditRoute,
    vehicleSearchRoute: VehicleSearchRoute,
    dispatchRoute: DispatchRoute,
    driverRoute: DriverRoute,
    shipmentRoute: ShipmentRoute,
    printRouteProvider: PrintRouteProvider,
    billOfLadingRoute: BillOfLadingRoute,
    transactionRoute: TransactionRoute,
    accountUserRoute: AccountUserRoute,
    accountRoute: AccountRoute,
    vehicleCustomerRoute: VehicleCustomerRoute,
    customerRoute: CustomerRoute,
    componentContext: ComponentContext,
    config: SharedConfig,
    accountId: AccountId,
    userId: UserId,
) : ComponentContext by componentContext {
    // The when is an expression with no else, so it must cover every SharedConfig case; adding a
    // config fails to compile until a branch for it is added here. The is branches read fields of
    // a config class: Payment, Report, ItemEdit and PackageEdit take the account from the config
    // instead of accountId, and CustomerRelated and Customer use no accountId at all. The branches
    // without is are the object configs, one for each item in MainToolbar's menu.
    val screen: Any = when (config) {
        is SharedConfig.BusinessClient -> businessClientRoute.factory.invoke(accountId, userId, config.businessClientId)
        // Object branches match by equality, not by type. Like most of them, this one calls its
        // factory with the host's account and user ids; invoke is the same call as
        // factory(accountId, userId).
        SharedConfig.AccountSettings -> accountSettingsRoute.factory.invoke(accountId, userId)
        SharedConfig.Purchase -> purchaseRoute.factory.invoke(accountId, userId)
        // Invoice's component pairs the receipt repository with these two ids.
        SharedConfig.Invoice -> invoiceRoute.factory.invoke(accountId, userId)
        is SharedConfig.Payment -> paymentRoute.factory(config.account, userId, config.ticketId, config.expired)
        // Price uses the host ids, even though the Payment branch above takes its account from the
        // config.
        SharedConfig.Price -> priceRoute.factory.invoke(accountId, userId)
        // Default's component keeps just the two ids, as DefaultComponent shows.
        SharedConfig.Default -> defaultRoute.factory.invoke(accountId, userId)
        SharedConfig.PurchaseReport -> purchaseReportRoute.factory.invoke(accountId, userId)
        // Route is built by a provider with no arguments, so neither id reaches it.
        SharedConfig.Route -> routeComponentProvider.provide()
        is SharedConfig.Report -> reportRoute.factory(config.account, userId)
        is SharedConfig.Ticket -> ticketRoute.factory.invoke(accountId, userId, config.ticketId)
        SharedConfig.PriceSearch -> priceSearchRoute.factory.invoke(accountId, userId)
        is SharedConfig.Camera -> cameraRouteProvider.provide(config.purpose)
        SharedConfig.Package -> packageRoute.factory.invoke(accountId, userId)
        // Category's component keeps the category repository with both ids.
        SharedConfig.Category -> categoryRoute.factory.invoke(accountId, userId)
        // User gets only userId; the book id is not passed.
        SharedConfig.User -> userRoute.factory.invoke(userId)
        // ItemSearch hands both ids to a component over the item repository; editing an item goes
        // through the ItemEdit branch below instead.
        SharedConfig.ItemSearch -> itemSearchRoute.factory.invoke(accountId, userId)
        SharedConfig.PackageSearch -> packageSearchRoute.factory.invoke(accountId, userId)
        // CustomerSearch gets the two host ids; the customer-specific screens below take their ids
        // from their configs instead.
        SharedConfig.CustomerSearch -> customerSearchRoute.factory.invoke(accountId, userId)
        is SharedConfig.CustomerDetail -> customerDetailRoute.factory.invoke(accountId, userId, config.customerId)
        is SharedConfig.CustomerRelated -> customerRelatedRoute.factory.invoke(userId, config.customerId, config.otherCustomerId)
        SharedConfig.PaymentSearch -> paymentSearchRoute.factory.invoke(accountId, userId)
        is SharedConfig.IpCamera -> ipCameraRouteProvider.provide(config.ipCameraId)
        // Dashboard's provider takes no ids; the route holds only a camera repository.
        SharedConfig.Dashboard -> dashboardRouteProvider.provide()
        is SharedConfig.ItemEdit -> itemEditRoute.factory(config.account, userId, config.itemId)
        // Settings, like Route and Print, comes from a provider called without ids.
        SharedConfig.Settings -> settingsRouteProvider.provide()
        // Receipt and ReceiptSearch both build from the host's account and user ids.
        SharedConfig.Receipt -> receiptRoute.factory.invoke(accountId, userId)
        SharedConfig.ReceiptSearch -> receiptSearchRoute.factory.invoke(accountId, userId)
        is SharedConfig.PackageEdit -> packageEditRoute.factory(config.account, userId, config.packageId)
        // VehicleSearch uses the host ids; VehicleCustomer below also passes vehicle and customer
        // ids from its config.
        SharedConfig.VehicleSearch -> vehicleSearchRoute.factory.invoke(accountId, userId)
        // Dispatch, Driver and Shipment below all take the same two ids.
        SharedConfig.Dispatch -> dispatchRoute.factory.invoke(accountId, userId)
        SharedConfig.Driver -> driverRoute.factory.invoke(accountId, userId)
        SharedConfig.Shipment -> shipmentRoute.factory.invoke(accountId, userId)
        // Print is the last provider-built screen; no ids go in.
        SharedConfig.Print -> printRouteProvider.provide()
        is SharedConfig.BillOfLading -> billOfLadingRoute.factory.invoke(accountId, userId, config.billOfLadingId)
        SharedConfig.Transaction -> transactionRoute.factory.invoke(accountId, userId)
        is SharedConfig.AccountUser -> accountUserRoute.factory.invoke(accountId, userId, config.otherUserId)
        // Account gets only accountId, which matches AccountRoute's one-argument factory.
        SharedConfig.Account -> accountRoute.factory.invoke(accountId)
        is SharedConfig.VehicleCustomer -> vehicleCustomerRoute.factory.invoke(accountId, userId, config.vehicleId, config.customerId)
        is SharedConfig.Customer -> customerRoute.factory.invoke(config.customerId)
    }
}
