package i2;

/** R8 form of androidx.core.app.Person.Builder: its fields. */
public final class PersonBuilder {
    public CharSequence name;
    public boolean important;
}
