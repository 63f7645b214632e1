package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.price.PriceComponent

/**
 * Builds a price component for one account and user over the price repository.
 */
internal class PriceFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * PriceSearchFactory reads the same price accessor, so a change to it affects both.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return PriceComponent(AppGraph.priceRepository(owner), accountId, userId)
    }
}
