// Stand-in for the Corona host's JNLua.
package com.naef.jnlua;

public interface NamedJavaFunction extends JavaFunction {
    String getName();
}
