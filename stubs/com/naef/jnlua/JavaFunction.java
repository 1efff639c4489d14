// Stand-in for the Corona host's JNLua.
package com.naef.jnlua;

public interface JavaFunction {
    int invoke(LuaState L);
}
