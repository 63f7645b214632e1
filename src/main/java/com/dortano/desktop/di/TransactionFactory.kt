package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.transaction.TransactionComponent

/**
 * Builds a transaction component for one account and user over the payment repository.
 */
internal class TransactionFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * Shares the payment accessor with PaymentSearchFactory and TicketFactory; a new component is
     * built per call.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return TransactionComponent(AppGraph.paymentRepository(owner), accountId, userId)
    }
}
