/*
 * Tests TaskFinishGreetActivity, the screen that follows a finished painting. The first test
 * follows the real path: it saves a finish image for "t1", opens the painting screen with theme
 * extras and finishes it through PaintingTaskActivityTest.finish. It then builds the greeting from
 * the Intent that was started. That test goes on to check the preview, the layout fit, the text
 * and the Next hand-off, including the shared-element move that holds back the next screen's
 * reward dialog. The second test opens the greeting directly through the intent helper with no
 * saved image, on a 360x640dp screen.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TaskFinishGreetActivityTest {
    /**
     * Sets the same extras the painting screen passes: task id and type, a "theme" origin, and the
     * theme key and name.
     */
    private static Intent intent(String id, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), TaskFinishGreetActivity.class)
                .putExtra("extra_id", id)
                .putExtra("extra_type", type)
                .putExtra("from", "theme")
                .putExtra("extra_theme_key", "spring")
                .putExtra("extra_theme_name", "Spring");
    }

    /**
     * Writes a 20x30 PNG at the finish image path, creating its folder first, so the greeting has
     * a real bitmap to decode.
     */
    private static void saveFinishImage(Context context, String id) throws Exception {
        File file = PaintingTask.getFinishImageFile(context, id);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void showsTheFinishedWallpaperAndGoesOn() throws Exception {
        saveFinishImage(RuntimeEnvironment.getApplication(), "t1");
        // the event tests' catalogue also has a "t1", whose server picture the finish would fetch first
        com.ixvonix.lib.DataRepository.cache.remove("t1");
        // As the program opens it: the painting screen's finish.
        Activity opener = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        PaintingTaskBrief brief = new PaintingTaskBrief("t1");
        // Type 1 is carried through the greeting and read back from the Next Intent as
        // "extra_type".
        brief.taskType = 1;
        PaintingTaskActivity painting = Robolectric.buildActivity(PaintingTaskActivity.class,
                PaintingTaskActivity.createIntentWithTheme(opener, brief, "theme", "spring", "Spring", null, null, null)).setup().get();
        // the finished image may first be fetched (a task seen before has a preview)
        Intent greet = PaintingTaskActivityTest.finish(painting);
        assertEquals(TaskFinishGreetActivity.class.getName(), greet.getComponent().getClassName());

        ActivityController<TaskFinishGreetActivity> controller = Robolectric.buildActivity(TaskFinishGreetActivity.class, greet).setup();
        TaskFinishGreetActivity activity = controller.get();
        ImageView preview = activity.findViewById(R.id.iv_preview);
        // The preview is filled in asynchronously, so this polls until a drawable is set.
        until(() -> preview.getDrawable() != null);

        assertTrue(preview.getDrawable() instanceof BitmapDrawable);
        // The preview height is 425dp turned into pixels and rounded, so the value depends on the
        // configured density.
        assertEquals(Math.round(425 * activity.getResources().getDisplayMetrics().density), preview.getLayoutParams().height);
        View nextButton = activity.findViewById(R.id.tv_next);
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at exactly the screen size, so that positions and
        // heights are real. The Next button must then end within the root's height, i.e. fit on a
        // 640dp-tall screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(activity.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(activity.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        int[] at = new int[2];
        nextButton.getLocationInWindow(at);
        assertTrue(nextButton.getHeight() > 0 && at[1] + nextButton.getHeight() <= root.getHeight());
        assertEquals(activity.getString(R.string.task_finish_greet_text_first),
                ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());

        activity.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskFinishedWithRecommendListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("extra_id"));
        assertEquals(1, next.getIntExtra("extra_type", 0));
        assertEquals("spring", next.getStringExtra("extra_theme_key"));
        assertEquals("theme", next.getStringExtra("from"));
        // EXTRA_SHARED_PREVIEW tells the next screen that the preview moves into it.
        assertTrue(next.getBooleanExtra(TaskFinishedActivity.EXTRA_SHARED_PREVIEW, false));
        // it stays while its preview moves into the next screen, and finishes once covered
        assertFalse(activity.isFinishing());
        // Pausing and stopping stand for the greeting being covered by the next screen; only then
        // does it finish.
        controller.pause().stop();
        assertTrue(activity.isFinishing());

        // the finished screen's rewards wait for the preview's move into it
        TaskFinishedWithRecommendListActivity finished =
                Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after setup, and even after idling, the reward dialog is held back.
        assertNull(finished.getSupportFragmentManager().findFragmentByTag("new_user_reward"));
        Transition move = finished.getWindow().getSharedElementEnterTransition();
        // Starting and ending the enter transition by reflection plays out the move. After that,
        // popups are marked blocked and the "new_user_reward" dialog appears.
        ReflectionHelpers.callInstanceMethod(move, "start");
        ReflectionHelpers.callInstanceMethod(move, "end");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished.popupsBlocked);
        assertNotNull(finished.getSupportFragmentManager().findFragmentByTag("new_user_reward"));
    }

    @Test
    public void noSavedImageLeavesThePreviewEmptyAndTheTextMovesOn() throws Exception {
        // The first greeting for "t2" is built and dropped, so the second is not the first and
        // shows text_1 rather than text_first.
        Robolectric.buildActivity(TaskFinishGreetActivity.class, intent("t2", 0)).setup().get();
        TaskFinishGreetActivity second = Robolectric.buildActivity(TaskFinishGreetActivity.class, intent("t2", 0)).setup().get();
        // The sleep plus idle gives the image load time to finish, so a null drawable means there
        // is no saved image rather than one still loading.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(((ImageView) second.findViewById(R.id.iv_preview)).getDrawable());
        assertEquals(second.getString(R.string.task_finish_greet_text_1),
                ((TextView) second.findViewById(R.id.tv_desc)).getText().toString());
        assertNotNull(((ImageView) second.findViewById(R.id.iv_title)).getDrawable());
    }
}
