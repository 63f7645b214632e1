/*
 * Route and component for the categories of one book; RootComponent calls the factory with its
 * account and user ids.
 */
package com.dortano.core.navigation.category

import com.dortano.core.data.CategoryRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class CategoryRoute(val factory: Function2<AccountId, UserId, Any>)

class CategoryComponent(val categoryRepository: CategoryRepository, val accountId: AccountId, val userId: UserId)
