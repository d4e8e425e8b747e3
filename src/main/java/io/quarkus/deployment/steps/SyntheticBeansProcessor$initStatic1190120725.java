/*
 * Does the same as the runtime supplier task, but for static init. Three suppliers go into a map
 * passed to ArcRecorder.initStaticSupplierBeans: the reactive messaging context under proxykey69,
 * and the values under proxykey63 and proxykey60. The reactive messaging task in this document
 * must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = new HashMap();
        Object suppliers = locals[1];
        // proxykey69 holds the context that the reactive messaging task built from its three
        // emitter configurations.
        Object value = context.getValue("proxykey69");
        ((Map) suppliers).put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", value);
        Object value1 = context.getValue("proxykey63");
        ((Map) suppliers).put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", value1);
        Object value2 = context.getValue("proxykey60");
        ((Map) suppliers).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", value2);
        locals[2] = suppliers;
        locals[0] = new io.quarkus.arc.runtime.ArcRecorder();
        ((io.quarkus.arc.runtime.ArcRecorder) locals[0]).initStaticSupplierBeans((Map) locals[2]);
    }
}
