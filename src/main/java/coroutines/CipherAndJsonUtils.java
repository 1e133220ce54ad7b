/*
 * Groups small static helpers for debug text and JSON, plus a Cipher lookup. identityHashHex turns
 * an object's identity hash into lowercase hex, and toStringSafe uses it to build "text@hex"
 * strings. getStringList copies a JSON array of strings into a read-only list, and b returns a
 * javax.crypto Cipher for a transformation name.
 */
package coroutines;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kotlin.Result;
import kotlin.ResultKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import z3.j52;

public final class CipherAndJsonUtils implements j52 {
    public static final String identityHashHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String toStringSafe(v5.d_2 continuation) {
        Object obj;
        // Instances of m6.g_2 keep their own toString output as is; any other argument gets "@"
        // plus its identity hash appended.
        if (continuation instanceof m6.g_2) {
            return continuation.toString();
        }
        // If the argument's toString throws, the throwable is captured as a Result.Failure, and
        // the class name is used in place of the text, so that exception does not escape. A null
        // argument gives "null@0", because identityHashCode(null) is 0.
        try {
            obj = continuation + "@" + identityHashHex(continuation);
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        if (obj instanceof Result.Failure) {
            obj = continuation.getClass().getName() + "@" + identityHashHex(continuation);
        }
        return (String) obj;
    }

    /**
     * Returns null when the key is missing or does not hold an array, and an empty list for an
     * empty array. A JSONException from getString is passed on to the caller.
     */
    public static final List getStringList(String str, JSONObject jSONObject) throws JSONException {
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if (optJSONArray == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(optJSONArray.length());
        int index = 0;
        int length = optJSONArray.length();
        while (index < length) {
            int next = index + 1;
            arrayList.add(optJSONArray.getString(index));
            index = next;
        }
        // Wrapped unmodifiable, so callers cannot add or remove entries.
        return Collections.unmodifiableList(arrayList);
    }

    @Override
    public final Object b(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider falls back to the default provider search. NoSuchAlgorithmException and
        // NoSuchPaddingException from Cipher.getInstance reach the caller unchanged.
        return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
    }
}
