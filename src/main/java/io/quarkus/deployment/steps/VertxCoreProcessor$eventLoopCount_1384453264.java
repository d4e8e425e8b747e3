/*
 * Runs one startup step: gives the Vert.x configuration to a fresh VertxCoreRecorder, which works
 * out the event loop thread count from it, and stores the result in the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

/**
 * Startup task that publishes the event loop count supplier under "proxykey26" for the socket task.
 */
public class VertxCoreProcessor$eventLoopCount_1384453264 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = Config.VertxConfiguration;
        results[0] = (new VertxCoreRecorder());
        // The recorder is made anew for this task and kept nowhere else; only the stored result
        // outlives this call.
        startupContext.putValue("proxykey26", ((VertxCoreRecorder)results[0]).calculateEventLoopThreads((VertxConfiguration)results[1]));
    }
}
