/*
 * ReceiptSearchRoute keeps a factory from account and user ids that returns Any.
 * ReceiptSearchComponent pairs the receipt repository with those ids.
 */
package com.dortano.core.navigation.receiptsearch

import com.dortano.core.data.ReceiptRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class ReceiptSearchRoute(val factory: Function2<AccountId, UserId, Any>)

class ReceiptSearchComponent(val receiptRepository: ReceiptRepository, val accountId: AccountId, val userId: UserId)
