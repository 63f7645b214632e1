/*
 * Provides the BarcodeScanner objects by constructing them directly.
 */
package com.dortano.core.barcode.di

import com.dortano.core.barcode.BarcodeImageDecoder
import com.dortano.core.barcode.BarcodeScannerManager
import com.dortano.core.barcode.scanner.BarcodeScanner
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

class BarcodeModule : BarcodeScanner, ScopedComponent {
    override val _scoped = LazyMap()
    /**
     * A getter, so each read builds a new manager; nothing is kept in _scoped.
     */
    override val barcodeScannerManager get() = BarcodeScannerManager()
    override fun imageDecoder() = BarcodeImageDecoder()
}
