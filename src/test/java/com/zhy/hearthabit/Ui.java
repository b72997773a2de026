/*
 * Static helpers that drive the app the way a user does: launch it, tap views, follow the
 * activities that taps start, and answer dialogs. Each interaction ends by idling the main looper,
 * so posted work such as fragment commits, list layout and dialogs finishes before the caller
 * asserts. Tests share no state through this class; all state lives in the app's database and
 * preferences.
 */
package com.zhy.hearthabit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.zhy.hearthabit.activity.MainActivity;
import com.zhy.hearthabit.bean.Habit;
import com.zhy.hearthabit.util.LitePalUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as a user does: start from the launcher, tap, follow the screens it opens. */
final class Ui {

    /**
     * Uses the package's launcher intent, as a launcher tap would. setup drives the activity
     * through create, start and resume to visible.
     */
    static ActivityController<MainActivity> start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** Marks a stored habit as owned, as adding it from the grid does. */
    static void own(String name) {
        // Throws if no habit has that name, because findHabitByName then returns null.
        Habit habit = LitePalUtil.findHabitByName(name);
        habit.setHave(true);
        LitePalUtil.updateHabit(habit);
    }

    /** Stores an own habit "读书" worth 3 points, as the create form does. */
    static void addOwnHabit() {
        // The third argument is false here, and createOwnHabit shows that own habits are stored
        // with isSystem false.
        Habit mine = new Habit("读书", R.drawable.habit_color_55, false, 3, 0);
        mine.setHave(true);
        LitePalUtil.addHabit(mine);
    }

    /** Back on the main screen after another one: its tab resumes and reloads. */
    static void back(ActivityController<MainActivity> main) {
        // Pausing and resuming makes the current tab reload its data; idle lets the reload finish.
        main.pause().resume();
        idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the last tap opened, started from its intent. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent the last tap recorded. Building the screen
        // from that intent delivers its extras just as a real start would.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Checks the open dialog's message, then taps its button (DialogInterface.BUTTON_*). */
    static void answer(String message, int button) {
        // Reads the message from the android.R.id.message view of the latest dialog before tapping
        // the button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.getWindow().getDecorView(), android.R.id.message));
        click(dialog.getButton(button));
    }
}
