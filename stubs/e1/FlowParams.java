package e1;

import H.ParamHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingFlowParams under its shrunk name: the products to buy and the
 * flow's options, set field by field by the caller.
 */
public final class FlowParams {
    public boolean tagSet;
    public String accountId;
    public String profileId;
    public ParamHolder updateParams;
    public ArrayList extraList;
    public boolean personalized;
    public List productList;
}
