/*
 * Picks a reflection factory once, when the class loads: the full implementation if that class can
 * be loaded and instantiated, otherwise the base ReflectionFactory. createKotlinClass wraps a Java
 * class in a ClassReference.
 */
package app.reflect;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class Reflection {


    public static final ReflectionFactory factory;

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            // The factory is loaded by name so it is used only when present; each listed failure
            // is swallowed and leads to the fallback.
            Class<?> klz = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            reflectionFactory = (ReflectionFactory) klz.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        factory = reflectionFactory != null ? reflectionFactory : new ReflectionFactory();
    }

    /**
     * Shared zero-length array, so callers do not need to allocate a new empty array.
     */
    public static final KClass[] EMPTY_ARRAY = new KClass[0];

    public static KClass createKotlinClass(Class jClass) {
        return new ClassReference(jClass);
    }

}
