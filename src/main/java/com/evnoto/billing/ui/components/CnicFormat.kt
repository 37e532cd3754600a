/*
 * Inserts a dash before the sixth and thirteenth characters, so "1234512345671" becomes
 * "12345-1234567-1"; shorter input gets fewer dashes.
 */
package com.evnoto.billing.ui.components

/** The CNIC digits as shown, "XXXXX-XXXXXXX-X": a dash before the 6th and the 13th digit. */
fun formatCnic(digits: String): String = buildString {
    digits.forEachIndexed { index, ch ->
        if (index == 5 || index == 12) append('-')
        append(ch)
    }
}
