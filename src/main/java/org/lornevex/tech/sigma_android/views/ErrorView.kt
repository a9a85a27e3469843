/*
 * Two Compose views report failures: a full-width panel with a throwable's message and stack
 * trace, and a bottom-sheet body with a detail string over a shrinking ring that closes the sheet
 * when time runs out. The sheet's countdown comes from a CountDownTimer started inside a
 * DisposableEffect, which writes a Compose state value that the progress indicator reads on each
 * recomposition. The file-level counter is shared by every sheet and decides which sheet may call
 * its close callback.
 */
package org.lornevex.tech.sigma_android.views

import android.os.CountDownTimer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Incremented for every shown sheet; only the most recent sheet closes itself when its countdown ends.
private var errorSheetIdentifier: Int = 0

@Composable
fun ErrorView(t: Throwable) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.primary)
            .fillMaxWidth(0.95f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "An Error Occurred During\nSDK Initialization",
            modifier = Modifier
                .padding(20.dp),
            color = MaterialTheme.colors.secondary,
            fontSize = 40.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Divider(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .padding(vertical = 0.dp, horizontal = 30.dp),
            color = MaterialTheme.colors.secondary,
            thickness = 5.dp
        )

        // A throwable without a message still gets a visible line instead of an empty text.
        val exceptionMessage = t.message ?: "No Error Message"
        // Both this text and the stack trace use weight(1f), so they split the column's leftover
        // height equally.
        Text(
            text = exceptionMessage,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
            color = MaterialTheme.colors.secondary,
            fontWeight = FontWeight.Bold
        )
        val stackTrace = t.stackTraceToString()
        Text(
            text = stackTrace,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(top = 30.dp)
                .verticalScroll(rememberScrollState())
                .weight(1f),
            color = MaterialTheme.colors.secondary
        )
    }
}

@Composable
fun ErrorBottomSheet(closeTimeSeconds: Int = 3, details: String, closeSheet: () -> Unit) {
    // Starts at 1, a full ring, and falls toward 0 as the timer ticks.
    var percent by remember { mutableStateOf(1f) }
    val tickTimeMS = 10L
    // With the default of 3 seconds this is 3000 ms, the denominator for every progress value.
    val countdownTotal = closeTimeSeconds * 1000L

    // Keyed on closeSheet, so passing a new lambda restarts the effect with a fresh timer and a
    // fresh identifier.
    DisposableEffect(closeSheet) {
        // Pre-incrementing gives the first sheet 1, and each effect captures its own value for the
        // finish check.
        val identifier = ++errorSheetIdentifier
        val countdown = object: CountDownTimer(countdownTotal, tickTimeMS) {
            override fun onTick(millisUntilFinished: Long) {
                // With 1500 ms left out of 3000, percent is 0.5 and the ring is half drawn; ticks
                // arrive about every 10 ms.
                percent = millisUntilFinished.toFloat() / countdownTotal
            }

            override fun onFinish() {
                // If a later sheet has since bumped the counter, the identifiers differ and this
                // finish does nothing.
                if (identifier == errorSheetIdentifier) closeSheet()
            }
        }.start()
        onDispose {
        }
    }

    Column(
        modifier = Modifier.padding(bottom = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(modifier = Modifier.padding(bottom = 20.dp),
            color = Color.Gray,
            thickness = 8.dp)
        // IntrinsicSize.Max sizes the text to its longest line, so the centered block is no wider
        // than its content.
        Text(
            text = details,
            modifier = Modifier
                .padding(20.dp)
                .width(IntrinsicSize.Max)
                .align(Alignment.CenterHorizontally),
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
        )
        CircularProgressIndicator(
            progress = percent,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(150.dp)
                .padding(10.dp)
                .drawBehind {
                    // Drawn behind the indicator as a light track. After the 10 dp padding the
                    // area is 130 dp wide, so the radius is 65 − 12.5 = 52.5 dp, which keeps the
                    // 25 dp stroke inside the bounds.
                    val stroke = Stroke(width = 25.dp.toPx())
                    drawCircle(
                        color = Color.LightGray,
                        radius = size.width / 2 - stroke.width / 2,
                        style = stroke
                    )
                },
            color = Color.Gray,
            strokeWidth = 25.dp)
    }
}
