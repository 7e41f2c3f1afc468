package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's Purchase, with the shrunk field names the code reads: a is the
 * original JSON, b its signature, c the parsed JSON. Play Billing is not served to this build, so
 * only a test makes one (see e1.StoreClient.setTestPurchases).
 */
public final class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.c = new JSONObject(originalJson);
    }
}
