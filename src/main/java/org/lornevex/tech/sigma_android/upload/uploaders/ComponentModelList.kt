/*
 * Wraps a list of ComponentModel entries as one value.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

data class ComponentModelList (
    val componentModels: List<ComponentModel>
)
