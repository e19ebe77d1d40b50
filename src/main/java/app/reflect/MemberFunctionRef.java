/*
 * Unbound member reference built from a Kotlin class reference, a name and a signature; the class
 * argument must be a ClassReference, or the cast throws.
 */
package app.reflect;

import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KDeclarationContainer;

public class MemberFunctionRef extends FunctionReferenceBase {

    public MemberFunctionRef(KDeclarationContainer klz, String name, String signature) {
        // no bound receiver; flags 0: not top-level
        super(CallableReference.NoReceiver.INSTANCE, ((ClassReference)klz).getJClass(), name, signature, 0);
    }
}
