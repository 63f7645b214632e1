package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.defaults.DefaultComponent

/**
 * Builds the default component; it needs nothing from the graph.
 */
internal object DefaultFactory : Function2<AccountId, UserId, Any> {
    /**
     * An object, so every DefaultRoute gets the same instance; it holds no state, which keeps that
     * sharing harmless.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return DefaultComponent(accountId, userId)
    }
}
