// The start, not a test: it does the Corona host's part for a main.lua that runs
//     local dim = require "plugin.AndroidDimension"
//     print(dim.getPixelWidth(), dim.getPixelHeight())
// and prints that line.
package plugin.AndroidDimension;

import com.ansca.corona.CoronaActivity;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        LuaLoader loader = new LuaLoader();
        // setup() runs onCreate, which tells each registered runtime listener that the runtime
        // loaded; before that the size functions give 0.
        Robolectric.buildActivity(CoronaActivity.class).setup();
        LuaState L = new LuaState();
        L.pushString("plugin.AndroidDimension");
        // With the module name on top, this pushes the library table, which is a Map in the stub
        // LuaState.
        loader.invoke(L);
        Map<?, ?> dim = (Map<?, ?>) L.toJavaObjectRaw(-1);
        ((JavaFunction) dim.get("getPixelWidth")).invoke(L);
        ((JavaFunction) dim.get("getPixelHeight")).invoke(L);
        // Each call pushes one result, so the width sits at -2 and the height at -1.
        System.out.println(L.toJavaObjectRaw(-2) + "\t" + L.toJavaObjectRaw(-1));
    }
}
