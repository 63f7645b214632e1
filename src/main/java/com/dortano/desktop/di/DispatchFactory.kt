package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.dispatch.DispatchComponent

/**
 * Builds a dispatch component for one account and user over the bill-of-lading repository.
 */
internal class DispatchFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * ShipmentFactory reads the same bill-of-lading accessor, so a change to it affects both
     * screens.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return DispatchComponent(AppGraph.billOfLadingRepository(owner), accountId, userId)
    }
}
