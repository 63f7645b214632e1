package com.dortano.desktop

import androidx.compose.material3.Text
import androidx.compose.material3.ak
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.c_2

/**
 * Dialog button that closes the window passed in.
 */
class CloseButtonContent(
    private val window: c_2,
) {
    @Composable
    fun Content() {
        ak.d(
            onClick = window::close,
        ) {
            Text(text = "Close Application", fontWeight = FontWeight.ExtraBold)
        }
    }
}
