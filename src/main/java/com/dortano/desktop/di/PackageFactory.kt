package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.packages.PackageComponent

/**
 * Builds a package component for one account and user over the package repository.
 */
internal class PackageFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * PackageSearchFactory reads the same package accessor, so a change to it affects both.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return PackageComponent(AppGraph.packageRepository(owner), accountId, userId)
    }
}
