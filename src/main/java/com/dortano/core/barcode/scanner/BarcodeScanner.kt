/*
 * Contract for getting a barcode scanner manager and an image decoder; BarcodeModule implements
 * it.
 */
package com.dortano.core.barcode.scanner

import com.dortano.core.barcode.BarcodeImageDecoder
import com.dortano.core.barcode.BarcodeScannerManager

interface BarcodeScanner {
    val barcodeScannerManager: BarcodeScannerManager
    fun imageDecoder(): BarcodeImageDecoder
}
