/*
 * Builds and runs the still-capture chain for one request once the previous future completes. It
 * assembles the pipeline steps, may wait for a capture result, runs the pre-capture and pipeline
 * stages, then submits the requests. Every stage runs on the pipeline's executor. The returned
 * future is wrapped with FutureUtils.nonCancellable.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class CaptureChainFunction implements futurechain.AsyncTransform {

    public final CameraControl owner;
    public final List inputs;
    public final int index;
    public final int mode;
    public final int flags;

    public CaptureChainFunction(CameraControl owner, List inputs, int index, int mode,
    int flags) {
        this.owner = owner;
        this.inputs = inputs;
        this.index = index;
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public final concurrent.PendingFuture apply(Object v) {
        Void ignored = (Void) v;
        CapturePipeline pipeline = this.owner.capturePipeline;
        camera2.StillCaptureOverride aeOverride = new camera2.StillCaptureOverride(pipeline.quirks);
        CapturePipeline.Pipeline chain = new CapturePipeline.Pipeline(pipeline.template, pipeline.executor, pipeline.cameraControl, pipeline.legacyDevice, aeOverride);
        ArrayList steps = chain.steps;
        // Only the request at index 0 gets a focus step, added before the flash step so it comes
        // first in the list.
        if (this.index == 0) {
            steps.add(new CapturePipeline.FocusTask(pipeline.cameraControl));
        }
        // Torch replaces AE pre-capture when the torch-as-flash quirk is on, the template is 3, or
        // flags is 1. For example, template 2 with flags 0 and the quirk off selects AeTask.
        boolean useTorch = true;
        if (!pipeline.torchAsFlash.enabled) {
            int template = pipeline.template;
            if (template != 3 && this.flags != 1) {
                useTorch = false;
            }
        }
        if (useTorch) {
            steps.add(new CapturePipeline.TorchTask(pipeline.cameraControl, this.mode, pipeline.executor));
        } else {
            steps.add(new CapturePipeline.AeTask(pipeline.cameraControl, this.mode, aeOverride));
        }
        concurrent.PendingFuture future = futurechain.FutureUtils.immediate(null);
        boolean isEmpty = chain.steps.isEmpty();
        CapturePipeline.SubTask subTask = chain.subTask;
        Executor executor = chain.executor;
        if (!isEmpty) {
            concurrent.PendingFuture resultFuture;
            // The waiter is created with timeout 0 and no check, and its future gates the
            // pre-capture step.
            if (subTask.needsCaptureResult()) {
                CapturePipeline.ResultWaiter waiter = new CapturePipeline.ResultWaiter(0L, null);
                chain.cameraControl.addCaptureResultListener(waiter);
                resultFuture = waiter.future;
            } else {
                resultFuture = futurechain.FutureUtils.immediate(null);
            }
            // PreCaptureStep runs before PipelineStep, which starts at 0, and both work on the
            // same chain instance.
            future = futurechain.ChainableFuture.from(resultFuture).then(new PreCaptureStep(chain, this.mode), executor).then(new PipelineStep(chain, 0), executor);
        }
        futurechain.ChainableFuture chained = futurechain.ChainableFuture.from(future).then(new SubmitStep(chain, this.inputs, this.mode),
                executor);
        Objects.requireNonNull(subTask);
        // This listener is built from the subtask and attached to the submission future, so it
        // runs after submission finishes.
        androidx.appcompat.widget.a1_2 postCapture = new androidx.appcompat.widget.a1_2(subTask, 2);
        chained.addListener(postCapture, executor);
        return futurechain.FutureUtils.nonCancellable(chained);
    }
}
