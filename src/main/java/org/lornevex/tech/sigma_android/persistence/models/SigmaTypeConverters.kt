package org.lornevex.tech.sigma_android.persistence.models

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class SigmaTypeConverters {

    /**
     * Converters between datetime objects and Strings.
     * Patterns follow ISO-8601 format for date and time:
     *   yyyy-MM-dd'T'HH:mm:ss.SSS
     * with a trailing zone offset for OffsetDateTime and none for LocalDateTime.
     *
     * Note: milliseconds are given by the uppercase 'SSS' in the pattern
     *
     * If datetime string is null/blank, null result returned.
     */


    // -- millisecond precision

    // OffsetDateTime and LocalDateTime patterns
    // create the formatters
    private val offsetFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    private val localFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")

    // String to Offset Date Time
    @TypeConverter
    fun toOffsetDateTime(value: String?): OffsetDateTime? {
        // Blank or null text reads as null. Any other text must match offsetFormatter, or parse
        // throws DateTimeParseException. 'Z' expects an offset with no colon, such as +0530.
        return if (value == null || value.isBlank()) null else offsetFormatter.parse(
            value,
            OffsetDateTime::from
        )
    }

    // Offset Date Time to String
    @TypeConverter
    fun fromOffsetDateTime(date: OffsetDateTime?): String? {
        // A null date is stored as an empty string, which toOffsetDateTime reads back as null.
        return date?.format(offsetFormatter) ?: ""
    }

    // String to Local Date Time
    @TypeConverter
    fun toLocalDateTime(value: String?): LocalDateTime? {
        // Input must carry exactly three millisecond digits and no offset, or parsing throws.
        return if (value == null || value.isBlank()) null else localFormatter.parse(
            value,
            LocalDateTime::from
        )
    }

    // Local Date Time to String
    @TypeConverter
    fun fromLocalDateTime(date: LocalDateTime?): String? {
        // A null date is stored as an empty string, which toLocalDateTime reads back as null.
        return date?.format(localFormatter) ?: ""
    }

    /**
     * Data Type converters
     */

    // Need an object TypeToken as it cannot be directly referenced (abstract)

    // String to List<String>
    @TypeConverter
    fun fromStringToStringList(value: String?): List<String> {
        // The anonymous subclass keeps the generic element type, which erasure would otherwise
        // lose, so Gson builds String elements.
        val listType: Type = object : TypeToken<List<String?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    // List<String> to String
    @TypeConverter
    fun fromStringListToString(list: List<String?>?): String {
        // A null list is written as the JSON text null.
        return Gson().toJson(list)
    }

    // String to List<Survey>
    @TypeConverter
    fun fromStringToSurveyList(value: String?): List<Survey?> {
        // Survey fields are matched to JSON keys by name, so renaming a Survey field breaks
        // reading stored rows.
        val listType: Type = object : TypeToken<List<Survey?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    // List<Survey> to String
    @TypeConverter
    fun fromSurveyListToString(list: List<Survey?>?): String {
        return Gson().toJson(list)
    }

    // String to List<Uploader>
    @TypeConverter
    fun fromStringToUploaderList(value: String?): List<Uploader?> {
        // Uploader fields are matched to JSON keys by name, so renaming an Uploader field breaks
        // reading stored rows.
        val listType: Type = object : TypeToken<List<Uploader?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    // List<Uploader> to String
    @TypeConverter
    fun fromUploaderListToString(list: List<Uploader?>?): String {
        return Gson().toJson(list)
    }
}
