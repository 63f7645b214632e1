/*
 * Builds an AccountRoute from an account id and a user id, unwrapping both to raw values and
 * passing the container's navigator as the route context.
 */
package com.dortano.desktop.factory

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.accountroute.AccountRoute

internal class AccountRouteFactory(
    private val container: AppContainer
) : (AccountId, UserId) -> AccountRoute {
    override fun invoke(accountId: AccountId, user: UserId) =
        AccountRoute(
            context = container.navigator, user = user.value,
            account = accountId.value
        )
}
