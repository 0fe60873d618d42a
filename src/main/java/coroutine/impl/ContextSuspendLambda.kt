/*
 * A continuation with three states that also carries a lambda context. The first resume runs block
 * with its receiver and this object as the continuation. The second resume returns the value it
 * was given, and any later resume throws.
 */
package coroutine.impl

import common.ResultChecker
import continuations.ContextContinuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation

internal class ContextSuspendLambda(
    private val outer: Continuation<Any?>?,
    private val lambdaContext: CoroutineContext,
    completion: Continuation<Any?>,
    completionContext: CoroutineContext,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?
) : ContextContinuation(completion, completionContext) {
    /**
     * 0 means block has not run, 1 means block has started, and 2 means finished.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when(label) {
            0 -> {
                label = 1
                ResultChecker.checkResult(result)
                // Passes this object as the continuation, so a value that block later delivers
                // comes back in with label 1.
                block(receiver, this)
            }
            1 -> {
                label = 2
                ResultChecker.checkResult(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
