/*
 * A second AccountRoute, which holds root dependencies plus account and user strings.
 */
package com.dortano.core.navigation.accountroute

import com.dortano.core.navigation.root.RootDependencies

class AccountRoute(val context: RootDependencies, val user: String, val account: String)
