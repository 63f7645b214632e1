/*
 * Route and component that relate two customers.
 */
package com.dortano.core.navigation.customerrelated

import com.dortano.core.data.CustomerRepository
import com.dortano.core.domain.adapter.CustomerRelatedAdapter
import com.dortano.core.model.CustomerId
import com.dortano.core.model.UserId

/**
 * Takes no account id: RootComponent passes the user id and the two customer ids from the
 * CustomerRelated config.
 */
class CustomerRelatedRoute(val factory: Function3<UserId, CustomerId, CustomerId, Any>)

class CustomerRelatedComponent(
    val customerRepository: CustomerRepository,
    val customerRelatedAdapter: CustomerRelatedAdapter,
    val userId: UserId,
    val customerId: CustomerId,
    val otherCustomerId: CustomerId,
)
