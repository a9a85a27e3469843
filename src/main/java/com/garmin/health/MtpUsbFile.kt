/*
 * Presents an object on an MTP-connected USB device as a node in a storage tree, pairing the
 * device with the object's info. The child list and the parent are cached in memory. listChildren
 * fills the child cache on first use, getParent looks the parent up lazily, and delete, createFile
 * and createChild keep an already loaded cache in step. New files are created on the device first;
 * their bytes are then sent from a temporary descriptor.
 */
package com.garmin.health

import android.mtp.MtpDevice
import android.mtp.MtpObjectInfo
import java.io.IOException
import java.io.InputStream
import java.util.Objects
import org.slf4j.Logger

internal class MtpUsbFile(private val mtpObject: Pair<MtpDevice, MtpObjectInfo>) : StorageNode {
    companion object {
        private val LOG: Logger = LogManager.getLogger(MtpUsbFile::class.java.simpleName)
    }

    /**
     * Null until listed or set; while null, listChildren queries the device.
     */
    private var children: MutableList<MtpUsbFile>? = null
    private var parent: MtpUsbFile? = null

    fun setChildren(newList: MutableList<MtpUsbFile>?) {
        children = newList
    }

    override fun listChildren(): List<StorageNode>? {
        // A cached list wins, even an empty one, and files yield null. Each freshly listed child
        // gets this node as its cached parent, so its later delete can update this cache.
        return children ?: if (mtpObject.isFolder()) {
            mtpObject.listChildren().map { MtpUsbFile(it).apply { setCachedParent(this@MtpUsbFile) } }
        } else {
            null
        }.apply {
            // The cache keeps its own mutable copy of the listing
            children = this?.toMutableList()
        }
    }

    /**
     * The node leaves the parent's child list only when that parent already has a loaded cache. A
     * parent built fresh by getParent has no cache, so nothing is removed there.
     */
    override fun delete(): Boolean {
        (getParent() as? MtpUsbFile)?.children?.remove(this)
        return mtpObject.deleteObject()
    }

    override fun getName(): String = mtpObject.second.name

    override fun getSize(): Long {
        if (mtpObject.isFolder()) {
            return 0L
        }
        return mtpObject.second.compressedSizeLong
    }

    fun getCachedChildren() = children

    fun getCachedParent() = parent

    fun setCachedParent(newParent: MtpUsbFile?) {
        parent = newParent
    }

    /**
     * The value hashes name, handle, size and parent handle, so it changes if any of them does.
     */
    override fun getType() = Objects.hash(
        mtpObject.second.name,
        mtpObject.second.objectHandle,
        mtpObject.second.compressedSize,
        mtpObject.second.parent
    )

    override fun isDirectory() = mtpObject.isFolder()

    /**
     * The device lookup runs only while no parent is cached. If the lookup returns null, the next
     * call tries again.
     */
    override fun getParent(): StorageNode? {
        // A parent handle of 0 means the object sits at the storage root
        if (parent == null && mtpObject.second.parent != 0) {
            parent = mtpObject.first.getObjectInfo(mtpObject.second.parent)?.let { parentObject ->
                MtpUsbFile(Pair(mtpObject.first, parentObject))
            }
        }
        return parent
    }

    override fun openStream(): InputStream? {
        return if (mtpObject.isFolder()) {
            null
        } else {
            mtpObject.openInputStream()
        }
    }

    override fun createFile(filename: String, size: Long, data: InputStream): StorageNode? {
        return if (isDirectory()) {
            var result: MtpUsbFile? = null
            mtpObject.createFile(filename, size)?.let { newObject ->
                try {
                    val pfd = data.openTempDescriptor() ?: run {
                        LOG.error("Could not create ParcelFile, but threw no error, throwing now.")
                        throw IOException("PFD was NULL following initialization.")
                    }
                    val sent = mtpObject.first.sendObject(newObject.second.objectHandle, size, pfd.getDescriptor())
                    // On the non-throwing path the descriptor is closed and deleted before the
                    // send result is checked, so a failed send still cleans it up.
                    pfd.closeAndDelete()
                    if (!sent) {
                        LOG.error("Failed to send MTP Object, no error thrown, throwing now.")
                        throw IOException("Sending MTP Object failed.. no message, check logs.")
                    }
                    result = MtpUsbFile(newObject)
                } catch (e: Exception) {
                    // IO errors are rethrown unchanged; any other exception is logged and wrapped,
                    // so callers only see IOException.
                    if (e is IOException) {
                        throw e
                    } else {
                        LOG.error("Some non-IO error was caught creating MTP Object", e)
                        throw IOException(e)
                    }
                }
                // The new node joins the child cache only if the cache was already loaded, and it
                // gets no cached parent.
                result?.let {
                    children?.add(it)
                }
            }
            // Null when the device could not create the object.
            result
        } else {
            null
        }
    }

    override fun createChild(directoryName: String): StorageNode? {
        return if (isDirectory()) {
            mtpObject.createFolder(directoryName)?.let { newChild ->
                MtpUsbFile(newChild).apply {
                    this@MtpUsbFile.children?.add(this)
                }
            }
        } else {
            null
        }
    }
}
