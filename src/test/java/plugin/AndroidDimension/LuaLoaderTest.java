/*
 * Checks that the plugin's size functions give 0 before any CoronaActivity exists and
 * Robolectric's screen size once one is set up, then checks event dispatch through the runtime's
 * task dispatcher.
 */
package plugin.AndroidDimension;

import static org.junit.Assert.assertEquals;

import com.ansca.corona.CoronaActivity;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest {
    private final LuaState L = new LuaState();

    /**
     * Asserts that the function returns exactly one value and reads it from the top; results are
     * never popped, so they pile up on the shared stack.
     */
    private Object call(Map<?, ?> library, String name) {
        assertEquals(1, ((JavaFunction) library.get(name)).invoke(L));
        return L.toJavaObjectRaw(-1);
    }

    @Test
    public void requireGivesRealDisplaySizeOnceLoaded() {
        LuaLoader loader = new LuaLoader();
        L.pushString("plugin.AndroidDimension");
        assertEquals(1, loader.invoke(L));
        Map<?, ?> library = (Map<?, ?>) L.toJavaObjectRaw(-1);
        assertEquals(0, call(library, "getPixelWidth"));
        assertEquals(0, call(library, "getPixelHeight"));

        var app = Robolectric.buildActivity(CoronaActivity.class).setup();
        // Robolectric's default screen
        assertEquals(320, call(library, "getPixelWidth"));
        assertEquals(470, call(library, "getPixelHeight"));

        // The event is built on the runtime's stack and handed on, leaving nothing behind.
        var runtimeTasks = app.get().getRuntimeTaskDispatcher();
        // The marker must still be on top after dispatchEvent, so the event it builds must be
        // popped again; the stub dispatcher runs these tasks at once.
        runtimeTasks.send(runtime -> runtime.getLuaState().pushString("top"));
        loader.dispatchEvent("hello");
        runtimeTasks.send(runtime -> assertEquals("top", runtime.getLuaState().toString(-1)));
        app.destroy();
    }
}
