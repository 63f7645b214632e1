/*
 * Forwards a component context, a shared config and the account and user ids, unchanged and in
 * that order, to the wrapped four-argument factory. It returns whatever that factory builds, typed
 * as Any.
 */
package com.dortano.core.navigation.screens

import com.arkivanov.decompose.ComponentContext
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.shared.SharedConfig

class ScreenFactory(private val factory: Function4<ComponentContext, SharedConfig, AccountId, UserId, Any>) {
    fun create(componentContext: ComponentContext, config: SharedConfig, accountId: AccountId, userId: UserId): Any =
        factory.invoke(componentContext, config, accountId, userId)
}
