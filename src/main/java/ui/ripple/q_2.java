package ui.ripple;

import android.content.Context;
import android.view.ViewGroup;

import com.evnoto.billing.R;

import java.util.ArrayList;

import y.d2_2;

public final class q_2 extends ViewGroup {
   public final int o;
   public final ArrayList p;
   public final ArrayList q;
   public final d2_2 r;
   public int s;

   public q_2(Context context) {
      super(context);
      this.o = 5;
      this.p = new ArrayList<>();
      this.q = new ArrayList<>();
      this.r = new d2_2(1, null);
      this.setClipChildren(false);
      r_2 hostView = new r_2(context);
      this.addView(hostView);
      this.p.add(hostView);
      this.q.add(hostView);
      this.s = 1;
      this.setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.setMeasuredDimension(0, 0);
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
   }

}
