package app.reflect;

import reflection.DeclarationContainer;

public class MemberFunctionRef extends FunctionReferenceBase {

    /**
     * klz must be a ClassReference, or the cast throws ClassCastException.
     */
    public MemberFunctionRef(DeclarationContainer klz, String name, String signature) {
        // no bound receiver; flags 0: not top-level
        super(CallableReference.NoReceiver.INSTANCE, ((ClassReference)klz).getJavaClass(), name, signature, 0);
    }
}
