/*
 * Gives property references value equality, a hash and a readable string. The constructor reads
 * bit 0 of the flags as the top-level marker. The equality, hash and string all depend on getOwner
 * and on the cached reflection object from getReflected.
 */
package app.reflect;

import reflection.ReflectedCallable;
import reflection.ReflectedProperty;

import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyRef extends CallableReference implements ReflectedProperty {
	public PropertyRef() {
	}

	public PropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
		// Only bit 0 counts: flags 1 or 3 mark a top-level property, while 0 or 2 do not.
		super(receiver, owner, name, signature, (flags & 1) == 1);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (obj instanceof PropertyRef) {
			PropertyRef other = (PropertyRef) obj;
			// Two references are equal when their owner, name, signature and receiver all match.
			return getOwner().equals(other.getOwner()) &&
				name.equals(other.name) &&
				signature.equals(other.signature) &&
				Intrinsics.areEqual(receiver, other.receiver);
		}
		if (obj instanceof ReflectedProperty) {
			// Any other property implementation is compared against this reference's resolved
			// reflection object instead.
			return obj.equals(getReflected());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The receiver is left out of the hash, which still agrees with equals, because equal
		// references share owner, name and signature.
		return (((getOwner().hashCode() * 31) + name.hashCode()) * 31) + signature.hashCode();
	}

	@Override
	public String toString() {
		ReflectedCallable reflect = getReflected();
		if (reflect != this) {
			return reflect.toString();
		} else {
			return "property " + name + " (Kotlin reflection is not available)";
		}
	}
}
