/*
 * Checks the text reply helper sendSms: with SEND_SMS granted the message goes out through the
 * default SmsManager, and without it nothing is sent and a single notification is posted on the
 * access_required channel.
 */
package com.garmin.health

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.telephony.SmsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsHelperTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun replySendsTextToTheSender() {
        // Granting the permission on the shadow application makes the helper's permission check
        // pass.
        shadowOf(context).grantPermissions(Manifest.permission.SEND_SMS)

        sendSms(context, "+15551234567", "On my way")

        // The shadow keeps the parameters of the last text sent, which is how the destination and
        // body are read back.
        val sent = shadowOf(SmsManager.getDefault()).lastSentTextMessageParams
        assertEquals("+15551234567", sent.destinationAddress)
        assertEquals("On my way", sent.text)
    }

    @Test
    fun replyWithoutSmsPermissionAsksForAccessInstead() {
        shadowOf(context).denyPermissions(Manifest.permission.SEND_SMS)
        // The last-sent parameters are cleared first, so a send left from another test cannot
        // leave the null check below unmet.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams()

        sendSms(context, "+15551234567", "On my way")

        assertNull(shadowOf(SmsManager.getDefault()).lastSentTextMessageParams)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails if the helper posted more than one notification or none.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("access_required", posted.channelId)
    }
}
