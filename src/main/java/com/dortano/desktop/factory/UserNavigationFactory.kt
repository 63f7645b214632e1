/*
 * Builds UserRouteParams from the container's user store and the raw values of the account and
 * user ids.
 */
package com.dortano.desktop.factory

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.user.UserRouteParams

internal class UserNavigationFactory(
    private val container: AppContainer
) : (AccountId, UserId) -> UserRouteParams {
    override fun invoke(account: AccountId, user: UserId) =
        UserRouteParams(container.userStore, account = account.value, user = user.value)
}
