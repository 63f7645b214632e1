/*
 * Holds the wiring for the package-edit screen: PackageEditRoute keeps a factory that turns an
 * account, a user id and a package id into a PackageEditNavigation. That object bundles the cache
 * database, a dispatcher, a package printer, the root dependencies and the edit repository.
 */
package com.dortano.core.navigation.packageedit

import com.dortano.core.domain.usecases.PackageEditRepository
import com.dortano.core.model.Account
import com.dortano.core.model.PackageId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.root.RootDependencies
import com.dortano.core.print.PackagePrinter
import com.dortano.offline.database.cache.CacheDatabase
import kotlinx.coroutines.CoroutineDispatcher

class PackageEditRoute(val factory: (Account, UserId, PackageId) -> PackageEditNavigation)

class PackageEditNavigation(
    val db: CacheDatabase,
    val dispatcher: CoroutineDispatcher,
    val printer: PackagePrinter,
    val navigator: RootDependencies,
    val user: String,
    val item: String,
    val account: Account,
    val repository: PackageEditRepository,
)
