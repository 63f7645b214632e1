/*
 * ReceiptRoute keeps a factory from account and user ids to Any. ReceiptComponent pairs the
 * receipt repository with those two ids.
 */
package com.dortano.core.navigation.receipt

import com.dortano.core.data.ReceiptRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class ReceiptRoute(val factory: Function2<AccountId, UserId, Any>)

class ReceiptComponent(val receiptRepository: ReceiptRepository, val accountId: AccountId, val userId: UserId)
