/*
 * Supplies four fixed button labels as RowScope composables. The Add Participant and Pair strings
 * match fields in other singleton objects but are separate instances, so an edit here stays local.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsUsersView {
  @JvmField
  internal var lambda1: @Composable RowScope.() -> Unit = { Text("Enter PIN") }

  @JvmField
  internal var lambda2: @Composable RowScope.() -> Unit = { Text("Add Participant") }

  @JvmField
  internal var lambda3: @Composable RowScope.() -> Unit = { Text("Settings") }

  @JvmField
  internal var lambda4: @Composable RowScope.() -> Unit = { Text("Pair") }
}
