package k4;

/** R8 name for kotlin.Result in its boxed form: holds the value a resumed call returned. */
public final class h_2 {
    public final Object value;

    public h_2(Object value) {
        this.value = value;
    }
}
