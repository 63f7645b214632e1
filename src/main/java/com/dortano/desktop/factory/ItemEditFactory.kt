/*
 * Assembles ItemEditNavigation for one item of an account. It combines shared container
 * dependencies (database, dispatcher, context and ticket repository) with services constructed
 * anew on each invoke call.
 */
package com.dortano.desktop.factory

import com.dortano.core.domain.usecases.ItemEditRepository
import com.dortano.core.domain.usecases.ItemService
import com.dortano.core.domain.usecases.ItemStorage
import com.dortano.core.model.Account
import com.dortano.core.model.ItemId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.itemedit.ItemEditNavigation

internal class ItemEditFactory(
    private val container: AppContainer
) : (Account, UserId, ItemId) -> ItemEditNavigation {
    override fun invoke(account: Account, user: UserId, item: ItemId) =
        ItemEditNavigation(
            db = container.database,
            dispatcher = container.dispatcher,
            context = container.context,
            user = user.value,
            item = item.value,
            account = account,
            repository = container.ticketRepository,
            itemService = ItemService(
                context = container.context,
                storage = ItemStorage(
                    localDs = container.itemDao,
                    cache = container.itemCache
                )
            ),
            itemEditRepository = ItemEditRepository(
                money = container.formatter()
            )
        )
}
