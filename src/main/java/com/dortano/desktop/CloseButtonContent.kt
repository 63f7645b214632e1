/*
 * Renders a bold text button that ends the whole application through the given ApplicationScope;
 * the main window uses it as the lock dialog's confirm button.
 */
package com.dortano.desktop

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.ApplicationScope

class CloseButtonContent(
    private val window: ApplicationScope,
) {
    @Composable
    fun Content() {
        TextButton(
            onClick = window::exitApplication,
        ) {
            Text(text = "Close Application", fontWeight = FontWeight.ExtraBold)
        }
    }
}
