/*
 * Returns the lowercase hexadecimal SHA-256 digest of a string's UTF-8 bytes. If anything fails,
 * including a null input, it returns the text "undefined" instead.
 */
package com.midevio.worker.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Sha256Hash {
    public static final Sha256Hash INSTANCE = new Sha256Hash();

    private Sha256Hash() { }

    public final String hash(String value) {
        String encoded;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            Charset charset = StandardCharsets.UTF_8;
            byte[] b = value.getBytes(charset);
            byte[] hash = digest.digest(b);
            StringBuffer hexString = new StringBuffer();
            for (byte aHash : hash) {
                // Masking with 0xff turns the signed byte into 0–255, so byte -1 gives "ff" rather
                // than "ffffffff". A value of 10 gives "a", which is padded to "0a", so each byte
                // adds two digits and the result is 64 characters.
                String hex = Integer.toHexString(0xff & aHash);
                if (hex.length() == 1) hexString.append("0");
                hexString.append(hex);
            }
            encoded = hexString.toString();
        } catch (java.lang.Exception ex) {
            encoded = "undefined";
        }
        return encoded;
    }
}
