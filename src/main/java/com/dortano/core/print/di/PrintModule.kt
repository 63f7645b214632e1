/*
 * Implements Printer as a scoped component whose printManager getter builds a new PrintManager on
 * every read instead of returning a cached one.
 */
package com.dortano.core.print.di

import com.dortano.core.print.PrintManager
import com.dortano.core.print.device.Printer
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

class PrintModule : Printer, ScopedComponent {
    override val _scoped = LazyMap()
    override val printManager get() = PrintManager()
}
