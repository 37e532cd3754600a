package com.evnoto.billing

// Variant 0 refers to signIn, any other value to signInStaff
internal class SignInReference(val variant: Int, private val receiver: AppViewModel): suspend (String, String) -> Boolean {
    /**
     * The variant is fixed when the object is built, so each instance always calls the same
     * sign-in.
     */
    override suspend fun invoke(phone: String, password: String): Boolean = when (variant) { 0 -> receiver.signIn(phone, password); else -> receiver.signInStaff(phone, password) == null }
}
