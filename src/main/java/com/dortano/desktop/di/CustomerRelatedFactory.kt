/*
 * Creates the component that relates one customer to another for a given user; both customer ids
 * are required.
 */
package com.dortano.desktop.di

import com.dortano.core.domain.adapter.CustomerRelatedAdapter
import com.dortano.core.model.CustomerId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.customerrelated.CustomerRelatedComponent

internal class CustomerRelatedFactory(private val owner: AppGraph) : Function3<UserId, CustomerId, CustomerId, Any> {
    override fun invoke(
        userId: UserId,
        customerId: CustomerId,
        otherCustomerId: CustomerId
    ): Any {
        // The component and its CustomerRelatedAdapter each ask the graph for the customer
        // repository. The adapter also reads the ticket and vehicle repositories, and a new
        // adapter is made on every invoke.
        return CustomerRelatedComponent(
            customerRepository = AppGraph.customerRepository(owner),
            customerRelatedAdapter = CustomerRelatedAdapter(
                customerRepository = AppGraph.customerRepository(owner),
                ticketRepository = AppGraph.ticketRepository(owner),
                vehicleRepository = AppGraph.vehicleRepository(owner)
            ),
            userId = userId,
            customerId = customerId,
            otherCustomerId = otherCustomerId
        )
    }
}
