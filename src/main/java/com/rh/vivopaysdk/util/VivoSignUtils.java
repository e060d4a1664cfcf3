/*
 * Builds and checks order signatures. verifySignature recomputes the signature with getVivoSign
 * and compares the two strings, so both rely on the same filtering, the same key order and the
 * same lowercase hex.
 */
package com.rh.vivopaysdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo订单签名：去掉空值及signature、signMethod，按key排序拼成k=v&k=v，
 * 再拼上"&"+MD5(appKey)，整体取MD5（小写十六进制）
 */
public class VivoSignUtils {
    private static final String SIGNATURE = "signature";
    private static final String SIGN_METHOD = "signMethod";

    public static String getVivoSign(Map<String, String> params, String key) {
        StringBuilder builder = new StringBuilder();
        // The TreeMap copy sorts keys in natural String order, with uppercase before lowercase,
        // and leaves the caller's map unchanged. A null key makes the copy throw.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String value = entry.getValue();
            if (value == null || value.isEmpty()
                    || SIGNATURE.equals(entry.getKey()) || SIGN_METHOD.equals(entry.getKey())) {
                continue;
            }
            // '&' goes only between kept pairs. For {b=2, a=1, signature=x} the text is "a=1&b=2&"
            // followed by md5(key). If every pair is dropped, the text is just "&" followed by
            // md5(key).
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(value);
        }
        builder.append('&').append(md5(key));
        return md5(builder.toString());
    }

    public static boolean verifySignature(Map<String, String> params, String key) {
        String signature = params.get(SIGNATURE);
        // A missing signature returns false instead of throwing. The compare is case-sensitive, so
        // an uppercase hex signature never matches.
        return signature != null && signature.equals(getVivoSign(params, key));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // For a negative byte, %02x formats the value plus 256, so -1 becomes "ff" and
                // every digest gives 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must supply MD5, so this checked exception is not expected to be
            // thrown.
            throw new IllegalStateException(e);
        }
    }
}
