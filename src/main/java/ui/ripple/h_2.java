package ui.ripple;

public final class h_2 extends q4.c_2 {

    public o_2 o;
    public Object p;
    public int r;
    public final o_2 q;

    public h_2(o_2 instance, o4.d_2 completion) {
        super(completion);
        this.q = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.p = result;
        this.r |= Integer.MIN_VALUE;
        return this.q.a(this);
    }
}
