/*
 * Route for editing an item; its factory returns an ItemEditNavigation.
 */
package com.dortano.core.navigation.itemedit

import com.dortano.core.common.context.CommonContext
import com.dortano.core.data.TicketRepository
import com.dortano.core.domain.usecases.ItemEditRepository
import com.dortano.core.domain.usecases.ItemService
import com.dortano.core.model.Account
import com.dortano.core.model.ItemId
import com.dortano.core.model.UserId
import com.dortano.offline.database.cache.CacheDatabase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Takes a full Account rather than an id; RootComponent passes the account from the ItemEdit
 * config.
 */
class ItemEditRoute(val factory: (Account, UserId, ItemId) -> ItemEditNavigation)

/**
 * Holds the cache database, dispatcher, context and item services, with user and item as strings
 * next to the Account.
 */
class ItemEditNavigation(
    val db: CacheDatabase,
    val dispatcher: CoroutineDispatcher,
    val context: CommonContext,
    val user: String,
    val item: String,
    val account: Account,
    val repository: TicketRepository,
    val itemService: ItemService,
    val itemEditRepository: ItemEditRepository,
)
