package com.teldeno.glow.constants;

/**
 * The decoder of the strings that the app hides in EncodedStrings and ConstantStrings. Their
 * decoding is not part of this project's sources: this stand-in hands the characters back as
 * given, undecoded.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * Returns a new String of exactly the given characters; a null array throws
     * NullPointerException.
     */
    public static String decode(char[] encoded) {
        return new String(encoded);
    }
}
