/*
 * Builds the account user component for an account, a focused user and an optional second user,
 * and adds a UserAccessAdapter over the graph's data repository.
 */
package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.accountuser.AccountUserComponent
import com.dortano.core.domain.adapter.UserAccessAdapter

internal class AccountUserFactory(private val owner: AppGraph) : Function3<AccountId, UserId, UserId?, Any> {
    override fun invoke(accountId: AccountId, userId: UserId, otherUserId: UserId?): Any {
        // userId becomes focusUserId, and otherUserId may be null and is passed through as is.
        return AccountUserComponent(
            receiptRepository = owner.receiptRepository,
            userAccessAdapter = UserAccessAdapter(owner.dataRepository),
            accountId = accountId,
            focusUserId = userId,
            otherUserId = otherUserId
        )
    }
}
