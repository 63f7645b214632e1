/*
 * Builds a customer component for a single customer id, gives it only the customer repository from
 * the app graph and returns it as Any.
 */
package com.dortano.desktop.di

import com.dortano.core.model.CustomerId
import com.dortano.core.navigation.customer.CustomerComponent

internal class CustomerFactory(private val owner: AppGraph) : Function1<CustomerId, Any> {
    override fun invoke(customerId: CustomerId): Any {
        return CustomerComponent(
            customerRepository = AppGraph.customerRepository(owner),
            customerId = customerId
        )
    }
}
