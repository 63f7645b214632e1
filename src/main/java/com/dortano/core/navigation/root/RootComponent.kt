/*
 * Drives top-level navigation with a Decompose child stack that turns each Config into a
 * RootChild. The sign-in config wraps fresh auth dependencies in a ScreenComponent whose callback
 * leads back into navigate. The Main config builds the main component for its account and user,
 * and gives it a sign-out callback that replaces the whole stack with sign-in. Every stack change
 * goes through navigate on the one private StackNavigation.
 */
package com.dortano.core.navigation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.auth.AuthComponentFactory
import com.dortano.core.navigation.auth.AuthDependencies
import com.dortano.core.navigation.main.MainComponent
import com.dortano.core.navigation.main.MainComponentFactory

class RootDependencies

/** Starts on sign-in; signing in leads to the main child, signing out back to sign-in. */
class RootComponent(
    private val authComponentFactory: AuthComponentFactory,
    private val mainComponentFactory: MainComponentFactory,
    componentContext: ComponentContext,
) : ComponentContext by componentContext {
    /**
     * The field is private, so children can change the stack only through the navigate callbacks
     * they are handed.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * With serializer = null, configurations are not saved or restored with component state. With
     * handleBackButton = false, this stack does not pop on a back event.
     */
    val stack: Value<ChildStack<Config, RootChild>> =
        childStack(navigation, serializer = null, initialConfiguration = Config.SignIn, handleBackButton = false) { config, context ->
            when (config) {
                // Each time the sign-in config is created, it builds new auth dependencies and
                // hands over ::navigate, so the auth screen can push or replace destinations
                // itself.
                Config.SignIn -> RootChild.RootChildWithScreen(ScreenComponent(authComponentFactory.create(), ::navigate))
                is Config.Main -> RootChild.RootChildMain(
                    mainComponentFactory.create(context, config.accountId, config.userId) { navigate(Config.SignIn, true) },
                )
            }
        }

    /** [replace] replaces the whole stack with [destination]. */
    fun navigate(destination: Config, replace: Boolean) {
        // pushNew adds the destination only when the top config is not equal to it, so pushing the
        // same Main account and user twice leaves the stack unchanged. replaceAll drops every
        // entry beneath the destination.
        if (replace) navigation.replaceAll(destination) else navigation.pushNew(destination)
    }

    /**
     * Data object and data class give the value equality that pushNew uses to compare a new config
     * with the one on top.
     */
    sealed interface Config {
        data object SignIn : Config
        data class Main(val accountId: AccountId, val userId: UserId) : Config
    }

    /**
     * Holds no navigation state of its own: navigate just forwards both arguments to the callback
     * the root supplied.
     */
    class ScreenComponent(val screen: AuthDependencies, private val onNavigate: (Config, Boolean) -> Unit) {
        fun navigate(destination: Config, replace: Boolean) = onNavigate(destination, replace)
    }

    sealed interface RootChild {
        class RootChildWithScreen(val component: ScreenComponent) : RootChild
        class RootChildMain(val component: MainComponent) : RootChild
    }
}
