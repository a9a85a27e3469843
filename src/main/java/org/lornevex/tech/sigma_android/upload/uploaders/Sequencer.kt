/*
 * Hands out rising sequence numbers from one shared instance; seq starts at -1, so the first
 * next() returns 0.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

class Sequencer {
    var seq = -1
        private set

    fun next(): Int {
        return ++seq
    }

    companion object {
        val _singleton = Sequencer()

        fun getInstance(): Sequencer {
            return _singleton
        }
    }
}
