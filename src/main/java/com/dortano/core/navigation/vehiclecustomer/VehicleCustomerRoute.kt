/*
 * VehicleCustomerRoute's factory takes account and user ids plus an optional vehicle id and an
 * optional customer id. VehicleCustomerComponent holds the vehicle repository, the vehicle and
 * customer adapters, and those ids, storing the vehicle id as focusVehicleId.
 */
package com.dortano.core.navigation.vehiclecustomer

import com.dortano.core.data.VehicleRepository
import com.dortano.core.domain.adapter.CustomerAdapter
import com.dortano.core.domain.adapter.VehicleAdapter
import com.dortano.core.model.AccountId
import com.dortano.core.model.CustomerId
import com.dortano.core.model.UserId
import com.dortano.core.model.VehicleId

class VehicleCustomerRoute(val factory: Function4<AccountId, UserId, VehicleId?, CustomerId?, Any>)

class VehicleCustomerComponent(
    val vehicleRepository: VehicleRepository,
    val vehicleAdapter: VehicleAdapter,
    val customerAdapter: CustomerAdapter,
    val accountId: AccountId,
    val userId: UserId,
    val focusVehicleId: VehicleId?,
    val customerId: CustomerId?,
)
