// kotlin.jvm.internal.Lambda
package kotlin.jvm.internal;

public abstract class k_2 extends Lambda<Object> {
    public k_2(int arity) {
        super(arity);
    }
}
