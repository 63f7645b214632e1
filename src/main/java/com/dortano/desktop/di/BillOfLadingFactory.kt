/*
 * Creates the bill of lading component for an account, a user and a bill of lading id, and
 * supplies it with the bill of lading and package repositories and a print facade.
 */
package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.BillOfLadingId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.billoflading.BillOfLadingComponent
import com.dortano.core.print.PrintFacade

internal class BillOfLadingFactory(
    private val owner: AppGraph
) : Function3<AccountId, UserId, BillOfLadingId, Any> {
    override fun invoke(accountId: AccountId, userId: UserId, billOfLadingId: BillOfLadingId): Any {
        // A new PrintFacade is put together on each invoke from the graph's print manager,
        // preference manager and print service, plus the common context's logger.
        return BillOfLadingComponent(
            billOfLadingRepository = AppGraph.billOfLadingRepository(owner),
            packageRepository = AppGraph.packageRepository(owner),
            printFacade = PrintFacade(
                printManager = AppGraph.printManager(owner),
                preferenceManager = AppGraph.preferenceManager(owner),
                printService = owner.printService,
                logger = owner.commonContext.logger()
            ),
            accountId = accountId,
            userId = userId,
            billOfLadingId = billOfLadingId
        )
    }
}
