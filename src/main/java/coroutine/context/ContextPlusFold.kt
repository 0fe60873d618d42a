package coroutine.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Folds one element of the added context into the accumulated one: an element with the same key is
 * replaced, and a continuation interceptor is kept last so it is found first.
 */
internal object ContextPlusFold : (CoroutineContext, Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
        // The old element with the same key is removed first, so the added element replaces it.
        // For example, acc [A] plus A' gives just A'.
        val rest = acc.minusKey(element.key)
        if (rest === EmptyCoroutineContext) return element
        // With no interceptor present, the element is simply appended after rest.
        val interceptor = rest[ContinuationInterceptor] ?: return CombinedContext(rest, element)
        val others = rest.minusKey(ContinuationInterceptor)
        // Here the interceptor is moved back to the end. For example, rest [A, I] plus B gives
        // ((A, B), I).
        return if (others === EmptyCoroutineContext) CombinedContext(element, interceptor)
        else CombinedContext(CombinedContext(others, element), interceptor)
    }
}
