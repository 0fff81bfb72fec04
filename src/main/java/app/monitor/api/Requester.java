/*
 * Runs API calls through a block that receives a String and a continuation; the block yields T and
 * the caller's continuation expects ApiResult of T. isReady reports readiness, and executeChecked
 * runs a request with a mobile version check.
 */
package app.monitor.api;

import coroutines.Continuation;
import util.functions.Function2;
import app.status.AppStatus.CheckMobileVersion;
import results.ApiResult;

public interface Requester {
    <T> Object execute(Object request, boolean authenticated,
            Function2<? super String, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super ApiResult<? extends T>> continuation);

    boolean isReady();

    Object executeChecked(Object request, Continuation continuation, CheckMobileVersion check);

    final class DefaultImpls {
        public static Object execute(Requester requester, Function2 block, Continuation continuation) {
            // Shortcut with no request object and authenticated set to true.
            return requester.execute(null, true, block, continuation);
        }
    }
}
