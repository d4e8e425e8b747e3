/*
 * Runs one startup step: builds the CORS handler from the HTTP runtime config with a fresh
 * CORSRecorder and stores it in the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/**
 * Startup task that publishes the CORS filter handler under "proxykey23" for the router finalizing
 * task.
 */
public class VertxHttpProcessor$cors1702470164 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        // Null unless Config.readConfig ran first; ApplicationImpl calls it before the task loop.
        results[1] = Config.HttpConfiguration_2;
        results[0] = (new CORSRecorder());
        startupContext.putValue("proxykey23", ((CORSRecorder)results[0]).corsHandler((HttpConfiguration)results[1]));
    }
}
