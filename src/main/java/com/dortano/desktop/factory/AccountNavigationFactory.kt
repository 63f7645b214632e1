/*
 * Builds AccountNavigationParams for an account and user by pairing the container's API client
 * with the account and the user id unwrapped to its raw value.
 */
package com.dortano.desktop.factory

import com.dortano.core.model.Account
import com.dortano.core.model.UserId
import com.dortano.core.navigation.account.AccountNavigationParams

internal class AccountNavigationFactory(
    private val container: AppContainer
) : (Account, UserId) -> AccountNavigationParams {
    override fun invoke(account: Account, user: UserId) =
        AccountNavigationParams(
            repository = container.apiClient(),
            account = account,
            user = user.value
        )
}
