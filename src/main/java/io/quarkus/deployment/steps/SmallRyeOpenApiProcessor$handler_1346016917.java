/*
 * Runs one startup step: passes the OpenAPI runtime config and the HTTP runtime config to a fresh
 * OpenApiRecorder and stores the handler it returns in the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

/**
 * Startup task that publishes the OpenAPI document handler under "proxykey30" for the router
 * task.
 */
public class SmallRyeOpenApiProcessor$handler_1346016917 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = Config.OpenApiRuntimeConfig_2;
        // This is the same HttpConfiguration_2 object that the CORS task reads; Config.readConfig
        // sets it before any task runs.
        results[2] = Config.HttpConfiguration_2;
        results[0] = (new OpenApiRecorder());
        startupContext.putValue("proxykey30", ((OpenApiRecorder)results[0]).handler((OpenApiRuntimeConfig)results[1], (HttpConfiguration)results[2]));
    }
}
