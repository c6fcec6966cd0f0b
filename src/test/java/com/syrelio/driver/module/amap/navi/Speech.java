package com.syrelio.driver.module.amap.navi;

import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Collections;
import java.util.List;

/**
 * The device's speech engine for tests: tells what the app's TTSController spoke through it.
 */
public final class Speech {

    private Speech() {
    }

    public static List<String> spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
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
