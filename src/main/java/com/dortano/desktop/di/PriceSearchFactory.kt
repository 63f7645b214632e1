package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.pricesearch.PriceSearchComponent

/**
 * Builds a price search component for one account and user over the price repository.
 */
internal class PriceSearchFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * Shares the price accessor with PriceFactory; the result is typed Any and built anew per
     * call.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return PriceSearchComponent(AppGraph.priceRepository(owner), accountId, userId)
    }
}
