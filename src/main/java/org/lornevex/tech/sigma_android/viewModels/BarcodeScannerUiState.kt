/*
 * State for the barcode scanning screen: a processing flag plus status text and error text.
 */
package org.lornevex.tech.sigma_android.viewModels

data class BarcodeScannerUiState(
    val isProcessing: Boolean = false,
    val status: String = "",
    val error: String = ""
)
