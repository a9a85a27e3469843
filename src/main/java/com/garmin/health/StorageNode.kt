package com.garmin.health

import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.LinkedList

/**
 * Interface that represents a generic storage system
 * It supports the operations of creating
 * and accessing resources from the storage
 */
interface StorageNode {

    /**
     * Gets the name of the storage node
     */
    fun getName(): String

    /**
     * Gets the type of node.
     */
    fun getType(): Int

    /**
     * Gets the size of the node resource
     */
    fun getSize(): Long

    /**
     * Gets the children of the node resource
     */
    fun listChildren(): List<StorageNode>?

    /**
     * Gets the parent of the node resource
     */
    fun getParent(): StorageNode?

    /**
     * Returns true if the node is a folder
     */
    fun isDirectory(): Boolean

    /**
     * Deletes the node from the storage; returns true if it was removed
     */
    fun delete(): Boolean

    /**
     * Creates a new file
     *
     * @param fileName
     * @return StorageNode
     */
    @Throws(IOException::class)
    fun createFile(fileName: String, size: Long, stream: InputStream): StorageNode?

    /**
     * Creates a new directory
     */
    @Throws(IOException::class)
    fun createChild(dirName: String): StorageNode?

    /**
     * Open a streaming connection to get file data
     *
     * @return a file reader
     */
    fun openStream(): InputStream?

    /**
     * Find node names given path.
     */
    fun splitPath(path: String?): Collection<String>? {
        // Empty or null paths give null, which makes both resolve methods return null.
        return if (path != null && path.isNotEmpty()) {
            val parts = LinkedList<String>(path.split("/"))
            // Drops empty segments from leading slashes, e.g. "/STF/a/" becomes STF, a.
            while (parts.isNotEmpty()) {
                if (parts.first().isNotEmpty()) {
                    break
                }
                parts.removeFirst()
            }
            while (parts.isNotEmpty()) {
                if (parts.last().isNotEmpty()) {
                    break
                }
                parts.removeLast()
            }
            // A first segment equal to this node's name (any case) is treated as this node itself
            // and dropped.
            if (parts.isNotEmpty() && parts.first().equals(getName(), ignoreCase = true)) {
                parts.removeFirst()
            }
            parts
        } else null
    }

    /**
     * Resolve a path to a specific StorageNode
     * @param path
     * @return StorageNode
     */
    fun resolvePath(path: String?): StorageNode? {
        val resolved = splitPath(path)
            ?: return null
        var currentNode: StorageNode? = this
        for (name in resolved) {
            // Matching is case-insensitive and only directories match, so a file with the name
            // makes resolution fail.
            currentNode = currentNode?.listChildren()?.firstOrNull {
                it.getName().equals(name, true) && it.isDirectory()
            }
            if (currentNode == null) {
                return null
            }
        }
        // A path that is only this node's name, or only slashes, resolves to this node.
        return currentNode
    }

    /**
     * Resolve or create a path specific StorageNode
     * @param path
     * @return StorageNode
     */
    fun resolveOrCreatePath(path: String?): StorageNode? {
        val resolved = splitPath(path)
            ?: return null
        var currentNode: StorageNode? = this
        for (name in resolved) {
            currentNode = currentNode?.listChildren()?.firstOrNull {
                it.getName().equals(name, true) && it.isDirectory()
            } ?: currentNode?.createChild(name)

            if (currentNode == null) {
                return null
            }
        }
        return currentNode
    }

    companion object {
        @JvmStatic
        val rootName: String = "STF"

        /** The time new nodes are stamped with. */
        @JvmStatic
        fun currentTime(): Date = Date()
    }
}
