/*
 * Invoice route and component over the receipt repository; the factory takes account and user ids.
 */
package com.dortano.core.navigation.invoice

import com.dortano.core.data.ReceiptRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class InvoiceRoute(val factory: Function2<AccountId, UserId, Any>)

class InvoiceComponent(val receiptRepository: ReceiptRepository, val accountId: AccountId, val userId: UserId)
