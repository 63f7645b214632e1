/*
 * Dispatch route and component over the bill-of-lading repository; the factory takes account and
 * user ids.
 */
package com.dortano.core.navigation.dispatch

import com.dortano.core.data.BillOfLadingRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class DispatchRoute(val factory: Function2<AccountId, UserId, Any>)

class DispatchComponent(val billOfLadingRepository: BillOfLadingRepository, val accountId: AccountId, val userId: UserId)
