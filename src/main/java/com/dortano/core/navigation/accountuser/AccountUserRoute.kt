/*
 * Route and component for a user screen within a book.
 */
package com.dortano.core.navigation.accountuser

import com.dortano.core.data.ReceiptRepository
import com.dortano.core.domain.adapter.UserAccessAdapter
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

/**
 * The third id is optional; RootComponent fills it from the AccountUser config.
 */
class AccountUserRoute(val factory: Function3<AccountId, UserId, UserId?, Any>)

class AccountUserComponent(
    val receiptRepository: ReceiptRepository,
    val userAccessAdapter: UserAccessAdapter,
    val accountId: AccountId,
    val focusUserId: UserId,
    val otherUserId: UserId?,
)
