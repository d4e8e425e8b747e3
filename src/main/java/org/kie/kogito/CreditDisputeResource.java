package org.kie.kogito;

import javax.ws.rs.Path;

@Path("/CreditDispute")
public class CreditDisputeResource {
}
