package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.purchasereport.PurchaseReportComponent

/**
 * Builds a purchase report component for one account and user over the ticket repository.
 */
internal class PurchaseReportFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * Shares the ticket accessor with PurchaseFactory; the result is typed Any and built anew per
     * call.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return PurchaseReportComponent(AppGraph.ticketRepository(owner), accountId, userId)
    }
}
