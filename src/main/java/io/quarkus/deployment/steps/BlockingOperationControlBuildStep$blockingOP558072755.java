/*
 * Wraps the value that the StartupContext holds under proxykey40 in a one-element list and passes
 * that list to BlockingOperationRecorder.control.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // Slot 2 later refers to this same list, so control receives exactly the one value added
        // next.
        results[1] = new ArrayList(1);
        ((Collection)results[1]).add(context.getValue("proxykey40"));
        results[2] = results[1];
        results[0] = new BlockingOperationRecorder();
        ((BlockingOperationRecorder)results[0]).control((List)results[2]);
    }
}
