/*
 * A continuation with three states and no extra context. The first resume runs block with the
 * receiver, the second hands back the value it received, and any later resume throws.
 */
package coroutine.impl

import common.ResultChecker
import continuations.RestrictedContinuation
import kotlin.coroutines.Continuation

internal class SuspendLambda(
    private val outer: Continuation<Any?>?,
    completion: Continuation<Any?>,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?
) : RestrictedContinuation(completion) {
    /**
     * Moves from 0 to 1 to 2, one step per resume.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when(label) {
            0 -> {
                label = 1
                ResultChecker.checkResult(result)
                // Passes this object as the continuation, so block's later value re-enters at
                // label 1.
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
