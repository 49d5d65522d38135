// Stand-in for the Baidu navigation SDK's ModelFactory (not served by any registry): the SDK's models by name.
package com.baidu.navisdk.model.modelfactory;

public final class ModelFactory {
    private static final ModelFactory INSTANCE = new ModelFactory();
    private final RoutePlanModel routePlanModel = new RoutePlanModel();

    public static ModelFactory getInstance() {
        return INSTANCE;
    }

    public Object getModel(String name) {
        return "RoutePlanModel".equals(name) ? routePlanModel : null;
    }
}
