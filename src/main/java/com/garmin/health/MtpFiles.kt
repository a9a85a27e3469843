/*
 * Extension helpers on a pair of an MtpDevice and one of its MtpObjectInfo entries, so that
 * navigating, downloading, creating and deleting objects read as calls on that pair. An object
 * counts as a folder when its format is the association format. listChildren asks the device for
 * direct children, and listFiles and listFolders split that result. Downloaded bytes can be copied
 * to a temp file and opened as a read-only ParcelFileDescriptor, which closeAndDelete later closes
 * before removing the file.
 */
package com.garmin.health

import android.mtp.MtpConstants
import android.mtp.MtpDevice
import android.mtp.MtpObjectInfo
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Contains a set of helper functions to assist with the standard MTP APIs.
 * This wraps them in a simple DSL where possible.
 **/


fun Pair<MtpDevice, MtpObjectInfo>.isFolder(): Boolean {
    return (second.format == MtpConstants.FORMAT_ASSOCIATION)
}

fun Pair<MtpDevice, MtpObjectInfo>.takeIfFolder(): Pair<MtpDevice,MtpObjectInfo>? {
    return when {
        isFolder() -> this
        else -> null
    }
}

fun Pair<MtpDevice, MtpObjectInfo>.takeIfNotFolder(): Pair<MtpDevice,MtpObjectInfo>? {
    return when {
        isFolder() -> null
        else -> this
    }
}

fun MtpDevice.downloadObject(objectInfo: MtpObjectInfo): ByteArray? {
    // Reads the whole object into memory, using compressedSize as the byte count, and yields null
    // when the device read fails.
    return getObject(objectInfo.objectHandle, objectInfo.compressedSize)
}

fun List<Pair<MtpDevice, MtpObjectInfo>>.findByName(filename: String): Pair<MtpDevice, MtpObjectInfo>? {
    // The match ignores case and the first hit wins, so if both A.FIT and a.fit are present,
    // whichever comes first in the list is returned.
    return this.firstOrNull { it.second.name.equals(filename, ignoreCase = true) }
}

fun Pair<MtpDevice, MtpObjectInfo>.openInputStream(): InputStream? {
    return first.downloadObject(second)?.inputStream()
}

fun Pair<MtpDevice, MtpObjectInfo>.createFolder(directoryName: String): Pair<MtpDevice, MtpObjectInfo>? {
    // Only a folder can act as a parent, so on a file nothing is sent and null is returned.
    if (!isFolder()) return null
    val objectInfo = MtpObjectInfo.Builder()
        .setName(directoryName)
        .setCompressedSize(0)
        .setFormat(MtpConstants.FORMAT_ASSOCIATION)
        .setAssociationType(MtpConstants.ASSOCIATION_TYPE_GENERIC_FOLDER)
        .setStorageId(second.storageId)
        .setParent(second.objectHandle)
        .build()
    // sendObjectInfo returns the device's info for the new object, including its handle, or null
    // on failure.
    return first.sendObjectInfo(objectInfo)?.let { info -> Pair(first, info) }
}

fun Pair<MtpDevice, MtpObjectInfo>.createFile(
    filename: String,
    size: Long
): Pair<MtpDevice, MtpObjectInfo>? {
    if (!isFolder()) return null
    val objectInfo = MtpObjectInfo.Builder()
        .setName(filename)
        .setCompressedSize(size)
        .setFormat(MtpConstants.FORMAT_UNDEFINED)
        .setStorageId(second.storageId)
        .setParent(second.objectHandle)
        .build()
    // Only the object's info, with its expected size, is sent here; no file contents are
    // transferred by this call.
    return first.sendObjectInfo(objectInfo)?.let { info -> Pair(first, info) }
}


fun Pair<MtpDevice, MtpObjectInfo>.listChildren(): List<Pair<MtpDevice, MtpObjectInfo>> {
    val storageId = second.storageId
    val parentHandle = second.objectHandle
    // Format 0 requests every format, limited to direct children of parentHandle in the same
    // storage.
    val objectHandles = first.getObjectHandles(
        storageId, 0, parentHandle
    )
    // Handles whose info cannot be read are dropped, and a null handle array gives an empty list.
    return objectHandles
        ?.toList()?.mapNotNull { handle -> first.getObjectInfo(handle) }
        ?.map { info -> Pair(first, info) }
        .orEmpty()
}

fun Pair<MtpDevice, MtpObjectInfo>.deleteObject() = first.deleteObject(second.objectHandle)
fun Pair<MtpDevice, MtpObjectInfo>.listFiles(): List<Pair<MtpDevice, MtpObjectInfo>> {
    return listChildren().filter { (_, objectInfo) ->
        objectInfo.format != MtpConstants.FORMAT_ASSOCIATION
    }
}

fun Pair<MtpDevice, MtpObjectInfo>.listFolders(): List<Pair<MtpDevice, MtpObjectInfo>> {
    return listChildren().filter { (_, objectInfo) -> objectInfo.format == MtpConstants.FORMAT_ASSOCIATION }
}

@Throws(IOException::class)
fun copyToTempFile(inputStream: InputStream): File {
    val tempFile = File.createTempFile("temp", ".tmp")
    // If the caller never deletes the file, the JVM removes it on exit.
    tempFile.deleteOnExit()

    FileOutputStream(tempFile).use { outputStream ->
        val buffer = ByteArray(8192)
        var bytesRead: Int
        // Copies in 8192-byte chunks until read returns -1, so a 20000-byte stream is written as
        // 8192, 8192, then 3616 bytes.
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
    }
    return tempFile
}

@Throws(IOException::class, FileNotFoundException::class)
fun InputStream.openTempDescriptor(): Pair<ParcelFileDescriptor, File>? {
    val tempFile = copyToTempFile(this)
    val descriptor = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY)
    // The file is returned alongside the descriptor so that closeAndDelete can remove it
    // afterwards.
    return descriptor?.let { pfd -> Pair(pfd, tempFile) }
}

fun Pair<ParcelFileDescriptor, File>.closeAndDelete(): Boolean {
    first.close()
    // The descriptor is closed before the file is deleted; the result reports whether the temp
    // file was removed.
    return second.delete()
}

fun Pair<ParcelFileDescriptor, File>.getDescriptor(): ParcelFileDescriptor{
    return first
}
