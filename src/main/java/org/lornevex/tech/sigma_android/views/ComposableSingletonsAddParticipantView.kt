/*
 * Holds three composable lambdas that each draw one fixed text label; the RowScope one fits button
 * content, and the other two fit slots that take no receiver.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAddParticipantView {
  @JvmField
  internal var lambda1: @Composable () -> Unit = { Text("Enter ID") }

  @JvmField
  internal var lambda2: @Composable () -> Unit = { Text("Confirm ID") }

  @JvmField
  internal var lambda3: @Composable RowScope.() -> Unit = { Text("Add Participant") }
}
