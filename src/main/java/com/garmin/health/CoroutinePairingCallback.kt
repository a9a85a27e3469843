/*
 * Wraps a PairingCallback so its calls run on the main dispatcher: authRequested suspends the
 * caller until the wrapped result returns, while authTimeout is launched and not awaited.
 */
package com.garmin.health

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class CoroutinePairingCallback(
    private val mUserCallback: PairingCallback,
) : PairingCallback {

    private val scope = CoroutineScope(Dispatchers.Main)

    public override suspend fun authRequested(): Int? = withContext(scope.coroutineContext) {
        mUserCallback.authRequested()
    }

    public override fun authTimeout() {
        scope.launch { mUserCallback.authTimeout() }
    }

}
