/*
 * Creates a CombinedModule by reflection from a fully qualified class name: it looks up the class,
 * calls its no-argument constructor and checks the result's type. An unknown class becomes
 * IllegalArgumentException, while the four reflective construction failures and a wrong type
 * become RuntimeException.
 */
package app.module;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleLoader {

    public static CombinedModule instantiateModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module;
        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
            // throwInstantiationError always throws, so this line is never reached; it ends the
            // catch with a throw so that module is definitely assigned after the try.
            throw new AssertionError("Never happens: Warning Fixer");
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            throw new AssertionError("Never happens: Warning Fixer");
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            throw new AssertionError("Never happens: Warning Fixer");
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            throw new AssertionError("Never happens: Warning Fixer");
        }

        if (module instanceof CombinedModule) {
            return (CombinedModule) module;
        } else {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
    }


    /**
     * Wraps the construction failure as the cause of an unchecked RuntimeException naming the
     * class.
     */
    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }

}
