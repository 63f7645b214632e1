/*
 * TransactionRoute keeps a factory from account and user ids to Any. TransactionComponent pairs
 * the payment repository with those ids.
 */
package com.dortano.core.navigation.transaction

import com.dortano.core.data.PaymentRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class TransactionRoute(val factory: Function2<AccountId, UserId, Any>)

class TransactionComponent(val paymentRepository: PaymentRepository, val accountId: AccountId, val userId: UserId)
