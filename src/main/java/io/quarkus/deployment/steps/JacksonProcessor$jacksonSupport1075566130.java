/*
 * Runs one startup step: hands the Jackson build time config, whose values Config.readConfig sets
 * in code, to a fresh JacksonRecorder and stores what it returns in the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Startup task that publishes the Jackson config support supplier under "proxykey60", which
 * SyntheticBeansProcessor.initStatic reads.
 */
public class JacksonProcessor$jacksonSupport1075566130 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = Config.JacksonBuildTimeConfig;
        results[0] = (new JacksonRecorder());
        // The key must be the one the reading task asks for; a different key leaves that task
        // without the value.
        startupContext.putValue("proxykey60", ((JacksonRecorder)results[0]).jacksonConfigSupport((JacksonBuildTimeConfig)results[1]));
    }
}
