package continuations

import common.ResultChecker
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of a coroutine body without a context of its own. Each resume runs invokeSuspend with the
 * raw result (the value, or the failure ResultChecker.checkResult rethrows) and hands its outcome,
 * or the exception it threw, to the completion, unless the body suspended.
 */
abstract class RestrictedContinuation(private val completion: Continuation<Any?>) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    protected abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failure is turned into the raw failure marker, so invokeSuspend always receives a
            // single object, and checkResult inside it rethrows the exception.
            val value = invokeSuspend(result.getOrElse { ResultChecker.failure(it) })
            // The body suspended. completion is resumed on a later resumeWith, not now.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (failure: Throwable) {
            // An exception thrown by the body goes to completion instead of to the caller of
            // resumeWith.
            Result.failure(failure)
        }
        completion.resumeWith(outcome)
    }
}
