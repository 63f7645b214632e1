/*
 * Creates the component linking vehicles and customers for an account and user, where the vehicle
 * id and the customer id may each be null. It uses the vehicle repository and two adapters over
 * the data repository.
 */
package com.dortano.desktop.di

import com.dortano.core.domain.adapter.CustomerAdapter
import com.dortano.core.domain.adapter.VehicleAdapter
import com.dortano.core.model.AccountId
import com.dortano.core.model.CustomerId
import com.dortano.core.model.UserId
import com.dortano.core.model.VehicleId
import com.dortano.core.navigation.vehiclecustomer.VehicleCustomerComponent

internal class VehicleCustomerFactory(private val owner: AppGraph) : Function4<AccountId, UserId, VehicleId?, CustomerId?, Any> {
    override fun invoke(
        accountId: AccountId,
        userId: UserId,
        vehicleId: VehicleId?,
        customerId: CustomerId?
    ): Any {
        // vehicleId is passed on as focusVehicleId, and a null vehicleId or customerId reaches the
        // component unchanged. Both adapters are new on each invoke.
        return VehicleCustomerComponent(
            vehicleRepository = AppGraph.vehicleRepository(owner),
            vehicleAdapter = VehicleAdapter(owner.dataRepository),
            customerAdapter = CustomerAdapter(owner.dataRepository),
            accountId = accountId,
            userId = userId,
            focusVehicleId = vehicleId,
            customerId = customerId
        )
    }
}
