/*
 * Startup task that starts the HTTP server. It passes the Vert.x supplier from "proxykey48", the
 * shutdown context, the build-time and runtime HTTP configs, NORMAL launch mode, an empty
 * WebSocket sub-protocol list and the I/O thread supplier from "proxykey26" to
 * VertxHttpRecorder.startServer, with startVirtual false and startSocket true. Nothing is
 * published back to the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    public VertxHttpProcessor$openSocket_2064782366() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        try {
            results[1] = Config.HttpBuildTimeConfig;
            results[2] = Config.HttpConfiguration_2;
            results[3] = (new ArrayList());
            // Slot 4 is the same empty list as slot 3, so startServer gets no WebSocket
            // sub-protocols.
            results[4] = results[3];
            results[0] = (new VertxHttpRecorder());
            // Vert.x from "proxykey48" and the I/O thread count from "proxykey26" must be published
            // before this task runs.
            Object vertx = startupContext.getValue("proxykey48");
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            Object buildTimeConfig = results[1];
            Object config = results[2];
            // Launch mode and both start flags are fixed here rather than read from configuration.
            Object launchMode = LaunchMode.valueOf("NORMAL");
            Object startVirtual = Boolean.valueOf(false);
            Object startSocket = Boolean.valueOf(true);
            Object ioThreads = startupContext.getValue("proxykey26");
            Object websocketSubProtocols = results[4];
            // This server belongs to the application itself, not to an auxiliary one.
            Object auxiliaryApplication = Boolean.valueOf(false);
            Object recorder = results[0];
            ((VertxHttpRecorder)recorder).startServer((Supplier)vertx, (ShutdownContext)shutdownContext, (HttpBuildTimeConfig)buildTimeConfig, (HttpConfiguration)config, (LaunchMode)launchMode, (Boolean)startVirtual, (Boolean)startSocket, (Supplier)ioThreads, (List)websocketSubProtocols, (Boolean)auxiliaryApplication);
        } catch (Throwable t) {
            // Checked exceptions from startServer leave deploy unwrapped, even though deploy
            // declares none.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
