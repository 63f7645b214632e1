package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.itemsearch.ItemSearchComponent

/**
 * Builds an item search component for one account and user over the item repository.
 */
internal class ItemSearchFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * The item repository is also handed to TicketComponent, so both screens share one accessor.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return ItemSearchComponent(AppGraph.itemRepository(owner), accountId, userId)
    }
}
