package com.syrelio.driver.module.amap.navi;

import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * The device's speech engine for tests: tells what was spoken through the app's TTSController.
 */
public final class Speech {

    private Speech() {
    }

    private static TextToSpeech engine() {
        TTSController controller = TTSController.getInstance(RuntimeEnvironment.getApplication());
        controller.init();
        try {
            Field field = TTSController.class.getDeclaredField("mTts");
            field.setAccessible(true);
            return (TextToSpeech) field.get(controller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<String> spoken() {
        TextToSpeech tts = engine();
        return tts == null ? Collections.<String>emptyList() : shadowOf(tts).getSpokenTextList();
    }

    /** Whether something starting with this text was spoken. */
    public static boolean spokenStartingWith(String prefix) {
        for (String s : spoken()) {
            if (s.startsWith(prefix)) return true;
        }
        return false;
    }
}
