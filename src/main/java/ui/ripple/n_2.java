package ui.ripple;

public final class n_2 extends q4.h_2 implements w4.e_2 {
   public Object o;
   public final o_2 p;

   public n_2(o_2 instance, o4.d_2 completion) {
      super(2, completion);
      this.p = instance;
   }

   @Override
   public final o4.d_2 create(Object scope, o4.d_2 completion) {
      n_2 lambda = new n_2(this.p, completion);
      lambda.o = scope;
      return lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((n_2)this.create(scope, (o4.d_2)completion)).invokeSuspend(k4.m_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      return d4.o_2.C0((g5.w_2)this.o, null, 0, new m_2(this.p, null), 3);
   }
}
