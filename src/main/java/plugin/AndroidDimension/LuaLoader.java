package plugin.AndroidDimension;

import android.util.DisplayMetrics;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.ansca.corona.CoronaRuntimeTask;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

// This corresponds to the name of the Lua library,
// e.g. [Lua] require "plugin.library"
public class LuaLoader implements JavaFunction, CoronaRuntimeListener {
    // Name of the event dispatched to the Lua listener.
    private static final String EVENT_NAME = "pluginAndroidDimensionEvent";

    /**
     * Both stay 0 until onLoaded runs, so Lua calls made earlier return 0.
     */
    public int realHeight = 0;
    public int realWidth = 0;

    // Registry reference to the Lua listener that receives dispatched events.
    private int fListener;

    /**
     * Constructor
     */
    public LuaLoader() {
        fListener = CoronaLua.REFNIL;

        // Set up this plugin to listen for Corona runtime events to be received by methods
        // onLoaded(), onStarted(), onSuspended(), onResumed(), and onExiting().
        CoronaEnvironment.addRuntimeListener(this);
    }

    /**
     * Implements the standard library function that is called upon require().
     *
     * @param L Reference to the Lua state that the require() call came from.
     * @return Returns the number of values that this function pushed onto the Lua stack.
     */
    @Override
    public int invoke(LuaState L) {
        NamedJavaFunction[] luaFunctions = new NamedJavaFunction[] {
            new GetPixelWidthWrapper(),
            new GetPixelHeightWrapper()
        };

        // Argument 1 of require() is the module name, so the functions are registered under the
        // name that was required.
        String libName = L.toString(1);
        L.register(libName, luaFunctions);

        // This one result is the library table that register() leaves on the stack, which becomes
        // the value of require().
        return 1;
    }

    @Override
    public void onLoaded(CoronaRuntime runtime) {
        CoronaActivity coronaActivity = CoronaEnvironment.getCoronaActivity();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas taken by system bars. It
        // is read once at load, so the values keep the orientation the app had at startup.
        coronaActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        realHeight = dm.heightPixels;
        realWidth = dm.widthPixels;
    }

    @Override
    public void onStarted(CoronaRuntime runtime) {
    }

    @Override
    public void onSuspended(CoronaRuntime runtime) {
    }

    @Override
    public void onResumed(CoronaRuntime runtime) {
    }

    @Override
    public void onExiting(CoronaRuntime runtime) {
        CoronaLua.deleteRef(runtime.getLuaState(), fListener);
        // Resetting to REFNIL keeps a later delete or dispatch from using the released reference.
        fListener = CoronaLua.REFNIL;
    }

    public void dispatchEvent(final String message) {
        CoronaActivity coronaActivity = CoronaEnvironment.getCoronaActivity();

        // Lua state access is queued as a runtime task instead of touching the state from the
        // calling thread.
        coronaActivity.getRuntimeTaskDispatcher().send(new CoronaRuntimeTask() {
                @Override
                public void executeUsing(CoronaRuntime runtime) {
                    LuaState luaState = runtime.getLuaState();
                    CoronaLua.newEvent(luaState, EVENT_NAME);

                    // Add the message.
                    luaState.pushString(message);
                    // The event table sits at -2, below the pushed message string.
                    luaState.setField(-2, "message");

                    // Dispatch this event object to the Corona runtime.
                    try {
                        // A listener error is swallowed so it does not escape the runtime task.
                        CoronaLua.dispatchEvent(luaState, fListener, 0);
                    } catch (Exception ignored) {
                    }
                }
            });
    }

    public int getPixelWidth(LuaState L) {
        L.pushInteger(realWidth);  // Corona plugin to get pixel width
        return 1;
    }

    public int getPixelHeight(LuaState L) {
        L.pushInteger(realHeight);  // Corona plugin to get pixel height
        return 1;
    }

    private class GetPixelWidthWrapper implements NamedJavaFunction {
        @Override
        public int invoke(LuaState L) {
            return getPixelWidth(L);
        }

        @Override
        public String getName() {
            return "getPixelWidth";
        }
    }

    private class GetPixelHeightWrapper implements NamedJavaFunction {
        @Override
        public int invoke(LuaState L) {
            return getPixelHeight(L);
        }

        @Override
        public String getName() {
            return "getPixelHeight";
        }
    }
}
