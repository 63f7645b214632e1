/*
 * Builds an account component from an account id plus the graph's receipt repository, and returns
 * it untyped as Any.
 */
package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.navigation.account.AccountComponent

internal class AccountFactory(private val owner: AppGraph) : Function1<AccountId, Any> {
    override fun invoke(accountId: AccountId): Any {
        return AccountComponent(
            receiptRepository = owner.receiptRepository,
            accountId = accountId
        )
    }
}
