// Stand-in for the Yandex DivKit SDK (R8 names); plain stand-in. (JSON copy helpers that R8 placed under a Play Core name)
package com.google.android.play.core.assetpacks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class l0_2 {
    private l0_2() {
    }

    /** The array as indented text. */
    public static String a(JSONArray array, int indent) {
        try {
            return array.toString(indent);
        } catch (JSONException e) {
            return array.toString();
        }
    }

    /** The object as indented text. */
    public static String b(JSONObject object, int indent) {
        try {
            return object.toString(indent);
        } catch (JSONException e) {
            return object.toString();
        }
    }
}
