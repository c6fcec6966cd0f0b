/*
 * Supplies Iconics with one icon font. The nested Icon enum lists each glyph name and its
 * character; getCharacters and getIcons turn that enum into the lookups Iconics asks for, and
 * getTypeface loads the TTF asset. The character map and the Typeface are static and made on first
 * use, so every CustomFont instance shares them.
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
 * Iconics font of the app's general icons, prefix "cus" (e.g. "{cus_star}" or icon_name="cus_star"),
 * read from assets/fonts/customfont.ttf.
 */
public class CustomFont implements ITypeface {
    private static final String TTF_FILE = "fonts/customfont.ttf";
    private static Typeface typeface = null;
    private static HashMap<String, Character> mChars;

    @Override
    public IIcon getIcon(String key) {
        // Uses Enum.valueOf, so a key not declared in Icon throws IllegalArgumentException and a
        // null key throws NullPointerException.
        return Icon.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        if (mChars == null) {
            // Filled in a local map and only then stored, so the static never points at a
            // half-built map.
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
        return "cus";
    }

    @Override
    public String getFontName() {
        return "CustomFont";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public int getIconCount() {
        // Counts the cached map, so it follows the enum: four icons here.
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
            // Only the first caller's Context is used to read the asset; later calls return the
            // cached Typeface whatever Context they pass.
            typeface = Typeface.createFromAsset(context.getAssets(), TTF_FILE);
        }
        return typeface;
    }

    public enum Icon implements IIcon {
        cus_star('\u2605'),
        cus_star_empty('\u2606'),
        cus_up('\u25b2'),
        cus_down('\u25bc');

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

        /**
         * Made on first use and shared by every constant, so all icons report the same font
         * object.
         */
        public ITypeface getTypeface() {
            if (typeface == null) {
                typeface = new CustomFont();
            }
            return typeface;
        }
    }
}
