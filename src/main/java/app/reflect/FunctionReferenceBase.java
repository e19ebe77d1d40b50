/*
 * Property reference that takes its receiver as a parameter and gets its getter from the resolved
 * reflection object. Because computeReflected returns the reference itself, getGetter throws
 * KotlinReflectionNotSupportedError unless a subclass resolves it to something else.
 */
package app.reflect;

import kotlin.jvm.KotlinReflectionNotSupportedError;

import reflection.ReceiverProperty;
import reflection.ReflectedCallable;
import reflection.ReflectedProperty;

public abstract class FunctionReferenceBase extends PropertyRef implements ReceiverProperty {
	public FunctionReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}

	@Override
	public ReceiverProperty.Getter getGetter() {
		ReflectedCallable reflected = getReflected();
		if (reflected == this) {
			throw new KotlinReflectionNotSupportedError();
		}
		return ((ReceiverProperty)(ReflectedProperty) reflected).getGetter();
	}

	@Override
	public Object getValue(Object receiver) {
		// Goes through getGetter, so it throws the same error while the reference still resolves
		// to itself.
		return ((MemberFunctionRef)this).getGetter().invoke(receiver);
	}

	@Override
	public ReflectedCallable computeReflected() {
		// without a reflection implementation the reference stands for itself
		return this;
	}
}
