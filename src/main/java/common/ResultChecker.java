package common;

import kotlin.ResultKt;

/**
 * Reads the raw form of a coroutine result: a failure is kept as the marker throwOnFailure knows.
 */
public final class ResultChecker {

    /** Rethrows the exception of a failed result; a value passes. */
    public static void checkResult(Object result) {
        // For a value this returns normally. For a result made by failure it throws the carried
        // exception.
        ResultKt.throwOnFailure(result);
    }

    /** The raw failed result that carries exception. */
    public static Object failure(Throwable exception) {
        // Passing the returned object to checkResult rethrows exception.
        return ResultKt.createFailure(exception);
    }
}
