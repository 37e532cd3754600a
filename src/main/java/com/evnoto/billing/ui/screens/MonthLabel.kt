/*
 * Shows a plan length in months as text.
 */
package com.evnoto.billing.ui.screens

import android.annotation.SuppressLint
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class MonthLabel(private final val n: Int) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        val n = this.n;
        // 12 gives "1 year", 1 gives "1 month", and any other count, such as 6, gives "6 months".
        val text: String = if (n == 12) "1 year" else (n.toString() + " month" + (if (n == 1) "" else "s"));
        Text(text);
    }
}
