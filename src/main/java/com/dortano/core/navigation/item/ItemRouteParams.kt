/*
 * Parameters for an item screen: a common context, a ticket repository, and account, user and item
 * strings.
 */
package com.dortano.core.navigation.item

import com.dortano.core.common.context.CommonContext
import com.dortano.core.data.TicketRepository

class ItemRouteParams(
    val context: CommonContext,
    val repository: TicketRepository,
    val account: String,
    val user: String,
    val item: String,
)
