/*
 * Holds seventeen fixed-text composables: button labels plus the titles and messages of the reset,
 * cancel and contact-support dialogs. The RowScope lambdas fit button content, and the plain ones
 * fit title or body slots. Several strings repeat under separate fields, so editing one copy
 * leaves the others unchanged.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSettingsView {
  @JvmField
  internal var lambda1: @Composable RowScope.() -> Unit = { Text("Delete Participant") }

  @JvmField
  internal var lambda2: @Composable RowScope.() -> Unit = { Text("Reset App") }

  @JvmField
  internal var lambda3: @Composable RowScope.() -> Unit = { Text("Contact Support") }

  @JvmField
  internal var lambda4: @Composable RowScope.() -> Unit = { Text("Save") }

  /**
   * lambda5 and lambda7 both read Cancel, and lambda6, lambda10 and lambda14 all read Confirm;
   * each is its own field.
   */
  @JvmField
  internal var lambda5: @Composable RowScope.() -> Unit = { Text("Cancel") }

  @JvmField
  internal var lambda6: @Composable RowScope.() -> Unit = { Text("Confirm") }

  @JvmField
  internal var lambda7: @Composable RowScope.() -> Unit = { Text("Cancel") }

  @JvmField
  internal var lambda8: @Composable () -> Unit = { Text("WARNING, App Reset") }

  @JvmField
  internal var lambda9: @Composable () -> Unit = {
    Text("This will delete all data, users, and settings from the app. Do you wish to proceed?")
  }

  @JvmField
  internal var lambda10: @Composable RowScope.() -> Unit = { Text("Confirm") }

  @JvmField
  internal var lambda11: @Composable RowScope.() -> Unit = { Text("Dismiss") }

  @JvmField
  internal var lambda12: @Composable () -> Unit = { Text("Confirm Cancel") }

  @JvmField
  internal var lambda13: @Composable () -> Unit = { Text("Would you like to cancel?") }

  @JvmField
  internal var lambda14: @Composable RowScope.() -> Unit = { Text(text = "Confirm") }

  @JvmField
  internal var lambda15: @Composable RowScope.() -> Unit = { Text(text = "Dismiss") }

  /**
   * It has the same text as lambda3 but no RowScope receiver, so it fits a title slot rather than
   * button content.
   */
  @JvmField
  internal var lambda16: @Composable () -> Unit = { Text("Contact Support") }

  /**
   * The raw string keeps the message on one line, because a line break inside the quotes would
   * appear in the rendered text.
   */
  @JvmField
  internal var lambda17: @Composable () -> Unit = {
    Text(
      """You will now be taken to your default email client. Please add any relevant details and attach the SIGMA_Logs.zip file that has been created in your phone's downloads folder before sending. Note that if the logs are too large for email, please send them via Google Drive or similar."""
    )
  }
}
