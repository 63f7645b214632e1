/*
 * PackageSearchRoute keeps a factory from account and user ids that returns Any.
 * PackageSearchComponent pairs the package repository with those ids.
 */
package com.dortano.core.navigation.packagesearch

import com.dortano.core.data.PackageRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class PackageSearchRoute(val factory: Function2<AccountId, UserId, Any>)

class PackageSearchComponent(val packageRepository: PackageRepository, val accountId: AccountId, val userId: UserId)
