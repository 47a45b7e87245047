package barcode

/**
 * One barcode read from a camera frame: its text.
 */
data class ScanResult(val text: String?)
