package com.syrelio.driver.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Does the host's part for the app under Robolectric, as Android would: starts each activity and
 * service the app asks for, finishes the ones it finishes, runs the main looper as time passes, and
 * lets a person or a test find, tap and type into views by their id names, as a finger does: touches
 * go through the view's window. It holds no app logic.
 */
public final class AppDriver {

    /** The app's started services. */
    public final ServiceHost services = new ServiceHost();

    private final List<String> mSaid = new ArrayList<>();
    private Bitmap mFrame;
    private long mClock = System.currentTimeMillis();
    private final Map<WebView, String> mPages = new WeakHashMap<>();
    // a window's attach info and its frame time, found once
    private Field mAttachInfo;
    private Field mDrawingTime;

    private final Deque<ActivityController<? extends Activity>> mStack = new ArrayDeque<>();

    public AppDriver() {
        // a view's animation goes on as the screen draws it (see draw) and ends as on a phone
        ShadowView.setUseRealViewAnimations(true);
    }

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
        // creating it was the host's work, no time for the app
        passed();
        return (T) current();
    }

    public Activity current() {
        ActivityController<? extends Activity> top = mStack.peek();
        return top == null ? null : top.get();
    }

    /**
     * Starts what the app started and drops what it finished, until nothing changes; the speech
     * engine the app created reports ready; the showing windows are drawn, as the screen draws them.
     */
    @SuppressWarnings("unchecked")
    public void follow() {
        Device.speech(mSaid);
        for (View root : roots()) {
            titles(root);
        }
        draw();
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

    /**
     * A web view that loaded a new page of the app's server reports the page's title, as the
     * screen's web engine does once the page is read.
     */
    private void titles(View view) {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.equals(mPages.put(web, url)) && url.startsWith(host())
                    && shadowOf(web).getWebChromeClient() != null) {
                Matcher title = Pattern.compile("(?s)<title>(.*?)</title>").matcher(StandIn.page(url, 200));
                if (title.find()) {
                    shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The app's server, its host string. */
    private static String host() {
        return RuntimeEnvironment.getApplication().getString(RuntimeEnvironment.getApplication()
                .getResources().getIdentifier("host", "string", RuntimeEnvironment.getApplication().getPackageName()));
    }

    /**
     * The app's process ends: each activity finishes and each window closes (a dialog, a popup), so
     * that nothing of this run is drawn later.
     */
    public void finishAll() {
        while (!mStack.isEmpty()) {
            finish(mStack.pop());
        }
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        // a closed window's root dies on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        // the app's own work on other threads (a delayed request) ends with it, and posts nothing
        // into a later run
        long end = System.currentTimeMillis() + 5000;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            while (thread != Thread.currentThread() && runsTheApp(thread.getStackTrace())
                    && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** The thread is in the app's code (its own package or its maker's library), not the stand-in's. */
    private static boolean runsTheApp(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            String name = frame.getClassName();
            if (name.startsWith("com.syrelio.driver.") && !name.startsWith("com.syrelio.driver.server.")
                    || name.startsWith("com.cynemex.")) {
                return true;
            }
        }
        return false;
    }

    private static void finish(ActivityController<? extends Activity> c) {
        try {
            c.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already past that state
        }
    }

    /**
     * Runs the main looper until this much of the app's time has passed, which takes at least as
     * long in real time, so replies from other threads arrive.
     */
    public void waitFor(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        do {
            step();
        } while (SystemClock.uptimeMillis() < end);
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

    /** What the app spoke since the last call, one "TEXT" or "TEXT (volume V)" each. */
    public List<String> said() {
        List<String> said = new ArrayList<>(mSaid);
        mSaid.clear();
        return said;
    }

    /**
     * The host's own work up to now (a launch, or a ServiceHost.pass, which moved the app's clock
     * itself) is no time for the app: its next step counts from here.
     */
    void passed() {
        mClock = System.currentTimeMillis();
    }

    /**
     * Moves the app's clock by the real time that passed since the last step, as a phone's clock
     * goes, less the host's own work: starting activities and drawing are no time for the app.
     */
    private void step() {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - mClock)));
        long idled = System.currentTimeMillis();
        follow();
        mClock = now + System.currentTimeMillis() - idled;
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The app's id of that name, else the framework's (a dialog's button1). */
    public static int id(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        return id != 0 ? id : RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "android");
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

    /**
     * The visible views with this id name, in drawing order; where none has it, the visible views
     * whose text is that word (a tab or a segment without an id name).
     */
    public List<View> findAll(String idName) {
        List<View> found = new ArrayList<>();
        int id = id(idName);
        for (View root : roots()) {
            collect(root, id, null, found);
        }
        if (found.isEmpty()) {
            for (View root : roots()) {
                collect(root, View.NO_ID, idName, found);
            }
        }
        return found;
    }

    private static void collect(View view, int id, String text, List<View> found) {
        if (!inWindow(view)) {
            return;
        }
        if (text == null ? view.getId() == id
                : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, text, found);
            }
        }
    }

    /** Shown and inside its window: not scrolled or paged out of it; a view of no size counts as its parent. */
    private static boolean inWindow(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            return view.getGlobalVisibleRect(new Rect());
        }
        return !(view.getParent() instanceof View) || inWindow((View) view.getParent());
    }

    public View find(String idName, int index) {
        List<View> all = findAll(idName);
        if (all.size() <= index) {
            StringBuilder outside = new StringBuilder();
            for (View root : roots()) {
                View v = root.findViewById(id(idName));
                if (v != null && v.isShown()) {
                    int[] at = new int[2];
                    v.getLocationInWindow(at);
                    outside.append(" (one lies outside the window: at ").append(at[0]).append(',').append(at[1])
                            .append(", ").append(v.getWidth()).append('x').append(v.getHeight()).append(" in ")
                            .append(root.getWidth()).append('x').append(root.getHeight()).append(')');
                }
            }
            throw new IllegalArgumentException("no visible view " + idName + (index > 0 ? " #" + index : "") + outside);
        }
        return all.get(index);
    }

    public void tap(String idName) {
        tap(idName, 0);
    }

    /**
     * A finger's tap at the centre of the (N-th) visible view with this id name (of the part that
     * shows), sent through its window: whatever takes the touch there gets it. With a popup menu
     * showing, picks its item of that id name.
     */
    public void tap(String idName, int index) {
        // the screen shows what came up before a finger reaches it
        step();
        PopupMenu menu = menu();
        MenuItem item = menu == null ? null : menu.getMenu().findItem(id(idName));
        if (item != null) {
            menu.dismiss();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
            step();
            return;
        }
        press(find(idName, index), 0);
    }

    /** The same as tap, held for a long press. */
    public void hold(String idName, int index) {
        step();
        press(find(idName, index), ViewConfiguration.getLongPressTimeout() + 100);
    }

    private void press(View view, long millis) {
        View root = drawn(view);
        // the centre of what shows of it
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            int[] at = at(view, root);
            shown.set(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        }
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (millis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        step();
    }

    /**
     * Draws the showing windows, as the screen does each frame: a pager's scroll and the like go on.
     * One frame, as large as the largest window, serves them all.
     */
    private void draw() {
        for (View root : roots()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                if (mFrame == null || mFrame.getWidth() < root.getWidth() || mFrame.getHeight() < root.getHeight()) {
                    mFrame = Bitmap.createBitmap(Math.max(root.getWidth(), mFrame == null ? 0 : mFrame.getWidth()),
                            Math.max(root.getHeight(), mFrame == null ? 0 : mFrame.getHeight()), Bitmap.Config.ARGB_8888);
                }
                frameTime(root);
                root.draw(new Canvas(mFrame));
            }
        }
    }

    /**
     * The window's frame time is now, as the screen sets it for each frame it draws: a view's
     * animation (a pull-to-refresh spinner's) goes on by it and ends.
     */
    private void frameTime(View root) {
        try {
            if (mAttachInfo == null) {
                mAttachInfo = View.class.getDeclaredField("mAttachInfo");
                mAttachInfo.setAccessible(true);
            }
            Object info = mAttachInfo.get(root);
            if (mDrawingTime == null) {
                mDrawingTime = info.getClass().getDeclaredField("mDrawingTime");
                mDrawingTime.setAccessible(true);
            }
            mDrawingTime.setLong(info, SystemClock.uptimeMillis());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The view's place as its window's root takes touches: a dialog's root may lie below its
     * window's top (the status bar's floating insets), and a finger's point there is the root's own.
     */
    private static int[] at(View view, View root) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        at[0] -= root.getLeft();
        at[1] -= root.getTop();
        return at;
    }

    /** The view's window, drawn as the screen shows it before a finger comes. */
    private View drawn(View view) {
        draw();
        return view.getRootView();
    }

    /**
     * Drags a finger across the visible view with this id name, from 5% to 95% of it, through its
     * window: "left" pages a pager to the next page, "right" completes a slide bar, "up" scrolls a
     * list or a wheel to what lies below.
     */
    public void swipe(String idName, String direction) {
        step();
        View view = find(idName, 0);
        View root = drawn(view);
        int[] at = at(view, root);
        boolean vertical = "up".equals(direction) || "down".equals(direction);
        boolean back = "left".equals(direction) || "up".equals(direction);
        float size = vertical ? view.getHeight() : view.getWidth();
        float from = size * (back ? 0.95f : 0.05f);
        float to = size * (back ? 0.05f : 0.95f);
        float across = (vertical ? view.getWidth() : view.getHeight()) / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            float along = from + (to - from) * i / 10;
            float x = at[0] + (vertical ? across : along);
            float y = at[1] + (vertical ? along : across);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == 10) {
                // the finger leaves while still moving
                root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
        }
        step();
    }

    /** The showing popup menu, or null. */
    private static PopupMenu menu() {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        return menu != null && shadowOf(menu).isShowing() ? menu : null;
    }

    /**
     * Calls the app's script interface OBJECT.METHOD (one marked @JavascriptInterface) on this web
     * view with the text, as a page's button does.
     */
    public void js(String idName, String objectMethod, String text) {
        WebView web = (WebView) find(idName, 0);
        int dot = objectMethod.indexOf('.');
        Object target = shadowOf(web).getJavascriptInterface(objectMethod.substring(0, dot));
        if (target == null) {
            throw new IllegalArgumentException("no script interface " + objectMethod.substring(0, dot));
        }
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(objectMethod.substring(dot + 1)) && m.getParameterCount() <= 1
                    && m.isAnnotationPresent(JavascriptInterface.class)) {
                try {
                    m.invoke(target, m.getParameterCount() == 0 ? new Object[0] : new Object[] {text});
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                }
                step();
                return;
            }
        }
        throw new IllegalArgumentException("no method " + objectMethod);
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

    /**
     * The current activity, then each visible view's id name and text, one a line (a disabled one
     * marked, a web view's loaded URL), and the showing popup menu's items.
     */
    public String screen() {
        StringBuilder out = new StringBuilder("activity: ")
                .append(current() == null ? "none" : current().getClass().getSimpleName()).append('\n');
        PopupMenu menu = menu();
        if (menu != null) {
            Menu items = menu.getMenu();
            for (int i = 0; i < items.size(); i++) {
                MenuItem item = items.getItem(i);
                String name = item.getItemId() == 0 ? "-"
                        : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(item.getItemId());
                out.append("menu ").append(name).append(": ").append(item.getTitle()).append('\n');
            }
        }
        for (View root : roots()) {
            describe(root, out);
        }
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!inWindow(view)) {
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
        String text = view instanceof TextView ? ((TextView) view).getText().toString()
                : view instanceof WebView ? shadowOf((WebView) view).getLastLoadedUrl() : null;
        if (name != null || (text != null && !text.isEmpty())) {
            out.append(name == null ? "-" : name);
            if (text != null) {
                out.append(": ").append(text.replace('\n', ' '));
            }
            if (view instanceof Checkable) {
                out.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
            }
            if (!view.isEnabled()) {
                out.append(" (disabled)");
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
