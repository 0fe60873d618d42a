package coroutine.context

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The names CombinedContext and the coroutine.impl lambdas use for the kotlin.coroutines types. */
typealias CoroutineContextElement = CoroutineContext
typealias Element = CoroutineContext.Element
typealias Key<E> = CoroutineContext.Key<E>
typealias EmptyContext = EmptyCoroutineContext
typealias CoroutineContinuation<T> = Continuation<T>

/**
 * Folds one element of the added context into the accumulated one: an element with the same key is
 * replaced, and a continuation interceptor is kept last so it is found first.
 */
internal object ContextPlusFold : (CoroutineContext, Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
        val rest = acc.minusKey(element.key)
        if (rest === EmptyContext) return element
        val interceptor = rest[ContinuationInterceptor] ?: return CombinedContext(rest, element)
        val others = rest.minusKey(ContinuationInterceptor)
        return if (others === EmptyContext) CombinedContext(element, interceptor)
        else CombinedContext(CombinedContext(others, element), interceptor)
    }
}
