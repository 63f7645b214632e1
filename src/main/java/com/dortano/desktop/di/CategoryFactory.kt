package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.category.CategoryComponent

/**
 * Builds a category component for one account and user over the category repository.
 */
internal class CategoryFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        // Arguments are positional, so repository, account and user must follow
        // CategoryComponent's constructor order.
        return CategoryComponent(AppGraph.categoryRepository(owner), accountId, userId)
    }
}
