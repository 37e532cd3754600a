package o4;

/** R8 name for kotlin.coroutines.Continuation, as the decompiled continuation classes name it. */
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
