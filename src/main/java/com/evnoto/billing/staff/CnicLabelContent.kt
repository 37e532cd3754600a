package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Label content showing the text "CNIC".
 */
object CnicLabelContent : Function2<
        Composer,
        Int,
        Unit
        > {
    // This is a singleton with no parameters, so one shared instance serves every CNIC label.
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Text(
            text = "CNIC"
        )
    }
}
