/*
 * Shows at most one destination at a time in a Decompose child slot. open activates a
 * SharedConfig, and the slot builds its child through screenFactory with the fixed book and entry
 * ids.
 */
package com.dortano.core.navigation.main

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.screens.ScreenFactory
import com.dortano.core.navigation.shared.SharedConfig

/** The signed-in screen of one book (account) and entry (user); [open] shows a destination. */
class MainComponent(
    private val screenFactory: ScreenFactory,
    componentContext: ComponentContext,
    val bookId: AccountId,
    val entryId: UserId,
    val onSignedOut: () -> Unit,
) : ComponentContext by componentContext {
    private val navigation = SlotNavigation<SharedConfig>()

    /**
     * With serializer = null the slot's configuration is not saved, so it is not restored when the
     * component is recreated.
     */
    val slot: Value<ChildSlot<SharedConfig, Any>> = childSlot(navigation, serializer = null) { config, childContext ->
        screenFactory.create(childContext, config, bookId, entryId)
    }

    /**
     * Activating a config replaces the current child with one for this config.
     */
    fun open(config: SharedConfig) = navigation.activate(config)
}

fun interface MainComponentFactory {
    fun create(componentContext: ComponentContext, accountId: AccountId, userId: UserId, onSignedOut: () -> Unit): MainComponent
}
