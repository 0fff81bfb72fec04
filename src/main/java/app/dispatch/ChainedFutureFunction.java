/*
 * Async step used by the torch task. It ignores its input, registers a ResultWaiter on the camera
 * control with TorchTask's timeout and ResultCheck(2), and returns the waiter's future, so the
 * chain advances when that waiter completes.
 */
package app.dispatch;

import java.util.Set;

public final class ChainedFutureFunction implements futurechain.AsyncTransform {
    public final CapturePipeline.TorchTask source;

    public ChainedFutureFunction(CapturePipeline.TorchTask source) {
        this.source = source;
    }

    @Override
    public final concurrent.PendingFuture apply(Object v) {
        Void ignored = (Void) v;
        this.source.getClass();
        ResultCheck check = new ResultCheck(2);
        long timeout = CapturePipeline.TorchTask.timeoutNs;
        Set<cameraimpl.AfState> set = CapturePipeline.focusedStates;
        CapturePipeline.ResultWaiter waiter = new CapturePipeline.ResultWaiter(timeout, check);
        this.source.cameraControl.addCaptureResultListener(waiter);
        return waiter.future;
    }

}
