/*
 * Runs one startup step: collects every ThreadContextProvider found through ServiceLoader into a
 * list and passes it, with an empty second list, to
 * SmallRyeContextPropagationRecorder.configureStaticInit; nothing is stored in the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.eclipse.microprofile.context.spi.ThreadContextProvider;

/**
 * Startup task that gives the context manager builder the discovered thread context providers;
 * SmallRyeContextPropagationProcessor.build needs that builder.
 */
public class SmallRyeContextPropagationProcessor$buildStatic1029223513 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[1] = (new ArrayList());
        // ServiceLoader.load(Class) searches the thread context class loader, so the providers
        // come from the META-INF/services entries it sees, in that order; if there are none, the
        // first list stays empty.
        for (ThreadContextProvider provider : ServiceLoader.load(ThreadContextProvider.class)) {
            ((List)results[1]).add(provider);
        }
        // No context manager extensions are passed.
        results[2] = (new ArrayList());
        results[0] = (new SmallRyeContextPropagationRecorder());
        ((SmallRyeContextPropagationRecorder)results[0]).configureStaticInit((List)results[1], (List)results[2]);
    }
}
