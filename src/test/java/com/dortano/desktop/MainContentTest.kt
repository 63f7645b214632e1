/*
 * Drives the desktop main screen in Compose UI tests. The field initializers build a graph and a
 * root component, and each test renders MainContent under a window size class that follows the
 * width state. Each test then signs in through the form and checks one of four things: the
 * resulting main child, the order of sign-out steps, the toolbar layout or the adding of entries.
 * signIn must run before anything that reads the main child.
 */
package com.dortano.desktop

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.DecomposeSettings
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.dokar.sonner.rememberToasterState
import com.dortano.compose.MainToolbar
import com.dortano.core.auth.repository.AuthRepositoryHolder
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.root.RootComponent
import com.dortano.core.navigation.root.RootComponent.RootChild.RootChildMain
import com.dortano.core.navigation.shared.SharedConfig
import com.dortano.core.storage.SessionStore
import java.util.prefs.Preferences
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

@OptIn(ExperimentalTestApi::class, ExperimentalMaterial3WindowSizeClassApi::class)
class MainContentTest {
    init {
        // Kotlin runs init blocks and property initializers in declaration order, so Decompose's
        // main-thread check is turned off before root is created below. Test callbacks may not run
        // on Decompose's main thread.
        DecomposeSettings.update { it.copy(mainThreadCheckEnabled = false) }
    }

    private val graph = createGraph()
    private val root = graph.rootComponentFactory.create(DefaultComponentContext(LifecycleRegistry()))
    /**
     * The same auth object is passed into MainContent and read back by the sign-out test to check
     * that the session was cleared.
     */
    private val auth = graph.offlineStore.networkModule.supabase.auth
    /**
     * Backed by the user-level java.util.prefs tree, so values can outlive a run. The sign-out
     * test writes its own width key before checking that it is cleared.
     */
    private val store = SessionStore(Preferences.userRoot().node("test/session"))
    /**
     * Held in Compose state so that changing it recomposes with a new WindowSizeClass. The toolbar
     * test drops it from 1000 dp to 400 dp to reach the compact layout.
     */
    private val width = mutableStateOf(1000.dp)

    private fun ComposeUiTest.signIn() {
        setContent {
            // The size class is computed from the current width and a fixed 800 dp height, then
            // provided to the toolbar through its composition local.
            CompositionLocalProvider(MainToolbar.LocalWindowSizeClass provides WindowSizeClass.calculateFromSize(DpSize(width.value, 800.dp))) {
                MainContent(
                    root, graph, rememberCoroutineScope(), AuthRepositoryHolder(auth), store, rememberToasterState(),
                    graph.offlineRepository.entries,
                )
            }
        }
        onNodeWithText("Email").performTextInput("ann@acme.com")
        // With only the email typed, Sign in must stay disabled, so a blank password cannot be
        // submitted.
        onNodeWithText("Sign in").assertIsNotEnabled()
        onNodeWithText("Password").performTextInput("secret")
        onNodeWithText("Sign in").performClick()
    }

    /**
     * Throws ClassCastException if the active root child is not yet the main child.
     */
    private fun main() = root.stack.value.active.instance as RootChildMain

    @Test
    fun signingInLeadsToTheMainChildOfThatAccountAndUser() = runComposeUiTest {
        signIn()
        assertEquals(AccountId("acme.com"), main().component.bookId)
        assertEquals(UserId("ann@acme.com"), main().component.entryId)
    }

    @Test
    fun signingOutSignsOutAndClearsTheSessionBeforeReturningToSignIn() = runComposeUiTest {
        signIn()
        // Seeds a session value so the test can tell whether sign-out cleared the store.
        store.put("width", "800")
        var stepsDoneFirst = false
        // The subscriber runs on every stack change. When a screen child becomes active it records
        // whether the session and the stored width were already gone, which proves that clearing
        // happens before navigation.
        root.stack.subscribe {
            if (it.active.instance is RootComponent.RootChild.RootChildWithScreen) {
                stepsDoneFirst = auth.session == null && store.get("width") == null
            }
        }
        onNodeWithText("Sign out").performClick()
        // Navigation may finish later, so the test waits for the main child to be replaced before
        // reading the flag.
        waitUntil { root.stack.value.active.instance !is RootChildMain }
        assertTrue(stepsDoneFirst)
        onNodeWithText("Sign in").assertExists()
    }

    @Test
    fun toolbarShowsNamesOpensDestinationsAndHidesNamesWhenCompact() = runComposeUiTest {
        signIn()
        // The account name may appear only after sign-in completes, so the test waits for it.
        waitUntil { onAllNodesWithText("acme.com").fetchSemanticsNodes().isNotEmpty() }
        // At 1000 dp the email shows twice. At 400 dp the account name disappears and one email
        // remains, which marks the compact layout.
        onAllNodesWithText("ann@acme.com").assertCountEquals(2)
        onNodeWithText("Menu").performClick()
        onNodeWithText("PriceSearch").performClick()
        // Choosing a menu destination must open it in the main component's slot.
        assertEquals(SharedConfig.PriceSearch, main().component.slot.value.child?.configuration)
        onNodeWithText("PriceSearch").assertExists()
        width.value = 400.dp
        onNodeWithText("acme.com").assertDoesNotExist()
        onAllNodesWithText("ann@acme.com").assertCountEquals(1)
    }

    @Test
    fun addingTheSameEntryTwiceStoresAndShowsBothAndBlankAddsNothing() = runComposeUiTest {
        signIn()
        // Adding Milk twice must create two separate entries rather than merging them by name.
        // Whitespace-only input must then add nothing, leaving exactly two.
        repeat(2) {
            onNodeWithText("Entry name").performTextInput("Milk")
            onNodeWithText("Add").performClick()
        }
        onNodeWithText("Entry name").performTextInput("  ")
        onNodeWithText("Add").performClick()
        onAllNodesWithText("Milk").assertCountEquals(2)
        val entries = graph.offlineRepository.entries.value
        assertEquals(2, entries.size)
        // Every stored entry must belong to the signed-in account acme.com.
        assertTrue(entries.values.all { it.bookId == AccountId("acme.com") && it.name == "Milk" })
    }
}
