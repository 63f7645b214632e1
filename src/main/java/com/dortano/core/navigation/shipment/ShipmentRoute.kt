/*
 * ShipmentRoute keeps a factory from account and user ids that returns Any. ShipmentComponent
 * pairs the bill-of-lading repository with those ids.
 */
package com.dortano.core.navigation.shipment

import com.dortano.core.data.BillOfLadingRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class ShipmentRoute(val factory: Function2<AccountId, UserId, Any>)

class ShipmentComponent(val billOfLadingRepository: BillOfLadingRepository, val accountId: AccountId, val userId: UserId)
