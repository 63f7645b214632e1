/*
 * Sign-in form. Email and password are held in local state and sent to screen.auth.signIn on
 * click. A success becomes a NavigationAction to the main config, built from the account and user
 * ids that signIn returns.
 */
package com.dortano.compose.screens.host

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.auth.AuthDependencies
import com.dortano.core.navigation.root.RootComponent
import com.dortano.core.navigation.screen.NavigationAction

/** The sign-in screen: signs in through the auth service, then navigates to the main screen. */
@Composable
fun ScreenHost(screen: AuthDependencies, onNavigate: (NavigationAction) -> Unit) {
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Not cleared on a later success or edit, so it keeps the message of the last failure.
    var error by remember { mutableStateOf("") }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(email, { email = it }, label = { Text("Email") }, singleLine = true)
        OutlinedTextField(
            password, { password = it }, label = { Text("Password") }, singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
        )
        // signIn runs inside the click handler itself. runCatching turns any exception into the
        // error text, which stays empty when the exception has no message. The button stays
        // disabled while either field is blank.
        Button(onClick = {
            runCatching { screen.auth.signIn(email, password) }
                .onSuccess { onNavigate(NavigationAction(RootComponent.Config.Main(AccountId(it.accountId), UserId(it.userId)))) }
                .onFailure { error = it.message.orEmpty() }
        }, enabled = email.isNotBlank() && password.isNotBlank()) { Text("Sign in") }
        Text(error, color = MaterialTheme.colorScheme.error)
    }
}
