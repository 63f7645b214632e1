/*
 * PaymentSearchRoute keeps a factory from account and user ids that returns Any.
 * PaymentSearchComponent pairs the payment repository with those ids.
 */
package com.dortano.core.navigation.paymentsearch

import com.dortano.core.data.PaymentRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class PaymentSearchRoute(val factory: Function2<AccountId, UserId, Any>)

class PaymentSearchComponent(val paymentRepository: PaymentRepository, val accountId: AccountId, val userId: UserId)
