/*
 * Builds the default settings file, checks that it passes the decoder's integrity check, then
 * decodes it and checks the message order and a few field values.
 */
package com.garmin.health

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsFileWriterTest {

    @Test
    fun theDefaultSettingsFileIsAFitSettingsFile() {
        val file = SettingsFileWriter.createSettingsFile()
        val messages = mutableListOf<Message2>()
        // Each inputStream call opens the file afresh, because the integrity check consumes its
        // stream before the dispatcher reads.
        assertTrue(Decoder().checkIntegrity(file.inputStream()))
        FitDispatcher().apply { addListener(FieldDefinitionListener { messages += it }) }.read(file.inputStream())
        file.delete()

        // The order matters: file_id, then user_profile, then device_settings; index 0, 1 and 2
        // below rely on it.
        assertEquals(listOf("file_id", "user_profile", "device_settings"), messages.map { it.name })
        val main = FieldDefinition.MAIN_FIELD
        // The file_id message's type field is read at index 0 of the main field and must equal the
        // settings file code.
        assertEquals(DeviceTypeCode.SETTINGS.code, messages[0].getFieldShortValue(ErrorEvent.TYPE, 0, main))
        // Wake at 6 AM, sleep at 10 PM, in seconds into the day.
        assertEquals(listOf(21_600L, 79_200L), listOf(UserProfileMesg.WAKE_TIME, UserProfileMesg.SLEEP_TIME)
            .map { messages[1].getFieldLongValue(it, 0, main) })
        assertEquals(1.65f, messages[1].getFieldFloatValue(UserProfileMesg.HEIGHT, 0, main))
        // time_mode (field 4): 12-hour time.
        assertEquals(0.toShort(), messages[2].getFieldShortValue(4, 0, main))
    }
}
