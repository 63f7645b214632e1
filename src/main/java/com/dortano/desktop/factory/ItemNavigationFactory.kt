/*
 * Builds ItemRouteParams for an item, passing the container's context and ticket repository
 * together with the raw values of the account, user and item ids.
 */
package com.dortano.desktop.factory

import com.dortano.core.model.AccountId
import com.dortano.core.model.ItemId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.item.ItemRouteParams

internal class ItemNavigationFactory(
    private val container: AppContainer
) : (AccountId, UserId, ItemId) -> ItemRouteParams {
    override fun invoke(account: AccountId, user: UserId, item: ItemId) =
        ItemRouteParams(
            context = container.context,
            repository = container.ticketRepository,
            account = account.value,
            user = user.value,
            item = item.value
        )
}
