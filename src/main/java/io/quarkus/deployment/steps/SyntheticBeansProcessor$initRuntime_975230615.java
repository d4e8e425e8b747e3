/*
 * Collects runtime bean suppliers into a map keyed by bean identifier and hands the map to
 * ArcRecorder.initRuntimeSupplierBeans. Each entry is a value that earlier tasks stored in the
 * startup context. These include the managed executor under proxykey52 and the raw command-line
 * arguments. Every task that produces one of these values must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = new HashMap();
        Object suppliers = locals[1];
        Object value = context.getValue("proxykey50");
        ((Map) suppliers).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", value);
        Object value1 = context.getValue("proxykey48");
        ((Map) suppliers).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", value1);
        // proxykey52 holds the managed executor that the context propagation task stores.
        Object value2 = context.getValue("proxykey52");
        ((Map) suppliers).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", value2);
        Object value3 = context.getValue("proxykey28");
        ((Map) suppliers).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", value3);
        // The raw command-line arguments are read by a named context key rather than a proxy key.
        // They are registered under a java.lang.Object bean key.
        Object value4 = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        ((Map) suppliers).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", value4);
        Object value5 = context.getValue("proxykey49");
        ((Map) suppliers).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", value5);
        // HashMap keeps no order, so the recorder cannot rely on the order in which these six
        // entries were put.
        locals[2] = suppliers;
        locals[0] = new io.quarkus.arc.runtime.ArcRecorder();
        ((io.quarkus.arc.runtime.ArcRecorder) locals[0]).initRuntimeSupplierBeans((Map) locals[2]);
    }
}
