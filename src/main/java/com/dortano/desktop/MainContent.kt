/*
 * Shows whichever child is on top of the root component's navigation stack. A screen child goes to
 * ScreenHost with a navigation callback. The main child gets its book and entry from the
 * dependency store, plus a sign-out action and an image-save action. These are handed to the
 * toolbar, entry list and details through composition locals. New entries are written into the
 * state flow supplied by the caller.
 */
package com.dortano.desktop

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dokar.sonner.ToastDismissPause
import com.dokar.sonner.Toaster
import com.dokar.sonner.ToasterState
import com.dortano.compose.MainToolbar
import com.dortano.compose.entries.EntryDetails
import com.dortano.compose.entries.EntryList
import com.dortano.compose.components.AppCompositionLocals
import com.dortano.compose.components.ComponentLocals
import com.dortano.compose.screens.host.ScreenHost
import com.dortano.core.auth.repository.AuthRepositoryHolder
import com.dortano.core.storage.SessionStore
import com.dortano.core.model.Entry
import com.dortano.core.model.Picture
import com.dortano.core.navigation.root.RootComponent
import com.dortano.core.navigation.screen.NavigationAction
import com.dortano.desktop.di.DesktopDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

@Composable
fun MainContent(
    component: RootComponent,
    store: DesktopDependencies,
    scope: CoroutineScope,
    authStore: AuthRepositoryHolder,
    settings: SessionStore,
    toaster: ToasterState,
    stateFlow: MutableStateFlow<Map<UUID, Entry>>
) {
    
    // subscribeAsState turns the stack into Compose state, so any push or pop recomposes this
    // function and reads the active child again.
    val childStack by component.stack.subscribeAsState()
    val activeChild = childStack.active.instance

    when (activeChild) {
        is RootComponent.RootChild.RootChildWithScreen -> {
            val screenComponent = activeChild.component
            val currentScreen = screenComponent.screen
            
            // This is keyed on activeChild, so the callback is rebuilt when another screen child
            // becomes active instead of calling the old screen's component.
            val onNavigate = remember(activeChild) {
                { action: NavigationAction ->
                    screenComponent.navigate(action.destination, true)
                }
            }
            
            ScreenHost(
                screen = currentScreen,
                onNavigate = onNavigate
            )
        }
        is RootComponent.RootChild.RootChildMain -> {
            
            val mainComponent = activeChild.component
            val bookId = mainComponent.bookId
            
            val entryId = mainComponent.entryId
            
            
            // Both values are null until their flows first emit, so code reading localBook or
            // localEntry must accept null.
            val book = store.accountRepository.observe(bookId).collectAsState(null)
            val entry = store.userRepository.observe(entryId).collectAsState(null)

            // Signs out, clears the stored session and then notifies the main route
            val signOut = remember(scope, authStore, settings, mainComponent) {
                {
                    // The steps run one after another in this coroutine, so if signOut throws, the
                    // session is not cleared and onSignedOut is not called. The caller does not
                    // wait for any of it.
                    scope.launch {
                        authStore.repository.signOut()
                        settings.clear()
                        mainComponent.onSignedOut.invoke()
                    }
                    // Returning Unit makes the lambda a () -> Unit rather than returning the Job
                    // from launch.
                    Unit
                }
            }
            
            
            // The explicit type keeps the lambda a suspend function. Keying on bookId means saves
            // always target the book that is currently shown.
            val saveImage = remember<suspend (Picture) -> Any?>(store, bookId) {
                { image: Picture ->
                    store.pictureRepository.save(bookId, image)
                }
            }
            
            CompositionLocalProvider(
                AppCompositionLocals.localBook provides book.value,
                AppCompositionLocals.localEntry provides entry.value,
                AppCompositionLocals.localSignOut provides signOut,
                ComponentLocals.localSaveImage provides saveImage
            ) {
                Column {
                MainToolbar(mainComponent)
                
                val books = store.offlineRepository
                
                // Each added entry is stored under a fresh random id
                val addEntry = remember(stateFlow) {
                    { userInput: Entry ->
                        stateFlow.update { prevState ->
                            val prev = prevState.toMutableMap()
                            // update may rerun this block if another writer changed the map first.
                            // The block copies prevState rather than changing it. Adding the same
                            // Entry twice gives two keys, so duplicates are kept.
                            val uuid = UUID.randomUUID()
                            prev[uuid] = userInput
                            prev
                        }
                    }
                }
                
                EntryList(books, bookId, addEntry)
                
                // EntryDetails reads through userRepository, the same repository observed above
                // for localEntry.
                EntryDetails(bookId, entryId, store.userRepository)
                }
            }
        }
    }
    
    // The Toaster sits outside the when, so it is drawn on both routes. At most three toasts are
    // visible, and a toast's dismiss timer pauses while it is not in front.
    Toaster(
        state = toaster,
        maxVisibleToasts = 3,
        dismissPause = ToastDismissPause.OnNotFront
    )
}
