/*
 * Provides two fixed button labels as RowScope composables, one to start a sync and one to finish,
 * held in mutable JVM fields.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSyncView {
  @JvmField
  internal var lambda1: @Composable RowScope.() -> Unit = { Text("Start sync") }

  @JvmField
  internal var lambda2: @Composable RowScope.() -> Unit = { Text("Done") }
}
