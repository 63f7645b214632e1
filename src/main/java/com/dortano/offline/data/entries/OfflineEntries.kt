/*
 * Keeps entries by UUID in a state flow that starts as an empty map.
 */
package com.dortano.offline.data.entries

import com.dortano.core.model.Entry
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

class OfflineEntries {
    val entries = MutableStateFlow<Map<UUID, Entry>>(emptyMap())
}
