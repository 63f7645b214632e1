/*
 * PurchaseRoute keeps a factory from account and user ids to Any. PurchaseComponent pairs the
 * ticket repository with those two ids.
 */
package com.dortano.core.navigation.purchase

import com.dortano.core.data.TicketRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class PurchaseRoute(val factory: Function2<AccountId, UserId, Any>)

class PurchaseComponent(val ticketRepository: TicketRepository, val accountId: AccountId, val userId: UserId)
