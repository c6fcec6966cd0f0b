package com.syrelio.driver.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start: Robolectric is the app's host here. Starts the server stand-in, creates the real
 * Application from the manifest (Robolectric does), launches LaunchActivity and then takes commands
 * on standard input, one a line:
 *   tap ID [N]     a finger's tap on the (N-th) visible view with that id name, or on the
 *                  showing popup menu's item with that id name; where no view has that id
 *                  name, on the visible view whose text is that word
 *   hold ID [N]    the same, held for a long press
 *   type ID TEXT   put TEXT into the view with that id name
 *   swipe ID DIR   drag across the view with that id name, DIR left (next page), right (slide
 *                  bar), up (scroll on) or down
 *   pos LAT LNG    the device is now at this position
 *   js ID OBJ.M T  call the app's script interface OBJ.M with text T on that web view
 *   back           press back
 *   wait MS        let MS milliseconds of the app's time pass (its clock goes by real time,
 *                  less the host's own work)
 *   screen         print the current activity and each visible view's id name and text
 *   png FILE       save a picture of the screen
 *   quit
 * Each thing the app speaks is printed as "said: TEXT", each new toast as "toast: TEXT".
 * Run by build/start.sh; not a test (its name keeps surefire from picking it up).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        StandInServer.start();
        Device.prepare(RuntimeEnvironment.getApplication());
        AppDriver app = new AppDriver();
        app.launch(LaunchActivity.class);
        app.waitFor(300);
        System.out.print(app.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String toast = null;
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        app.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                        break;
                    case "hold":
                        app.hold(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                        break;
                    case "pos":
                        Device.moveTo(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                        break;
                    case "js": {
                        String[] call = line.trim().split("\\s+", 4);
                        app.js(call[1], call[2], call.length > 3 ? call[3] : "");
                        break;
                    }
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "swipe":
                        app.swipe(words[1], words.length > 2 ? words[2] : "left");
                        break;
                    case "back":
                        app.back();
                        break;
                    case "wait":
                        app.waitFor(Long.parseLong(words[1]));
                        break;
                    case "screen":
                        System.out.print(app.screen());
                        break;
                    case "png":
                        View root = app.roots().get(0).getRootView();
                        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                                Bitmap.Config.ARGB_8888);
                        root.draw(new Canvas(bitmap));
                        try (FileOutputStream out = new FileOutputStream(words[1])) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                        System.out.println("saved " + words[1]);
                        break;
                    case "quit":
                        app.services.stopAll();
                        StandInServer.stop();
                        return;
                    case "":
                        break;
                    default:
                        System.out.println("commands: tap ID [N], hold ID [N], type ID TEXT, swipe ID left|right|up|down,"
                                + " pos LAT LNG, js ID OBJECT.METHOD TEXT, back, wait MS, screen, png FILE, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
            for (String said : app.said()) {
                System.out.println("said: " + said);
            }
            String latest = ShadowToast.getTextOfLatestToast();
            if (latest != null && !latest.equals(toast)) {
                toast = latest;
                System.out.println("toast: " + latest);
            }
            System.out.println("> " + (app.current() == null ? "no activity" : app.current().getClass().getSimpleName()));
        }
        app.services.stopAll();
        StandInServer.stop();
    }
}
