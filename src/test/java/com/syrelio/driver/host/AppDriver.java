package com.syrelio.driver.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the app under Robolectric, as Android would: starts each activity and
 * service the app asks for, finishes the ones it finishes, runs the main looper as time passes, and
 * lets a person or a test find, tap and type into views by their id names. It holds no app logic.
 */
public final class AppDriver {

    /** The app's started services. */
    public final ServiceHost services = new ServiceHost();

    private final Deque<ActivityController<? extends Activity>> mStack = new ArrayDeque<>();

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<? extends Activity> top = mStack.peek();
        if (top != null) {
            top.pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        mStack.push(controller);
        controller.setup();
        if (top != null && !top.get().isFinishing()) {
            top.stop();
        }
        follow();
        return (T) current();
    }

    public Activity current() {
        ActivityController<? extends Activity> top = mStack.peek();
        return top == null ? null : top.get();
    }

    /** Starts what the app started and drops what it finished, until nothing changes. */
    @SuppressWarnings("unchecked")
    public void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            // services first: one may start an activity
            services.follow();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        while (!mStack.isEmpty()) {
                            finish(mStack.pop());
                        }
                    }
                    launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                changed = true;
            }
            List<ActivityController<? extends Activity>> finished = new ArrayList<>();
            for (ActivityController<? extends Activity> c : mStack) {
                if (c.get().isFinishing()) {
                    finished.add(c);
                }
            }
            if (!finished.isEmpty()) {
                boolean topFinished = finished.contains(mStack.peek());
                for (ActivityController<? extends Activity> c : finished) {
                    mStack.remove(c);
                    finish(c);
                }
                if (topFinished && !mStack.isEmpty()) {
                    mStack.peek().restart().resume();
                }
                changed = true;
            }
        }
    }

    private static void finish(ActivityController<? extends Activity> c) {
        try {
            c.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already past that state
        }
    }

    /** Runs the main looper for about this long in real time, so replies from other threads arrive. */
    public void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds; false when it did not within the time. */
    public boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        follow();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The showing dialog's views first, then the current activity's. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** The visible views with this id name, in drawing order. */
    public List<View> findAll(String idName) {
        List<View> found = new ArrayList<>();
        int id = id(idName);
        for (View root : roots()) {
            collect(root, id, found);
        }
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    public View find(String idName, int index) {
        List<View> all = findAll(idName);
        if (all.size() <= index) {
            throw new IllegalArgumentException("no visible view " + idName + (index > 0 ? " #" + index : ""));
        }
        return all.get(index);
    }

    public void tap(String idName) {
        tap(idName, 0);
    }

    public void tap(String idName, int index) {
        find(idName, index).performClick();
        step();
    }

    /**
     * Drags a finger across the visible view with this id name, as a person pages a pager:
     * "left" moves to the next page, "right" to the previous one.
     */
    public void swipe(String idName, String direction) {
        View view = find(idName, 0);
        boolean left = !"right".equals(direction);
        float y = view.getHeight() / 2f;
        float from = view.getWidth() * (left ? 0.8f : 0.2f);
        float to = view.getWidth() * (left ? 0.2f : 0.8f);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
        step();
    }

    public void type(String idName, String text) {
        ((TextView) find(idName, 0)).setText(text);
        step();
    }

    public String text(String idName) {
        return ((TextView) find(idName, 0)).getText().toString();
    }

    public void back() {
        current().onBackPressed();
        step();
    }

    /** The current activity, then each visible view's id name and text, one a line. */
    public String screen() {
        StringBuilder out = new StringBuilder("activity: ")
                .append(current() == null ? "none" : current().getClass().getSimpleName()).append('\n');
        for (View root : roots()) {
            describe(root, out);
        }
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String name = null;
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id the framework made
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (name != null || (text != null && !text.isEmpty())) {
            out.append(name == null ? "-" : name);
            if (text != null) {
                out.append(": ").append(text.replace('\n', ' '));
            }
            if (view instanceof Checkable) {
                out.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }
}
