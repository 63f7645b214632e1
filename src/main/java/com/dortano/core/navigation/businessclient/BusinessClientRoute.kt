/*
 * Route and component for one business client, with tickets, bills of lading and a printer.
 */
package com.dortano.core.navigation.businessclient

import com.dortano.core.data.BillOfLadingRepository
import com.dortano.core.data.BusinessClientRepository
import com.dortano.core.data.TicketRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.BusinessClientId
import com.dortano.core.model.UserId
import com.dortano.core.print.BusinessClientPrinter

/**
 * The client id is nullable; RootComponent takes it from the BusinessClient config.
 */
class BusinessClientRoute(val factory: Function3<AccountId, UserId, BusinessClientId?, Any>)

class BusinessClientComponent(
    val businessClientRepository: BusinessClientRepository,
    val printer: BusinessClientPrinter,
    val ticketRepository: TicketRepository,
    val billOfLadingRepository: BillOfLadingRepository,
    val accountId: AccountId,
    val userId: UserId,
    val businessClientId: BusinessClientId?,
)
