/*
 * Supplies two fixed button labels as RowScope composables, stored as mutable JVM fields so
 * callers reading them share one instance.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPairSensorView {
  @JvmField
  internal var lambda1: @Composable RowScope.() -> Unit = { Text("Begin Scanning") }

  @JvmField
  internal var lambda2: @Composable RowScope.() -> Unit = { Text("Pair") }
}
