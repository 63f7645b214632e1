package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.receipt.ReceiptComponent

/**
 * Builds a receipt component for one account and user over the receipt repository.
 */
internal class ReceiptFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * Reads the abstract property directly, like InvoiceFactory and ReceiptSearchFactory.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return ReceiptComponent(owner.receiptRepository, accountId, userId)
    }
}
