package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object Coroutines {

    // Runs block on the IO dispatcher and passes its result to onResult on the main thread.
    @JvmStatic fun ioThenMain(
        onResult: (Any?) -> Unit,
        block: suspend () -> Any?
    ) = CoroutineScope(Dispatchers.Main).launch {

        // The async runs in a separate scope, so cancelling the returned Job does not cancel
        // block.
        val data = CoroutineScope(Dispatchers.IO).async(
            block = {
                block()
            }
        )

        // await suspends the Main coroutine without blocking it, so onResult runs on the main
        // thread only after block finishes.
        onResult(data.await())

    }
}
