/*
 * Pairs a list of file descriptions with an integer token.
 */
package com.garmin.health

data class ListResult(
        val files: List<FileInfo>,
        val token: Int) {

    override fun toString(): String {
        return "ListFilesResult(files=$files, token=$token)"
    }
}
