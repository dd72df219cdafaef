package com.bellabex.DrasaZa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NativeActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.FutureTask;

/** The host's part for the start and the tests: what Android and the engine do around the entry points. */
public class Host {
    /** Android starts the launcher online; its onCreate would load the engine, so it is built and attached only. */
    public static NativeActivity engine() {
        // Online comes first, so every engine starts with Wi-Fi connected, whatever an earlier
        // call set.
        online(true);
        return Robolectric.buildActivity(NativeActivity.class).get();
    }

    /** Wi-Fi connected or not; mobile data off. */
    public static void online(boolean connected) {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI", connected);
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        // Offline means no active network at all, not just a disconnected one.
        cm.setActiveNetworkInfo(connected ? wifi : null);
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // newInstance takes no type name, so the name is set on the field.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /**
     * Android creates the screen that the engine's SetActivity started and, when the screen started
     * the download service, creates and starts it and serves the screen's binding to it.
     */
    public static ActivityController<? extends Activity> startScreen(NativeActivity engine) throws Exception {
        // This takes the intent off the queue, so each screen start uses up one started activity.
        Intent started = shadowOf(engine).getNextStartedActivity();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).create();
        // Peeked, not taken, so the started service can still be read afterwards.
        Intent serviceIntent = shadowOf(app()).peekNextStartedService();
        if (serviceIntent != null) {
            ServiceController<OBBDownloaderService> service = Robolectric.buildService(OBBDownloaderService.class, serviceIntent).create();
            // The binding is registered before the screen starts, so a bind made while it starts
            // gets this service's binder.
            shadowOf(app()).setComponentNameAndServiceForBindService(
                    new ComponentName(app(), OBBDownloaderService.class), service.get().onBind(serviceIntent));
            service.startCommand(0, 1);
        }
        // Idle runs what the screen posted while starting.
        screen.start().resume().visible();
        idle();
        return screen;
    }

    /** The store delivers an expansion file of the given version and size to the expansion folder. */
    public static File expansionFile(int version, long size) throws Exception {
        // The folder and the name follow the expansion file pattern: main.<version>.<package>.obb
        // under Android/obb/<package>.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.bellabex.DrasaZa");
        dir.mkdirs();
        File file = new File(dir, "main." + version + ".com.bellabex.DrasaZa.obb");
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            // setLength alone sizes the file. No content is written, since only the length is
            // checked.
            f.setLength(size);
        }
        return file;
    }

    /** The engine calls from its own thread, which has no looper; Android then runs what it posted. */
    public static void onEngineThread(Runnable call) throws Exception {
        // get waits for the call and rethrows its failure wrapped in ExecutionException. idle then
        // runs on the main looper what the call posted.
        FutureTask<Void> task = new FutureTask<>(call, null);
        new Thread(task).start();
        task.get();
        idle();
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static void click(int button) {
        // Idle after the click, so dismissal and posted handlers have run before the caller
        // checks.
        dialog().getButton(button).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The engine's process starts with the classes' first state; each test takes a new one. Static
     * fields go back to false, 0, null or "" (as the classes set them), maps are emptied.
     */
    public static void newProcess(Class<?>... classes) throws Exception {
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                // Instance fields and synthetic fields are left alone.
                if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                // Final fields cannot be set, so only final maps are emptied; other finals keep
                // their value.
                if (Modifier.isFinal(f.getModifiers())) {
                    if (f.get(null) instanceof Map) {
                        ((Map<?, ?>) f.get(null)).clear();
                    }
                } else if (f.getType() == boolean.class) {
                    f.setBoolean(null, false);
                } else if (f.getType() == int.class) {
                    f.setInt(null, 0);
                } else if (f.getType() == String.class) {
                    f.set(null, "");
                } else if (!f.getType().isPrimitive()) {
                    f.set(null, null);
                }
            }
        }
    }

    public static Field field(Class<?> c, String name) throws Exception {
        // Opens private fields, so state can be set directly.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
