// Stand-in for the Kwai SDK's service registry: services registered and looked up by class.
package com.kuaishou.commercial.utility.ioc;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {
    public static final ConcurrentHashMap<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
