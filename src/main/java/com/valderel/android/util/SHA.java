package com.valderel.android.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signing and response encoding shared with the backend. A request carries timeStamp,
 * randStr and signature = arithmetic(timeStamp, randStr); a response body is encrypt(json).
 */
public class SHA {
    /** Signing token and AES-128 key the backend holds too. */
    private static final String TOKEN = "valderel";
    private static final byte[] KEY = "valderel-app-key".getBytes(StandardCharsets.UTF_8);
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Lower-case hex MD5 of the UTF-8 text, e.g. of a password before it is sent. */
    public static String md5(String text) {
        return hex("MD5", text);
    }

    /** 16 random letters and digits, the randStr of a signed request. */
    public static String getRandomString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** The signature: lower-case hex SHA-1 of the token, timeStamp and randStr, sorted and joined. */
    public static String arithmetic(String timeStamp, String randStr) {
        String[] parts = {TOKEN, timeStamp, randStr};
        Arrays.sort(parts);
        return hex("SHA-1", parts[0] + parts[1] + parts[2]);
    }

    /** AES (ECB, PKCS5 padding) of the UTF-8 text, in URL-safe Base64. */
    public static String encrypt(String text) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)),
                    Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reverses encrypt. A body that is not encrypted (plain JSON, an error page) comes back unchanged. */
    public static String decrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text.trim(), Base64.URL_SAFE | Base64.NO_WRAP)),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        return cipher;
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
