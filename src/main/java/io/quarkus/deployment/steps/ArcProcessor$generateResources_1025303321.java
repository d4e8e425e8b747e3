/*
 * Creates an ArcRecorder, gets an ArcContainer from it using the ShutdownContext held in the
 * StartupContext, and stores that container under proxykey71. It then reads the container back and
 * passes it with a new empty list to initBeanContainer, storing that result under proxykey73. Any
 * throwable is rethrown unchecked.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        try {
            results[0] = new ArcRecorder();
            // This put must run before the initBeanContainer call below, which fetches the
            // container by this same key.
            context.putValue(
                "proxykey71",
                ((ArcRecorder)results[0]).getContainer((ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext")));
            results[1] = new ArrayList();
            results[2] = results[1];
            context.putValue(
                "proxykey73",
                ((ArcRecorder)results[0]).initBeanContainer((ArcContainer)context.getValue("proxykey71"), (List)results[2]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable t) throws T {
        throw (T) t;
    }
}
