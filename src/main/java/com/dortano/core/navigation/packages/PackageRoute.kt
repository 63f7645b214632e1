/*
 * PackageRoute keeps a factory from account and user ids to Any. PackageComponent pairs the
 * package repository with those two ids.
 */
package com.dortano.core.navigation.packages

import com.dortano.core.data.PackageRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class PackageRoute(val factory: Function2<AccountId, UserId, Any>)

class PackageComponent(val packageRepository: PackageRepository, val accountId: AccountId, val userId: UserId)
