/*
 * Contract that gives a coroutine dispatcher and a logger; CommonModule implements it.
 */
package com.dortano.core.common.context

import kotlinx.coroutines.CoroutineDispatcher
import java.util.logging.Logger

interface CommonContext {
    val dispatcher: CoroutineDispatcher
    fun logger(): Logger
}
