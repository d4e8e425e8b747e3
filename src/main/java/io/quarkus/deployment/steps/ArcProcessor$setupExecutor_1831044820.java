/*
 * Creates an ArcRecorder and passes it the ExecutorService that the StartupContext holds under
 * proxykey45.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor_1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // If the value stored under that key is not an ExecutorService, the cast throws
        // ClassCastException.
        results[0] = new ArcRecorder();
        ((ArcRecorder)results[0]).initExecutor((ExecutorService)context.getValue("proxykey45"));
    }
}
