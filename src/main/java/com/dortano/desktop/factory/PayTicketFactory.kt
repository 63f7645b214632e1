/*
 * Builds PayTicketNavigation for paying one ticket. Repositories, printers and the data source
 * come from the container, and a new PayTicketRepository is built per call. The use case comes
 * from the container's scoped cache, so calls within one scope can receive the same instance.
 */
package com.dortano.desktop.factory

import com.dortano.core.domain.usecases.PayTicketGateway
import com.dortano.core.domain.usecases.PayTicketRepository
import com.dortano.core.model.Account
import com.dortano.core.model.TicketId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.payticket.PayTicketNavigation
import me.tatarka.inject.internal.ScopedComponent

internal class PayTicketFactory(
    private val container: AppContainer
) : (Account, UserId, TicketId, Boolean) -> PayTicketNavigation {
    /**
     * Used as the creation lambda for the scoped lookup below; it combines the API client, ticket
     * repository and ticket data source into a PayTicketGateway.
     */
    private fun createPayTicketUseCase(container: AppContainer) =
        PayTicketGateway(container.apiClient(), container.ticketRepository, container.ticketDataSource)

    override fun invoke(account: Account, user: UserId, ticket: TicketId, expired: Boolean) =
        PayTicketNavigation(
            repository = container.ticketRepository,
            printer = container.printer,
            dataSource = container.ticketDataSource,
            receiptPrinter = container.receiptPrinter,
            // The use case is shared within the scope, keyed by its class name
            usecase =
            (container.scopeComponent() as ScopedComponent)._scoped
                .get("com.dortano.core.domain.usecases.PayTicketUseCase") { createPayTicketUseCase(container) },
            ticket = ticket.value, user = user.value, account = account, isExpired = expired,
            payTicketRepository = PayTicketRepository(
                money = container.formatter()
            )
        )
}
