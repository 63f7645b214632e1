/*
 * Builds the ticket component for an account, a user and a ticket id. It collects print, ticket,
 * payment, item, quick word, customer and leads online services from the graph, and wraps some of
 * them in adapters created on each call.
 */
package com.dortano.desktop.di

import com.dortano.core.domain.adapter.ItemAdapter
import com.dortano.core.domain.adapter.PackageAdapter
import com.dortano.core.domain.adapter.TicketAdapter
import com.dortano.core.model.AccountId
import com.dortano.core.model.TicketId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.ticket.TicketComponent

internal class TicketFactory(private val owner: AppGraph) : Function3<AccountId, UserId, TicketId, Any> {
    override fun invoke(accountId: AccountId, userId: UserId, ticketId: TicketId): Any {
        // The print facade and the leads online use case come from AppGraph helper calls instead
        // of being built here. The data repository is used twice, inside ItemAdapter and directly
        // as entityAdapter, while PackageAdapter wraps the leads online repository.
        return TicketComponent(
            printFacade = AppGraph.createPrintFacade(owner),
            ticketRepository = AppGraph.ticketRepository(owner),
            paymentRepository = AppGraph.paymentRepository(owner),
            printService = owner.printService,
            ticketAdapter = TicketAdapter(AppGraph.ticketRepository(owner)),
            itemAdapter = ItemAdapter(owner.dataRepository),
            itemRepository = AppGraph.itemRepository(owner),
            quickWordRepository = AppGraph.quickWordRepository(owner),
            leadsOnlineUseCase = AppGraph.createLeadsOnlineUseCase(owner),
            packageAdapter = PackageAdapter(AppGraph.leadsOnlineRepository(owner)),
            entityAdapter = owner.dataRepository,
            customerRepository = AppGraph.customerRepository(owner),
            accountId = accountId,
            userId = userId,
            ticketId = ticketId
        )
    }
}
