/*
 * Driver route and component over the vehicle repository; the factory takes account and user ids.
 */
package com.dortano.core.navigation.driver

import com.dortano.core.data.VehicleRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class DriverRoute(val factory: Function2<AccountId, UserId, Any>)

class DriverComponent(val vehicleRepository: VehicleRepository, val accountId: AccountId, val userId: UserId)
