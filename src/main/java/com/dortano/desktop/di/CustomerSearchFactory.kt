package com.dortano.desktop.di

import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.customersearch.CustomerSearchComponent

/**
 * Builds a customer search component for one account and user over the customer repository.
 */
internal class CustomerSearchFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    /**
     * Reads the customer repository when called, not at construction; the result is typed Any, so
     * the component type is not checked by the compiler.
     */
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        return CustomerSearchComponent(AppGraph.customerRepository(owner), accountId, userId)
    }
}
