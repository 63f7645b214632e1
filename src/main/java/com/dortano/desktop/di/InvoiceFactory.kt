package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.invoice.InvoiceComponent

/**
 * Builds an invoice component for one account and user over the receipt repository.
 */
internal class InvoiceFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * Reads the abstract property directly; ReceiptFactory and ReceiptSearchFactory use the same
     * one.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return InvoiceComponent(owner.receiptRepository, accountId, userId)
    }
}
