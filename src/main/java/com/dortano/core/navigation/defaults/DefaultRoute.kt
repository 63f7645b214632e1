/*
 * Default screen route; its component holds only the account and user ids.
 */
package com.dortano.core.navigation.defaults

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class DefaultRoute(val factory: Function2<AccountId, UserId, Any>)

class DefaultComponent(val accountId: AccountId, val userId: UserId)
