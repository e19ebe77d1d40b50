/*
 * Base class for a reference to a Kotlin callable, holding its receiver, owner class, name,
 * signature and whether it is top-level. Subclasses supply computeReflected, and getReflected
 * caches its result in a transient field, so the work is done at most once per instance and is
 * redone after deserialization. getOwner turns the owner class into a package reference or a class
 * reference. NoReceiver marks a reference with no bound receiver.
 */
package app.reflect;

import java.io.Serializable;

import kotlin.jvm.internal.PackageReference;
import kotlin.reflect.KDeclarationContainer;
import reflection.ReflectedCallable;

public abstract class CallableReference implements ReflectedCallable, Serializable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReference() {
        // Unbound and with no owner, so getOwner returns null for such an instance.
        this(NoReceiver.INSTANCE, null, null, null, false);
    }

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public abstract ReflectedCallable computeReflected();

    /** Returns the reflection object which corresponds to this callable, computed once and cached. */
    public ReflectedCallable getReflected() {
        ReflectedCallable result = reflected;
        if (result == null) {
            reflected = result = computeReflected();
        }
        return result;
    }

    public static class NoReceiver implements Serializable {
        public static final NoReceiver INSTANCE = new NoReceiver();

        /**
         * Replaces a deserialized copy with the shared instance, so NoReceiver.INSTANCE stays the
         * only instance.
         */
        private Object readResolve() {
            return INSTANCE;
        }
    }

    public transient ReflectedCallable reflected;

    public KDeclarationContainer getOwner() {
        Class tmp = owner;
        if (tmp == null) return null;

        // A top-level owner becomes a package reference with an empty second argument; any other
        // owner becomes a class reference.
        return isTopLevel ? new PackageReference(tmp, "") : Reflection.createKotlinClass(tmp);
    }
}
