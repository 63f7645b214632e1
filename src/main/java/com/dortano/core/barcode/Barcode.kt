/*
 * Two barcode classes with no members or state.
 */
package com.dortano.core.barcode

class BarcodeScannerManager

class BarcodeImageDecoder
