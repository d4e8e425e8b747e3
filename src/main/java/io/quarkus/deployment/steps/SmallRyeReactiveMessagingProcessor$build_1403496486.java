/*
 * Builds three emitter configurations, named for process-instance, user-task-instance and variable
 * events. All three get the same settings: not Mutiny, BUFFER overflow, buffer size -1, no
 * broadcast and subscriber count -1. They go into one list, which is passed to
 * SmallRyeReactiveMessagingRecorder.createContext together with empty mediator, worker and channel
 * lists. The resulting context is stored under proxykey69, which the static synthetic-bean task in
 * this document reads, so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.reactive.messaging.OnOverflow;

public class SmallRyeReactiveMessagingProcessor$build_1403496486 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        deploy_0(context, new Object[15]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        // The mediator list stays empty; it is passed on as is.
        locals[1] = new ArrayList();
        locals[2] = locals[1];
        // The worker list also stays empty, and locals[4] refers to the same list.
        locals[3] = new ArrayList();
        locals[4] = locals[3];
        // This list is sized for the three emitter configurations. It is filled only after all
        // three have been built.
        locals[11] = new ArrayList(3);
        locals[5] = new io.smallrye.reactive.messaging.extension.EmitterConfiguration();
        Object processInstancesConfig = locals[5];
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) processInstancesConfig).name = "kogito-processinstances-events";
        // The settings from here to the end of this block are repeated unchanged for the other two
        // configurations. Only the name differs.
        Boolean isMutiny = false;
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) processInstancesConfig).isMutinyEmitter = isMutiny;
        // valueOf looks up the constant by its name and throws IllegalArgumentException if the
        // name is not an OnOverflow.Strategy constant.
        OnOverflow.Strategy strategy = OnOverflow.Strategy.valueOf("BUFFER");
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) processInstancesConfig).overflowBufferStrategy = strategy;
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) processInstancesConfig).overflowBufferSize = -1L;
        Boolean broadcast = false;
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) processInstancesConfig).broadcast = broadcast;
        Integer subscribers = -1;
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) processInstancesConfig).numberOfSubscriberBeforeConnecting = subscribers;
        locals[6] = processInstancesConfig;
        // The second configuration, for user-task-instance events, is built the same way as the
        // first.
        locals[7] = new io.smallrye.reactive.messaging.extension.EmitterConfiguration();
        Object userTaskConfig = locals[7];
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) userTaskConfig).name = "kogito-usertaskinstances-events";
        Boolean isMutiny1 = false;
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) userTaskConfig).isMutinyEmitter = isMutiny1;
        OnOverflow.Strategy strategy1 = OnOverflow.Strategy.valueOf("BUFFER");
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) userTaskConfig).overflowBufferStrategy = strategy1;
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) userTaskConfig).overflowBufferSize = -1L;
        Boolean broadcast1 = false;
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) userTaskConfig).broadcast = broadcast1;
        Integer subscribers1 = -1;
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) userTaskConfig).numberOfSubscriberBeforeConnecting = subscribers1;
        locals[8] = userTaskConfig;
        // The third configuration is for variable events.
        locals[9] = new io.smallrye.reactive.messaging.extension.EmitterConfiguration();
        Object variablesConfig = locals[9];
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) variablesConfig).name = "kogito-variables-events";
        Boolean isMutiny2 = false;
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) variablesConfig).isMutinyEmitter = isMutiny2;
        OnOverflow.Strategy strategy2 = OnOverflow.Strategy.valueOf("BUFFER");
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) variablesConfig).overflowBufferStrategy = strategy2;
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) variablesConfig).overflowBufferSize = -1L;
        Boolean broadcast2 = false;
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) variablesConfig).broadcast = broadcast2;
        Integer subscribers2 = -1;
        ((io.smallrye.reactive.messaging.extension.EmitterConfiguration) variablesConfig).numberOfSubscriberBeforeConnecting = subscribers2;
        locals[10] = variablesConfig;
        // The configurations are added in this order: process instances, user tasks, variables.
        // createContext receives them in that order.
        Object emitters = locals[11];
        Object emitter1 = locals[6];
        ((java.util.Collection) emitters).add(emitter1);
        Object emitter2 = locals[8];
        ((java.util.Collection) emitters).add(emitter2);
        Object emitter3 = locals[10];
        ((java.util.Collection) emitters).add(emitter3);
        locals[12] = emitters;
        // The channel list stays empty.
        locals[13] = new ArrayList();
        locals[14] = locals[13];
        // The recorder is created only once every argument list is ready. createContext takes
        // mediators, workers, emitter configurations and channels, in that order.
        locals[0] = new io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder();
        Object mediators = locals[2];
        Object workers = locals[4];
        Object emitterConfigs = locals[12];
        Object channels = locals[14];
        // The returned context is stored so that the static synthetic-bean task can register it as
        // a bean supplier.
        context.putValue("proxykey69", ((io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder) locals[0]).createContext((List) mediators, (List) workers, (List) emitterConfigs, (List) channels));
    }
}
