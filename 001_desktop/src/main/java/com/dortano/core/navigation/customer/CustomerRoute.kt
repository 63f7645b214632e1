package com.dortano.core.navigation.customer

import com.dortano.core.data.VehicleRepository
import com.dortano.core.model.CustomerId
import kotlin.jvm.functions.Function1

class CustomerRoute(val factory: Function1<CustomerId, Any>)

/** Holds the repository that CustomerFactory passes (the vehicle repository). */
class CustomerComponent(val customerRepository: VehicleRepository, val customerId: CustomerId)
