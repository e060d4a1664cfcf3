/*
 * Plain JUnit checks of VivoSignUtils. A signature must come from the sorted parameters with
 * empty, null and signature-related keys left out. verifySignature must accept a map only when its
 * own signature entry matches the key.
 */
package com.rh.vivopaysdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class VivoSignUtilsTest {
    /** MD5("appId=app-1&cpOrderNumber=cp-1&orderAmount=100&" + MD5("key-1")), worked out with md5sum. */
    private static final String SIGNATURE = "f41feb8bc139e046169f60a183a0168b";

    /**
     * A HashMap imposes no key order, so the expected signature holds only if getVivoSign sorts
     * the keys itself.
     */
    private static Map<String, String> order() {
        Map<String, String> params = new HashMap<>();
        params.put("orderAmount", "100");
        params.put("cpOrderNumber", "cp-1");
        params.put("appId", "app-1");
        return params;
    }

    @Test
    public void signsSortedParamsLeavingOutEmptyValuesAndTheSignatureKeys() {
        Map<String, String> params = order();
        assertEquals(SIGNATURE, VivoSignUtils.getVivoSign(params, "key-1"));
        // An empty value, a null value and the signature and signMethod keys are added, and the
        // signature must not change.
        params.put("extInfo", "");
        params.put("notifyUrl", null);
        params.put("signature", "anything");
        params.put("signMethod", "MD5");
        assertEquals(SIGNATURE, VivoSignUtils.getVivoSign(params, "key-1"));
    }

    @Test
    public void verifiesTheMapsOwnSignature() {
        Map<String, String> params = order();
        // Without a signature entry the map cannot verify.
        assertFalse(VivoSignUtils.verifySignature(params, "key-1"));
        params.put("signature", SIGNATURE);
        assertTrue(VivoSignUtils.verifySignature(params, "key-1"));
        // The same entry checked with another key must fail.
        assertFalse(VivoSignUtils.verifySignature(params, "key-2"));
    }
}
