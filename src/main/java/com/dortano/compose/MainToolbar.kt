/*
 * Draws the top bar of the signed-in screen from a MainComponent: a menu of the id-free
 * destinations, the app name, the book and entry names on wider windows, the active screen's class
 * name, and a sign-out button. The active screen label comes from component.slot, so choosing a
 * menu item updates it through the slot and not through local state. The app name, book, entry and
 * sign-out action come from AppCompositionLocals, so they fall back to defaults unless a caller
 * provides them.
 */
package com.dortano.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dortano.compose.components.AppCompositionLocals
import com.dortano.core.navigation.main.MainComponent
import com.dortano.core.navigation.shared.SharedConfig

object MainToolbar {
    /**
     * Null unless a caller provides it; with null the toolbar treats the window as not compact.
     */
    val LocalWindowSizeClass = compositionLocalOf<WindowSizeClass?> { null }
}

/** The destinations that need no id. */
private val destinations = listOf(
    SharedConfig.AccountSettings, SharedConfig.Purchase, SharedConfig.Invoice, SharedConfig.Price,
    SharedConfig.Default, SharedConfig.PurchaseReport, SharedConfig.Route, SharedConfig.PriceSearch,
    SharedConfig.Package, SharedConfig.Category, SharedConfig.User, SharedConfig.ItemSearch,
    SharedConfig.PackageSearch, SharedConfig.CustomerSearch, SharedConfig.PaymentSearch, SharedConfig.Dashboard,
    SharedConfig.Settings, SharedConfig.Receipt, SharedConfig.ReceiptSearch, SharedConfig.VehicleSearch,
    SharedConfig.Dispatch, SharedConfig.Driver, SharedConfig.Shipment, SharedConfig.Print,
    SharedConfig.Transaction, SharedConfig.Account,
)

@Composable
fun MainToolbar(component: MainComponent) {
    // Subscribes to the slot, so the toolbar recomposes whenever open activates another
    // destination.
    val slot by component.slot.subscribeAsState()
    var menuOpen by remember { mutableStateOf(false) }
    // Only an explicit Compact width counts; Medium, Expanded or no size class at all leave
    // compact false.
    val compact = MainToolbar.LocalWindowSizeClass.current?.widthSizeClass == WindowWidthSizeClass.Compact
    Row(
        Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            TextButton(onClick = { menuOpen = true }) { Text("Menu") }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // Choosing an item closes the menu, then calls open, which replaces whatever child
                // the slot holds.
                destinations.forEach { config ->
                    DropdownMenuItem(text = { Text(config.toString()) }, onClick = {
                        menuOpen = false
                        component.open(config)
                    })
                }
            }
        }
        Text(AppCompositionLocals.LocalAppName.current, fontWeight = FontWeight.Bold)
        // On compact widths the book and entry names are dropped; either one is also skipped while
        // its local is null.
        if (!compact) {
            AppCompositionLocals.localBook.current?.let { Text(it.name) }
            AppCompositionLocals.localEntry.current?.let { Text(it.name) }
        }
        // Nothing shows while the slot has no child; for an object config such as Default, the
        // label is its class name.
        slot.child?.let { Text(it.configuration::class.simpleName.orEmpty(), fontWeight = FontWeight.Bold) }
        Spacer(Modifier.weight(1f))
        Button(onClick = AppCompositionLocals.localSignOut.current) { Text("Sign out") }
    }
}
