/*
 * Startup task that creates a VertxCoreRecorder and publishes its execution-context handler under
 * "proxykey39". It reads nothing from the startup context, so it does not depend on values from
 * other tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers_784870001 implements StartupTask {

    public VertxCoreProcessor$createVertxContextHandlers_784870001() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = (new VertxCoreRecorder());
        startupContext.putValue("proxykey39", ((VertxCoreRecorder)results[0]).executionContextHandler());
    }
}
