/*
 * Startup task that configures Vert.x core. It passes the VertxConfiguration, NORMAL launch mode,
 * the shutdown context, an empty customizer list and the executor under "proxykey45" to
 * VertxCoreRecorder.configureVertx. The result is published under "proxykey48", which the HTTP
 * router and server tasks cast to Supplier. The main and boss suppliers from the same recorder go
 * under "proxykey49" and "proxykey50".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    public VertxCoreProcessor$build_1776260624() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = Config.VertxConfiguration;
        results[2] = (new ArrayList());
        // Slot 3 is the same empty list as slot 2, so configureVertx gets no customizers.
        results[3] = results[2];
        results[0] = (new VertxCoreRecorder());
        Object vertxConfiguration = results[1];
        Object launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object customizers = results[3];
        Object executor = startupContext.getValue("proxykey45");
        Object recorder = results[0];
        startupContext.putValue("proxykey48", ((VertxCoreRecorder)recorder).configureVertx((VertxConfiguration)vertxConfiguration, (LaunchMode)launchMode, (ShutdownContext)shutdownContext, (List)customizers, (ExecutorService)executor));
        // These calls use the same recorder instance that just configured Vert.x.
        startupContext.putValue("proxykey49", ((VertxCoreRecorder)recorder).mainSupplier());
        startupContext.putValue("proxykey50", ((VertxCoreRecorder)recorder).bossSupplier());
    }
}
