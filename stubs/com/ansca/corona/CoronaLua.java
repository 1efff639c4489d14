// Stand-in for the Corona host.
package com.ansca.corona;

import com.naef.jnlua.LuaState;

import java.util.HashMap;
import java.util.Map;

public class CoronaLua {
    public static final int REFNIL = -1;

    public static void newEvent(LuaState L, String eventName) {
        L.pushJavaObject(new HashMap<>(Map.of("name", eventName)));
    }

    // No reference is made here, so only REFNIL comes: with no listener to call, the event on
    // top is dropped; there is nothing to release.
    public static void dispatchEvent(LuaState L, int listenerRef, int nresults) {
        L.pop(1);
    }

    /**
     * Empty, unlike Corona, where this frees the registry reference.
     */
    public static void deleteRef(LuaState L, int ref) {
    }
}
