package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.packagesearch.PackageSearchComponent

/**
 * Builds a package search component for one account and user over the package repository.
 */
internal class PackageSearchFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * Shares the package accessor with PackageFactory; the result is typed Any and built anew per
     * call.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return PackageSearchComponent(AppGraph.packageRepository(owner), accountId, userId)
    }
}
