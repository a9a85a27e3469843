package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Each field is a separate lambda, so editing one label never changes a lookalike elsewhere.
 */
internal object ComposableSingletonsDeleteUserView {
  @JvmField
  internal var lambda1: @Composable RowScope.() -> Unit = { Text("Cancel") }

  @JvmField
  internal var lambda2: @Composable RowScope.() -> Unit = { Text("Delete") }

  /**
   * Only this label sets a color, red, to set the confirming action apart from Cancel.
   */
  @JvmField
  internal var lambda3: @Composable RowScope.() -> Unit = {
    Text(
      text = "Confirm",
      color = Color.Red
    )
  }

  @JvmField
  internal var lambda4: @Composable RowScope.() -> Unit = { Text(text = "Dismiss") }

  @JvmField
  internal var lambda5: @Composable () -> Unit = { Text("Confirm Delete") }

  @JvmField
  internal var lambda6: @Composable RowScope.() -> Unit = { Text(text = "Done") }

  @JvmField
  internal var lambda7: @Composable RowScope.() -> Unit = { Text(text = "Delete another") }

  @JvmField
  internal var lambda8: @Composable () -> Unit = { Text("Delete Successful") }

  /**
   * Same text as lambda6 and lambda7 but a separate field; change both pairs to keep the screens
   * matching.
   */
  @JvmField
  internal var lambda9: @Composable RowScope.() -> Unit = { Text(text = "Done") }

  @JvmField
  internal var lambda10: @Composable RowScope.() -> Unit = { Text(text = "Delete another") }

  @JvmField
  internal var lambda11: @Composable () -> Unit = { Text("Delete Successful") }
}
