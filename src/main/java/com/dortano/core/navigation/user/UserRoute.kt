/*
 * UserRoute's factory takes only a user id. UserComponent pairs it with the entity repository, and
 * UserRouteParams keeps a user repository with account and user as strings.
 */
package com.dortano.core.navigation.user

import com.dortano.core.data.EntityRepository
import com.dortano.core.data.UserRepository
import com.dortano.core.model.UserId

class UserRoute(val factory: Function1<UserId, Any>)

class UserComponent(val entityRepository: EntityRepository, val userId: UserId)

class UserRouteParams(val userStore: UserRepository, val account: String, val user: String)
