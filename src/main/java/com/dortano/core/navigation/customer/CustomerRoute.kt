/*
 * Route and component for one customer, keyed by the customer id alone.
 */
package com.dortano.core.navigation.customer

import com.dortano.core.data.CustomerRepository
import com.dortano.core.model.CustomerId

class CustomerRoute(val factory: Function1<CustomerId, Any>)

class CustomerComponent(val customerRepository: CustomerRepository, val customerId: CustomerId)
