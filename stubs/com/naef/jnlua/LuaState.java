// Stand-in for the Corona host's JNLua: a Lua stack of Java values, where a table is a Map and
// a function a JavaFunction. Index 1 is the bottom of the stack, -1 its top.
package com.naef.jnlua;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LuaState {
    private final List<Object> stack = new ArrayList<>();

    /**
     * Gives any value; JNLua gives null for values that aren't Java objects.
     */
    public Object toJavaObjectRaw(int index) {
        return stack.get(index > 0 ? index - 1 : stack.size() + index);
    }

    public String toString(int index) {
        return (String) toJavaObjectRaw(index);
    }

    public void pushJavaObject(Object value) {
        stack.add(value);
    }

    public void pushString(String s) {
        stack.add(s);
    }

    public void pushInteger(int n) {
        stack.add(n);
    }

    public void pop(int count) {
        stack.subList(stack.size() - count, stack.size()).clear();
    }

    @SuppressWarnings("unchecked")
    public void setField(int index, String key) {
        ((Map<String, Object>) toJavaObjectRaw(index)).put(key, toJavaObjectRaw(-1));
        pop(1);
    }

    /**
     * Ignores moduleName, which JNLua registers the table under.
     */
    public void register(String moduleName, NamedJavaFunction[] functions) {
        Map<String, Object> table = new HashMap<>();
        for (NamedJavaFunction function : functions) {
            table.put(function.getName(), function);
        }
        stack.add(table);
    }
}
