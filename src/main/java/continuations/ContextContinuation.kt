package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A RestrictedContinuation that runs in the given context.
 */
abstract class ContextContinuation(
    completion: Continuation<Any?>,
    private val runContext: CoroutineContext
) : RestrictedContinuation(completion) {

    /**
     * runContext replaces the empty context that RestrictedContinuation reports.
     */
    override val context: CoroutineContext
        get() = runContext
}
