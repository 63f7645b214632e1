package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.receiptsearch.ReceiptSearchComponent

/**
 * Builds a receipt search component for one account and user over the receipt repository.
 */
internal class ReceiptSearchFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * Shares owner.receiptRepository with ReceiptFactory and InvoiceFactory; a new component is
     * built per call.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return ReceiptSearchComponent(owner.receiptRepository, accountId, userId)
    }
}
