/*
 * Bridges a future adapter to image analysis. When the adapter attaches its handle, the stored
 * analyzer, images, matrix, crop and router are bundled with that handle into an AnalysisTask,
 * which runs on the stored executor.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.concurrent.Executor;

import concurrent.FutureAdapter;

public final class AnalyzeRequest implements FutureAdapter.Attacher {
    public final androidx.camera.core.f analyzer;
    public final Executor executor;
    public final androidx.camera.core.j_2 image;
    public final Matrix matrix;
    public final androidx.camera.core.j_2 output;
    public final Rect cropRect;
    public final androidx.camera.core.e_2.a_2 router;

    public AnalyzeRequest(androidx.camera.core.f analyzer, Executor executor, androidx.camera.core.j_2 image, Matrix matrix, androidx.camera.core.j_2 output, Rect cropRect, androidx.camera.core.e_2.a_2 router) {
        super();
        this.analyzer = analyzer;
        this.executor = executor;
        this.image = image;
        this.matrix = matrix;
        this.output = output;
        this.cropRect = cropRect;
        this.router = router;
    }

    @Override
    public final String attach(FutureAdapter.Handle handle) {
        AnalysisTask task = new AnalysisTask(this.analyzer, this.image, this.matrix, this.output, this.cropRect, this.router, handle);
        // attach returns right after queuing the task, so the handle is always settled later on
        // the executor's thread, never inside attach.
        this.executor.execute(task);
        return "analyzeImage";
    }
}
