// Stand-in for the Corona host.
package com.ansca.corona;

public class CoronaRuntimeTaskDispatcher {
    private final CoronaRuntime runtime;

    CoronaRuntimeTaskDispatcher(CoronaRuntime runtime) {
        this.runtime = runtime;
    }

    public void send(CoronaRuntimeTask task) {
        // Runs the task at once, unlike Corona, which queues it for the runtime's thread.
        task.executeUsing(runtime);
    }
}
