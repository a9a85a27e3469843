/*
 * Keeps one shared instance of each fixed text label used around deleting a user, from the cancel
 * and confirm buttons to the success titles. The RowScope lambdas fit button content, and the
 * plain ones fit title slots. The fields are mutable JVM fields, so reassigning one changes what
 * every caller reading it renders.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsDeleteUserView {
  @JvmField
  internal var cancelButtonContent: @Composable RowScope.() -> Unit = { Text("Cancel") }

  @JvmField
  internal var deleteButtonContent: @Composable RowScope.() -> Unit = { Text("Delete") }

  /**
   * This is the only label here given an explicit color; the others use the default color of Text.
   */
  @JvmField
  internal var confirmButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = "Confirm",
      color = Color.Red
    )
  }

  @JvmField
  internal var dismissButtonContent: @Composable RowScope.() -> Unit = { Text(text = "Dismiss") }

  @JvmField
  internal var confirmDeleteTitle: @Composable () -> Unit = { Text("Confirm Delete") }

  @JvmField
  internal var doneButtonContent: @Composable RowScope.() -> Unit = { Text(text = "Done") }

  @JvmField
  internal var deleteAnotherButtonContent: @Composable RowScope.() -> Unit = { Text(text = "Delete another") }

  @JvmField
  internal var deleteSuccessfulTitle: @Composable () -> Unit = { Text("Delete Successful") }

  /**
   * Same text as doneButtonContent and deleteAnotherButtonContent but a separate field; change
   * both pairs to keep the screens matching.
   */
  @JvmField
  internal var errorDoneButtonContent: @Composable RowScope.() -> Unit = { Text(text = "Done") }

  @JvmField
  internal var errorDeleteAnotherButtonContent: @Composable RowScope.() -> Unit = { Text(text = "Delete another") }

  /**
   * It holds the same string as deleteSuccessfulTitle, kept as a separate field like the error
   * button fields above.
   */
  @JvmField
  internal var errorDeleteSuccessfulTitle: @Composable () -> Unit = { Text("Delete Successful") }
}
