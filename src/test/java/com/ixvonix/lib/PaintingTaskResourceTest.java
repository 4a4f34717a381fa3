/*
 * Checks how PaintingTaskResource.loadAnim gets a task's animation ready and reports the outcome
 * through two observable values, animReady and animError. The tests poll these with Wait.until.
 * One test writes a zip holding anim.json at PaintingTask.getAnimZipPath, one serves the same zip
 * from a MockWebServer as the brief's animUrl, and one passes no brief. The result arrives later
 * than loadAnim's return, so each check first waits for its value to become non-null.
 */
package com.ixvonix.lib;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class PaintingTaskResourceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds in memory a zip with a single anim.json entry; the on-device and download tests both
     * use these bytes.
     */
    private static byte[] animZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("anim.json"));
            zip.write("{\"v\":\"5.5.0\"}".getBytes());
        }
        return bytes.toByteArray();
    }

    private static PaintingTaskBrief brief(String id, String animUrl) {
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.id = id;
        brief.animUrl = animUrl;
        return brief;
    }

    @Test
    public void anAnimationZipOnTheDeviceIsUnpacked() throws IOException {
        // The zip goes where PaintingTask places t1's animation zip, so loadAnim finds it even
        // though the brief's animUrl is null.
        File zip = new File(PaintingTask.getAnimZipPath(context, "t1"));
        zip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(zip)) {
            out.write(animZip());
        }
        PaintingTaskResource resource = new PaintingTaskResource(context, "t1", brief("t1", null));
        resource.loadAnim();
        until(() -> resource.animReady.getValue() != null);
        // animReady holds a Boolean, and true marks the zip found and unpacked.
        assertTrue(resource.animReady.getValue());
    }

    @Test
    public void aMissingAnimationIsDownloadedThenUnpacked() throws IOException {
        try (MockWebServer server = new MockWebServer()) {
            // One response is queued, so the first request is the only one the server answers with
            // the zip.
            server.enqueue(new MockResponse().setBody(new Buffer().write(animZip())));
            server.start();
            PaintingTaskResource resource = new PaintingTaskResource(context, "t2", brief("t2", server.url("/anim/t2.zip").toString()));
            resource.loadAnim();
            until(() -> resource.animReady.getValue() != null);
            // A file at getAnimData for t2 shows that the downloaded zip was unpacked there.
            assertTrue(new File(PaintingTask.getAnimData(context, "t2")).isFile());
        }
    }

    @Test
    public void aTaskWithoutABriefFailsWithInvalidData() {
        PaintingTaskResource resource = new PaintingTaskResource(context, "unknown", null);
        resource.loadAnim();
        // With a null brief there is no animUrl to load from, and animError takes the message
        // Invalid data.
        until(() -> resource.animError.getValue() != null);
        assertEquals("Invalid data", resource.animError.getValue());
    }
}
