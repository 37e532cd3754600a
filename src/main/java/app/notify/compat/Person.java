/*
 * Builds the androidx Person once, in the constructor, from a PersonBuilder's name and important
 * flag; CallStyle reads the resulting package-private field.
 */
package app.notify.compat;

/** androidx.core.app.Person, built from its builder's fields. */
public final class Person {
    final androidx.core.app.Person person;

    public Person(PersonBuilder builder) {
        person = new androidx.core.app.Person.Builder().setName(builder.name).setImportant(builder.important).build();
    }
}
