/*
 * Names every destination in one sealed interface, so an exhaustive when over SharedConfig must
 * handle each case. Objects stand for screens needing only the account and user. Data classes add
 * ids, an account or a flag, and their generated equality compares those values.
 */
package com.dortano.core.navigation.shared

import com.dortano.core.model.BillOfLadingId
import com.dortano.core.model.BusinessClientId
import com.dortano.core.model.CameraPurpose
import com.dortano.core.model.CustomerId
import com.dortano.core.model.IpCameraId
import com.dortano.core.model.ItemId
import com.dortano.core.model.PackageId
import com.dortano.core.model.TicketId
import com.dortano.core.model.UserId
import com.dortano.core.model.VehicleId
import com.dortano.core.model.Account as Book

/** One entry per route, carrying the ids its factory takes beyond the account and user. */
sealed interface SharedConfig {
    /**
     * The id is nullable, so this entry can be built without an existing business client.
     */
    data class BusinessClient(val businessClientId: BusinessClientId?) : SharedConfig
    data object AccountSettings : SharedConfig
    data object Purchase : SharedConfig
    data object Invoice : SharedConfig
    /**
     * Holds the account, ticket id and expired flag, which are the same types PaymentRoute's
     * factory takes besides the user id.
     */
    data class Payment(val account: Book, val ticketId: TicketId, val expired: Boolean) : SharedConfig
    data object Price : SharedConfig
    data object Default : SharedConfig
    data object PurchaseReport : SharedConfig
    data object Route : SharedConfig
    /**
     * Holds the account that ReportRoute's factory takes alongside the user id.
     */
    data class Report(val account: Book) : SharedConfig
    data class Ticket(val ticketId: TicketId) : SharedConfig
    data object PriceSearch : SharedConfig
    data class Camera(val purpose: CameraPurpose) : SharedConfig
    data object Package : SharedConfig
    data object Category : SharedConfig
    data object User : SharedConfig
    data object ItemSearch : SharedConfig
    data object PackageSearch : SharedConfig
    data object CustomerSearch : SharedConfig
    /**
     * A nullable customer id lets this entry exist with no customer chosen.
     */
    data class CustomerDetail(val customerId: CustomerId?) : SharedConfig
    /**
     * Equality compares both ids in order, so swapping them gives a different config.
     */
    data class CustomerRelated(val customerId: CustomerId, val otherCustomerId: CustomerId) : SharedConfig
    data object PaymentSearch : SharedConfig
    data class IpCamera(val ipCameraId: IpCameraId) : SharedConfig
    data object Dashboard : SharedConfig
    /**
     * Pairs the account with the item id; equality compares both values.
     */
    data class ItemEdit(val account: Book, val itemId: ItemId) : SharedConfig
    data object Settings : SharedConfig
    data object Receipt : SharedConfig
    data object ReceiptSearch : SharedConfig
    /**
     * Holds the account and package id, the same types PackageEditRoute's factory takes besides
     * the user id.
     */
    data class PackageEdit(val account: Book, val packageId: PackageId) : SharedConfig
    data object VehicleSearch : SharedConfig
    data object Dispatch : SharedConfig
    data object Driver : SharedConfig
    data object Shipment : SharedConfig
    data object Print : SharedConfig
    data class BillOfLading(val billOfLadingId: BillOfLadingId) : SharedConfig
    data object Transaction : SharedConfig
    /**
     * Nullable, so this entry can be built without naming another user.
     */
    data class AccountUser(val otherUserId: UserId?) : SharedConfig
    /**
     * This object is named Account, which is why the model Account is imported as Book: inside
     * this interface, the bare name means this object.
     */
    data object Account : SharedConfig
    /**
     * Either id may be null on its own, matching VehicleCustomerRoute's factory, which accepts a
     * nullable vehicle id and a nullable customer id.
     */
    data class VehicleCustomer(val vehicleId: VehicleId?, val customerId: CustomerId?) : SharedConfig
    data class Customer(val customerId: CustomerId) : SharedConfig
}
