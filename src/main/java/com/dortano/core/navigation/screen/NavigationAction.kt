/*
 * Carries a single root-level destination config as a data value with value equality.
 */
package com.dortano.core.navigation.screen

import com.dortano.core.navigation.root.RootComponent

data class NavigationAction(val destination: RootComponent.Config)
