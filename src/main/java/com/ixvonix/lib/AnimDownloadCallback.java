/*
 * Gets the result of a task's animation download from FileDownloader. On success it logs the time
 * since startTime. On failure it posts the error message to the resource's animError and reports
 * the error.
 */
package com.ixvonix.lib;

/** The downloaded animation of a task is unpacked and announced; a failed download is reported. */
public final class AnimDownloadCallback implements FileDownloader.Callback {
    public final long startTime;
    public final PaintingTaskResource resource;

    public AnimDownloadCallback(long startTime, PaintingTaskResource resource) {
        this.startTime = startTime;
        this.resource = resource;
    }

    @Override
    public void onComplete(String taskId, String path) {
        LogUtils.d("PaintingTaskResource", "anim downloaded in " + (System.currentTimeMillis() - startTime) + " ms");
        // Unpacking comes before the ready notice, so listeners find the animation already
        // prepared.
        resource.prepareAnim();
        resource.notifyAnimReady();
    }

    @Override
    public void onFailed(String taskId, Throwable error) {
        resource.animError.postValue(error.getMessage());
        ErrorReporter.report(error);
    }
}
