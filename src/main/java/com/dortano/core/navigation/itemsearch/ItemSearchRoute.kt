/*
 * Item search route and component over the item repository; the factory takes account and user
 * ids.
 */
package com.dortano.core.navigation.itemsearch

import com.dortano.core.data.ItemRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class ItemSearchRoute(val factory: Function2<AccountId, UserId, Any>)

class ItemSearchComponent(val itemRepository: ItemRepository, val accountId: AccountId, val userId: UserId)
