/*
 * Supplies the shared dispatcher, the logger and a coroutine scope.
 */
package com.dortano.core.common.di

import com.dortano.core.common.context.CommonContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import java.util.logging.Logger

class CommonModule : CommonContext, ScopedComponent {
    override val _scoped = LazyMap()
    /**
     * Each read builds a new scope; its SupervisorJob keeps one failed child from cancelling the
     * others.
     */
    val coroutineScope get() = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The IO dispatcher, returned on every read.
     */
    override val dispatcher get() = Dispatchers.IO
    override fun logger(): Logger = Logger.getLogger("com.dortano.desktop")
}
