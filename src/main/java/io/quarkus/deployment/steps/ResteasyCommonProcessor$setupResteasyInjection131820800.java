/*
 * Creates a ResteasyInjectorFactoryRecorder, calls its setup method and stores the result in the
 * startup context under proxykey77. Other startup tasks can then fetch it by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name is recorded on the context before deploy_0 does any work.
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder();
        context.putValue("proxykey77", ((io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder) locals[0]).setup());
    }
}
