/*
 * Supplies two fixed-text composables: a plain one for a slot without a receiver, and a RowScope
 * one for button content.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsLoginView {
  @JvmField
  internal var lambda1: @Composable () -> Unit = { Text("999999") }

  @JvmField
  internal var lambda2: @Composable RowScope.() -> Unit = { Text("Login") }
}
