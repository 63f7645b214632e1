/*
 * Builds the business client component for an account and user, passing the optional business
 * client id through unchanged. It wires in the business client, ticket and bill of lading
 * repositories plus a printer made for this component.
 */
package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.BusinessClientId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.businessclient.BusinessClientComponent
import com.dortano.core.print.BusinessClientPrinter

internal class BusinessClientFactory(private val owner: AppGraph) : Function3<AccountId, UserId, BusinessClientId?, Any> {
    override fun invoke(accountId: AccountId, userId: UserId, businessClientId: BusinessClientId?): Any {
        // BusinessClientPrinter takes its six arguments by position, so their order must match its
        // constructor. It also receives the ticket and bill of lading repositories from the graph,
        // which the component is given by name as well.
        return BusinessClientComponent(
            businessClientRepository = AppGraph.businessClientRepository(owner),
            printer = BusinessClientPrinter(
                AppGraph.printManager(owner),
                AppGraph.preferenceManager(owner),
                owner.printService,
                AppGraph.ticketRepository(owner),
                AppGraph.billOfLadingRepository(owner),
                owner.commonContext.logger()
            ),
            ticketRepository = AppGraph.ticketRepository(owner),
            billOfLadingRepository = AppGraph.billOfLadingRepository(owner),
            accountId = accountId,
            userId = userId,
            businessClientId = businessClientId
        )

    }
}
