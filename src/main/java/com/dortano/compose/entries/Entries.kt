/*
 * Two screens for one book's entries. EntryList shows the entries from an OfflineEntries state
 * flow that match a book id, and hands new ones to the caller. EntryDetails shows one entry from a
 * UserRepository flow, and saves a picture chosen in a file dialog through the localSaveImage
 * local.
 */
package com.dortano.compose.entries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dortano.compose.components.ComponentLocals
import com.dortano.compose.window.WindowLocals
import com.dortano.core.data.UserRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.Entry
import com.dortano.core.model.Picture
import com.dortano.core.model.UserId
import com.dortano.offline.data.entries.OfflineEntries
import kotlinx.coroutines.launch
import java.awt.FileDialog
import java.io.File

/** The entries of one book, and a field that adds one; a blank name adds nothing. */
@Composable
fun EntryList(books: OfflineEntries, bookId: AccountId, addEntry: (Entry) -> Unit) {
    // entries is a map; only its values are used, and every change to the flow recomposes the
    // list.
    val entries by books.entries.collectAsState()
    var name by remember { mutableStateOf("") }
    Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(name, { name = it }, label = { Text("Entry name") }, singleLine = true)
            // The field is cleared even when the name is blank and nothing is added.
            Button(onClick = {
                if (name.isNotBlank()) addEntry(Entry(bookId, name))
                name = ""
            }) { Text("Add") }
        }
        // Filtering runs on each recomposition; entries with the same name each show up once.
        entries.values.filter { it.bookId == bookId }.forEach { Text(it.name) }
    }
}

/** The entry's name, and a picture picked from a file that is saved under the book. */
@Composable
fun EntryDetails(bookId: AccountId, entryId: UserId, repository: UserRepository) {
    // Keyed on repository and entryId, so a new flow is observed only when either changes; the
    // title stays empty until the first value arrives, and while the entry is null.
    val entry by remember(repository, entryId) { repository.observe(entryId) }.collectAsState(null)
    val window = WindowLocals.LocalWindow.current
    val saveImage = ComponentLocals.localSaveImage.current
    val scope = rememberCoroutineScope()
    var saved by remember { mutableStateOf("") }
    Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(entry?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
        // In LOAD mode the dialog blocks until it is closed; a cancel leaves file null, and the
        // click does nothing.
        Button(onClick = {
            val dialog = FileDialog(window, "Add picture", FileDialog.LOAD).apply { isVisible = true }
            val file = dialog.file?.let { File(dialog.directory, it) } ?: return@Button
            scope.launch {
                saveImage(Picture(file.name, file.readBytes()))
                // The status line changes only after saveImage returns; it names bookId, though
                // the Picture passed carries just the file name and bytes.
                saved = "Saved ${file.name} to ${bookId.value}"
            }
        }) { Text("Add picture") }
        Text(saved)
    }
}
