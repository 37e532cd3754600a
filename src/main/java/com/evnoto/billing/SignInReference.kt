package com.evnoto.billing

// Variant 0 refers to signInCustomer, any other value to signInStaff; each gives null on success, else the message to show
internal class SignInReference(val variant: Int, private val receiver: AppViewModel): suspend (String, String) -> String? {
    /**
     * The variant is fixed when the object is built, so each instance always calls the same
     * sign-in.
     */
    override suspend fun invoke(phone: String, password: String): String? = when (variant) { 0 -> receiver.signInCustomer(phone, password); else -> receiver.signInStaff(phone, password) }
}
