package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.driver.DriverComponent

/**
 * Builds a driver component for one account and user over the vehicle repository.
 */
internal class DriverFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * VehicleSearchFactory reads the same vehicle accessor, so a change to it affects both.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return DriverComponent(AppGraph.vehicleRepository(owner), accountId, userId)
    }
}
