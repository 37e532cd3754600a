package ui.ripple;

public final class l_2 extends q4.h_2 implements w4.e_2 {
   public Object o;
   public final o_2 p;

   public l_2(o_2 instance, o4.d_2 completion) {
      super(2, completion);
      this.p = instance;
   }

   @Override
   public final o4.d_2 create(Object scope, o4.d_2 completion) {
      l_2 lambda = new l_2(this.p, completion);
      lambda.o = scope;
      return lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((l_2)this.create(scope, (o4.d_2)completion)).invokeSuspend(k4.m_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      g5.w_2 scope = (g5.w_2)this.o;
      d4.o_2.C0(scope, null, 0, new i_2(this.p, null), 3);
      d4.o_2.C0(scope, null, 0, new j_2(this.p, null), 3);
      return d4.o_2.C0(scope, null, 0, new k_2(this.p, null), 3);
   }
}
