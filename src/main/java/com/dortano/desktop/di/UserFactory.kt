/*
 * Builds a user component for one user id, backed only by the graph's entity repository, and
 * returns it as Any.
 */
package com.dortano.desktop.di

import com.dortano.core.model.UserId
import com.dortano.core.navigation.user.UserComponent

internal class UserFactory(private val owner: AppGraph) : Function1<UserId, Any> {
    override fun invoke(userId: UserId): Any {
        return UserComponent(
            entityRepository = owner.entityRepository,
            userId = userId
        )
    }
}
