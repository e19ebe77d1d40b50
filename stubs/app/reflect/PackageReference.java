// Stand-in for Kotlin's kotlin.jvm.internal.PackageReference.
package app.reflect;

import reflection.DeclarationContainer;

public class PackageReference implements DeclarationContainer {
    public final Class jClass;
    public final String moduleName;

    public PackageReference(Class jClass, String moduleName) {
        this.jClass = jClass;
        this.moduleName = moduleName;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PackageReference && jClass.equals(((PackageReference) obj).jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }
}
