/*
 * Passes only digits on to onCustomAmount; a decimal point is dropped too, so "12.5" becomes
 * "125".
 */
package com.evnoto.billing.staff

class CustomAmountFilter(private val onCustomAmount: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        // Drops every non-digit, so "1,500" becomes "1500"; all-letter input gives empty.
        onCustomAmount(value.filter(Char::isDigit))
    }
}
