/*
 * Checks both conversion directions, either by typing into a launched screen one key at a time or
 * by calling the static convert methods directly. Cases include signs with nothing to attach to
 * and long input with no spaces.
 */
package com.telrodor.krutidevtounicode;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    /** Types the text into the screen's input one key at a time and reads the output. */
    private static String type(String screen, String text) throws Exception {
        Activity activity = Launcher.start(screen);
        EditText input = activity.findViewById(R.id.input);
        // Appending one character at a time exercises the screen's conversion after every
        // keystroke, not just once for the whole text.
        for (char key : text.toCharArray()) {
            input.append(String.valueOf(key));
        }
        return ((EditText) activity.findViewById(R.id.editText2)).getText().toString();
    }

    @Test
    public void krutiToUnicodeConvertsAsTheUserTypes() throws Exception {
        assertEquals("क्या हाल है? ठीक है, डी.टी.",
                type(kruti_to_unicode.class.getName(), "D;k gky gS\\ Bhd gS] Mh-Vh-"));
    }

    @Test
    public void unicodeToKrutiConvertsAsTheUserTypes() throws Exception {
        assertEquals("esjk uke jke gS fganh", type(unicode_to_kruti.class.getName(), "मेरा नाम राम है हिंदी"));
    }

    @Test
    public void krutiShortIAndRephaAreReordered() {
        assertEquals("हिंदी", kruti_to_unicode.convertToUnicode("fganh"));
        assertEquals("धर्म", kruti_to_unicode.convertToUnicode("/keZ"));
    }

    @Test
    public void chhotiIAtTheEndGoesInFrontOfItsLetterAndAtTheStartStays() {
        assertEquals("fd", unicode_to_kruti.convertTokruti("कि"));
        assertEquals("\u093Fd", unicode_to_kruti.convertTokruti("\u093Fक"));
    }

    /**
     * A sign left with no letter to move past stays in the output, whether it is typed or
     * converted directly.
     */
    @Test
    public void krutiSignWithNothingLeftToMovePastIsKept() throws Exception {
        assertEquals("है f", type(kruti_to_unicode.class.getName(), "gS f"));
        assertEquals("है fa", kruti_to_unicode.convertToUnicode("gS Ç"));
        assertEquals("है खि्", kruti_to_unicode.convertToUnicode("gS f["));
        assertEquals("र्आ", kruti_to_unicode.convertToUnicode("vkZ"));
    }

    /**
     * A 7000-character run with no spaces must convert whole, each letter mapping one to one.
     */
    @Test
    public void textOfOver6000CharsWithoutSpacesIsConverted() {
        assertEquals("क".repeat(7000), kruti_to_unicode.convertToUnicode("d".repeat(7000)));
        assertEquals("d".repeat(7000), unicode_to_kruti.convertTokruti("क".repeat(7000)));
    }
}
