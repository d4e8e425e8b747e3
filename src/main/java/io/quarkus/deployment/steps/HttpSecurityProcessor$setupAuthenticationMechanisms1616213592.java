/*
 * Runs one startup step: takes the HTTP build time config that Config.readConfig set, lets a fresh
 * HttpSecurityRecorder build the basic authentication result from it, and leaves that result in
 * the shared StartupContext for a later task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Startup task that publishes the basic authentication supplier under "proxykey28", which
 * SyntheticBeansProcessor.initRuntime reads.
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms1616213592 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        // Still null if Config.readConfig has not run; ApplicationImpl calls it before any task.
        results[1] = Config.HttpBuildTimeConfig;
        results[0] = (new HttpSecurityRecorder());
        startupContext.putValue("proxykey28", ((HttpSecurityRecorder)results[0]).setupBasicAuth((HttpBuildTimeConfig)results[1]));
    }
}
