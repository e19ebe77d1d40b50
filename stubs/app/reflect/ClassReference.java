// Stand-in for Kotlin's kotlin.jvm.internal.ClassReference.
package app.reflect;

import reflection.ReflectedClass;

public final class ClassReference implements ReflectedClass {
    private final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    public Class getJavaClass() {
        return jClass;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ClassReference && jClass.equals(((ClassReference) obj).jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }
}
