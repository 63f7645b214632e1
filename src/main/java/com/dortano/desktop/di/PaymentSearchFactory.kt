package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.paymentsearch.PaymentSearchComponent

/**
 * Builds a payment search component for one account and user over the payment repository.
 */
internal class PaymentSearchFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * TransactionFactory and TicketFactory read the same payment accessor, so a change to it
     * affects all three.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return PaymentSearchComponent(AppGraph.paymentRepository(owner), accountId, userId)
    }
}
