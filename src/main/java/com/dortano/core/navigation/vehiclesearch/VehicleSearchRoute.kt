/*
 * VehicleSearchRoute keeps a factory from account and user ids that returns Any.
 * VehicleSearchComponent pairs the vehicle repository with those ids.
 */
package com.dortano.core.navigation.vehiclesearch

import com.dortano.core.data.VehicleRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class VehicleSearchRoute(val factory: Function2<AccountId, UserId, Any>)

class VehicleSearchComponent(val vehicleRepository: VehicleRepository, val accountId: AccountId, val userId: UserId)
