package com.syrelio.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框不能输入表情: drops emoji (and the joiners/selectors that build them) from the typed or
 * pasted text; text without emoji passes unchanged.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            if (isEmoji(cp)) {
                dropped = true;
            } else {
                kept.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        // Null keeps the source as typed.
        return dropped ? kept.toString() : null;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // pictographs, emoticons, flags
                || (cp >= 0x2600 && cp <= 0x27BF) // misc symbols, dingbats
                || (cp >= 0x2300 && cp <= 0x23FF) // watch, hourglass...
                || (cp >= 0x2B00 && cp <= 0x2BFF) // stars, arrows
                || cp == 0x200D || cp == 0x20E3 || cp == 0xFE0F;
    }
}
