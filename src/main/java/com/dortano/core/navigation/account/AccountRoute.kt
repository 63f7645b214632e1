/*
 * Route, component and parameters for a single book screen.
 */
package com.dortano.core.navigation.account

import com.dortano.core.data.ReceiptRepository
import com.dortano.core.model.Account
import com.dortano.core.model.AccountId
import com.dortano.stubs.supabase.SupabaseClient

/**
 * RootComponent calls this factory with the account id alone.
 */
class AccountRoute(val factory: Function1<AccountId, Any>)

class AccountComponent(val receiptRepository: ReceiptRepository, val accountId: AccountId)

class AccountNavigationParams(val repository: SupabaseClient, val account: Account, val user: String)
