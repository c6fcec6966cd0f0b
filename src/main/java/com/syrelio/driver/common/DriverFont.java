/*
 * Registers a second Iconics font, built the same way as CustomFont. The Icon enum is the single
 * source of glyph names and characters, and getCharacters, getIcons and getIconCount are derived
 * from it, while getTypeface reads the TTF asset. The name map and the Typeface live in statics
 * that are filled on the first call and then reused by every instance.
 */
package com.syrelio.driver.common;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Iconics font of the app's driver icons, prefix "dri" (e.g. "{dri_phone}" or icon_name="dri_phone"),
 * read from assets/fonts/driverfont.ttf.
 */
public class DriverFont implements ITypeface {
    private static final String TTF_FILE = "fonts/driverfont.ttf";
    private static Typeface typeface = null;
    private static HashMap<String, Character> mChars;

    @Override
    public IIcon getIcon(String key) {
        // Looks the key up with Enum.valueOf: an undeclared name throws IllegalArgumentException
        // and null throws NullPointerException, so keys must match a constant exactly, prefix
        // included.
        return Icon.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        if (mChars == null) {
            // Built aside and assigned at the end, so readers of mChars see either null or the
            // complete map.
            HashMap<String, Character> aChars = new HashMap<>();
            for (Icon v : Icon.values()) {
                aChars.put(v.name(), v.character);
            }
            mChars = aChars;
        }
        return mChars;
    }

    @Override
    public String getMappingPrefix() {
        return "dri";
    }

    @Override
    public String getFontName() {
        return "DriverFont";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public int getIconCount() {
        // Size of the cached map, equal to the enum's six constants.
        return getCharacters().size();
    }

    @Override
    public Collection<String> getIcons() {
        Collection<String> icons = new LinkedList<>();
        for (Icon value : Icon.values()) {
            icons.add(value.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public Typeface getTypeface(Context context) {
        if (typeface == null) {
            // Loaded once per process from the first Context given; after that the argument is
            // ignored.
            typeface = Typeface.createFromAsset(context.getAssets(), TTF_FILE);
        }
        return typeface;
    }

    public enum Icon implements IIcon {
        dri_back('\u2039'),
        dri_more('\u203a'),
        dri_close('\u2715'),
        dri_check('\u2713'),
        dri_phone('\u260e'),
        dri_location('\u25cf');

        char character;

        Icon(char character) {
            this.character = character;
        }

        public String getFormattedName() {
            return "{" + name() + "}";
        }

        public char getCharacter() {
            return character;
        }

        public String getName() {
            return name();
        }

        // remember the typeface so we can use it later
        private static ITypeface typeface;

        public ITypeface getTypeface() {
            // Lazily creates one DriverFont shared by all six constants.
            if (typeface == null) {
                typeface = new DriverFont();
            }
            return typeface;
        }
    }
}
